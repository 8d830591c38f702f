// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.scoreboard;

public interface Scoreboard {
	Objective registerNewObjective(String name, String criteria);

	Team registerNewTeam(String name);

	Team getTeam(String name);
}
