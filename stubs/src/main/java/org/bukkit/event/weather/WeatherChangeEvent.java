// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.event.weather;

import org.bukkit.event.Cancellable;

public class WeatherChangeEvent implements Cancellable {
	private boolean cancel;

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
