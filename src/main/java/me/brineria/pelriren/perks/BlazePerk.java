/*
 * Gives the bound player fire resistance for Integer.MAX_VALUE ticks on activate, and on deactive
 * removes any fire resistance effect, whatever gave it.
 */
package me.brineria.pelriren.perks;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BlazePerk implements Perk {
    private Player p;

    public BlazePerk(Player p) {
        this.p = p;
    }

    @Override
    public PerkType getType() {
        return PerkType.Blaze;
    }

    @Override
    public void activate() {
        // Amplifiers count from zero, so 1 gives level II.
        PotionEffect e = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 1);
        getPlayer().addPotionEffect(e);
    }

    @Override
    public void deactive() {
        getPlayer().removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
    }

    @Override
    public Player getPlayer() {
        return this.p;
    }
}
