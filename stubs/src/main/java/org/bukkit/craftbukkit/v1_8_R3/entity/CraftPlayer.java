// Stand-in for the server's CraftBukkit 1.8.8.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/** A player of the stand-in: an op has every permission, anyone else none. */
public class CraftPlayer implements Player {
	private final String name;
	private final boolean op;
	private final EntityPlayer handle;
	private final CraftInventory inventory = new CraftInventory(36, "container.inventory");
	private final Inventory crafting = new CraftInventory(5, "container.crafting");
	private Inventory open;
	private GameMode gameMode = GameMode.SURVIVAL;
	public Location location;
	public int food = 20;
	public double health = 20;
	public Scoreboard scoreboard;

	public CraftPlayer(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
		this.handle = new EntityPlayer(new PlayerConnection(name));
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void remove() {
		CraftServer.current.quit(this);
	}

	public void sendMessage(String message) {
		CraftServer.current.print(name, message);
	}

	/**
	 * Every permission check returns the op flag in this stub, unlike Bukkit, where permission
	 * nodes and their defaults decide.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public String getName() {
		return name;
	}

	public boolean isOnline() {
		return CraftServer.current.players.get(name.toLowerCase()) == this;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView getOpenInventory() {
		Inventory top = open == null ? crafting : open;
		return new InventoryView() {
			public Inventory getTopInventory() {
				return top;
			}
		};
	}

	public InventoryView openInventory(Inventory menu) {
		closeInventory();
		open = menu;
		CraftServer.current.print(name + " menu", menu.getTitle());
		((CraftInventory) menu).show(name + " menu");
		return getOpenInventory();
	}

	public void closeInventory() {
		if (open != null) {
			CraftServer.current.fire(new InventoryCloseEvent(open));
			open = null;
			CraftServer.current.print(name + " menu", "closed");
		}
	}

	/**
	 * The hand is always slot 0 here, whereas Bukkit returns the item in the player's selected
	 * hotbar slot.
	 */
	public ItemStack getItemInHand() {
		ItemStack hand = inventory.getItem(0);
		return hand == null ? new ItemStack(Material.AIR, 0, (short) 0) : hand;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public void kickPlayer(String message) {
		CraftServer.current.print(name + " kicked", message);
		CraftServer.current.quit(this);
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void setFoodLevel(int value) {
		food = value;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		CraftServer.current.print(name + " sound", sound.name());
	}
}
