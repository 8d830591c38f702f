/*
 * Resets cookie progress stored through CookieSQL, either the sender's own or an online player's,
 * and kicks the reset player afterwards so they rejoin fresh. Every branch first needs
 * MySQL.isConnected(); without a connection only Main's error message is sent, and with two or
 * more arguments nothing happens.
 */
package de.fentevan.cookies.Commands;

import de.fentevan.cookies.Main;
import de.fentevan.cookies.sql.CookieSQL;
import de.fentevan.cookies.sql.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * This is a two-step reset. A bare /reset only warns. "/reset confirm" resets the sender's own row
 * and kicks them; "/reset <player>" (resetOthers) does the same to that player.
 */
public class CMD_reset implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		Player p = (Player) cs;
		if(MySQL.isConnected()) {
			if(args.length == 0) {
				p.sendMessage(Main.getInstance().getPrefix() + "\u00a7c Bist du dir sicher, dass du deinen Spielstand zur\u00fccksetzen m\u00f6chtest? \n\u00a74Alle Daten gehen f\u00fcr immer verloren! \nBenutze \u00a7e/reset confirm \u00a74zum Zur\u00fccksetzen.");
			} else if(args.length == 1) {
				// Because confirm is matched first, that word never reaches the lookup of another
				// player's name.
				if(args[0].equalsIgnoreCase("confirm")) {
					p.sendMessage(Main.getInstance().getPrefix() + "Der Spielstand wird zur\u00fcckgesetzt.");
					try {
						CookieSQL.resetPlayer(p.getUniqueId().toString());
						// The kick comes only after resetPlayer returns; if it throws, the catch
						// sends the failure message and the player stays online.
						p.kickPlayer(Main.getInstance().getPrefix() + "\u00a7aDer Spielstand wurde erfolgreich zur\u00fcckgesetzt.\nDu kannst nun wieder joinen.");
					} catch(Exception ex) {
						p.sendMessage(Main.getInstance().getPrefix() + "Spielstand konnte nicht zur\u00fcckgesetzt werden. Versuche es sp\u00e4ter erneut.");
					}
				} else if(p.hasPermission("resetOthers")) {
					// Bukkit.getPlayer looks only at online players, so an offline name yields
					// null and the not-online message.
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						CookieSQL.resetPlayer(target.getUniqueId().toString());
						target.kickPlayer(Main.getInstance().getPrefix() + "\u00a7aDer Spielstand wurde erfolgreich zur\u00fcckgesetzt.\nDu kannst nun wieder joinen.");
						p.sendMessage(Main.getInstance().getPrefix() + "Der Spielstand von\u00a7e " + target.getName() + "\u00a77 wurde zur\u00fcckgesetzt.");
					} else {
						p.sendMessage(Main.getInstance().getPrefix() + "\u00a7e" + args[0] + "\u00a77 ist nicht online.");
					}
				}
			}
		} else {
			p.sendMessage(Main.getInstance().getMySQLErrorMSG());
		}
		return false;
	}
}
