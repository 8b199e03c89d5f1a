// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private String name;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Called by JavaPluginLoader with what plugin.yml declares. */
    final void init(Server server, String name, Iterable<String> commandNames) {
        this.server = server;
        this.name = name;
        for (String command : commandNames) {
            commands.put(command.toLowerCase(), new PluginCommand(command, this));
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    /**
     * Only the bare command name is looked up; Bukkit also accepts the plugin name, a colon and
     * the command.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public void onEnable() {
    }
}
