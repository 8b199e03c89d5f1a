// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    boolean isFlying();

    void setFlying(boolean value);

    float getWalkSpeed();

    void setWalkSpeed(float value);

    float getFlySpeed();

    void setFlySpeed(float value);
}
