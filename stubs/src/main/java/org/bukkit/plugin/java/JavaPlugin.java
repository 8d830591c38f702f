// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The host's part: creates the main class that plugin.yml names, with its data folder and commands. */
	public static JavaPlugin load(Map<?, ?> description, ClassLoader loader, Map<String, PluginCommand> registry) throws ReflectiveOperationException {
		// Unlike Bukkit's loader, this sets only the data folder and commands, with no server,
		// description or logger.
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			PluginCommand command = new PluginCommand((String) name);
			plugin.commands.put(command.getName().toLowerCase(), command);
			registry.put(command.getName().toLowerCase(), command);
		}
		return plugin;
	}
}
