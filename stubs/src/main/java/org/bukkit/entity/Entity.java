// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    UUID getUniqueId();

    EntityType getType();
}
