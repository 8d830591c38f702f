/*
 * Builds menu items: an ItemStack of the given material, amount and damage value, with a display
 * name and lore set through its item meta. The head variant also sets the skull owner.
 */
package de.fentevan.cookies.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class itemAPI {

    public static ItemStack doItem(Material material, int menge, int damage, String name, List<String> lore){
        // damage is narrowed to short and becomes the stack's data value.
        ItemStack item = new ItemStack(material, menge,(short)damage);
        ItemMeta meta = item.getItemMeta();
        meta.setLore(lore);
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack doItemHead(Material material, int menge, int damage, String owner ,String name, List<String> lore){
        ItemStack item = new ItemStack(material, menge,(short)damage);
        // The material's meta must be a SkullMeta, or this cast throws ClassCastException.
        SkullMeta meta = (SkullMeta)item.getItemMeta();
        meta.setLore(lore);
        meta.setOwner(owner);
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

}
