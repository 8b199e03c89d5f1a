// Stand-in for the Minecraft server: CraftBukkit v1_12_R1.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.help.SimpleHelpMap;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_12_R1.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/** The stand-in server: one world, the players put online, the plug-ins loaded from plugin.yml. */
public final class CraftServer implements Server {
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    private final CraftScheduler scheduler = new CraftScheduler();
    private final SimpleHelpMap helpMap = new SimpleHelpMap();
    private final Logger logger = Logger.getLogger("Minecraft");
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final CraftWorld world = new CraftWorld("world");

    public CraftServer() {
        Bukkit.setServer(this);
    }

    /** Loads the plug-in of a jar or class folder from its plugin.yml and enables it. */
    public JavaPlugin loadPlugin(File file) throws Exception {
        JavaPlugin plugin = new JavaPluginLoader(this).loadPlugin(file);
        plugins.add(plugin);
        logger.info("Enabling " + plugin.getName());
        plugin.onEnable();
        return plugin;
    }

    public CraftPlayer addPlayer(String name) {
        CraftPlayer player = new CraftPlayer(name, new Location(world, 0.5, 64, 0.5));
        players.add(player);
        logger.info(name + " joined the game");
        return player;
    }

    public CraftWorld getWorld() {
        return world;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public SimpleHelpMap getHelpMap() {
        return helpMap;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Player getPlayer(String name) {
        // Exact names only; CraftBukkit also matches the closest name starting with the given
        // text.
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(players);
    }

    @Override
    public CraftConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** Runs a plug-in's command, or "help [command]" from the help map. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (words[0].equalsIgnoreCase("help")) {
            String prefix = "/" + String.join(" ", args).toLowerCase();
            for (HelpTopic topic : helpMap.getHelpTopics()) {
                if (topic.canSee(sender) && topic.getName().toLowerCase().startsWith(prefix)) {
                    sender.sendMessage(topic.getName() + ": " + topic.getFullText(sender));
                }
            }
            return true;
        }
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                return command.execute(sender, words[0], args);
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Owner and title are dropped here; CraftBukkit's inventory keeps both.
        return new CraftInventory(size);
    }
}
