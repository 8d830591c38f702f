// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit;

public enum Material {
	AIR, STONE, GOLD_BLOCK, IRON_PICKAXE, WALL_SIGN, SIGN_POST, STONE_BUTTON, ENDER_PEARL, REDSTONE_BLOCK, COOKIE
}
