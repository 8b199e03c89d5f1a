// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public interface Block {
    Material getType();

    void setType(Material type);

    Location getLocation();

    boolean breakNaturally(ItemStack tool);
}
