// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {
    private boolean cancel;
    private final ItemStack itemInHand;
    private final Player player;

    /**
     * Bukkit's constructor also takes the replaced state, placed-against block, canBuild and hand.
     */
    public BlockPlaceEvent(Block placedBlock, ItemStack itemInHand, Player thePlayer) {
        super(placedBlock);
        this.itemInHand = itemInHand;
        this.player = thePlayer;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public Player getPlayer() {
        return player;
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
