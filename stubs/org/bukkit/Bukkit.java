// Stand-in for Bukkit and its server: loads the plugin, plays the main thread, scheduler, events, players and console, and reads their lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static final Bukkit server = new Bukkit();
	static final ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final List<Listener> listeners = new ArrayList<>();
	static final CommandSender console = new CommandSender("CONSOLE", null);

	public static Bukkit getServer() { return server; }
	public static Bukkit getScheduler() { return server; }
	public static Bukkit getPluginManager() { return server; }
	public static Collection<Player> getOnlinePlayers() { return players.values(); }

	public static void broadcastMessage(String msg) {
		for (Player player : players.values()) player.sendMessage(msg);
		console.sendMessage(msg);
	}

	public CommandSender getConsoleSender() { return console; }
	/**
	 * The plugin argument is ignored and nothing is returned in this stub, where Bukkit returns a
	 * BukkitTask.
	 */
	public void runTask(Plugin plugin, Runnable task) { mainThread.execute(task); }
	public void runTaskAsynchronously(Plugin plugin, Runnable task) { new Thread(task).start(); }
	/**
	 * This stub keeps the listener but ignores the plugin; Bukkit registers listeners per plugin.
	 */
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	public Future<?> runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		return mainThread.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
	}

	public static void load() throws Exception {
		mainThread.submit(() -> {
			((JavaPlugin) Class.forName(new YamlConfiguration("plugin.yml").getString("main")).getDeclaredConstructor().newInstance()).onEnable();
			return null;
		}).get();
	}

	public static void handle(String line) throws Exception {
		String[] w = line.trim().split(" +");
		mainThread.submit(() -> {
			if (w[0].equals("join")) {
				Player player = new Player(w[1], Arrays.asList(w).subList(2, w.length));
				players.put(w[1], player);
				for (Listener listener : listeners) for (Method m : listener.getClass().getMethods()) {
					// This stub calls only PlayerJoinEvent handlers and ignores their priority,
					// while Bukkit orders handlers by priority.
					if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == PlayerJoinEvent.class) {
						m.setAccessible(true);
						m.invoke(listener, new PlayerJoinEvent(player));
					}
				}
				return null;
			}
			CommandSender sender = w[0].equals("console") ? console : players.get(w[0]);
			String label = w[1].substring(1);
			var cmd = JavaPlugin.getPlugin(JavaPlugin.class).getCommand(label.toLowerCase());
			if (cmd == null) sender.sendMessage("Unknown command.");
			else cmd.execute(sender, label, Arrays.copyOfRange(w, 2, w.length));
			return null;
		}).get();
	}

	public static void main(String[] args) throws Exception {
		load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				handle(line);
			} catch (Exception e) {
				System.out.println("Not understood: " + line);
			}
		}
		System.exit(0);
	}
}
