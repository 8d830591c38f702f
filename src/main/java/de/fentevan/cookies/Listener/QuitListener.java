package de.fentevan.cookies.Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		try {			
			// This cancels the quitter's task in JoinListener.tasks. A failure, such as no task
			// for this player, is printed and not thrown.
			JoinListener.tasks.remove(event.getPlayer().getUniqueId()).cancel();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
