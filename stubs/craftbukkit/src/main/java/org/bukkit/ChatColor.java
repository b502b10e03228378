// Stand-in for the server's ChatColor: the colours the plugin uses, as colour codes in text.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
