// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
	void setLore(List<String> lore);

	void setDisplayName(String name);

	String getDisplayName();
}
