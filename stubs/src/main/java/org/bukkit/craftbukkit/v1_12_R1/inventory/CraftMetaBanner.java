// Stand-in for the Minecraft server: CraftBukkit v1_12_R1.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.DyeColor;
import org.bukkit.inventory.meta.BannerMeta;

/**
 * Keeps base color only; no patterns.
 */
class CraftMetaBanner extends CraftMetaItem implements BannerMeta {
    private DyeColor base;

    @Override
    public DyeColor getBaseColor() {
        return base;
    }

    @Override
    public void setBaseColor(DyeColor color) {
        base = color;
    }
}
