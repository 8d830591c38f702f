// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	/**
	 * This gives a SkullMeta for any material, whereas Bukkit picks the meta type by material.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? new Meta() : meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	@Override
	public String toString() {
		return type + " x" + amount + ":" + damage + (meta == null ? "" : " " + meta);
	}

	private static class Meta implements SkullMeta {
		private String name, owner;
		private List<String> lore;

		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<>(lore);
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public String getDisplayName() {
			return name;
		}

		public boolean setOwner(String owner) {
			this.owner = owner;
			return true;
		}

		@Override
		public String toString() {
			return "\"" + name + "\"" + (lore == null ? "" : " " + lore) + (owner == null ? "" : " owner " + owner);
		}
	}
}
