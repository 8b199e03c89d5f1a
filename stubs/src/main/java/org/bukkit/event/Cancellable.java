// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
