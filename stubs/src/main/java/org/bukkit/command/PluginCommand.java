// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.command;

public final class PluginCommand extends Command {
	private CommandExecutor executor;

	/**
	 * Takes no owning plugin, unlike Bukkit.
	 */
	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
