// Stand-in for the Minecraft server: NMS v1_12_R1.
package net.minecraft.server.v1_12_R1;

/**
 * Arms, small and marker are plain fields; the server keeps them in the data watcher.
 */
public class EntityArmorStand extends EntityLiving {
    public Vector3f rightArmPose = new Vector3f(-15, 0, 10);
    private boolean arms;
    private boolean small;
    private boolean marker;

    public EntityArmorStand(World world) {
        super(world);
    }

    public boolean hasArms() {
        return arms;
    }

    public void setArms(boolean flag) {
        arms = flag;
    }

    public boolean isSmall() {
        return small;
    }

    public void setSmall(boolean flag) {
        small = flag;
    }

    public boolean isMarker() {
        return marker;
    }

    public void setMarker(boolean flag) {
        marker = flag;
    }

    public void setRightArmPose(Vector3f pose) {
        rightArmPose = pose;
    }
}
