/*
 * Tests the plugin end to end by driving a CraftServer with console lines (joins, ticks, player
 * commands, clicks, block actions) and reading what it logs, then checking the cookieDB rows
 * through CookieSQL. Each test gets a freshly enabled server with locations.yml deleted and the
 * table emptied, and the server is stopped afterwards; stopping and enabling again mimics a
 * restart. run returns only the log lines its own commands produced, so assertions never see
 * earlier output.
 */
package de.fentevan.cookies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.fentevan.cookies.sql.CookieSQL;
import de.fentevan.cookies.sql.MySQL;
import de.fentevan.cookies.utils.buyCore;
import de.fentevan.cookies.utils.itemAPI;
import de.fentevan.cookies.utils.setLocations;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The plugin loaded from its plugin.yml by the stand-in server, with the MariaDB that mysql.yml names. */
class CookiesTest {
	/**
	 * Plugin data folder relative to the working directory; mysql.yml and locations.yml are read
	 * from here.
	 */
	static final File DATA = new File("plugins/CookieClicker");
	CraftServer server;

	@BeforeEach
	void start() throws Exception {
		// Deleting locations.yml first means no gold block or spawn saved by an earlier test
		// survives. The table is emptied only after enable, because enabling is what connects.
		new File(DATA, "locations.yml").delete();
		enable();
		MySQL.update("DELETE FROM cookieDB");
	}

	void enable() throws Exception {
		server = new CraftServer();
		server.enable(getClass().getClassLoader());
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	/** Runs console lines and returns what they printed. */
	String run(String... lines) {
		int from = server.log.size();
		Arrays.stream(lines).forEach(server::line);
		return String.join("\n", server.log.subList(from, server.log.size()));
	}

	CraftPlayer player(String name) {
		// Players are keyed by lower-case name, so "Alice" is found under "alice".
		return server.players.get(name.toLowerCase());
	}

	String uuid(String name) {
		return player(name).getUniqueId().toString();
	}

	/**
	 * The -1 limit keeps trailing empty strings, so a match at the very end is counted:
	 * count("a,b,", ",") splits into "a", "b", "" and gives 2.
	 */
	static int count(String text, String part) {
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	String last() {
		return server.log.get(server.log.size() - 1);
	}

	@Test
	void enableCreatesTableAndRegistersAll() throws Exception {
		// Dropping the table and restarting proves that enabling creates it again; the join then
		// shows that a row is inserted into it.
		MySQL.update("DROP TABLE cookieDB");
		server.stop();
		enable();
		assertTrue(server.log.get(0).endsWith("ENABLED"));
		assertEquals(6, server.commands.size());
		assertEquals(9, server.handlers.stream().map(h -> h[0]).distinct().count());
		run("join Alice op");
		assertTrue(CookieSQL.isInDatadase(uuid("Alice")));
		server.stop();
		assertTrue(last().endsWith("DISABLED"));
	}

	@Test
	void withoutDatabaseEveryJobReportsTheError() throws Exception {
		// A wrong password makes the connect fail. The finally block writes back the good file so
		// later tests can connect.
		File yml = new File(DATA, "mysql.yml");
		String good = new String(Files.readAllBytes(yml.toPath()), "UTF-8");
		try {
			Files.write(yml.toPath(), good.replace("password: cookies", "password: wrong").getBytes("UTF-8"));
			server.stop();
			enable();
			assertTrue(server.log.contains("[console] Falsche Logindaten"));
			String out = run("join Alice op", "tick 1200");
			// 1200 ticks with 60 warnings is one every 20 ticks, and the next 100 ticks print
			// none, so the warning stops after those 60.
			assertEquals(60, count(out, "[Alice actionbar] §cDU HAST KEINE AKTIVE MYSQL VERBINDUNG AUFGEBAUT."));
			assertTrue(out.contains("Keine aktive MySQL Verbindung!"));
			assertFalse(run("tick 100").contains("actionbar"));
			player("Alice").getInventory().addItem(new ItemStack(Material.IRON_PICKAXE, 1, (short) 0));
			out = run("Alice /setup gold", "Alice left 0 63 0", "Alice /stats", "Alice /reset");
			assertTrue(out.contains("Statistiken von"));
			// Of setup gold, the farming click, stats and reset, three report the missing
			// connection, while stats still prints its heading.
			assertEquals(3, count(out, "Keine aktive MySQL Verbindung!"));
		} finally {
			Files.write(yml.toPath(), good.getBytes("UTF-8"));
		}
	}

	@Test
	void joinSetsUpThePlayer() {
		String out = run("join Alice op");
		// Without a gold block the game is not ready, and no hologram is shown on join.
		assertTrue(out.contains("Das Spiel ist noch nicht bereit."));
		assertFalse(out.contains("hologram"));
		CraftPlayer alice = player("Alice");
		assertTrue(CookieSQL.isInDatadase(uuid("Alice")));
		assertEquals(Material.IRON_PICKAXE, alice.getItemInHand().getType());
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertEquals(20, alice.food);
		assertEquals(20, alice.health);
		out = run("Alice board");
		assertTrue(out.contains("Cookies§7:\n[Alice board] §8» §7§b0") && out.contains("Farmen:\n[Alice board] §8» §7§70"));
		out = run("Alice /setup gold", "join Bob");
		// After setup the hologram's first line is at y 67.0 and the next at 66.75, a quarter
		// block lower.
		assertTrue(out.contains("[Bob hologram] §c»§7 An diesem §eGoldblock") && out.contains("farmen! §c« at 0.5,67.0,0.5\n[Bob hologram] §c× §7Benutze"));
		assertTrue(out.contains("Inventar! §c× at 0.5,66.75,0.5"));
	}

	@Test
	void structuresAddCookiesEverySecondUntilQuit() {
		run("join Alice op");
		CookieSQL.addFarm(uuid("Alice"), 1);
		CookieSQL.addSFactory(uuid("Alice"), 1);
		CookieSQL.addMFactory(uuid("Alice"), 1);
		CookieSQL.addXFactory(uuid("Alice"), 1);
		// One farm and one of each factory together make 42 cookies per second. The first tick
		// pays at once, the next 19 ticks add nothing, and tick 21 pays again, giving 84. After
		// Alice quits, 40 more ticks leave her at 84.
		String out = run("tick 1");
		assertEquals(42, CookieSQL.getCookies(uuid("Alice")));
		assertTrue(out.contains("[Alice actionbar] §8» §7Cookies pro Sekunde: §642"));
		run("tick 19");
		assertEquals(42, CookieSQL.getCookies(uuid("Alice")));
		run("tick 1");
		assertEquals(84, CookieSQL.getCookies(uuid("Alice")));
		String id = uuid("Alice");
		run("join Bob op", "quit Alice", "tick 40");
		assertEquals(84, CookieSQL.getCookies(id));
	}

	@Test
	void addCookiesAndTheBoardFollows() {
		run("join Alice op", "Alice /setup gold", "join Bob");
		// Bob is not op, so these commands print nothing at all.
		assertEquals("", run("Bob /addcookies 5", "Bob /setup", "Bob /set x", "Bob /build"));
		assertTrue(run("Alice /addcookies 5").contains("Added 5 cookies"));
		assertTrue(run("Alice /addcookies five").contains("so geht das net"));
		assertTrue(run("Alice /addcookies").contains("/addcookies <int anzahl>"));
		assertEquals(5, CookieSQL.getCookies(uuid("Alice")));
		CookieSQL.addFarm(uuid("Alice"), 3);
		String board = run("Alice board");
		// The board still shows 0 cookies and 0 farms after the database changes and only
		// refreshes on the next tick.
		assertTrue(board.contains("§8» §7§b0\n") && board.contains("§8» §7§70\n"));
		board = run("tick 1", "Alice board");
		assertTrue(board.contains("§8» §7§b5\n") && board.contains("§8» §7§73\n"));
	}

	@Test
	void farmingDropsACookieThatCannotBePickedUp() {
		run("join Alice op", "Alice /setup gold");
		// Left-clicking the gold block at 0 63 0 adds one cookie and drops it at the block's top
		// centre; clicking another block at 0 63 3 adds none.
		String out = run("Alice left 0 63 0");
		assertEquals(1, CookieSQL.getCookies(uuid("Alice")));
		assertTrue(out.contains("[world] dropped COOKIE x1:0 \"cookie\" at 0.5,64.0,0.5"));
		run("Alice pickup", "Alice left 0 63 3");
		assertEquals(1, CookieSQL.getCookies(uuid("Alice")));
		assertFalse(run("tick 19").contains("removed"));
		assertTrue(run("tick 1").contains("[world] removed COOKIE"));
		// Slot 1 is checked because slot 0 holds the pickaxe. The dropped "cookie" was not picked
		// up and is removed after 20 ticks, while an item named "Keks" can be picked up.
		assertEquals(null, player("Alice").getInventory().getItem(1));
		server.world.dropItem(player("Alice").getLocation(), itemAPI.doItem(Material.COOKIE, 1, 0, "Keks", null));
		run("Alice pickup");
		assertEquals(Material.COOKIE, player("Alice").getInventory().getItem(1).getType());
	}

	@Test
	void signsBecomeShopSigns() {
		run("join Alice op");
		String[][] labels = {{"farm", "§a§lFARM"}, {"sfactory", "§a§lS-FACTORY"}, {"mfactory", "§a§lM-FACTORY"}, {"xfactory", "§a§lX-FACTORY"}, {"foo", ""}};
		for (String[] label : labels) {
			// Sign lines are joined with "|". An unknown type such as "foo" still gets the header
			// and border but an empty second line, and a sign not starting with [cookies] stays as
			// written.
			String out = run("Alice sign 3 64 0 [cookies]|" + label[0] + "||");
			assertTrue(out.endsWith("|§c§lCOOKIES|" + (label[1].isEmpty() ? "" : label[1] + " §7§lkaufen") + "|———————————"), out);
		}
		assertTrue(run("Alice sign 3 64 1 hello|farm").endsWith(": hello|farm||"));
	}

	@Test
	void shopMenuBuysStructures() {
		run("join Alice op", "Alice sign 3 64 0 [cookies]|farm");
		String out = run("Alice right 3 64 0");
		assertTrue(out.contains("[Alice menu] §7» §a§lFARM §7§lkaufen\n"));
		assertTrue(out.contains("13: ENDER_PEARL x1:0 \"§c1\" [§7Klicke hier, um§e §a§lFARM§7 zu§a kaufen.]"));
		// With no farms the first farm costs 150. 425 cookies buy exactly two, so the second costs
		// 275.
		assertTrue(run("Alice click 13").contains("Dir fehlen§c 150§e Cookies"));
		run("Alice /addcookies 425", "Alice click 13", "Alice click 13");
		assertEquals(2, CookieSQL.getFarms(uuid("Alice")));
		assertEquals(0, CookieSQL.getCookies(uuid("Alice")));
		CookieSQL.addCookies(uuid("Alice"), 350);
		buyCore.buyStructure(player("Alice"), 10);
		// With 350 cookies, slot 10 reports 3150 missing, so that purchase costs 3500 here.
		assertTrue(last().contains("Dir fehlen§c 3150"));
		out = run("Alice click 10");
		assertTrue(out.contains("nur eine §a§lFARM §7gleichzeitig kaufen.") && out.contains("[Alice sound] ANVIL_LAND"));
		assertTrue(run("Alice click 26").contains("[Alice menu] closed"));
		// After the close at slot 26 the menu reopens with a single "Klicke hier" line, because
		// closing reset the amount and cleared the lore.
		assertEquals(1, count(run("Alice right 3 64 0"), "Klicke hier"));
	}

	@Test
	void onlyCreativePlayersBreakBlocksButNotTheGoldBlock() {
		run("join Alice op", "Alice /setup gold");
		// A survival player's break prints nothing. Only build mode allows breaking, and even then
		// not the gold block at 0 63 0.
		assertEquals("", run("Alice break 3 63 3"));
		assertTrue(run("Alice /build").contains("Du bist nun im §aBaumodus"));
		assertTrue(run("Alice break 3 63 3").contains("[world] Alice broke 3,63,3"));
		assertEquals("", run("Alice break 0 63 0"));
		assertTrue(run("Alice /build").contains("nicht mehr im"));
		assertEquals(GameMode.SURVIVAL, player("Alice").getGameMode());
	}

	@Test
	void hungerAndWeatherNeverChange() {
		run("join Alice op");
		// Hunger stays at 20 and the weather stays clear.
		assertEquals("[Alice inv] food 20\n[world] weather clear", run("Alice hunger", "weather"));
	}

	@Test
	void statsShowTheCounts() {
		run("join Alice op");
		CookieSQL.addXFactory(uuid("Alice"), 2);
		String out = run("Alice /stats");
		assertTrue(out.startsWith("[Alice] §cCookieClicker §8» §7Statistiken von§e Alice"));
		assertTrue(out.endsWith("[Alice] §8» §6X-Factorys §7— §e2"));
		// The stats output is a heading plus five count lines, ending with the X-Factory count.
		assertEquals(6, out.split("\n").length);
	}

	@Test
	void resetWarnsThenDeletesAndKicks() {
		run("join Alice op", "Alice /setup gold", "join Bob");
		String bob = uuid("Bob");
		// A bare /reset only warns; "confirm" deletes the row and kicks the player, who then
		// leaves the player map.
		assertTrue(run("Bob /reset").contains("Bist du dir sicher"));
		String out = run("Bob /reset confirm");
		assertTrue(out.contains("[Bob kicked]"));
		assertFalse(CookieSQL.isInDatadase(bob));
		assertFalse(server.players.containsKey("bob"));
		run("join Bob");
		CookieSQL.addCookies(bob, 7);
		// Non-op Bob cannot reset another player. Op Alice can reset online Bob, but offline Carol
		// is refused.
		assertFalse(run("Bob /reset Alice").contains("Alice"));
		out = run("Alice /reset Bob", "Alice /reset Carol");
		assertTrue(out.contains("[Bob kicked]") && out.contains("Der Spielstand von§e Bob") && out.contains("Carol§7 ist nicht online."));
		assertFalse(CookieSQL.isInDatadase(bob));
	}

	@Test
	void setupStoresTheGoldBlockAcrossARestart() throws Exception {
		run("join Alice op");
		assertTrue(run("Alice /setup").contains("Momentan kann folgendes"));
		assertTrue(run("Alice /setup signs").contains("[cookies]"));
		run("Alice tp 5.5 70 5.5");
		// Standing in the air at y 70 is refused. At y 64 the gold block goes one below, at 63,
		// its hologram at 67 and the spawn at 64, and all of these must survive a restart through
		// locations.yml.
		assertTrue(run("Alice /setup gold").contains("Du musst auf dem Boden stehen."));
		run("Alice tp 5.5 64 5.5", "Alice /setup gold", "Alice /set spawn", "Alice /set");
		assertTrue(last().endsWith("/set <name>"));
		assertEquals(Material.GOLD_BLOCK, server.world.getBlockAt(5, 63, 5).getType());
		server.stop();
		enable();
		assertEquals(63, setLocations.getLocation("gold").getY());
		assertEquals(67, setLocations.getLocation("goldHolo").getY());
		assertEquals(64, setLocations.getLocation("spawn").getY());
		assertNotNull(setLocations.getLocation("spawn").getWorld());
	}

	@Test
	void buyFarmPricesGrowWithTheFarmsOwned() {
		run("join Alice op");
		CraftPlayer alice = player("Alice");
		CookieSQL.addFarm(uuid("Alice"), 1);
		CookieSQL.addCookies(uuid("Alice"), 699);
		// Owning one farm, buying two costs 700 here: 699 cookies leave 1 missing, and after
		// adding 1 the buy leaves 3 farms and 0 cookies.
		buyCore.buyFarm(alice, 2);
		assertTrue(last().contains("Dir fehlen§c 1§e Cookies"));
		CookieSQL.addCookies(uuid("Alice"), 1);
		buyCore.buyFarm(alice, 2);
		assertEquals(3, CookieSQL.getFarms(uuid("Alice")));
		assertEquals(0, CookieSQL.getCookies(uuid("Alice")));
		// An amount of 0 is rejected.
		buyCore.buyFarm(alice, 0);
		assertTrue(last().contains("mindestens eine"));
	}

	@Test
	void itemsCarryAmountDataNameLoreAndOwner() {
		// Items print as type, amount, data, quoted name, lore list and, for heads, the owner.
		assertEquals("COOKIE x3:1 \"n\" [a, b]", itemAPI.doItem(Material.COOKIE, 3, 1, "n", Arrays.asList("a", "b")).toString());
		assertEquals("COOKIE x1:3 \"h\" [l] owner Alice", itemAPI.doItemHead(Material.COOKIE, 1, 3, "Alice", "h", Arrays.asList("l")).toString());
	}
}
