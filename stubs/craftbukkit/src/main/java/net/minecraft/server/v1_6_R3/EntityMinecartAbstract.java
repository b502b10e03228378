// Stand-in for the server's internal minecart: i, j and k set the block shown inside, its data value and its height.
package net.minecraft.server.v1_6_R3;

public class EntityMinecartAbstract {

	private int displayBlockId;
	private int displayBlockData;
	private int displayHeight;

	public void i(int blockId) {
		displayBlockId = blockId;
	}

	public void j(int blockData) {
		displayBlockData = blockData;
	}

	public void k(int height) {
		displayHeight = height;
	}

	public int getDisplayBlockId() {
		return displayBlockId;
	}

	public int getDisplayBlockData() {
		return displayBlockData;
	}

	public int getDisplayHeight() {
		return displayHeight;
	}
}
