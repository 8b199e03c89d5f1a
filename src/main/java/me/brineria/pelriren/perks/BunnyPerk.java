/*
 * Gives the bound player jump boost for Integer.MAX_VALUE ticks on activate, and on deactive
 * removes any jump boost effect, whatever gave it.
 */
package me.brineria.pelriren.perks;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BunnyPerk implements Perk {
    private Player p;

    public BunnyPerk(Player p) {
        this.p = p;
    }

    @Override
    public PerkType getType() {
        return PerkType.Bunny;
    }

    @Override
    public void activate() {
        // Amplifiers count from zero, so 2 gives Jump Boost III.
        PotionEffect e = new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 2);
        getPlayer().addPotionEffect(e);
    }

    @Override
    public void deactive() {
        getPlayer().removePotionEffect(PotionEffectType.JUMP);
    }

    @Override
    public Player getPlayer() {
        return this.p;
    }
}
