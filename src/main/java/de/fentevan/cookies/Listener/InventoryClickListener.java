/*
 * Handles clicks in the purchase menus SignInternactListener opens, recognised by a title
 * beginning with the gray » prefix. Every click there is cancelled so no item can be taken out.
 * The ender pearl buys through buyCore, the stone buttons only report that one unit can be bought
 * at a time, and the redstone block closes the menu.
 */
package de.fentevan.cookies.Listener;

import de.fentevan.cookies.Main;
import de.fentevan.cookies.utils.buyCore;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener {
	
	/**
	 * Quantity handed to buyCore.buyStructure; nothing in this file changes it from 1, and being
	 * static it is shared by all players.
	 */
	static int amount = 1;

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		Player p = (Player) event.getWhoClicked();
		if(event.getInventory().getTitle().startsWith("\u00a77\u00bb ")) {
			event.setCancelled(true);
			if(event.getCurrentItem() != null) {
				if(event.getCurrentItem().getType() == Material.STONE_BUTTON) {
					try {
						// second word of the title is the structure name
						String[] structure = p.getOpenInventory().getTitle().split(" ");
						p.sendMessage(Main.getInstance().getPrefix() + "Momentan kann man leider nur eine " + structure[1] +" \u00a77gleichzeitig kaufen. ");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 3, 1);
					} catch(ArrayIndexOutOfBoundsException e) {
						p.sendMessage(Main.getInstance().getPrefix() + "\u00a7cDiese Struktur wurde nicht gefunden.");
					}
				} else if(event.getCurrentItem().getType() == Material.ENDER_PEARL) {
					buyCore.buyStructure(p, amount);
				} else if(event.getCurrentItem().getType() == Material.REDSTONE_BLOCK) {
					// "Men\u00fc verlassen": closing fires the close event, which resets amount and lore.
					p.closeInventory();
				}
			}
		}
	}
}
