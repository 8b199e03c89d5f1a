// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.inventory;

public interface EntityEquipment {
    ItemStack getItemInMainHand();

    void setItemInMainHand(ItemStack item);
}
