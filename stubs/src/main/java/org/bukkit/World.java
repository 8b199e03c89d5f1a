// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public interface World {
    String getName();

    List<Player> getPlayers();

    Block getBlockAt(int x, int y, int z);
}
