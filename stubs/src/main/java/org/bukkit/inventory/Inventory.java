// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	void setItem(int index, ItemStack item);

	ItemStack getItem(int index);

	String getTitle();

	void clear();

	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
