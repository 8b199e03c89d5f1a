// Stand-in for the Minecraft server: CraftBukkit v1_12_R1.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Holds its items as server item stacks, so what goes in comes back out with its NBT tag. */
public class CraftInventory implements Inventory {
    private final net.minecraft.server.v1_12_R1.ItemStack[] items;

    public CraftInventory(int size) {
        items = new net.minecraft.server.v1_12_R1.ItemStack[size];
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index] == null ? null : CraftItemStack.asCraftMirror(items[index]);
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : CraftItemStack.asNMSCopy(item);
    }

    /** Each item goes into the first empty slot; those that find none are handed back by index. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            int slot = 0;
            while (slot < items.length && items[slot] != null) {
                slot++;
            }
            if (slot == items.length) {
                leftover.put(i, add[i]);
            } else {
                setItem(slot, add[i]);
            }
        }
        return leftover;
    }

    @Override
    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) {
            contents[i] = getItem(i);
        }
        return contents;
    }
}
