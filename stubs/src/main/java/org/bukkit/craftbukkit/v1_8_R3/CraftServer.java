// Stand-in for the Minecraft server (CraftBukkit 1.8.8), not the real one: it does the host's part for the
// plugin (loads it from plugin.yml, dispatches commands and events, ticks the scheduler) and prints, one
// line each, what players and the console are shown. Its main reads the console lines that README names.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
	public static CraftServer current;
	private static PrintStream out;
	public final List<String> log = new ArrayList<>();
	public final CraftWorld world = new CraftWorld();
	public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public final List<Object[]> handlers = new ArrayList<>();
	private final List<CraftTask> tasks = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private long tick;
	private int taskIds;
	private boolean rain;
	public CraftWorld.CraftItem lastDropped;

	public final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			print("console", message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public boolean isOp() {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	public final PluginManager pluginManager = (listener, plugin) -> {
		// Only public methods are scanned here; Bukkit also registers non-public @EventHandler
		// methods declared on the listener's class.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] {listener, method});
			}
		}
	};

	public final BukkitScheduler scheduler = (plugin, task, delay) -> ((CraftTask) schedule(task, delay, 0)).id;

	public final ScoreboardManager scoreboardManager = CraftScoreboard::new;

	public CraftServer() {
		current = this;
	}

	public void print(String who, String text) {
		for (String line : text.split("\n")) {
			log.add("[" + who + "] " + line);
			if (out != null) {
				out.println("[" + who + "] " + line);
			}
		}
	}

	/** Loads the plugin whose plugin.yml the class loader finds, and enables it. */
	public JavaPlugin enable(ClassLoader loader) throws Exception {
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			JavaPlugin plugin = JavaPlugin.load(new Yaml().load(in), loader, commands);
			plugins.add(plugin);
			plugin.onEnable();
			return plugin;
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	/** Calls each handler whose parameter takes the event, in the order they were registered. */
	public <T> T fire(T event) {
		// Handlers run in the order they were registered; Bukkit orders them by EventPriority and
		// skips ignoreCancelled handlers once the event is cancelled.
		for (Object[] handler : new ArrayList<>(handlers)) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (ReflectiveOperationException e) {
					print("console", "Could not pass " + event.getClass().getSimpleName() + " to " + handler[0].getClass().getSimpleName() + ": " + e.getCause());
				}
			}
		}
		return event;
	}

	public BukkitTask schedule(Runnable run, long delay, long period) {
		CraftTask task = new CraftTask(run, tick + Math.max(1, delay), period, ++taskIds);
		tasks.add(task);
		return task;
	}

	public void tick() {
		tick++;
		for (CraftTask task : new ArrayList<>(tasks)) {
			if (!task.cancelled && task.next <= tick) {
				task.next += task.period;
				task.cancelled = task.period <= 0;
				try {
					task.run.run();
				} catch (RuntimeException e) {
					print("console", "Task " + task.id + " threw " + e);
				}
			}
		}
		tasks.removeIf(task -> task.cancelled);
	}

	public CraftPlayer join(String name, boolean op) {
		CraftPlayer player = new CraftPlayer(name, op, new Location(world, 0.5, 64, 0.5, 0, 0));
		players.put(name.toLowerCase(), player);
		fire(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(CraftPlayer player) {
		player.closeInventory();
		fire(new PlayerQuitEvent(player));
		players.remove(player.getName().toLowerCase());
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		// The executor's result is dropped, whereas Bukkit first checks the permission from
		// plugin.yml and sends the command's usage text when onCommand returns false.
		command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** One console line: see README for the lines it takes. */
	public void line(String line) {
		String[] w = line.trim().split(" ");
		try {
			if (w[0].equals("join")) {
				join(w[1], w.length > 2 && w[2].equals("op"));
			} else if (w[0].equals("quit")) {
				quit(players.get(w[1].toLowerCase()));
			} else if (w[0].equals("tick")) {
				for (int i = Integer.parseInt(w[1]); i > 0; i--) {
					tick();
				}
			} else if (w[0].equals("weather")) {
				rain ^= !fire(new WeatherChangeEvent()).isCancelled();
				print("world", "weather " + (rain ? "rain" : "clear"));
			} else {
				playerLine(players.get(w[0].toLowerCase()), w, line.trim());
			}
		} catch (RuntimeException e) {
			print("console", "Could not run: " + line + " (" + e + ")");
		}
	}

	private void playerLine(CraftPlayer p, String[] w, String line) {
		String who = p.getName();
		if (w[1].startsWith("/")) {
			dispatch(p, line.substring(line.indexOf('/') + 1));
		} else if (w[1].equals("tp")) {
			p.location = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), 0, 0);
		} else if (w[1].equals("sign")) {
			CraftWorld.CraftBlock block = block(w);
			String[] lines = Arrays.copyOf(line.split(" ", 6)[5].split("\\|", 4), 4);
			for (int i = 0; i < 4; i++) {
				lines[i] = lines[i] == null ? "" : lines[i];
			}
			block.setType(Material.WALL_SIGN);
			world.signs.put(block.toString(), fire(new SignChangeEvent(lines)).getLines());
			print("world", "sign at " + block + ": " + String.join("|", lines));
		} else if (w[1].equals("left") || w[1].equals("right")) {
			fire(new PlayerInteractEvent(p, w[1].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, block(w)));
		} else if (w[1].equals("break")) {
			CraftWorld.CraftBlock block = block(w);
			if (!fire(new BlockBreakEvent(block, p)).isCancelled()) {
				block.setType(Material.AIR);
				print("world", who + " broke " + block);
			}
		} else if (w[1].equals("click")) {
			fire(new InventoryClickEvent(p, p.getOpenInventory().getTopInventory(), p.getOpenInventory().getTopInventory().getItem(Integer.parseInt(w[2]))));
		} else if (w[1].equals("close")) {
			p.closeInventory();
		} else if (w[1].equals("pickup")) {
			if (lastDropped != null && !lastDropped.removed && !fire(new PlayerPickupItemEvent(lastDropped)).isCancelled()) {
				p.getInventory().addItem(lastDropped.getItemStack());
				lastDropped.remove();
				print("world", who + " picked up " + lastDropped.getItemStack());
			}
		} else if (w[1].equals("hunger")) {
			p.food -= fire(new FoodLevelChangeEvent()).isCancelled() ? 0 : 1;
			print(who + " inv", "food " + p.food);
		} else if (w[1].equals("board")) {
			((CraftScoreboard) p.scoreboard).show(who + " board");
		} else if (w[1].equals("inv")) {
			print(who + " inv", p.getGameMode() + ", food " + p.food + ", health " + p.health + ", hand " + p.getItemInHand());
			((CraftInventory) p.getInventory()).show(who + " inv");
		} else {
			throw new IllegalArgumentException("unknown line");
		}
	}

	private CraftWorld.CraftBlock block(String[] w) {
		return (CraftWorld.CraftBlock) world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
	}

	/** Starts the server with the plugin jars named on the command line and reads console lines until "stop". */
	public static void main(String[] args) throws Exception {
		out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		CraftServer server = new CraftServer();
		for (String jar : args) {
			server.enable(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, CraftServer.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				server.line(line);
			}
		}
		server.stop();
	}

	static class CraftTask implements BukkitTask {
		final Runnable run;
		final long period;
		final int id;
		long next;
		boolean cancelled;

		CraftTask(Runnable run, long next, long period, int id) {
			this.run = run;
			this.next = next;
			this.period = period;
			this.id = id;
		}

		public void cancel() {
			cancelled = true;
		}
	}

	public static class CraftInventory implements PlayerInventory {
		private final ItemStack[] items;
		private final String title;

		public CraftInventory(int size, String title) {
			this.items = new ItemStack[size];
			this.title = title;
		}

		public void setItem(int index, ItemStack item) {
			items[index] = item;
		}

		public ItemStack getItem(int index) {
			return items[index];
		}

		public String getTitle() {
			return title;
		}

		public void clear() {
			Arrays.fill(items, null);
		}

		public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
			HashMap<Integer, ItemStack> left = new HashMap<>();
			for (int i = 0; i < add.length; i++) {
				// Each stack takes the first empty slot; unlike Bukkit, nothing merges into an
				// equal stack already held.
				int free = Arrays.asList(items).indexOf(null);
				if (free < 0) {
					left.put(i, add[i]);
				} else {
					items[free] = add[i];
				}
			}
			return left;
		}

		public void show(String who) {
			for (int i = 0; i < items.length; i++) {
				if (items[i] != null) {
					current.print(who, i + ": " + items[i]);
				}
			}
		}
	}

	/** A board with the one objective the plugin registers. */
	static class CraftScoreboard implements Scoreboard, Objective {
		private String title = "";
		private final Map<String, Integer> scores = new HashMap<>();
		private final Map<String, CraftTeam> teams = new HashMap<>();

		public Objective registerNewObjective(String name, String criteria) {
			// Returns this same board every time, whereas Bukkit creates a separate objective and
			// throws for a name already registered.
			return this;
		}

		public Team registerNewTeam(String name) {
			// A name already in use replaces the old team here, where Bukkit throws.
			teams.put(name, new CraftTeam());
			return teams.get(name);
		}

		public Team getTeam(String name) {
			return teams.get(name);
		}

		/**
		 * The slot is ignored and show prints the board regardless, whereas Bukkit displays an
		 * objective only in the slot chosen.
		 */
		public void setDisplaySlot(DisplaySlot slot) {
		}

		public void setDisplayName(String name) {
			title = name;
		}

		public Score getScore(String entry) {
			return score -> scores.put(entry, score);
		}

		/** The sidebar as a client shows it: the title, then each entry with its team's prefix and suffix, highest score first. */
		void show(String who) {
			current.print(who, title);
			scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(score -> {
				String entry = score.getKey();
				CraftTeam team = teams.values().stream().filter(t -> t.entries.contains(entry)).findFirst().orElse(new CraftTeam());
				current.print(who, team.prefix + entry + team.suffix);
			});
		}
	}

	static class CraftTeam implements Team {
		private String prefix = "", suffix = "";
		private final Set<String> entries = new HashSet<>();

		public void setPrefix(String prefix) {
			this.prefix = prefix;
		}

		public void setSuffix(String suffix) {
			this.suffix = suffix;
		}

		public void addEntry(String entry) {
			entries.add(entry);
		}
	}
}
