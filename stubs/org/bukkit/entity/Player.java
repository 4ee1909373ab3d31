// Stand-in for Bukkit's Player: an online player holding the permissions given at join, "-NAME" denying one.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;

public class Player extends CommandSender {
	public Player(String name, List<String> perms) { super(name, perms); }

	public boolean hasPermission(Permission perm) {
		return hasPermission(perm.name()) || perm.def() == PermissionDefault.TRUE && !perms.contains("-" + perm.name());
	}
}
