// Stand-in for the server's NMS v1_8_R3.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutSpawnEntityLiving implements Packet {
	/** What the client shows of the entity: its custom name at its position. */
	final String shown;

	public PacketPlayOutSpawnEntityLiving(EntityLiving entity) {
		shown = entity.customName + " at " + entity.locX + "," + entity.locY + "," + entity.locZ;
	}
}
