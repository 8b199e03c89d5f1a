// Stand-in for the Minecraft server (Bukkit 1.12.2 API): only what the plug-in and its runs use.
package org.bukkit.entity;

public enum EntityType {
    PLAYER
}
