package org.pelriren.api.item;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.pelriren.api.item.nbt.AttributeStorage;

/**
 * Utility which makes it impossible to place an ItemStack as a block.
 * <p>
 * To make an item non-placeable, call NonPlaceableItem#makeNonPlaceable
 *
 * @see AttributeStorage
 */
public class NonPlaceableItem implements Listener {

    /**
     * Fixed key that marks items. Changing it stops previously marked items being recognised.
     */
    private static UUID ITEMKEY = UUID.fromString("596f837a-ac02-4bbd-9711-8e6c7a06e1fc");

    /**
     * Makes an ItemStack non-placable
     *
     * @param is The ItemStack
     * @return The non-placable ItemStack
     */
    public static ItemStack makeNonPlaceable(ItemStack is) {
        AttributeStorage as = AttributeStorage.newTarget(is, ITEMKEY);
        // Only the presence of a value is checked, so any stored value blocks placing.
        as.setData("true");
        return as.getTarget();
    }

    @EventHandler
    private void onPlace(BlockPlaceEvent event) {
        ItemStack is = event.getItemInHand();
        if (is != null && is.getType() != Material.AIR) {
            AttributeStorage as = AttributeStorage.newTarget(is, ITEMKEY);
            // "null" is the default when the key is absent, so an item storing the literal text
            // "null" can still be placed.
            String data = as.getData("null");
            if (data.equals("null"))
                return;
            event.setCancelled(true);
        }
    }

    /**
     * Without this registration, marked items can still be placed.
     */
    public static void registerListener(JavaPlugin plugin) {
        Bukkit.getServer().getPluginManager().registerEvents(new NonPlaceableItem(), plugin);
    }

}
