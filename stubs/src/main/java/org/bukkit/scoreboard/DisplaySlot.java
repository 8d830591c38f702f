// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
