package de.fentevan.cookies.utils;

import de.fentevan.cookies.Main;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Bukkit 1.8 has no action bar API: the text goes as a chat packet of type 2.
 */
public class actionbarAPI {

	public static void sendActionBar(Player p, String msg) {
		IChatBaseComponent text = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + msg + "\"}");
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(text, (byte) 2));
	}

	/**
	 * An action bar fades after a few seconds, so the text is sent again every second until the
	 * ticks are up.
	 */
	public static void sendActionBarTime(Player p, String msg, int ticks) {
		new BukkitRunnable() {
			int left = ticks;

			@Override
			public void run() {
				if(left <= 0) {
					cancel();
					return;
				}
				sendActionBar(p, msg);
				left -= 20;
			}
		}.runTaskTimer(Main.getInstance(), 0, 20L);
	}

}
