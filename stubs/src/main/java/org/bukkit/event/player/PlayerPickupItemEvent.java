// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.event.Cancellable;

/**
 * Lacks Bukkit's player and remaining count.
 */
public class PlayerPickupItemEvent implements Cancellable {
	private final Item item;
	private boolean cancel;

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	public PlayerPickupItemEvent(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}
}
