package de.fentevan.cookies.Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class InventoryCloseEvent implements Listener {
	@EventHandler
	public void onInventoryClose(org.bukkit.event.inventory.InventoryCloseEvent event) {
		// Closing the shop resets the shared state.
		if(event.getInventory().getTitle().startsWith("\u00a77\u00bb ")) {
			InventoryClickListener.amount = 1;
			SignInternactListener.lore.clear();
		}
	}
}
