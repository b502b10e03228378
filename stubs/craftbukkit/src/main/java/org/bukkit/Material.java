// Stand-in for the server's Material: a few blocks and items with their ids; ids below 256 are blocks.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GLASS(20), WOOL(35), DIAMOND(264), STICK(280);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public boolean isBlock() {
		return id < 256;
	}
}
