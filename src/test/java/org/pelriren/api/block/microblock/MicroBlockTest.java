/*
 * Tests that a MicroBlock shows its item to an online player through packets only. Creating it
 * sends a spawn packet for an invisible, small marker armor stand with arms, followed by an
 * equipment packet that puts the item in the stand's main hand. A teleport sends a destroy packet
 * and then a new spawn and equipment pair, and remove sends a destroy packet. Each test reads
 * Steve's sent-packet list and checks the stand's position and yaw for a block at 0,64,0, which
 * change with the item's material and data.
 */
package org.pelriren.api.block.microblock;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import me.brineria.pelriren.TestServer;
import net.minecraft.server.v1_12_R1.EntityArmorStand;
import net.minecraft.server.v1_12_R1.EnumItemSlot;
import net.minecraft.server.v1_12_R1.Packet;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_12_R1.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MicroBlockTest {
    private final CraftServer server = TestServer.start();
    /**
     * This is Steve's live outgoing packet list; show clears it before each MicroBlock is made, so
     * index 0 is always the new spawn packet.
     */
    private final List<Packet<?>> sent = server.addPlayer("Steve").getHandle().playerConnection.getSentPackets();

    @Test
    void showsAStandHoldingTheItemThenMovesAndRemovesIt () {
        MicroBlock block = show(Material.STONE, 0);
        EntityArmorStand stand = stand(0);
        assertTrue(stand.isInvisible() && stand.isSmall() && stand.isMarker() && stand.hasArms());
        // From the location 0,64,0 the stand for stone sits at x+0.375, y−0.445, z+0.1 with yaw
        // 45.
        assertStand(stand, 0.375, 63.555, 0.1, 45);
        PacketPlayOutEntityEquipment equipment = (PacketPlayOutEntityEquipment) sent.get(1);
        assertEquals(stand.getId(), equipment.entityId);
        assertEquals(EnumItemSlot.MAINHAND, equipment.slot);
        assertEquals(Material.STONE, CraftItemStack.asCraftMirror(equipment.item).getType());

        block.teleport(new Location(server.getWorld(), 5, 70, 5));
        // Packet order after teleport: index 2 destroys the old stand, 3 spawns the new one, 4
        // equips it, and the removal's destroy is at 5, six packets in all.
        assertArrayEquals(new int[] {stand.getId()}, ((PacketPlayOutEntityDestroy) sent.get(2)).entityIds);
        EntityArmorStand moved = stand(3);
        // The moved stand is a new entity with its own id.
        assertNotEquals(stand.getId(), moved.getId());
        // At the teleport target 5,70,5 the stand is placed at exactly those coordinates with yaw
        // 0.
        assertStand(moved, 5, 70, 5, 0);
        block.remove();
        assertArrayEquals(new int[] {moved.getId()}, ((PacketPlayOutEntityDestroy) sent.get(5)).entityIds);
        assertEquals(6, sent.size());
    }

    @Test
    void materialAdjustments () {
        // Stairs with data 3 swap the x and z offsets and turn the yaw to 135.
        show(Material.WOOD_STAIRS, 3);
        assertStand(stand(0), 0.1, 63.555, 0.375, 135);
        // A step with data 9 raises y by 0.094 to 63.649, and the item shown carries data 1.
        show(Material.STEP, 9);
        assertStand(stand(0), 0.375, 63.649, 0.1, 45);
        assertEquals(1, itemData());
        // A log with data 13 is also shown with data 1.
        show(Material.LOG, 13);
        assertEquals(1, itemData());
    }

    private MicroBlock show (Material type, int data) {
        sent.clear();
        // The data value is given both as the durability and as the material data byte.
        return new MicroBlock(new Location(server.getWorld(), 0, 64, 0), new ItemStack(type, 1, (short) data, (byte) data));
    }

    private EntityArmorStand stand (int index) {
        return (EntityArmorStand) ((PacketPlayOutSpawnEntityLiving) sent.get(index)).entity;
    }

    private byte itemData () {
        return CraftItemStack.asCraftMirror(((PacketPlayOutEntityEquipment) sent.get(1)).item).getData().getData();
    }

    private static void assertStand (EntityArmorStand stand, double x, double y, double z, float yaw) {
        // Yaw is compared as a double within the same 1e-9 tolerance as the coordinates.
        assertArrayEquals(new double[] {x, y, z, yaw}, new double[] {stand.locX, stand.locY, stand.locZ, stand.yaw}, 1e-9);
    }
}
