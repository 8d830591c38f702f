/*
 * Listens for inventory closes and, when the closed inventory's title starts with the shop-menu
 * prefix, resets the buy amount and empties the shared lore list.
 */
package de.fentevan.cookies.Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryCloseListener implements Listener {
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		// Closing the shop resets the shared state.
		if(event.getInventory().getTitle().startsWith("\u00a77\u00bb ")) {
			InventoryClickListener.amount = 1;
			SignInternactListener.lore.clear();
		}
	}
}
