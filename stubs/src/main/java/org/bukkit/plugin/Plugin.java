// Stand-in for the Minecraft server (Bukkit 1.12.2 API): only what the plug-in and its runs use.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
    String getName();

    Server getServer();

    void onEnable();
}
