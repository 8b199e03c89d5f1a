// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.entity;

public enum EntityType {
    PLAYER
}
