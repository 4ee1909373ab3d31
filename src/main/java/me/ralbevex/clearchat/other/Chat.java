package me.ralbevex.clearchat.other;

import me.ralbevex.clearchat.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Static helpers that translate & colour codes before sending.
 */
public class Chat {
	static Plugin pl = Core.getPlugin(Core.class);
	/**
	 * Built once when the class loads, so later changes to the configured prefix are not seen; the
	 * trailing space separates it from the message.
	 */
	static String prefix = ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("messages.prefix")+" ");
	
	public static String format(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
	/**
     * method to send a message without the prefix
     * @param sender
     * the receiver of the message
     * @param msg 
     * the message to send
     */
	public static void msgNP(CommandSender sender, String msg) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
	}
	public static void msg(CommandSender sender , String msg) {
		sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', msg));
	}
	
	/**
     * method to broadcast a message in the server
     * @param msg 
     * the message to send
     */
	public static void bcMessage(String msg) {
		// Reaches online players only, not the console, unlike Bukkit.broadcastMessage.
		for(Player player: Bukkit.getOnlinePlayers()) {
			player.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', msg));
		}
	}
	/**
     * method to send a message to every online player with a permission
     * @param msg 
     * the message to send
     * @param perm
     * permission to check before sending the message
     */
	public static void permMessage(String msg, String perm) {
		 // Unprefixed counterpart of ppermMessage; players lacking perm get nothing.
		 for(Player player : Bukkit.getOnlinePlayers()) {
		        if (player.hasPermission(perm)) {
		          player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
		        }
		      }
	}
	/** method to send a prefixed message to every online player with a permission
     * @param msg 
     * the message to send
     * @param perm
     * permission to check before sending the message
     */
	public static void ppermMessage(String msg, String perm) {
		 for(Player player : Bukkit.getOnlinePlayers()) {
		        if (player.hasPermission(perm)) {
		          player.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', msg));
		        }
		      }
	}
}
