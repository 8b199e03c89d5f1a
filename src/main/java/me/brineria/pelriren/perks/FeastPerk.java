/*
 * Perk for the Feast type that keeps its player, but activate and deactive have empty bodies, so
 * toggling it changes nothing on the player.
 */
package me.brineria.pelriren.perks;

import org.bukkit.entity.Player;

public class FeastPerk implements Perk {
    private Player p;

    public FeastPerk(Player p) {
        this.p = p;
    }

    @Override
    public PerkType getType() {
        return PerkType.Feast;
    }

    @Override
    public void activate() {

    }

    @Override
    public void deactive() {

    }

    @Override
    public Player getPlayer() {
        return this.p;
    }
}
