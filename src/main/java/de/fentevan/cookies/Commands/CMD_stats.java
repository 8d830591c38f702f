/*
 * Shows the sender their own cookie count and the number of each structure type they own, each
 * read from CookieSQL by the player's UUID string. Only the form without arguments does anything;
 * with arguments the command stays silent.
 */
package de.fentevan.cookies.Commands;

import de.fentevan.cookies.Main;
import de.fentevan.cookies.sql.CookieSQL;
import de.fentevan.cookies.sql.MySQL;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_stats implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		Player p = (Player) cs;
		if(args.length == 0) {
			p.sendMessage(Main.getInstance().getPrefix() + "Statistiken von\u00a7e " + p.getName());
			// The header goes out before the connection check, so without MySQL the player sees
			// the header followed by Main's error message.
			if(MySQL.isConnected()) {
				p.sendMessage("\u00a78\u00bb \u00a76Cookies \u00a77\u2014 \u00a7e" + CookieSQL.getCookies(p.getUniqueId().toString()));
				p.sendMessage("\u00a78\u00bb \u00a76Farms \u00a77\u2014 \u00a7e" + CookieSQL.getFarms(p.getUniqueId().toString()));
				p.sendMessage("\u00a78\u00bb \u00a76S-Factorys \u00a77\u2014 \u00a7e"+ CookieSQL.getSFactorys(p.getUniqueId().toString()));
				p.sendMessage("\u00a78\u00bb \u00a76M-Factorys \u00a77\u2014 \u00a7e"+ CookieSQL.getMFactorys(p.getUniqueId().toString()));
				p.sendMessage("\u00a78\u00bb \u00a76X-Factorys \u00a77\u2014 \u00a7e"+ CookieSQL.getXFactorys(p.getUniqueId().toString()));				
			} else {
				p.sendMessage(Main.getInstance().getMySQLErrorMSG());
			}
		}		
		return false;
	}
}
