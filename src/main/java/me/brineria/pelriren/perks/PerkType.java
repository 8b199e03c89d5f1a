/*
 * Maps each perk to a display name and an implementing class, and builds a perk instance for a
 * player by reflection; every class listed declares a public constructor taking one Player.
 */
package me.brineria.pelriren.perks;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.entity.Player;

public enum PerkType {
    Beast("Beast", BeastPerk.class),
    Blaze("Blaze", BlazePerk.class),
    Bunny("Bunny", BunnyPerk.class),
    Feast("Feast", FeastPerk.class),
    Fish("Fish", FishPerk.class),
    Haste("Haste", HastePerk.class),
    Owl("Owl", OwlPerk.class),
    Swift("Swift", SwiftPerk.class),
    Quarrier3("Quarrier 3x3", Quarrier3.class),
    Quarrier5("Quarrier 5x5", Quarrier5.class),
    Blast3("Blast 3x3", Blast3.class),
    HardenTip("Harden Tip", HardenTipPerk.class);


    /**
     * Display text, which can differ from the constant, e.g. Quarrier3 shows as "Quarrier 3x3".
     */
    private String name;
    private Class<? extends Perk> clazz;
    private PerkType (String name, Class<? extends Perk> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public Class<? extends Perk> getPerkClass() {
        return clazz;
    }


    /**
     * Finds the public (Player) constructor of the mapped class and invokes it; a missing
     * constructor, or an exception thrown inside one, is printed and returns null, so callers must
     * handle null.
     */
    public Perk construct(Player p) {
        try {
            return getPerkClass().getConstructor(Player.class).newInstance(p);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getName() {
        return name;
    }
}
