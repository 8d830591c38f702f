// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.scheduler;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private BukkitTask task;

	/**
	 * Ignores the plugin argument.
	 */
	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		return task = CraftServer.current.schedule(this, delay, period);
	}

	public void cancel() {
		task.cancel();
	}
}
