// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();

	Item dropItem(Location location, ItemStack item);

	Block getBlockAt(int x, int y, int z);
}
