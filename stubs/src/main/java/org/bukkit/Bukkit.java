// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	public static ConsoleCommandSender getConsoleSender() {
		return CraftServer.current.console;
	}

	public static PluginManager getPluginManager() {
		return CraftServer.current.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return CraftServer.current.scheduler;
	}

	public static ScoreboardManager getScoreboardManager() {
		return CraftServer.current.scoreboardManager;
	}

	/**
	 * Owner is ignored and size unchecked; Bukkit requires a multiple of nine.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new CraftServer.CraftInventory(size, title);
	}

	public static int broadcastMessage(String message) {
		for (Player p : CraftServer.current.players.values()) {
			p.sendMessage(message);
		}
		getConsoleSender().sendMessage(message);
		return CraftServer.current.players.size();
	}

	public static World getWorld(String name) {
		return CraftServer.current.world.getName().equals(name) ? CraftServer.current.world : null;
	}

	/**
	 * Exact name only, unlike Bukkit, which also matches a name prefix.
	 */
	public static Player getPlayer(String name) {
		return CraftServer.current.players.get(name.toLowerCase());
	}
}
