/*
 * Polls the Spigot resource API for this plugin's published version and compares it with the
 * version in the plugin description. A repeating main-thread timer fires every CHECK_INTERVAL
 * ticks and hands each HTTP request to an async task, which stores the result in
 * spigotPluginVersion. If the versions match, the timer keeps running. If they differ, the console
 * is alerted once, a join listener is registered so permitted players see the alert, and the timer
 * stops.
 */
package me.ralbevex.clearchat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class UpdateChecker {
   private final JavaPlugin javaPlugin;
   private final String localPluginVersion;
   private String spigotPluginVersion;
   private static final int ID = 48381;
   private static final String plName = "ClearChat";
   private static final String ERR_MSG = "&c[ClearChat] Failed to check for updates!";
   private static final String UPDATE_MSG = "&f[ClearChat] ALERT: A new update is available. More info at &b https://www.spigotmc.org/resources/48381/updates";
   /**
    * Resolves to clearchat.notify, and PermissionDefault.TRUE grants it to every player unless
    * permissions deny it.
    */
   private static final Permission UPDATE_PERM = new Permission(plName.toLowerCase()+".notify",PermissionDefault.TRUE);
   /**
    * Timer period in server ticks: at the nominal 20 ticks per second, 12000 ticks is ten minutes
    * between checks.
    */
   private static final long CHECK_INTERVAL = 12000L;
   
   public UpdateChecker(JavaPlugin javaPlugin) {
      this.javaPlugin = javaPlugin;
      this.localPluginVersion = javaPlugin.getDescription().getVersion();
   }
   
   public void checkForUpdate() {
      (new BukkitRunnable() {
         public void run() {
          
        	 // The blocking network read runs off the main thread, so a slow API call does not
        	 // stall the server tick.
        	 Bukkit.getScheduler().runTaskAsynchronously(javaPlugin, () -> {
            try {
               HttpsURLConnection connection = (HttpsURLConnection)(new URL("https://api.spigotmc.org/legacy/update.php?resource=" + ID)).openConnection();
               connection.setRequestMethod("GET");
               try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                  // Only the first line of the response body is kept as the remote version.
                  UpdateChecker.this.spigotPluginVersion = reader.readLine();
               }
            } catch (IOException e) {
            	Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                      ERR_MSG));
               e.printStackTrace();
               // Inside the lambda, this still means the enclosing BukkitRunnable, so a failed
               // request cancels the whole timer and no further checks run.
               this.cancel();
               return;
            }

            // This is an exact string comparison, so any difference counts as an update, not just
            // a newer remote version.
            if (!localPluginVersion.equals(spigotPluginVersion)) {
            	Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                        UPDATE_MSG));
               // Listener registration is sent back to the main thread, because Bukkit's plugin
               // manager is not meant to be used from async tasks.
               Bukkit.getScheduler().runTask(javaPlugin,() -> {
                    Bukkit.getPluginManager().registerEvents(new Listener() {
                       @EventHandler(priority = EventPriority.MONITOR)
                       public void onPlayerJoin(PlayerJoinEvent event) {
                          Player player = event.getPlayer();
                          if (!player.hasPermission(UPDATE_PERM)) {
                             return;
                          }
               
                          player.sendMessage(ChatColor.translateAlternateColorCodes('&', UPDATE_MSG));
                          	
                       }
                    }, javaPlugin);
               });
               // Stopping the timer here keeps the listener from being registered again at the
               // next interval.
               this.cancel();
            }
         });
        }
      }).runTaskTimer(this.javaPlugin, 0L, CHECK_INTERVAL);
   }
}
