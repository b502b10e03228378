// Stand-in for the server's Player: prints and keeps each message; has every permission while op.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender, Entity {

	private final List<String> receivedMessages = new ArrayList<String>();
	private ItemStack itemInHand = new ItemStack(Material.AIR, (short) 0);
	private boolean op;

	public void sendMessage(String message) {
		receivedMessages.add(message);
		System.out.println("To player: " + message);
	}

	public boolean hasPermission(String permission) {
		// Ignores the name and answers with op, unlike Bukkit, where permission defaults also
		// decide.
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public List<String> getReceivedMessages() {
		return receivedMessages;
	}
}
