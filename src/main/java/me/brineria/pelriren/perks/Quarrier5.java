/*
 * Perk for the Quarrier5 type that keeps its player, but activate and deactive have empty bodies,
 * so toggling it changes nothing on the player.
 */
package me.brineria.pelriren.perks;

import org.bukkit.entity.Player;

public class Quarrier5 implements Perk {
    private Player p;

    public Quarrier5(Player p) {
        this.p = p;
    }

    @Override
    public PerkType getType() {
        return PerkType.Quarrier5;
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
