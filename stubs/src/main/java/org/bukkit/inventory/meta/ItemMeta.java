// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * Unlike Bukkit's ItemMeta, this stub is not ConfigurationSerializable.
 */
public interface ItemMeta extends Cloneable {
    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);

    boolean hasEnchant(Enchantment ench);

    boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

    void addItemFlags(ItemFlag... itemFlags);

    boolean hasItemFlag(ItemFlag flag);

    boolean isUnbreakable();

    void setUnbreakable(boolean unbreakable);

    ItemMeta clone();

    Spigot spigot();

    class Spigot {
        public void setUnbreakable(boolean unbreakable) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
