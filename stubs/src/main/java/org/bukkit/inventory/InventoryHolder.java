// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
