/*
 * Enables the plugin: one ClearChat executor handles both cc and icc, then an update check starts.
 */
package me.ralbevex.clearchat;

import me.ralbevex.clearchat.cmd.ClearChat;

import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

	public void onEnable() {
		ClearChat clearChat = new ClearChat();
		getCommand("cc").setExecutor(clearChat);
		getCommand("icc").setExecutor(clearChat);
		new UpdateChecker(this).checkForUpdate();
	}
}
