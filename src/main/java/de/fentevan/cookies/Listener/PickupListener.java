/*
 * Stops players picking up cookie items named exactly "cookie", as SignInternactListener drops;
 * other cookies can still be picked up.
 */
package de.fentevan.cookies.Listener;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PickupListener implements Listener {
	@EventHandler
	public void onPlayerPickup(PlayerPickupItemEvent event) {
		if(event.getItem().getItemStack().getType() == Material.COOKIE) {
			if("cookie".equals(event.getItem().getItemStack().getItemMeta().getDisplayName())) {
				event.setCancelled(true);
			}
		}
	}
}
