// Stand-in for the Minecraft server: NMS v1_12_R1.
package net.minecraft.server.v1_12_R1;

/** The server's item: its NBT tag, with the stand-in's Bukkit fields of the item kept beside it. */
public final class ItemStack {
    private final org.bukkit.inventory.ItemStack bukkitStack;
    private NBTTagCompound tag;

    public ItemStack(org.bukkit.inventory.ItemStack bukkitStack, NBTTagCompound tag) {
        this.bukkitStack = bukkitStack;
        this.tag = tag;
    }

    public org.bukkit.inventory.ItemStack getBukkitStack() {
        return new org.bukkit.inventory.ItemStack(bukkitStack);
    }

    public boolean hasTag() {
        return tag != null;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}
