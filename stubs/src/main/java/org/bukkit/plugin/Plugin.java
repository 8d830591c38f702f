// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.plugin;

public interface Plugin {
}
