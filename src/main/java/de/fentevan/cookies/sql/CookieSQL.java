/*
 * Reads and changes one player's row in the cookieDB table, keyed by the UUID string, through the
 * MySQL helper's getResult and update calls. Each getter returns the first column of the first
 * matching row, or 0 when no row matches or an SQLException is caught. The add methods change one
 * column in place by a signed amount. createPlayer, resetPlayer and every add method first ask
 * isInDatadase, so calls for an unknown UUID insert only through createPlayer and otherwise do
 * nothing.
 */
package de.fentevan.cookies.sql;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;

public class CookieSQL {

    /**
     * Returns true only when a row exists and its UUID column is not null; with no row, or after
     * printing an SQLException's stack trace, it returns false.
     */
    public static boolean isInDatadase(String uuid) {
        ResultSet rs = MySQL.getResult("SELECT * FROM cookieDB WHERE UUID='" + uuid + "'");
        try {
            if (rs.next()) {
                return rs.getString("UUID") != null;
            }
            return false;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void createPlayer(String uuid, String name) {
        if (!isInDatadase(uuid)) {
            // New rows start with Cookies, Farm, sfac, mfac and xfac all at zero, the same value
            // the getters report for a missing row.
            MySQL.update("INSERT INTO cookieDB(UUID, Name, Cookies, Farm, sfac, mfac, xfac) VALUES ('" + uuid + "', '" + name + "', 0, 0, 0, 0, 0)");
        }
    }

    public static void resetPlayer(String uuid) {
        if (isInDatadase(uuid)) {
            // Removes the whole row, so afterwards the getters return 0 and the add methods do
            // nothing until createPlayer runs again.
            MySQL.update("DELETE FROM cookieDB WHERE UUID='" + uuid + "'");
        }
    }

    public static int getCookies(String uuid) {
        try {
            ResultSet rs = MySQL.getResult("SELECT Cookies FROM cookieDB WHERE UUID='" + uuid + "'");
        if (rs.next()) {
            return rs.getInt(1);
        }
        return 0;
        } catch (SQLException e) {
            // Unlike the other getters, a failure here is broadcast to every online player, and
            // the method still returns 0, as if the player had no cookies.
            Bukkit.broadcastMessage("Error. Cant get Cookies");
        }
        return 0;
    }

    public static int getFarms(String uuid) {
        ResultSet rs = MySQL.getResult("SELECT Farm FROM cookieDB WHERE UUID='" + uuid + "'");
        try {
            if (rs.next()) {
                return rs.getInt(1);
            }
            return 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getSFactorys(String uuid) {
        ResultSet rs = MySQL.getResult("SELECT sfac FROM cookieDB WHERE UUID='" + uuid + "'");
        try {
            if (rs.next()) {
                return rs.getInt(1);
            }
            return 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getMFactorys(String uuid) {
        ResultSet rs = MySQL.getResult("SELECT mfac FROM cookieDB WHERE UUID='" + uuid + "'");
        try {
            if (rs.next()) {
                return rs.getInt(1);
            }
            return 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getXFactorys(String uuid) {
        ResultSet rs = MySQL.getResult("SELECT xfac FROM cookieDB WHERE UUID='" + uuid + "'");
        try {
            if (rs.next()) {
                return rs.getInt(1);
            }
            return 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void addCookies(String uuid, int amount) {
        if (isInDatadase(uuid)) {
            // A negative amount subtracts: buyCore pays with -price through this call. The new
            // value is computed inside the single UPDATE, so no earlier read is needed. For
            // example, 500 cookies plus -300 leaves 200.
            MySQL.update("UPDATE cookieDB SET Cookies = Cookies + ? WHERE UUID = ?", amount, uuid);
        }
    }

    public static void addFarm(String uuid, int amount) {
        if (isInDatadase(uuid)) {
            MySQL.update("UPDATE cookieDB SET Farm = Farm + ? WHERE UUID = ?", amount, uuid);
        }
    }

    public static void addSFactory(String uuid, int amount) {
        if (isInDatadase(uuid)) {
            MySQL.update("UPDATE cookieDB SET sfac = sfac + ? WHERE UUID = ?", amount, uuid);
        }
    }

    public static void addMFactory(String uuid, int amount) {
        if (isInDatadase(uuid)) {
            MySQL.update("UPDATE cookieDB SET mfac = mfac + ? WHERE UUID = ?", amount, uuid);
        }
    }

    public static void addXFactory(String uuid, int amount) {
        if (isInDatadase(uuid)) {
            MySQL.update("UPDATE cookieDB SET xfac = xfac + ? WHERE UUID = ?", amount, uuid);
        }
    }

}
