package org.pelriren.api.item.nbt;

import java.util.UUID;

import net.minecraft.server.v1_12_R1.NBTTagCompound;
import net.minecraft.server.v1_12_R1.NBTTagList;

import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 * Stores a string on an item as the Name of an attribute modifier with the key as its UUID, in
 * the item's AttributeModifiers NBT list.
 */
public class AttributeStorage {
    private ItemStack target;
    private UUID key;

    private AttributeStorage(ItemStack target, UUID key) {
        this.target = target;
        this.key = key;
    }

    public static AttributeStorage newTarget(ItemStack target, UUID key) {
        return new AttributeStorage(target, key);
    }

    /**
     * The stored string, or defaultValue where the item holds none under the key.
     */
    public String getData(String defaultValue) {
        net.minecraft.server.v1_12_R1.ItemStack nms = CraftItemStack.asNMSCopy(target);
        NBTTagList modifiers = nms.hasTag() ? nms.getTag().getList("AttributeModifiers", 10) : new NBTTagList();
        for (int i = 0; i < modifiers.size(); i++) {
            if (isKey(modifiers.get(i)))
                return modifiers.get(i).getString("Name");
        }
        return defaultValue;
    }

    /**
     * Stores the string, replacing what the key held; getTarget then returns the item with it.
     */
    public void setData(String data) {
        net.minecraft.server.v1_12_R1.ItemStack nms = CraftItemStack.asNMSCopy(target);
        NBTTagCompound tag = nms.hasTag() ? nms.getTag() : new NBTTagCompound();
        NBTTagList modifiers = tag.getList("AttributeModifiers", 10);
        NBTTagList kept = new NBTTagList();
        for (int i = 0; i < modifiers.size(); i++) {
            if (!isKey(modifiers.get(i)))
                kept.add(modifiers.get(i));
        }
        NBTTagCompound modifier = new NBTTagCompound();
        modifier.setString("AttributeName", "generic.attackDamage");
        modifier.setString("Name", data);
        modifier.setDouble("Amount", 0);
        modifier.setInt("Operation", 0);
        modifier.setLong("UUIDMost", key.getMostSignificantBits());
        modifier.setLong("UUIDLeast", key.getLeastSignificantBits());
        kept.add(modifier);
        tag.set("AttributeModifiers", kept);
        nms.setTag(tag);
        target = CraftItemStack.asCraftMirror(nms);
    }

    public ItemStack getTarget() {
        return target;
    }

    private boolean isKey(NBTTagCompound modifier) {
        return modifier.getLong("UUIDMost") == key.getMostSignificantBits() && modifier.getLong("UUIDLeast") == key.getLeastSignificantBits();
    }
}
