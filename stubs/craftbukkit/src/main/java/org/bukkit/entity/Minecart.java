// Stand-in for the server's Minecart.
package org.bukkit.entity;

public interface Minecart extends Entity {
}
