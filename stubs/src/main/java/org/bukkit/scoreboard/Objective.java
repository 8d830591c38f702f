// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.scoreboard;

public interface Objective {
	void setDisplaySlot(DisplaySlot slot);

	void setDisplayName(String name);

	Score getScore(String entry);
}
