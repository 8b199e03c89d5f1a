/*
 * Gives the bound player strength (INCREASE_DAMAGE) for Integer.MAX_VALUE ticks on activate, and
 * on deactive removes every effect of that type, whatever gave it.
 */
package me.brineria.pelriren.perks;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BeastPerk implements Perk {
    private Player p;

    public BeastPerk(Player p) {
        this.p = p;
    }

    @Override
    public PerkType getType() {
        return PerkType.Beast;
    }

    @Override
    public void activate() {
        // Amplifiers count from zero, so 2 gives Strength III.
        PotionEffect e = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 2);
        getPlayer().addPotionEffect(e);
    }

    @Override
    public void deactive() {
        getPlayer().removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
    }

    @Override
    public Player getPlayer() {
        return this.p;
    }
}
