/*
 * Gives the bound player haste (FAST_DIGGING) for Integer.MAX_VALUE ticks on activate, and on
 * deactive removes any effect of that type, whatever gave it.
 */
package me.brineria.pelriren.perks;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HastePerk implements Perk {
    private Player p;

    public HastePerk(Player p) {
        this.p = p;
    }

    @Override
    public PerkType getType() {
        return PerkType.Haste;
    }

    @Override
    public void activate() {
        // Amplifiers count from zero, so 2 gives Haste III.
        PotionEffect e = new PotionEffect(PotionEffectType.FAST_DIGGING, Integer.MAX_VALUE, 2);
        getPlayer().addPotionEffect(e);
    }

    @Override
    public void deactive() {
        getPlayer().removePotionEffect(PotionEffectType.FAST_DIGGING);
    }

    @Override
    public Player getPlayer() {
        return this.p;
    }
}
