/*
 * Saves and reads named locations, each as a YAML section holding a world name, coordinates, yaw
 * and pitch. Every call reloads locations.yml from disk, and setLocation writes the whole file
 * back, so the file is the only state the two methods share.
 */
package de.fentevan.cookies.utils;

import de.fentevan.cookies.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Named locations, kept in locations.yml in the plugin's data folder.
 */
public class setLocations {

	private static File getFile() {
		return new File(Main.getInstance().getDataFolder(), "locations.yml");
	}

	public static void setLocation(String name, Location loc) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(getFile());
		// The name is used as a path prefix, so a name containing a dot nests under another
		// section.
		cfg.set(name + ".world", loc.getWorld().getName());
		cfg.set(name + ".x", loc.getX());
		cfg.set(name + ".y", loc.getY());
		cfg.set(name + ".z", loc.getZ());
		cfg.set(name + ".yaw", loc.getYaw());
		cfg.set(name + ".pitch", loc.getPitch());
		try {
			cfg.save(getFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for a name that was never set.
	 */
	public static Location getLocation(String name) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(getFile());
		if(!cfg.contains(name)) {
			return null;
		}
		// If no loaded world has the stored name, Bukkit.getWorld gives null and the returned
		// Location has no world.
		return new Location(Bukkit.getWorld(cfg.getString(name + ".world")), cfg.getDouble(name + ".x"), cfg.getDouble(name + ".y"), cfg.getDouble(name + ".z"), (float) cfg.getDouble(name + ".yaw"), (float) cfg.getDouble(name + ".pitch"));
	}

}
