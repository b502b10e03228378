// Stand-in for the server's Entity.
package org.bukkit.entity;

public interface Entity {
}
