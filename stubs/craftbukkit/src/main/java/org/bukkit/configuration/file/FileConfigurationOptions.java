// Stand-in for the server's FileConfigurationOptions; nothing here saves a config, so copyDefaults has nothing to change.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
