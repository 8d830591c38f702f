/*
 * Computes a player's cookies per second from their building counts, shows the rate in the action
 * bar and credits that amount once per call.
 */
package de.fentevan.cookies.utils;

import de.fentevan.cookies.sql.CookieSQL;

import org.bukkit.entity.Player;

public class setCPS {

    public static void setCookies(Player p) {
        int farms = CookieSQL.getFarms(p.getUniqueId().toString());
        int sfacs = CookieSQL.getSFactorys(p.getUniqueId().toString());
        int mfacs = CookieSQL.getMFactorys(p.getUniqueId().toString());
        int xfacs = CookieSQL.getXFactorys(p.getUniqueId().toString());
        // Each farm adds 2, S 5, M 10 and X 25; for example, 3 farms and 1 S-factory give 3*2 +
        // 1*5 = 11.
        int cps = (farms*2+sfacs*5+mfacs*10+xfacs*25);
        actionbarAPI.sendActionBar(p, "§8» §7Cookies pro Sekunde: §6"+cps);
        CookieSQL.addCookies(p.getUniqueId().toString(), cps);
    }

}
