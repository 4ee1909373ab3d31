// Stand-in for Bukkit's JavaPlugin: the plugin's base class, with its plugin.yml, config.yml and commands.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	static JavaPlugin plugin;
	final YamlConfiguration description = new YamlConfiguration("plugin.yml"), config = new YamlConfiguration("config.yml");
	final Map<String, Command> commands = new HashMap<>();

	public JavaPlugin() { plugin = this; }
	/**
	 * Casts the last constructed plugin to c, where Bukkit finds the plugin whose class loader
	 * loaded c.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> c) { return c.cast(plugin); }
	public YamlConfiguration getConfig() { return config; }
	public YamlConfiguration getDescription() { return description; }
	public void onEnable() {}

	public Command getCommand(String name) {
		return description.get("commands." + name) == null ? null : commands.computeIfAbsent(name, Command::new);
	}
}
