// Stand-in for the Minecraft server: NMS v1_12_R1.
package net.minecraft.server.v1_12_R1;

/**
 * Fields are public here, unlike the server's.
 */
public class PacketPlayOutEntityEquipment implements Packet<Object> {
    public final int entityId;
    public final EnumItemSlot slot;
    public final ItemStack item;

    public PacketPlayOutEntityEquipment(int entityId, EnumItemSlot slot, ItemStack item) {
        this.entityId = entityId;
        this.slot = slot;
        this.item = item;
    }
}
