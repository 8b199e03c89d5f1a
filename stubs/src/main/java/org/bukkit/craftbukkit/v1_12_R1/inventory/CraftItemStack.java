// Stand-in for the Minecraft server: CraftBukkit v1_12_R1.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.inventory.ItemStack;

/**
 * Moves items between the Bukkit side and the server side. The server side keeps the NBT tag that
 * ItemMeta does not handle; the stand-in carries the Bukkit fields beside it.
 */
public final class CraftItemStack extends ItemStack {
    private CraftItemStack(ItemStack item) {
        super(item);
    }

    public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
        ItemStack copy = new ItemStack(original);
        NBTTagCompound tag = copy.hasItemMeta() ? ((CraftMetaItem) copy.getItemMeta()).unhandledTags : null;
        return new net.minecraft.server.v1_12_R1.ItemStack(copy, tag == null || tag.isEmpty() ? null : tag);
    }

    public static CraftItemStack asCraftMirror(net.minecraft.server.v1_12_R1.ItemStack original) {
        CraftItemStack item = new CraftItemStack(original.getBukkitStack());
        CraftMetaItem meta = (CraftMetaItem) item.getItemMeta();
        if (meta != null) {
            meta.unhandledTags = original.hasTag() ? original.getTag().copy() : new NBTTagCompound();
            item.setItemMeta(meta);
        }
        return item;
    }
}
