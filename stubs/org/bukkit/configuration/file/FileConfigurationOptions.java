// Stand-in for the Bukkit API, not the real one.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	// No defaults but the file's: nothing to copy.
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
