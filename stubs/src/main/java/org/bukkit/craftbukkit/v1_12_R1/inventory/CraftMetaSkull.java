// Stand-in for the Minecraft server: CraftBukkit v1_12_R1.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import com.mojang.authlib.GameProfile;

import org.bukkit.inventory.meta.SkullMeta;

/** The owner's profile, with its texture property, is kept in the field profile. */
class CraftMetaSkull extends CraftMetaItem implements SkullMeta {
    private GameProfile profile;
}
