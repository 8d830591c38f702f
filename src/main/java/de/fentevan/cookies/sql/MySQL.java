/*
 * Holds one static JDBC connection and its settings. loadsql fills the static fields from
 * mysql.yml, connect builds a MySQL URL from them, and createTabel, getResult and update run SQL
 * over that connection. loadsql must run before connect, and connect must succeed before any
 * query, because getResult and update use con without a null check.
 */
package de.fentevan.cookies.sql;

import de.fentevan.cookies.Main;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The one database connection, set up from mysql.yml in the plugin's data folder.
 */
public class MySQL {
	
	public static String host;
	public static String port;
	public static String database;
	public static String username;
	public static String password;
	public static Connection con;
	
	/**
	 * Reads mysql.yml. On first start it is written with defaults that point at this machine.
	 */
	public static void loadsql() throws IOException {
		File file = new File(Main.getInstance().getDataFolder(), "mysql.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if(!file.exists()) {
			cfg.set("host", "localhost");
			cfg.set("port", "3306");
			cfg.set("database", "cookies");
			cfg.set("username", "cookies");
			cfg.set("password", "cookies");
			cfg.save(file);
		}
		host = cfg.getString("host");
		port = cfg.getString("port");
		database = cfg.getString("database");
		username = cfg.getString("username");
		password = cfg.getString("password");
	}
	
	/**
	 * A failed connect throws and leaves no connection behind.
	 */
	public static void connect() throws SQLException {
		con = null;
		con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
	}
	
	/**
	 * Only tells whether a connect call has succeeded; it does not check that the link is still
	 * open.
	 */
	public static boolean isConnected() {
		return con != null;
	}
	
	public static void createTabel() {
		update("CREATE TABLE IF NOT EXISTS cookieDB (UUID VARCHAR(100), Name VARCHAR(100), Cookies INT, Farm INT, sfac INT, mfac INT, xfac INT)");
	}
	
	/**
	 * On an SQL error the stack trace is printed and null is returned, so callers must handle a
	 * null result.
	 */
	public static ResultSet getResult(String qry) {
		try {
			return con.createStatement().executeQuery(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Each value is bound in order to the 1-based placeholders, so values[0] fills the first "?";
	 * errors are printed, not rethrown.
	 */
	public static void update(String qry, Object... values) {
		try (PreparedStatement st = con.prepareStatement(qry)) {
			for(int i = 0; i < values.length; i++) st.setObject(i + 1, values[i]);
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
