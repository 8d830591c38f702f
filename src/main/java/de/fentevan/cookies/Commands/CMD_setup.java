/*
 * Lets holders of cookies.setup place the farming gold block and read the sign instructions.
 * /setup gold turns the block under the player into gold and stores two locations through
 * setLocations: "gold" for that block, which BuildListener protects and JoinListener checks to
 * decide whether the game is ready, and "goldHolo" for the join hologram. Any argument count other
 * than one prints the list of options; an unknown single argument gets no reply.
 */
package de.fentevan.cookies.Commands;

import de.fentevan.cookies.Main;
import de.fentevan.cookies.utils.setLocations;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_setup implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		Player p = (Player) cs;
		if(p.hasPermission("cookies.setup")) {
			if(args.length != 1) {
				p.sendMessage(Main.getInstance().getPrefix() + "Momentan kann folgendes (erneut) eingerichtet werden:");
				p.sendMessage(Main.getInstance().getPrefix() + "/setup gold \u00a78(\u00a77An der Stelle, wo Cookies gefarmtwerden sollen.\u00a78)");
				p.sendMessage(Main.getInstance().getPrefix() + "/setup signs \u00a78(\u00a77Weitere Infos mit /setup signs!\u00a78)");
			} else {
				if(args[0].equalsIgnoreCase("gold")) {
					// The block one below the feet must not be air, so a player standing in
					// mid-air is refused.
					if(p.getLocation().subtract(0,1,0).getBlock().getType() != Material.AIR) {
						p.getLocation().subtract(0,1,0).getBlock().setType(Material.GOLD_BLOCK);
						// With the feet at y=64, the hologram anchor is stored at y=67 and the
						// gold block at y=63.
						setLocations.setLocation("goldHolo", p.getLocation().add(0,3,0));
						setLocations.setLocation("gold", p.getLocation().subtract(0,1,0));
						
						p.sendMessage(Main.getInstance().getPrefix() + "Das Setup ist nun abgeschlossen.");
					} else {
						p.sendMessage(Main.getInstance().getPrefix() + "Du musst auf dem Boden stehen.");
					}
				} else if(args[0].equalsIgnoreCase("signs")) {
					p.sendMessage(Main.getInstance().getPrefix() + "Damit das Kaufsystem \u00fcber die Schilder funktioniert, musst du die Schilder richtig platzieren.");
					p.sendMessage(Main.getInstance().getPrefix() + "Platziere ein Schild, in welchem in der ersten Zeile \u00a7c[cookies] \u00a77steht. ");
					// These second-line values are the ones BuildListener turns into structure
					// labels.
					p.sendMessage(Main.getInstance().getPrefix() + "In der zweiten Zeile k\u00f6nnen folgende Sachen stehen:\n \u00a7cFARM, SFACTORY, MFACTORY, XFACTORY");
				}
			}
			
		}
		return false;
	}
}
