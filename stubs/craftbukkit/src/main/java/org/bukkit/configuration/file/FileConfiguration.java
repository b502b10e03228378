// Stand-in for the server's FileConfiguration: values of config.yml, falling back to the plugin jar's defaults.
package org.bukkit.configuration.file;

import java.util.Map;

/**
 * Bukkit's FileConfiguration is abstract; this stub is concrete and reads raw YAML maps.
 */
public class FileConfiguration {

	private final Map<?, ?> values;
	private final Map<?, ?> defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfiguration(Map<?, ?> values, Map<?, ?> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public String getString(String path) {
		Object value = find(values, path);
		if (value == null) {
			value = find(defaults, path);
		}
		return value == null ? null : value.toString();
	}

	private static Object find(Object node, String path) {
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}
}
