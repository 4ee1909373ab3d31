// Stand-in for Bukkit's Permission: a permission's name and who holds it by default.
package org.bukkit.permissions;

public record Permission(String name, PermissionDefault def) {}
