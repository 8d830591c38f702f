// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.inventory;

public abstract class InventoryView {
	public abstract Inventory getTopInventory();

	public String getTitle() {
		return getTopInventory().getTitle();
	}
}
