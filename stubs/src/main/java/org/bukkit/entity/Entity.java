// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	UUID getUniqueId();

	Location getLocation();

	World getWorld();

	void remove();
}
