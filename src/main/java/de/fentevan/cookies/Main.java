/*
 * Plugin entry point: on enable it sets the chat prefix, stores the static instance that commands
 * and listeners reach through getInstance(), starts the scoreboard updater, registers six commands
 * and nine listeners, and then loads, connects and creates the MySQL table. A failure in any MySQL
 * step is caught and logged to the console only, so the plugin stays enabled and the handlers fall
 * back to their isConnected() checks. On disable the connection is closed if it is open.
 */
package de.fentevan.cookies;

import de.fentevan.cookies.Commands.CMD_addCookies;
import de.fentevan.cookies.Commands.CMD_build;
import de.fentevan.cookies.Commands.CMD_reset;
import de.fentevan.cookies.Commands.CMD_set;
import de.fentevan.cookies.Commands.CMD_setup;
import de.fentevan.cookies.Commands.CMD_stats;
import de.fentevan.cookies.Listener.BuildListener;
import de.fentevan.cookies.Listener.FoodListener;
import de.fentevan.cookies.Listener.InventoryClickListener;
import de.fentevan.cookies.Listener.InventoryCloseListener;
import de.fentevan.cookies.Listener.JoinListener;
import de.fentevan.cookies.Listener.PickupListener;
import de.fentevan.cookies.Listener.QuitListener;
import de.fentevan.cookies.Listener.SignInternactListener;
import de.fentevan.cookies.Listener.WeatherListener;
import de.fentevan.cookies.sql.MySQL;
import de.fentevan.cookies.utils.setScoreboard;

import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Set in onEnable; until then getInstance() returns null.
	 */
	static Main instance;
	
	private String prefix;
	
	public void setPrefix(String prefix) {
		this.prefix = prefix; 
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	/**
	 * Prefix plus a red two-line notice, sent by commands and listeners whenever
	 * MySQL.isConnected() is false.
	 */
	public String getMySQLErrorMSG() {
		return getPrefix() + "\u00a7cKeine aktive MySQL Verbindung!\n\u00a7cMySQL ist zum Spielen notwendig. Plugin konnte nicht aktiviert werden.";
	}
	
	public void onEnable() {
		// The prefix is set before any message, since getPrefix() is null until here and every
		// chat text builds on it.
		setPrefix("\u00a7cCookieClicker \u00a78\u00bb \u00a77");
		// Assigned before registration so every handler can reach the instance through
		// getInstance().
		instance = this;
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "\u00a7aENABLED");
		
		setScoreboard.updater();
		
		registerCommands();
		registerListener();
		
		try {
			MySQL.loadsql();
			MySQL.connect();
			MySQL.createTabel();
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage("Falsche Logindaten");
		}
	}

	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "\u00a7cDISABLED");
		try {
			// Closed only when connected; an SQLException from close is printed, not passed on.
			if(MySQL.isConnected()) MySQL.con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void registerListener() {
		PluginManager pm =  Bukkit.getPluginManager();
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new BuildListener(), this);
		pm.registerEvents(new SignInternactListener(), this);
		pm.registerEvents(new InventoryClickListener(), this);
		pm.registerEvents(new InventoryCloseListener(), this);
		pm.registerEvents(new QuitListener(), this);
		pm.registerEvents(new PickupListener(), this);
		pm.registerEvents(new WeatherListener(), this);
		pm.registerEvents(new FoodListener(), this);
	}
	
	private void registerCommands() {
		getCommand("set").setExecutor(new CMD_set());
		getCommand("addCookies").setExecutor(new CMD_addCookies());
		getCommand("stats").setExecutor(new CMD_stats());
		getCommand("reset").setExecutor(new CMD_reset());
		getCommand("setup").setExecutor(new CMD_setup());
		getCommand("build").setExecutor(new CMD_build());
	}
	
	public static Main getInstance() {
		return instance;
	}
}
