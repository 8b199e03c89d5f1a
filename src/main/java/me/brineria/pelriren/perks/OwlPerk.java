/*
 * Gives the bound player night vision for Integer.MAX_VALUE ticks on activate, and on deactive
 * removes any night vision effect, whatever gave it.
 */
package me.brineria.pelriren.perks;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class OwlPerk implements Perk {
    private Player p;

    public OwlPerk(Player p) {
        this.p = p;
    }

    @Override
    public PerkType getType() {
        return PerkType.Owl;
    }

    @Override
    public void activate() {
        // Amplifiers count from zero, so 1 gives level II.
        PotionEffect e = new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 1);
        getPlayer().addPotionEffect(e);
    }

    @Override
    public void deactive() {
        getPlayer().removePotionEffect(PotionEffectType.NIGHT_VISION);
    }

    @Override
    public Player getPlayer() {
        return this.p;
    }
}
