// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private boolean cancel;
    private final Action action;
    private final Block blockClicked;
    private final BlockFace blockFace;

    public PlayerInteractEvent(Player who, Action action, Block clickedBlock, BlockFace clickedFace) {
        super(who);
        this.action = action;
        this.blockClicked = clickedBlock;
        this.blockFace = clickedFace;
    }

    public Action getAction() {
        return action;
    }

    public Block getClickedBlock() {
        return blockClicked;
    }

    public BlockFace getBlockFace() {
        return blockFace;
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    /**
     * Bukkit ties cancelling to denying block and item use; here it is a plain flag.
     */
    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
