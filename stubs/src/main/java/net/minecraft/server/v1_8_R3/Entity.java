// Stand-in for the server's NMS v1_8_R3.
package net.minecraft.server.v1_8_R3;

public abstract class Entity {
	double locX, locY, locZ;
	String customName;

	public Entity(World world) {
	}

	/**
	 * Yaw and pitch are ignored, unlike NMS.
	 */
	public void setLocation(double x, double y, double z, float yaw, float pitch) {
		locX = x;
		locY = y;
		locZ = z;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean visible) {
	}

	public void setInvisible(boolean invisible) {
	}
}
