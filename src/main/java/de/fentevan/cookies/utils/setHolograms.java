package de.fentevan.cookies.utils;

import java.util.ArrayList;

import net.minecraft.server.v1_8_R3.EntityArmorStand;
import net.minecraft.server.v1_8_R3.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Hologram lines shown to one player as invisible armour stands with visible names, each line 0.25
 * below the one before. The list is kept, not copied, so lines added after construction show too.
 */
public class setHolograms {

	private Location loc;
	private ArrayList<String> lines;

	public setHolograms(Location loc, ArrayList<String> lines) {
		this.loc = loc;
		this.lines = lines;
	}

	public void display(Player p) {
		for(int i = 0; i < lines.size(); i++) {
			EntityArmorStand stand = new EntityArmorStand(((CraftWorld) loc.getWorld()).getHandle());
			stand.setLocation(loc.getX(), loc.getY() - i * 0.25, loc.getZ(), 0, 0);
			stand.setCustomName(lines.get(i));
			stand.setCustomNameVisible(true);
			stand.setInvisible(true);
			stand.setGravity(false);
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutSpawnEntityLiving(stand));
		}
	}

}
