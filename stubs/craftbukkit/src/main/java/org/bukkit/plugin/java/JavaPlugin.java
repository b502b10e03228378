// Stand-in for the server's JavaPlugin: loaded from plugin.yml, with its data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private Server server;
	private ClassLoader loader;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;

	// Reads plugin.yml through the loader and makes its main class, with plugins/<name>/ as data folder.
	public static JavaPlugin load(Server server, ClassLoader loader, File pluginsFolder) throws Exception {
		Map<?, ?> description = readYaml(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		String name = (String) description.get("name");
		plugin.server = server;
		plugin.loader = loader;
		plugin.dataFolder = new File(pluginsFolder, name);
		plugin.logger = Logger.getLogger(name);
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		if (commands != null) {
			for (Object command : commands.keySet()) {
				plugin.commands.put((String) command, new PluginCommand((String) command));
			}
		}
		return plugin;
	}

	private static Map<?, ?> readYaml(InputStream in) throws IOException {
		if (in == null) {
			return null;
		}
		try (InputStream stream = in) {
			return (Map<?, ?>) new Yaml().load(stream);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Logger getLogger() {
		return logger;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * Exact match only; Bukkit's getCommand lower-cases the name and also tries the plugin:command
	 * form.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				File file = new File(dataFolder, "config.yml");
				Map<?, ?> values = file.exists() ? readYaml(Files.newInputStream(file.toPath())) : null;
				config = new FileConfiguration(values, readYaml(loader.getResourceAsStream("config.yml")));
			} catch (IOException ex) {
				throw new IllegalStateException("Cannot read config.yml", ex);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		// A jar without config.yml hands Files.copy null here; Bukkit's saveResource throws
		// IllegalArgumentException instead.
		try (InputStream in = loader.getResourceAsStream("config.yml")) {
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException ex) {
			throw new IllegalStateException("Cannot write " + file, ex);
		}
	}
}
