package de.fentevan.cookies.Listener;

import de.fentevan.cookies.Main;
import de.fentevan.cookies.sql.CookieSQL;
import de.fentevan.cookies.sql.MySQL;
import de.fentevan.cookies.utils.itemAPI;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class SignInternactListener implements Listener{
	
	/**
	 * This list is shared by all players. Each sign click replaces its one line, and
	 * InventoryCloseListener clears it on close.
	 */
	public static ArrayList<String> lore = new ArrayList<>();

	@EventHandler
	public void onSignInteract(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// WALL_SIGN and SIGN_POST cover signs on walls and signs standing on the ground.
			if(event.getClickedBlock().getType() == Material.WALL_SIGN || event.getClickedBlock().getType() == Material.SIGN_POST) {
				BlockState state = event.getClickedBlock().getState();
				if(state instanceof Sign) {
					Sign sign = (Sign) state;
					if(sign.getLine(1).equalsIgnoreCase("\u00a7c\u00a7lCOOKIES")) {
						Inventory inv = Bukkit.createInventory(null, 27, "\u00a77\u00bb " + sign.getLine(2)) ;
						String[] structure = sign.getLine(2).split(" ");
						// Clearing before adding keeps the shared list at one line, so the lore
						// names the sign clicked last.
						lore.clear();
						lore.add("\u00a77Klicke hier, um\u00a7e " + structure[0] +"\u00a77 zu\u00a7a kaufen.");
						// Slot 26 is the last of the 27 slots; slots 10 to 16 fill the middle row,
						// which starts at 9, with the pearl centred at 13 between the minus and
						// plus buttons.
						inv.setItem(26, itemAPI.doItem(Material.REDSTONE_BLOCK, 1, 1, "\u00a7cMen\u00fc verlassen", null));
						inv.setItem(10, itemAPI.doItem(Material.STONE_BUTTON, -10, 1, "\u00a7c-10", null));
						inv.setItem(11, itemAPI.doItem(Material.STONE_BUTTON, -5, 1, "\u00a7c-5", null));
						inv.setItem(12, itemAPI.doItem(Material.STONE_BUTTON, -1, 1, "\u00a7c-1", null));
						inv.setItem(13, itemAPI.doItem(Material.ENDER_PEARL, 1, 0, "\u00a7c1", lore));
						inv.setItem(14, itemAPI.doItem(Material.STONE_BUTTON, 1, 1, "\u00a7c+ 1", null));
						inv.setItem(15, itemAPI.doItem(Material.STONE_BUTTON, 5, 1, "\u00a7c+ 5", null));
						inv.setItem(16, itemAPI.doItem(Material.STONE_BUTTON, 10, 1, "\u00a7c+ 10", null));
						
						p.openInventory(inv);
					}
				}
			}
		} else if(event.getAction() == Action.LEFT_CLICK_BLOCK) {
			if(p.getItemInHand().getType() == Material.IRON_PICKAXE) {
				if(event.getClickedBlock().getType() == Material.GOLD_BLOCK) {
					if(MySQL.isConnected()) {
						CookieSQL.addCookies(p.getUniqueId().toString(), 1);
						// The offset 0.5, 1, 0.5 puts the drop at the centre of the block's top
						// face.
						final Item item = p.getWorld().dropItem(event.getClickedBlock().getLocation().add(0.5,1,0.5), itemAPI.doItem(Material.COOKIE, 1, 0, "cookie", null));
						// The item is final so the anonymous Runnable can capture it; 20 ticks is
						// about one second.
						Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
							@Override
							public void run() {
								item.remove();
							}
						}, 20);
					} else {
						p.sendMessage(Main.getInstance().getMySQLErrorMSG());
					}
				
				}
			}
		}
	}
}
