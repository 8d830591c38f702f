// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

/**
 * This stub declares far fewer methods than Bukkit's Player.
 */
public interface Player extends HumanEntity, CommandSender {
	void kickPlayer(String message);

	boolean isOnline();

	void setScoreboard(Scoreboard scoreboard);

	void setFoodLevel(int value);

	void setHealth(double health);

	void playSound(Location location, Sound sound, float volume, float pitch);
}
