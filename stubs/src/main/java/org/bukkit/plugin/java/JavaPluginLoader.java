// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.Map;

import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public final class JavaPluginLoader {
    private final Server server;

    public JavaPluginLoader(Server server) {
        this.server = server;
    }

    /** Reads plugin.yml of a plug-in jar (or class folder) and creates its main class. */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        URL description = loader.findResource("plugin.yml");
        if (description == null) {
            throw new IllegalArgumentException(file + " holds no plugin.yml");
        }
        Map<String, Object> yml;
        try (InputStream in = description.openStream()) {
            yml = (Map<String, Object>) new Yaml().load(in);
        }
        Map<String, Object> commands = (Map<String, Object>) yml.get("commands");
        // Bukkit rejects a plugin.yml lacking name, version or main; nothing is checked here, so a
        // missing name leaves getName null.
        JavaPlugin plugin = Class.forName((String) yml.get("main"), true, loader).asSubclass(JavaPlugin.class).newInstance();
        plugin.init(server, (String) yml.get("name"), commands == null ? Collections.<String>emptySet() : commands.keySet());
        return plugin;
    }
}
