// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.event;

/**
 * Handlers are found by SimplePluginManager through reflection, so the stand-in needs no handler
 * lists. The cancel state lives here once for the events that implement Cancellable.
 */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
