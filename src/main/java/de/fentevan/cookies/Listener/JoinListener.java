/*
 * Prepares each joining player for the cookie game. Without a MySQL connection the player only
 * gets the error on the action bar and in chat, and no timer is started. Otherwise it shows the
 * gold-block hologram, or a setup hint to an operator joining before /setup gold, calls
 * CookieSQL.createPlayer, gives the farming pickaxe, sets the scoreboard, resets game mode, food
 * and health, and starts a timer kept in tasks.
 */
package de.fentevan.cookies.Listener;

import de.fentevan.cookies.Main;
import de.fentevan.cookies.sql.CookieSQL;
import de.fentevan.cookies.sql.MySQL;
import de.fentevan.cookies.utils.actionbarAPI;
import de.fentevan.cookies.utils.itemAPI;
import de.fentevan.cookies.utils.setCPS;
import de.fentevan.cookies.utils.setHolograms;
import de.fentevan.cookies.utils.setLocations;
import de.fentevan.cookies.utils.setScoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class JoinListener implements Listener{
	
	/**
	 * The cookie timer of each player who joined, by UUID. QuitListener cancels the quitter's.
	 */
	public static HashMap<UUID, BukkitTask> tasks = new HashMap<>();
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		if(!MySQL.isConnected()) {
			actionbarAPI.sendActionBarTime(p, "\u00a7cDU HAST KEINE AKTIVE MYSQL VERBINDUNG AUFGEBAUT.", 1200);
			p.sendMessage(Main.getInstance().getMySQLErrorMSG());
		} else {
			// Only operators get the not-ready hint; other players take the hologram branch.
			if(p.isOp() && setLocations.getLocation("gold") == null) {
				p.sendMessage(Main.getInstance().getPrefix() + "Das Spiel ist noch nicht bereit." + 
								"Benutze \u00a7c/setup\u00a77 f\u00fcr weitere Informationen. ");
			} else {
				ArrayList<String> hologram = new ArrayList<>();
				setHolograms goldHolo = new setHolograms(setLocations.getLocation("goldHolo"), hologram);
				hologram.add("\u00a7c\u00bb\u00a77 An diesem \u00a7eGoldblock\u00a77 kannst du deine Cookies farmen! \u00a7c\u00ab");
				hologram.add("\u00a7c\u00d7 \u00a77Benutze dazu die \u00a76Eisenspitzhacke\u00a77 in deinem Inventar! \u00a7c\u00d7");
				goldHolo.display(p);
			}
			
			CookieSQL.createPlayer(p.getUniqueId().toString(), p.getName());
			
			// Clearing first leaves the iron pickaxe as the only item, which is the tool
			// SignInternactListener requires for farming.
			p.getInventory().clear();
			p.getInventory().addItem(itemAPI.doItem(Material.IRON_PICKAXE, 1, 0, "\u00a78\u00bb \u00a7eEisenspitzhacke", null));
			
			setScoreboard.setScoreboard(p);
			
			p.setGameMode(GameMode.SURVIVAL);
			p.setFoodLevel(20);
			p.setHealth(20);
			
			// Delay 0 and period 20 ticks run setCPS.setCookies about once a second at the normal
			// tick rate, starting on the next tick. The task is stored by UUID so QuitListener can
			// cancel it.
			tasks.put(p.getUniqueId(), new BukkitRunnable() {
				
				@Override
				public void run() {
					setCPS.setCookies(p);
				}
			}.runTaskTimer(Main.getInstance(), 0, 20L));
		}
	}
}
