// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
