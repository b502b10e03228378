// Stand-in for the server's CraftMinecart: a minecart whose handle is an EntityMinecartAbstract.
package org.bukkit.craftbukkit.v1_6_R3.entity;

import net.minecraft.server.v1_6_R3.EntityMinecartAbstract;

import org.bukkit.entity.Minecart;

public class CraftMinecart extends CraftEntity implements Minecart {

	public CraftMinecart() {
		super(new EntityMinecartAbstract());
	}
}
