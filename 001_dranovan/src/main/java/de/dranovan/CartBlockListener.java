/*
 * Intercepts right-clicks on minecarts by permitted players and, depending on the static mode set
 * by the cb command, puts the held block into the cart at a height offset. Mode 0 uses offset 0,
 * mode 1 converts the block count with getHighInTicks, and mode 2 passes the raw value. In mode 3
 * clicks pass through untouched.
 */
package de.dranovan;

import net.minecraft.server.v1_6_R3.EntityMinecartAbstract;

import org.bukkit.craftbukkit.v1_6_R3.entity.CraftEntity;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class CartBlockListener implements Listener {
	
	private CartBlock plugin;
	
	public CartBlockListener(CartBlock plugin){
		
		this.plugin = plugin;
		// Registering here means constructing the listener is all that is needed to receive
		// events.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);

	}
	
	CartBlockCommand commandclass = new CartBlockCommand(plugin);
	
	@EventHandler
	public void onMinecraftClick(final PlayerInteractEntityEvent e){
		
		final Player player = e.getPlayer();
		
		if(!(player.hasPermission("cartblock.setblockincart"))){
			return;
		}
		
		if(CartBlockCommand.getSettingMode() == 0){
			
			if(e.getRightClicked() instanceof Minecart){
				
				if(player.getItemInHand().getType().isBlock()){
					
					Minecart cart = (Minecart) e.getRightClicked();

					setBlock(cart, player.getItemInHand().getTypeId(), player.getItemInHand().getDurability(), 0);
					// Cancelling stops the server's default handling of the click; the branch
					// without a block cancels it too, after sending a message.
					e.setCancelled(true);
					
				}else{
					player.sendMessage("Du musst den Block zum Setzen in der Hand haben!");
					e.setCancelled(true);
				}
			}
		}if(CartBlockCommand.getSettingMode() == 1){
			
			final Integer high = getHighInTicks(CartBlockCommand.getSettingHigh());
			// This message is sent on every interaction in mode 1, before the check that the
			// clicked entity is a minecart.
			player.sendMessage("Berechnete Höhe in Ticks: " + high);
			
			if(e.getRightClicked() instanceof Minecart){
				
				if(player.getItemInHand().getType().isBlock()){
					
					Minecart cart = (Minecart) e.getRightClicked();
					
					setBlock(cart, player.getItemInHand().getTypeId(), player.getItemInHand().getDurability(), 
							high);
					e.setCancelled(true);
					
				}else{
					player.sendMessage("Du musst den Block zum Setzen in der Hand haben!");
					e.setCancelled(true);
				}
			}
		}if(CartBlockCommand.getSettingMode() == 2){
			
			final Integer high = CartBlockCommand.getSettingHigh();
			
			if(e.getRightClicked() instanceof Minecart){
				
				if(player.getItemInHand().getType().isBlock()){
					
					Minecart cart = (Minecart) e.getRightClicked();
					
					setBlock(cart, player.getItemInHand().getTypeId(), player.getItemInHand().getDurability(), 
							high);
					e.setCancelled(true);
					
				}else{
					player.sendMessage("Du musst den Block zum Setzen in der Hand haben!");
					e.setCancelled(true);
				}
			}
		}
	}
	
	public void setBlock(Minecart entity, int blockId, int blockData, Integer high){
	    // The cast chain depends on the v1_6_R3 CraftBukkit and server classes; the three handle
	    // calls receive the block id, the data value and the offset in that order.
	    EntityMinecartAbstract handle = (EntityMinecartAbstract) ((CraftEntity)entity).getHandle();
	    handle.i(blockId);
	    handle.j(blockData);
	    handle.k(high);
	}
	
	/**
	 * For example 3 blocks become 63; the command's block-height check uses the same factor of 21.
	 */
	public static Integer getHighInTicks(Integer blocks){
		return blocks*21;
	}

}
