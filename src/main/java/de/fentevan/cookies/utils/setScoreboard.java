/*
 * Gives each player a sidebar with their cookie and farm counts, and keeps those numbers current
 * from the database. setScoreboard builds a board and records it with its player in the shared
 * boards map. updater starts a repeating task that drops offline players and rewrites the two
 * counter values every tick. After the first draw, the shown numbers change only while that task
 * runs.
 */
package de.fentevan.cookies.utils;

import de.fentevan.cookies.Main;
import de.fentevan.cookies.sql.CookieSQL;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class setScoreboard {

    /**
     * Maps each board to the player it was given to. The updater task reads and prunes it on every
     * tick.
     */
    private static HashMap<Scoreboard, Player> boards = new HashMap<>();

    public static void setScoreboard(Player p) {
        Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective o = sb.registerNewObjective("Cookies", "dummy");
        o.setDisplaySlot(DisplaySlot.SIDEBAR);
        o.setDisplayName("§8» §6CookieClicker");
        // Each counter is a team whose single entry is a string made only of a colour code, which
        // shows no text of its own. The number lives in the team suffix, so updates change only
        // the suffix and the line keeps its score position.
        Team cookies = sb.registerNewTeam("cookies");
        cookies.setPrefix("§8» §7");
        cookies.setSuffix("" + CookieSQL.getCookies(p.getUniqueId().toString()));
        cookies.addEntry("§b");
        // Scores 7 down to 0 fix the line order, highest at top. Each blank line needs its own
        // distinct string, such as "§1 " and "§2 ", because every score entry is keyed by its
        // text.
        o.getScore("§1 ").setScore(7);
        o.getScore("§6✪ §7Cookies§7:").setScore(6);
        o.getScore("§b").setScore(5);
        o.getScore("§2 ").setScore(4);
        Team farms = sb.registerNewTeam("farms");
        farms.setPrefix("§8» §7");
        farms.setSuffix("" + CookieSQL.getFarms(p.getUniqueId().toString()));
        farms.addEntry(ChatColor.GRAY.toString());
        o.getScore("§6✪ §7Farmen:").setScore(3);
        o.getScore(ChatColor.GRAY.toString()).setScore(2);
        o.getScore("§3 ").setScore(1);
        o.getScore("§8 × §7Weitere Infos? §c/stats").setScore(0);
        p.setScoreboard(sb);
        boards.put(sb, p);
    }

    public static void updater() {
        new BukkitRunnable() {
            @Override
            public void run() {
                // Pruning first means boards of players who have left are neither queried nor
                // updated.
                boards.values().removeIf(player -> !player.isOnline());
                for (Scoreboard board:boards.keySet()) {
                    Player p = boards.get(board);
                    // Two database queries per tracked player run each tick, with delay 0 and
                    // period 1. runTaskTimer runs them on the server's main thread.
                    board.getTeam("cookies").setSuffix(""+CookieSQL.getCookies(p.getUniqueId().toString()));
                    board.getTeam("farms").setSuffix(""+CookieSQL.getFarms(p.getUniqueId().toString()));
                }
            }
        }.runTaskTimer(Main.getInstance(), 0L, 1L);
    }

}
