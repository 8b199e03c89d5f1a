// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
