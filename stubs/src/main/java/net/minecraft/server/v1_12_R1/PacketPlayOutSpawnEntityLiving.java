// Stand-in for the Minecraft server: NMS v1_12_R1.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutSpawnEntityLiving implements Packet<Object> {
    public final EntityLiving entity;

    public PacketPlayOutSpawnEntityLiving(EntityLiving entity) {
        this.entity = entity;
    }
}
