// Stand-in for the Minecraft server: NMS v1_12_R1.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

/** Keeps every packet sent to the player, in order, for a run to read. */
public class PlayerConnection {
    private final List<Packet<?>> sentPackets = new ArrayList<>();

    public void sendPacket(Packet<?> packet) {
        sentPackets.add(packet);
    }

    public List<Packet<?>> getSentPackets() {
        return sentPackets;
    }
}
