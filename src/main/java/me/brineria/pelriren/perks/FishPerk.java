/*
 * Gives the bound player water breathing for Integer.MAX_VALUE ticks on activate, and on deactive
 * removes any water breathing effect, whatever gave it.
 */
package me.brineria.pelriren.perks;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FishPerk implements Perk {
    private Player p;

    public FishPerk(Player p) {
        this.p = p;
    }

    @Override
    public PerkType getType() {
        return PerkType.Fish;
    }

    @Override
    public void activate() {
        // Amplifiers count from zero, so 1 gives level II.
        PotionEffect e = new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 1);
        getPlayer().addPotionEffect(e);
    }

    @Override
    public void deactive() {
        getPlayer().removePotionEffect(PotionEffectType.WATER_BREATHING);
    }

    @Override
    public Player getPlayer() {
        return this.p;
    }
}
