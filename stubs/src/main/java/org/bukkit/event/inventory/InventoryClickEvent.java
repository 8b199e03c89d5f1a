// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {
    private boolean cancel;
    private final int rawSlot;
    private final InventoryAction action;

    /**
     * Bukkit's constructor also takes a slot type and click type, absent here.
     */
    public InventoryClickEvent(InventoryView view, int rawSlot, InventoryAction action) {
        super(view);
        this.rawSlot = rawSlot;
        this.action = action;
    }

    public HumanEntity getWhoClicked() {
        return getView().getPlayer();
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public int getSlot() {
        return getView().convertSlot(rawSlot);
    }

    public InventoryAction getAction() {
        return action;
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
