// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.event;

public abstract class Event {
}
