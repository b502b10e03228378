// Stand-in for the server's CraftEntity: wraps the server's internal entity.
package org.bukkit.craftbukkit.v1_6_R3.entity;

import org.bukkit.entity.Entity;

public abstract class CraftEntity implements Entity {

	private final Object handle;

	protected CraftEntity(Object handle) {
		this.handle = handle;
	}

	public Object getHandle() {
		return handle;
	}
}
