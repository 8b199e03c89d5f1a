// Stand-in for the Minecraft server: CraftBukkit v1_12_R1.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchantments = new HashMap<>();
    private Set<ItemFlag> flags = new HashSet<>();
    private boolean unbreakable;
    /** The NBT tags that this meta has no field for, such as AttributeModifiers. */
    NBTTagCompound unhandledTags = new NBTTagCompound();

    /** The meta that a new item of the material gets; air has none. */
    public static ItemMeta forMaterial(Material type) {
        // Only skull and banner items get their own meta type here; a server also gives books,
        // potions, leather armour, fireworks and other materials their own kinds.
        switch (type) {
            case AIR:
                return null;
            case SKULL_ITEM:
                return new CraftMetaSkull();
            case BANNER:
                return new CraftMetaBanner();
            default:
                return new CraftMetaItem();
        }
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public boolean hasEnchant(Enchantment ench) {
        return enchantments.containsKey(ench);
    }

    @Override
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        // ignoreLevelRestriction is ignored here and every level is stored; Bukkit refuses a level
        // outside the enchantment's start and maximum levels unless the flag is true.
        return !Integer.valueOf(level).equals(enchantments.put(ench, level));
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        for (ItemFlag flag : itemFlags) {
            flags.add(flag);
        }
    }

    @Override
    public boolean hasItemFlag(ItemFlag flag) {
        return flags.contains(flag);
    }

    @Override
    public boolean isUnbreakable() {
        return unbreakable;
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void setUnbreakable(boolean unbreakable) {
                CraftMetaItem.this.unbreakable = unbreakable;
            }
        };
    }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem clone = (CraftMetaItem) super.clone();
            clone.lore = getLore();
            clone.enchantments = new HashMap<>(enchantments);
            clone.flags = new HashSet<>(flags);
            clone.unhandledTags = unhandledTags.copy();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }
}
