// Stand-in for the server's start: enables the jars in ./plugins, then reads console lines until "stop".
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.server.v1_6_R3.EntityMinecartAbstract;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftMinecart;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike CraftBukkit's Main, which starts a full server, this stub enables plugin jars from
 * ./plugins and drives one player and one minecart from console lines such as hold, click
 * minecart, op and /cb.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
		Logger log = Logger.getLogger("Server");
		Server server = new Server();
		List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
		File folder = new File("plugins");
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Main.class.getClassLoader());
				JavaPlugin plugin = JavaPlugin.load(server, loader, folder);
				plugin.onEnable();
				plugins.add(plugin);
			} catch (Exception ex) {
				log.log(Level.SEVERE, "Could not load " + jar, ex);
			}
		}
		Player player = new Player();
		Player otherPlayer = new Player();
		CraftMinecart minecart = new CraftMinecart();
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			String[] words = line.trim().split("\\s+");
			try {
				if (line.startsWith("/")) {
					dispatch(plugins, player, line.substring(1));
				} else if (words[0].equals("op") || words[0].equals("deop")) {
					player.setOp(words[0].equals("op"));
				} else if (words[0].equals("hold")) {
					short data = words.length > 2 ? Short.parseShort(words[2]) : 0;
					player.setItemInHand(new ItemStack(Material.valueOf(words[1].toUpperCase()), data));
				} else if (line.trim().equals("click minecart") || line.trim().equals("click player")) {
					Entity clicked = words[1].equals("minecart") ? minecart : otherPlayer;
					PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(player, clicked);
					server.getPluginManager().callEvent(event);
					System.out.println("Click cancelled: " + event.isCancelled());
					if (clicked == minecart) {
						EntityMinecartAbstract handle = (EntityMinecartAbstract) minecart.getHandle();
						System.out.println("Minecart shows block " + handle.getDisplayBlockId() + ":" + handle.getDisplayBlockData()
								+ " at height " + handle.getDisplayHeight());
					}
				} else if (!line.trim().isEmpty()) {
					dispatch(plugins, console, line);
				}
			} catch (Exception ex) {
				log.log(Level.SEVERE, "Unhandled exception executing '" + line + "'", ex);
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	private static void dispatch(List<JavaPlugin> plugins, CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		for (JavaPlugin plugin : plugins) {
			// Only plugin commands are looked up; CraftBukkit also has built-in commands such as
			// help.
			PluginCommand command = plugin.getCommand(words[0].toLowerCase());
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}
}
