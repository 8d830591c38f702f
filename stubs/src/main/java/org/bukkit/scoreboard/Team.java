// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.scoreboard;

public interface Team {
	void setPrefix(String prefix);

	void setSuffix(String suffix);

	void addEntry(String entry);
}
