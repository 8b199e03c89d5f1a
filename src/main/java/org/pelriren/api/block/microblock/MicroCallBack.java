/*
 * A hook that MicroBlock looks up by item material and runs once in its constructor, so call can
 * adjust location, angle, facing and data before the spawn.
 */
package org.pelriren.api.block.microblock;

import net.minecraft.server.v1_12_R1.Vector3f;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.inventory.ItemStack;

public abstract class MicroCallBack {
    private BlockFace f;
    private byte data;
    private Location loc;

    private ItemStack m;

    private Vector3f angle;

    public abstract void call(MicroBlock b);

}
