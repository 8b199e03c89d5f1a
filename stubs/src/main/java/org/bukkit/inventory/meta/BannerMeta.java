// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.inventory.meta;

import org.bukkit.DyeColor;

public interface BannerMeta extends ItemMeta {
    DyeColor getBaseColor();

    void setBaseColor(DyeColor color);
}
