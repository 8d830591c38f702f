// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.event.entity;

import org.bukkit.event.Cancellable;

public class FoodLevelChangeEvent implements Cancellable {
	private boolean cancel;

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
