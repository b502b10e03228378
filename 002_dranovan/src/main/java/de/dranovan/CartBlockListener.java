/*
 * Applies the /cb settings when a permitted player right-clicks an entity. While a mode is active
 * the interaction is cancelled, and if the target is a minecart and the held item is a block, that
 * block's id and data value are written into the cart. The height comes from the mode, and the
 * mode and height are read from the static fields of CartBlockCommand.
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
	
	public CartBlockListener(CartBlock plugin) {
		this.plugin = plugin;
		// Registration happens in the constructor, so creating the object is enough to start
		// receiving events.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	CartBlockCommand commandclass = new CartBlockCommand(plugin);
	
	
	@EventHandler
	
	public void onMinecraftClick(PlayerInteractEntityEvent e) {
		
		

		
		Player player = e.getPlayer();
		
		if (!player.hasPermission("cartblock.setblockincart")) {
			return;
		}
		
		if (commandclass.getSettingMode() == 0) {
			 // Cancelled before the minecart check, so any entity interaction by a permitted
			 // player is blocked while a mode is active.
			 e.setCancelled(true); 
			if (e.getRightClicked() instanceof Minecart) {
			
				if (player.getItemInHand().getType().isBlock()) {
				Minecart cart = (Minecart) e.getRightClicked();
				setBlock(cart,  player.getItemInHand().getTypeId(), player.getItemInHand().getDurability() , 0 );
				

				
			} else {
				player.sendMessage("To set a block, you must have it in your hand!");
			}
	
			}	
			
	
	}
		
		
		if (commandclass.getSettingMode() == 1) {
			
			Integer high = getHighInTicks(commandclass.getSettingHigh());
			
			
			e.setCancelled(true); 
			if (e.getRightClicked() instanceof Minecart) {
			
				if (player.getItemInHand().getType().isBlock()) {
				Minecart cart = (Minecart) e.getRightClicked();
				
				
				setBlock(cart,  player.getItemInHand().getTypeId(), player.getItemInHand().getDurability() , high);
				
				
				
			} else {
				player.sendMessage("To set a block, you must have it in your hand!");
			}
	
			}	
			
	
	}
		
		if (commandclass.getSettingMode() == 2) {
			
			
			
			e.setCancelled(true); 
			
			// Mode 2 passes the stored value through unchanged.
			Integer high = commandclass.getSettingHigh();
			
			if (e.getRightClicked() instanceof Minecart) {
			
				if (player.getItemInHand().getType().isBlock()) {
				Minecart cart = (Minecart) e.getRightClicked();

				
				setBlock(cart,  player.getItemInHand().getTypeId(), player.getItemInHand().getDurability() , high);
				
			} else {
				player.sendMessage("To set a block, you must have it in your hand!");
			}
	
			}	
			 
	
		}
		
		
	}

	
	// Sets the block shown inside the minecart, its data value and its display height
	public void setBlock(Minecart entity, int blockId, int blockData, Integer high) {
		 // Reaches the server-side minecart through the CraftBukkit handle so its display values
		 // can be set directly.
		 EntityMinecartAbstract handle = (EntityMinecartAbstract)((CraftEntity) entity).getHandle();
		  handle.i(blockId);
		  handle.j(blockData);
		  handle.k(high);

		}

	
	/**
	 * Converts blocks to the raw height units, 21 per block: a stored 4 from mode 1 becomes 84.
	 */
	public static Integer getHighInTicks(Integer blocks) {
		
		
		return blocks*21;
	}
	
	
	}
