/*
 * The contract each perk keeps: report its type, apply and undo its effect, and expose its bound
 * player.
 */
package me.brineria.pelriren.perks;

import org.bukkit.entity.Player;

public interface Perk {
    PerkType getType();
    void activate();
    void deactive();
    Player getPlayer();
}
