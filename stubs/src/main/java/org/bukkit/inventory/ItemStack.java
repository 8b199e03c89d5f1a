// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private Byte data;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this(type, amount, damage, null);
    }

    public ItemStack(Material type, int amount, short damage, Byte data) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
        if (data != null) {
            this.data = data;
            this.durability = data;
        }
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        data = stack.data;
        setItemMeta(stack.meta);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /** The data given at construction, or else the durability, as for the blocks of 1.12. */
    public MaterialData getData() {
        return new MaterialData(type, data != null ? data : (byte) durability);
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** Air has no meta; every other material gets a copy of its own, as on a server. */
    public ItemMeta getItemMeta() {
        return meta != null ? meta.clone() : CraftMetaItem.forMaterial(type);
    }

    /**
     * Always returns true and stores any meta; Bukkit returns false for a meta that does not fit
     * the material.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(this);
    }
}
