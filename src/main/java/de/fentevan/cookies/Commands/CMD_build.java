/*
 * Command handler that swaps the sending player between creative and survival and tells them which
 * mode they are now in, prefixed with the plugin's chat prefix.
 */
package de.fentevan.cookies.Commands;

import de.fentevan.cookies.Main;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Toggles the build mode: creative players may break blocks (see BuildListener). Without
 * cookies.build nothing happens.
 */
public class CMD_build implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		Player p = (Player) cs;
		if(p.hasPermission("cookies.build")) {
			// Only creative counts as on: any other mode, including adventure or spectator,
			// switches to creative, and leaving always sets survival rather than the earlier mode.
			if(p.getGameMode() == GameMode.CREATIVE) {
				p.setGameMode(GameMode.SURVIVAL);
				p.sendMessage(Main.getInstance().getPrefix() + "Du bist nun nicht mehr im \u00a7cBaumodus\u00a77.");
			} else {
				p.setGameMode(GameMode.CREATIVE);
				p.sendMessage(Main.getInstance().getPrefix() + "Du bist nun im \u00a7aBaumodus\u00a77.");
			}
		}
		return false;
	}
}
