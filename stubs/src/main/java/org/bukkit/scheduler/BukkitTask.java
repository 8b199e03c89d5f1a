// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.scheduler;

public interface BukkitTask {
    void cancel();
}
