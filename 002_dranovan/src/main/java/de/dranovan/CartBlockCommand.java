/*
 * Handles /cb for players with cartblock.setblockincart and stores the chosen mode and height in
 * static fields that the listener reads on each click. Mode 3 means off, 0 uses no height, 1 takes
 * a height in blocks and 2 a raw height. Both height forms are checked against the configured
 * maximum, and a value that is too large resets everything to off.
 */
package de.dranovan;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CartBlockCommand implements CommandExecutor{
	
	
	private CartBlock plugin;
	
	 
	
	public CartBlockCommand(CartBlock plugin) {
		this.plugin = plugin;	
	
	
	}
	
	/**
	 * Starts at 3, so blocks cannot be set until /cb has been run.
	 */
	public static Integer settingMode=3;
	public static Integer settingHigh;
	
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		
		

	if (sender instanceof Player) {
	
		
		
		
	
	
		if (cmd.getName().equalsIgnoreCase("cb")) {

			
			
			if (sender.hasPermission("cartblock.setblockincart") == false ) {
				sender.sendMessage(
						ChatColor.DARK_RED +
						"You dont have the permission 'cartblock.setblockincart'!");
		
				return true;
			}
		
		if (args.length == 0 ) {
			
			// Works as a toggle: any active mode (0, 1 or 2) switches off, and only mode 3
			// switches to mode 0 with height 0.
			if (settingMode != 3) {
			sender.sendMessage(
					ChatColor.DARK_RED +
					"[CB] You can't set blocks in minecarts now!");		
				
			settingMode = 3;
			settingHigh = 0;
		
		
			return true;
			}
		
			
			
			
			sender.sendMessage(
					ChatColor.GREEN +
					"[CB] You can set blocks in minecarts now!");
			
			settingMode = 0;
			settingHigh = 0;

		
		return true;
		
		} if (args.length == 1) {
			
			
			
		settingHigh = Integer.parseInt(args[0]);
		settingMode = 1;
				
			
		// The block count is multiplied by 21, the same factor the listener uses. With a maximum
		// of 100, /cb 4 gives 84 and passes, while /cb 5 gives 105, resets to mode 3 and reports
		// 100/21 = 4 blocks. A non-numeric argument already threw at parseInt.
		if (settingHigh*21 > plugin.getMaxHight()) {
			settingMode = 3;
			settingHigh = 0;
			
		sender.sendMessage(
		ChatColor.DARK_RED +
		"[CB] The maximum set-high is " + plugin.getMaxHight()/21);	
		
		
		return true;
		
		}
		
			
		sender.sendMessage(
		ChatColor.GREEN +
		"You can set blocks in " + args[0] + " blocks high above a minecart");
		
		
		
		return true;	
			
		} if (args.length == 2 && args[0].equalsIgnoreCase("native")) {
			

			
		settingHigh = Integer.parseInt(args[1]);
		settingMode = 2;
			
			// Raw heights are compared with the maximum directly, without the factor of 21.
			if (settingHigh > plugin.getMaxHight()) {
				settingMode = 3;
				settingHigh = 0;
				
			sender.sendMessage(
					ChatColor.DARK_RED +
					"[CB] The maximum set-high (in minecraft-centimeter) is " + plugin.getMaxHight());	
			
			
			return true;
			
			}
			sender.sendMessage(
			ChatColor.GREEN +
			"[CB] You can set blocks in " + args[1] + " minecraft centimeter now");	
			
			
			
			return true;	
		
		} if (args.length > 2) {
			
			
			
			// Help shows only for three or more arguments, so two arguments whose first is not
			// native return true without any message.
			sender.sendMessage(
			ChatColor.DARK_RED +
			"There are only this commands:");	
			
			sender.sendMessage(
			ChatColor.GREEN +
			"/cb - activates/deactivates the mode to set blocks in minecarts");	

			sender.sendMessage(
			ChatColor.GREEN +
			"/cb [high] - defines a high (blocks) in which the block will be set");	
			
			sender.sendMessage(
			ChatColor.GREEN +
			"/cb native [high] - defines a high (minecraft-centimeter) in which the block will be set");	
			
			return true;
			
		}
	
	
	
		} return true;

	
	} 
	
				// Non-player senders get this on standard output instead of in chat, and no
				// setting changes.
				System.out.println(
						ChatColor.DARK_RED +
						"Nice try, only for players!");
	
				
	return true;
	}
	
	

	public static Integer getSettingMode() {
		

		return settingMode;
	}
	
	
	public static Integer getSettingHigh() {
		

		return settingHigh;
	}
	
	
	
	
	
	
	
	
	
	}
