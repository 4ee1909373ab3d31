/*
 * Handles two commands: cc clears chat for everyone and icc clears it only for the sender. Each
 * one checks its own permission and answers any arguments with the usage message, where %command%
 * becomes the typed label. It then sends 105 blank lines to scroll old messages out of view,
 * followed by a confirmation.
 */
package me.ralbevex.clearchat.cmd;

import me.ralbevex.clearchat.Core;
import me.ralbevex.clearchat.other.Chat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class ClearChat implements CommandExecutor{

	private Plugin pl = Core.getPlugin(Core.class);
	
	
	 public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		 if(cmd.getName().equalsIgnoreCase("cc")) {
			 if(!sender.hasPermission("clearchat.all")) {
				 Chat.msg(sender, pl.getConfig().getString("messages.noperm"));
				 return true;
			 }if(args.length > 0) {
				 Chat.msg(sender, pl.getConfig().getString("messages.usage").replaceAll("%command%", cmdlabel));
				 return true;
			 }
			 // The blank lines go to every online player, and the confirmation below puts the
			 // sender's name in place of %player%.
			 for (int i = 0; i < 105; i ++) Bukkit.broadcastMessage(" ");	
			 Chat.bcMessage(pl.getConfig().getString("messages.allcleared").replaceAll("%player%", sender.getName()));
			}
		 if(cmd.getName().equalsIgnoreCase("icc")) {
			 if(!sender.hasPermission("clearchat.self")) {
				 Chat.msg(sender, pl.getConfig().getString("messages.noperm"));
				 return true;
			 }if(args.length > 0) {
				 Chat.msg(sender, pl.getConfig().getString("messages.usage").replaceAll("%command%", cmdlabel));
				 return true;
			 }
			 for (int i = 0; i < 105; i ++) Chat.msgNP(sender, " ");	
			 Chat.msg(sender, pl.getConfig().getString("messages.selfcleared"));
			 return true;
			}
			 
		 // The cc branch falls through to this line, and returning true stops Bukkit from printing
		 // its own usage text.
		 return true;
		
		}

}
