/*
 * Draws a miniature block as a packet-only armor stand that holds the block's item in its right
 * hand. The constructor reads the item's data byte, runs any per-material callback from the static
 * table, offsets the location and yaw for the facing, and then sends spawn and equipment packets
 * to the players in that world at that moment. Later, teleport and remove send destroy packets for
 * the stored stand id. The Location passed in is changed in place, so the caller's object moves
 * too.
 */
package org.pelriren.api.block.microblock;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.v1_12_R1.EntityArmorStand;
import net.minecraft.server.v1_12_R1.EnumItemSlot;
import net.minecraft.server.v1_12_R1.Packet;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_12_R1.PacketPlayOutSpawnEntityLiving;
import net.minecraft.server.v1_12_R1.Vector3f;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.pelriren.api.nms.NMSUtils;

public class MicroBlock {
    // Per-material adjustments of position, angle, facing and data before the block is spawned
    private static Map<Material, MicroCallBack> fakeblocks = new HashMap<>();
    static {
        // Sets an arm angle of -110 and shifts the block by +0.0188, -0.376, +0.0188 (subtracting
        // negatives adds). The yaw of 45 is overwritten later by turnToFace, which sets it again
        // for the facing.
        MicroCallBack longgrasscb = new MicroCallBack() {
            @Override
            public void call (MicroBlock b) {
                b.getLocation().setYaw(45);
                b.setAngle(new Vector3f(-110, 0, 0));
                b.getLocation().subtract(-0.0188, 0.376, -0.0188);
            }
        };
        fakeblocks.put(Material.LONG_GRASS, longgrasscb);

        // Maps data values 12 to 15 onto 0 to 3, e.g. 13 becomes 1; any other value passes through
        // unchanged.
        MicroCallBack logcb = new MicroCallBack() {
            @Override
            public void call (MicroBlock b) {
                byte data = b.getData();
                if (data == 12) {
                    data = 0;
                }
                else if (data == 13 ) {
                    data = 1;
                }
                else if (data == 14 ) {
                    data = 2;
                }
                else if (data == 15 ) {
                    data = 3;
                }

                b.setData(data);
            }
        };

        fakeblocks.put(Material.LOG, logcb);

        // Only 12 and 13 are remapped, to 0 and 1; other values stay as they are.
        MicroCallBack log2cb = new MicroCallBack() {
            @Override
            public void call (MicroBlock b) {
                byte data = b.getData();
                if (data == 12) {
                    data = 0;
                }
                else if (data == 13 ) {
                    data = 1;
                }
                b.setData(data);
            }
        };
        fakeblocks.put(Material.LOG_2, log2cb);

        MicroCallBack leavescb = new MicroCallBack() {
            @Override
            public void call (MicroBlock b) {
                // Keeps only the low two bits' value, e.g. data 9 becomes 1.
                b.setData((byte) (b.getData() % 4));
            }
        };
        fakeblocks.put(Material.LEAVES, leavescb);

        MicroCallBack slabbcb = new MicroCallBack() {
            @Override
            public void call (MicroBlock b) {
                // Data 8 and above marks a slab in the upper half, so it is raised by 0.094 before
                // the data is cut to 0 to 7, e.g. 10 is raised and becomes 2.
                if (b.getData() >= 8) {
                    b.getLocation().add(0, 0.094, 0);
                }
                b.setData((byte) (b.getData() % 8));
            }
        };


        fakeblocks.put(Material.WOOD_STEP, slabbcb);
        fakeblocks.put(Material.STEP, slabbcb);

        MicroCallBack redslabbcb = new MicroCallBack() {
            @Override
            public void call (MicroBlock b) {
               // Only data 1 is raised by 0.094, and the data is then forced to 0 for every value.
               if (b.getData() == 1) {
                   b.getLocation().add(0, 0.094, 0);
               }
               b.setData((byte) 0);
            }
        };

        fakeblocks.put(Material.STONE_SLAB2, redslabbcb);

        MicroCallBack staircb = new MicroCallBack() {
            @Override
            public void call (MicroBlock b) {
                byte data = b.getData();
                // Data 0 to 3 picks EAST, WEST, SOUTH and NORTH; any other value keeps the current
                // facing, which starts as WEST.
                if (data == 0) {
                    b.setFacing(BlockFace.EAST);
                } else if (data == 1)  {
                    b.setFacing(BlockFace.WEST);
                } else if (data == 2) {
                    b.setFacing(BlockFace.SOUTH);
                } else if (data == 3) {
                    b.setFacing(BlockFace.NORTH);
                }
            }
        };

        fakeblocks.put(Material.ACACIA_STAIRS, staircb);
        fakeblocks.put(Material.BIRCH_WOOD_STAIRS, staircb);
        fakeblocks.put(Material.BRICK_STAIRS, staircb);
        fakeblocks.put(Material.COBBLESTONE_STAIRS, staircb);
        fakeblocks.put(Material.DARK_OAK_STAIRS, staircb);
        fakeblocks.put(Material.JUNGLE_WOOD_STAIRS, staircb);
        fakeblocks.put(Material.NETHER_BRICK_STAIRS, staircb);
        fakeblocks.put(Material.QUARTZ_STAIRS, staircb);
        fakeblocks.put(Material.RED_SANDSTONE_STAIRS, staircb);
        fakeblocks.put(Material.SANDSTONE_STAIRS, staircb);
        fakeblocks.put(Material.SMOOTH_STAIRS, staircb);
        fakeblocks.put(Material.SPRUCE_WOOD_STAIRS, staircb);
        fakeblocks.put(Material.WOOD_STAIRS, staircb);
    }

    private EntityArmorStand stand;

    private byte data;
    /**
     * Facing used by turnToFace; callbacks may change it before it is applied.
     */
    private BlockFace f = BlockFace.WEST;
    private Location location;
    private ItemStack item;
    /**
     * Default right arm pose; a callback can replace it before the spawn.
     */
    private Vector3f angle = new Vector3f(-34, 0, 0);

    public MicroBlock (Location location, ItemStack item) {
        this.location = location;
        this.item = item;
        this.data = item.getData().getData();

        // The callback runs before turnToFace and the spawn, so changes it makes to facing, data,
        // angle or location are all in effect when the stand is sent.
        MicroCallBack cb = fakeblocks.get(item.getType());
        if (cb != null) {
            cb.call(this);
        }
        turnToFace(getFace());
        spawnMiniBlock(location, item);
    }

    public static final double REAL_SIZE = 0.188;
    /**
     * The new location is used as given, without the callback or facing offsets, and the
     * replacement stand gets a new entity id.
     */
    public void teleport(Location location) {
        sendRemove();
        this.location = location;
        spawnMiniBlock(this.location, getItem());
    }

    public void remove() {
        sendRemove();
    }

    private void sendRemove() {
        // Only players now in the current location's world get the destroy packet, keyed on the
        // last spawned stand's id.
        for (Player p : location.getWorld().getPlayers()) {
            NMSUtils.send(p, new PacketPlayOutEntityDestroy(stand.getId()));
        }
    }

    /**
     * These setters change only the fields and send nothing; they show up at the next spawn, which
     * is a teleport.
     */
    public void setAngle(Vector3f angle) {
        this.angle = angle;
    }

    public void setItem (ItemStack m) {
        this.item = m;
    }
    public void setLocation (Location l) {
        this.location = l;
    }
    public void setData (byte data) { this.data = data; }
    public void setFacing(BlockFace f) { this.f = f; }
    public BlockFace getFace(){ return f; }
    public byte getData() { return data; }
    public Location getLocation() { return location; }
    public ItemStack getItem() {return item; }
    public Vector3f getAngle() { return angle; }

    public EntityArmorStand getArmorStand() { return stand; }

    /**
     * Each side adds its own offset and yaw, e.g. WEST adds 0.375, -0.445, 0.1 and turns to 45;
     * any other face, such as UP, leaves the location unchanged.
     */
    private void turnToFace(BlockFace b) {

        if (b == BlockFace.WEST) {
            location.add(0.375, -0.445, 0.1);
            location.setYaw(45);
        } else if (b == BlockFace.NORTH) {
            location.add( 0.1, -0.445, 0.375);
            location.setYaw(135);
        } else if (b == BlockFace.EAST) {
            location.add(-0.1, -0.445, 0.1);
            location.setYaw(-135);
        } else if (b == BlockFace.SOUTH) {
            location.add(0.1, -0.445, -0.1);
            location.setYaw(-45);
        }
    }

    private void spawnMiniBlock(Location l, ItemStack item) {

    	// The stand is built against the world handle but never added to it, so it exists only
    	// through the packets sent below.
    	EntityArmorStand as = new EntityArmorStand(((CraftWorld)l.getWorld()).getHandle());
		as.setArms(true);
		as.setInvisible(true);
		as.setSmall(true);
		as.setMarker(true);
		as.setRightArmPose(getAngle());
		as.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
		
		ItemStack is = getItem();
		// When a callback changed the data, e.g. a log item with 13 remapped to 1, a new stack
		// with the same type, amount and durability carries the new data.
		if(is.getData().getData() != this.getData()) {
			is = new ItemStack(is.getType(), is.getAmount(), is.getDurability(), this.getData());
		}
		// Each player gets the spawn packet and then the main-hand equipment packet, so the stand
		// exists before it is equipped.
		for(Player player : l.getWorld().getPlayers()) {
	        NMSUtils.send(player, new PacketPlayOutSpawnEntityLiving(as));
	        NMSUtils.send(player, new PacketPlayOutEntityEquipment(as.getId(), EnumItemSlot.MAINHAND, CraftItemStack.asNMSCopy(is)));
		}
		this.stand = as;
    }
}
