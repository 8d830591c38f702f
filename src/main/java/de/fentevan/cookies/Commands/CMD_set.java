/*
 * Command handler that, given exactly one argument, saves the sending player's current position
 * through setLocations under that name, replacing any earlier entry of the same name.
 */
package de.fentevan.cookies.Commands;

import de.fentevan.cookies.Main;
import de.fentevan.cookies.utils.setLocations;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stores the sender's location under a name. Without cookies.setup nothing happens.
 */
public class CMD_set implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		Player p = (Player) cs;
		if(p.hasPermission("cookies.setup")) {
			// Zero or several arguments only print the usage line, so a name containing a space
			// cannot be stored because each word arrives as its own argument.
			if(args.length == 1) {
				setLocations.setLocation(args[0], p.getLocation());
				p.sendMessage(Main.getInstance().getPrefix() + "Die Location\u00a7e " + args[0] + "\u00a77 wurde gesetzt.");
			} else {
				p.sendMessage(Main.getInstance().getPrefix() + "/set <name>");
			}
		}
		return false;
	}
}
