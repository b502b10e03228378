/*
 * Handles /cb for players with the cartblock.setblockincart permission and stores the chosen
 * placement mode and height in static fields that the listener reads on each click. No arguments
 * toggles placing directly into the cart, one number sets a height in blocks, and native plus a
 * number sets a raw height. A value above the configured maximum switches placement off.
 */
package de.dranovan;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CartBlockCommand implements CommandExecutor {
	
	private CartBlock plugin;
	
	public CartBlockCommand(CartBlock plugin) {
	this.plugin = plugin;
	}
	
	/**
	 * Mode 3 means off, 0 places at cart level, 1 uses a block count and 2 a raw value; because
	 * the field is static, one player's command changes the mode for everyone.
	 */
	public static Integer settingMode = 3;
	public static Integer settingHigh;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (sender instanceof Player) {
		
			if(cmd.getName().equalsIgnoreCase("cb")){
				
				if(!(sender.hasPermission("cartblock.setblockincart"))){
					sender.sendMessage(ChatColor.DARK_RED + "Du hast die Permission 'cartblock.setblockincart' nicht!");
					return true;
				}
				
				// Toggles between off and mode 0, resetting the height to 0 either way.
				if(args.length == 0){
					
					if(settingMode != 3){
						
						sender.sendMessage(ChatColor.DARK_RED + "[CB] Du kannst nun keine Blöcke mehr in Minecarts setzen");
						settingMode = 3;
						settingHigh = 0;
						return true;
						
					}else{
						
						sender.sendMessage(ChatColor.GREEN + "[CB] Du kannst nun Blöcke in Minecarts setzen");
						settingMode = 0;
						settingHigh = 0;
						return true;
						
					}
				
				}if(args.length == 1){
					
					// A non-numeric argument makes parseInt throw before any field is changed.
					settingHigh = Integer.parseInt(args[0]);
					settingMode = 1;
					
					// The block count is scaled by 21 before the comparison, so /cb 2 gives 42,
					// which must not exceed the configured maximum; the error message divides the
					// maximum back by 21 with integer division.
					if(settingHigh*21 > plugin.getMaxHight()){
						
						settingMode = 3;
						settingHigh = 0;
						sender.sendMessage(ChatColor.DARK_RED + "[CB] Die maximale Setzhöhe (in Blöcken) ist " + plugin.getMaxHight() / 21);
						return true;
						
					}else{
					
						sender.sendMessage(ChatColor.GREEN + "Du kannst nun Blöcke in " + args[0] + " Blockhöhe über einem Minecart setzen");
						return true;
					}
				}
				
				// Two arguments whose first is not native fall through and return true with no
				// message.
				if(args.length == 2 && args[0].equalsIgnoreCase("native")){
					
					settingHigh = Integer.parseInt(args[1]);
					settingMode = 2;
					
					if(settingHigh > plugin.getMaxHight()){
						
						settingMode = 3;
						settingHigh = 0;
						sender.sendMessage(ChatColor.DARK_RED + "[CB] Die maximale Setzhöhe (in Minecraft cm) ist " + plugin.getMaxHight());
						return true;
						
					}else{
					
						sender.sendMessage(ChatColor.GREEN + "[CB] Du kannst nun Blöcke in " + args[1] + " Minecraft cm Höhe setzen");
						return true;
					}
				}
				
				if(args.length > 2){
					
					sender.sendMessage(ChatColor.DARK_RED + "Es gibt nur die Befehle:");
					sender.sendMessage(ChatColor.GREEN + "/cb - setzt den Block aus deiner Hand in das Minecart");
					sender.sendMessage(ChatColor.GREEN + "/cb [höhe] - setzt den Block aus deiner Hand in eine bestimmte Höhe über das Minecart");
					return true;
				}
			}
			
		}else{
			
			System.out.println(ChatColor.DARK_RED + "Netter Versuch, geht nur für Spieler!");
			return true;
			
		}
		
		return true;
		
	}
	
	public static Integer getSettingMode(){
		return settingMode;
	}
	
	public static Integer getSettingHigh(){
		return settingHigh;
	}
}
