// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
    String getName();

    Server getServer();

    void onEnable();
}
