package de.fentevan.cookies.Listener;

import de.fentevan.cookies.utils.setLocations;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;

/**
 * This listener protects the map from breaking and turns placed "[cookies]" signs into shop signs.
 */
public class BuildListener implements Listener {
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Player p = event.getPlayer();
		Location gold = setLocations.getLocation("gold");
		// creative players may break anything except the farming gold block
		if(p.getGameMode() == GameMode.CREATIVE && (gold == null || !event.getBlock().equals(gold.getBlock()))) {
			// Setting false explicitly also lifts a cancel made by an earlier listener.
			event.setCancelled(false);
		} else {
			// Non-creative players can never break blocks, and nobody can break the stored gold
			// block.
			event.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onSignUpdate(SignChangeEvent event) {
		// Line 2 must keep the structure label as its first word. The shop title and lore are
		// built from it.
		if(event.getLine(0).equalsIgnoreCase("[cookies]")) {
			if(event.getLine(1).equalsIgnoreCase("farm")) {
				event.setLine(2, "\u00a7a\u00a7lFARM \u00a77\u00a7lkaufen");
			} else if(event.getLine(1).equalsIgnoreCase("sfactory")) {
				event.setLine(2, "\u00a7a\u00a7lS-FACTORY \u00a77\u00a7lkaufen");
			}else if(event.getLine(1).equalsIgnoreCase("mfactory")) {
				event.setLine(2, "\u00a7a\u00a7lM-FACTORY \u00a77\u00a7lkaufen");
			} else if(event.getLine(1).equalsIgnoreCase("xfactory")) {
				event.setLine(2, "\u00a7a\u00a7lX-FACTORY \u00a77\u00a7lkaufen");
			}
			// Lines 0 and 1 are always overwritten. An unknown type still becomes a COOKIES sign
			// that opens the shop.
			event.setLine(0, "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
			event.setLine(1, "\u00a7c\u00a7lCOOKIES");
			event.setLine(3, "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
		}
	}
}
