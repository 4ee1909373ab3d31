// Stand-in for Bukkit's CommandSender: a named sender that prints what it gets; with no list of permissions (the console) it holds them all.
package org.bukkit.command;

import java.util.List;

public class CommandSender {
	protected final String name;
	protected final List<String> perms;

	public CommandSender(String name, List<String> perms) {
		this.name = name;
		this.perms = perms;
	}

	public void sendMessage(String msg) { System.out.println("[" + name + "] " + msg); }
	public boolean hasPermission(String perm) { return perms == null || perms.contains(perm); }
	public String getName() { return name; }
}
