// Stand-in for the Minecraft server: CraftBukkit v1_12_R1.
package org.bukkit.craftbukkit.v1_12_R1.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;

/** Prints what it is sent, and keeps it for a run to read. */
public class CraftConsoleCommandSender implements ConsoleCommandSender {
    private final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(ChatColor.stripColor(message));
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    public List<String> getMessages() {
        return messages;
    }
}
