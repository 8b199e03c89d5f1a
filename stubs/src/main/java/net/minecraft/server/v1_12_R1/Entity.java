// Stand-in for the Minecraft server: NMS v1_12_R1.
package net.minecraft.server.v1_12_R1;

/**
 * Invisibility is a plain field here, not a data-watcher flag as on the server.
 */
public abstract class Entity {
    private static int entityCount;
    private final int id = ++entityCount;
    public World world;
    public double locX;
    public double locY;
    public double locZ;
    public float yaw;
    public float pitch;
    private boolean invisible;

    public Entity(World world) {
        this.world = world;
    }

    public int getId() {
        return id;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        locX = x;
        locY = y;
        locZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean flag) {
        invisible = flag;
    }
}
