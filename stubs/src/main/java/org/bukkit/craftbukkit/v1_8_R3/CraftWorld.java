// Stand-in for the server's CraftBukkit 1.8.8.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** The flat world "world": stone below y=64, air above, with the blocks and sign lines set since. */
public class CraftWorld implements World {
	final Map<String, Material> blocks = new HashMap<>();
	final Map<String, String[]> signs = new HashMap<>();
	private final WorldServer handle = new WorldServer();

	public String getName() {
		return "world";
	}

	public WorldServer getHandle() {
		return handle;
	}

	/**
	 * Unlike Bukkit, which spawns an item entity in the world, this only records the item as the
	 * server's last drop and prints a line.
	 */
	public Item dropItem(Location location, ItemStack item) {
		CraftServer.current.lastDropped = new CraftItem(location, item);
		CraftServer.current.print("world", "dropped " + item + " at " + location);
		return CraftServer.current.lastDropped;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new CraftBlock(this, x, y, z);
	}

	static class CraftBlock implements Block {
		private final CraftWorld world;
		private final int x, y, z;

		CraftBlock(CraftWorld world, int x, int y, int z) {
			this.world = world;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public Material getType() {
			return world.blocks.getOrDefault(toString(), y < 64 ? Material.STONE : Material.AIR);
		}

		public void setType(Material type) {
			world.blocks.put(toString(), type);
			world.signs.remove(toString());
		}

		public BlockState getState() {
			String[] lines = world.signs.get(toString());
			return lines == null ? new BlockState() {
			} : (Sign) index -> lines[index];
		}

		public Location getLocation() {
			return new Location(world, x, y, z, 0, 0);
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof CraftBlock && ((CraftBlock) other).world == world && other.toString().equals(toString());
		}

		@Override
		public int hashCode() {
			return toString().hashCode();
		}

		@Override
		public String toString() {
			return x + "," + y + "," + z;
		}
	}

	public class CraftItem implements Item {
		private final UUID id = UUID.randomUUID();
		private final Location location;
		private final ItemStack stack;
		boolean removed;

		CraftItem(Location location, ItemStack stack) {
			this.location = location;
			this.stack = stack;
		}

		public ItemStack getItemStack() {
			return stack;
		}

		public UUID getUniqueId() {
			return id;
		}

		public Location getLocation() {
			return location;
		}

		public World getWorld() {
			return CraftWorld.this;
		}

		/**
		 * This only sets a flag and prints a line; unlike Bukkit's remove, nothing is taken out of
		 * a world.
		 */
		public void remove() {
			removed = true;
			CraftServer.current.print("world", "removed " + stack);
		}
	}
}
