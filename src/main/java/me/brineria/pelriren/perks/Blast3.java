/*
 * Perk for the Blast3 type that keeps its player, but activate and deactive have empty bodies, so
 * toggling it changes nothing.
 */
package me.brineria.pelriren.perks;

import org.bukkit.entity.Player;

public class Blast3 implements Perk {
    private Player p;

    public Blast3(Player p) {
        this.p = p;
    }

    @Override
    public PerkType getType() {
        return PerkType.Blast3;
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
