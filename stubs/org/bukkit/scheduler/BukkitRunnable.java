// Stand-in for Bukkit's BukkitRunnable: a task that the scheduler runs on the main thread until it is cancelled.
package org.bukkit.scheduler;

import java.util.concurrent.Future;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	Future<?> task;

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
	}

	public void cancel() { task.cancel(false); }
}
