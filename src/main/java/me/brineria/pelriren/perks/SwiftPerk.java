/*
 * Gives the bound player speed for Integer.MAX_VALUE ticks on activate, and on deactive removes
 * any speed effect, whatever gave it.
 */
package me.brineria.pelriren.perks;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SwiftPerk implements Perk {
    private Player p;

    public SwiftPerk(Player p) {
        this.p = p;
    }

    @Override
    public PerkType getType() {
        return PerkType.Swift;
    }

    @Override
    public void activate() {
        // Amplifiers count from zero, so 2 gives Speed III.
        PotionEffect e = new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 2);
        getPlayer().addPotionEffect(e);
    }

    @Override
    public void deactive() {
        getPlayer().removePotionEffect(PotionEffectType.SPEED);
    }

    @Override
    public Player getPlayer() {
        return this.p;
    }


}
