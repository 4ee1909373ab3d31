// Stand-in for Bukkit's PlayerJoinEvent: the player who joined.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerJoinEvent(Player getPlayer) {}
