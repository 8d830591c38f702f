/*
 * Handles the add-cookies command: a sender with cookies.add gives one integer, which
 * CookieSQL.addCookies adds to their own row. Any exception, including parseInt failing on input
 * like "abc", ends in the usage hint, and without the permission nothing is sent.
 */
package de.fentevan.cookies.Commands;

import de.fentevan.cookies.Main;
import de.fentevan.cookies.sql.CookieSQL;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_addCookies implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		Player p = (Player) cs;
		if(p.hasPermission("cookies.add")) {
			if(args.length == 1) {
				try {
					int cookies = Integer.parseInt(args[0]);
					CookieSQL.addCookies(p.getUniqueId().toString(), cookies);
					p.sendMessage("Added " + cookies + " cookies");
				} catch(Exception e) {
					p.sendMessage(Main.getInstance().getPrefix() + "so geht das net, ne. \n /addcookies <zahl>");
				}
			} else {
				p.sendMessage("/addcookies <int anzahl>");
			}
		}
		return false;
	}

}
