// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
