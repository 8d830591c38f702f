// Stand-in for the server's NMS v1_8_R3.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class PlayerConnection {
	private final String player;

	public PlayerConnection(String player) {
		this.player = player;
	}

	/** Prints what the packet shows the player: the action-bar text, or a hologram line. */
	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutChat) {
			PacketPlayOutChat chat = (PacketPlayOutChat) packet;
			CraftServer.current.print(player + (chat.type == 2 ? " actionbar" : ""), chat.text.getText());
		} else if (packet instanceof PacketPlayOutSpawnEntityLiving) {
			CraftServer.current.print(player + " hologram", ((PacketPlayOutSpawnEntityLiving) packet).shown);
		}
	}
}
