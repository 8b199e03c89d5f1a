// Stand-in for the Minecraft server: NMS v1_12_R1.
package net.minecraft.server.v1_12_R1;

public class EntityPlayer {
    public PlayerConnection playerConnection = new PlayerConnection();
}
