// Stand-in for the Minecraft server: NMS v1_12_R1.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutEntityDestroy implements Packet<Object> {
    public final int[] entityIds;

    public PacketPlayOutEntityDestroy(int... entityIds) {
        this.entityIds = entityIds;
    }
}
