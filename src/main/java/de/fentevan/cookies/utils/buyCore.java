/*
 * Handles cookie purchases of farms and factories, reading the balance and owned counts through
 * CookieSQL and writing back the cost and the new count. buyStructure picks the structure and its
 * unit price from the title of the player's open inventory, so it only works while one of those
 * menus is open. buyFarm prices farms by its own formula. Both compare the balance with the price,
 * then subtract the cookies, then add the structures, and send a chat message on every branch.
 */
package de.fentevan.cookies.utils;

import de.fentevan.cookies.Main;
import de.fentevan.cookies.sql.CookieSQL;
import de.fentevan.cookies.sql.MySQL;

import org.bukkit.entity.Player;

public class buyCore {

    public static void buyFarm(Player p, int amount) {
        // besitz is the number of farms already owned. It feeds the price below.
        int besitz = CookieSQL.getFarms(p.getUniqueId().toString());
        int Cookies = CookieSQL.getCookies(p.getUniqueId().toString());
        if(amount != 0) {
            // price = 500 + 50 * (besitz*amount)^2. Owning 2 and buying 3 gives 500 + 50*6*6 =
            // 2300. With no farms owned the price is 500 for any amount.
            int price = (500+besitz*amount*50*besitz*amount);
            // Cookies > price-1 is the same as Cookies >= price, so an exact balance is enough. A
            // balance of 2300 buys the 2300 example.
            if(Cookies > (price-1)) {
                CookieSQL.addCookies(p.getUniqueId().toString(), -price);
                CookieSQL.addFarm(p.getUniqueId().toString(), amount);
                p.sendMessage(Main.getInstance().getPrefix() + "Du hast§a " + amount + "§e Farms §7für§c " + price + "§e Cookies§7 gekauft.");
            } else {
                int fehlend = price-Cookies;
                p.sendMessage(Main.getInstance().getPrefix() + "Du hast nicht genügend§e Cookies. §7Dir fehlen§c " + fehlend + "§e Cookies§7. Der Preis ist§c " + price);
            }
        } else {
            p.sendMessage(Main.getInstance().getPrefix() + "Du musst mindestens eine §aFarm §7kaufen.");
        }
    }

    public static void buyStructure(Player p, int amount){
        if(MySQL.isConnected()) {
            int Cookies = CookieSQL.getCookies(p.getUniqueId().toString());
            String structure;
            int price;
            // The title prefix selects both the structure name for messages and the per-unit
            // price. Each price grows linearly with the count owned: a farm costs 150 with none
            // owned and 200+3*75 = 425 with three owned.
            if (p.getOpenInventory().getTitle().startsWith("§7» §a§lFARM")) {
                structure = "§a§lFARM";
                int besitz = CookieSQL.getFarms(p.getUniqueId().toString());
                if(besitz == 0) {
                    price = 150;
                } else {
                    price = 200+besitz*75;
                }
            } else if (p.getOpenInventory().getTitle().startsWith("§7» §a§lS-FACTORY")) {
                structure = "§a§lS-FACTORY";
                int besitz = CookieSQL.getSFactorys(p.getUniqueId().toString());
                if(besitz == 0) {
                    price = 1000;
                } else {
                    price = 1500+besitz*950;
                }
            } else if (p.getOpenInventory().getTitle().startsWith("§7» §a§lM-FACTORY")) {
                structure = "§a§lM-FACTORY";
                int besitz = CookieSQL.getMFactorys(p.getUniqueId().toString());
                if(besitz == 0) {
                    price = 15000;
                } else {
                    price = 15750+besitz*1200;
                }
            } else if (p.getOpenInventory().getTitle().startsWith("§7» §a§lX-FACTORY")) {
                structure = "§a§lX-FACTORY";
                int besitz = CookieSQL.getXFactorys(p.getUniqueId().toString());
                if(besitz == 0) {
                    price = 30000;
                } else {
                    price = 31250 + besitz*2500;
                }
            } else {
                // For any other title the price is 0, and a placeholder name is used in the
                // messages.
                structure = "§4Structure not found";
                price = 0;
            }
            if(amount>0) {
                // The unit price is fixed by the count owned before this purchase. Buying 4
                // S-factories while owning 2 costs 4*(1500+2*950) = 13600.
                price *= amount;
                if(Cookies>(price-1)) {
                    CookieSQL.addCookies(p.getUniqueId().toString(), -price);
                    p.sendMessage(Main.getInstance().getPrefix() + "Du hast§a " + amount + "x §b" + structure + " §7für§c " + price + "§e Cookies§7 gekauft.");
                    // The title is checked again, in the same order as above, to choose which
                    // counter to raise after the cookies are taken.
                    if (p.getOpenInventory().getTitle().startsWith("§7» §a§lFARM")) {
                        CookieSQL.addFarm(p.getUniqueId().toString(), amount);
                    } else if (p.getOpenInventory().getTitle().startsWith("§7» §a§lS-FACTORY")) {
                        CookieSQL.addSFactory(p.getUniqueId().toString(), amount);
                    } else if (p.getOpenInventory().getTitle().startsWith("§7» §a§lM-FACTORY")) {
                        CookieSQL.addMFactory(p.getUniqueId().toString(), amount);
                    } else if (p.getOpenInventory().getTitle().startsWith("§7» §a§lX-FACTORY")) {
                        CookieSQL.addXFactory(p.getUniqueId().toString(), amount);
                    }
                } else {
                    int fehlend = price - Cookies;
                    p.sendMessage(Main.getInstance().getPrefix() + "Du hast nicht genügend §eCookies§7! Dir fehlen§c " + fehlend + "§e Cookies§7.");
                }
            } else {
                p.sendMessage(Main.getInstance().getPrefix() + "Du musst mindestens eine " + structure + " §7kaufen.");
            }
        } else {
            // Without a database connection, the menu is closed and the plugin's MySQL error
            // message is sent instead of any purchase.
            p.closeInventory();
            p.sendMessage(Main.getInstance().getMySQLErrorMSG());
        }
    }

}
