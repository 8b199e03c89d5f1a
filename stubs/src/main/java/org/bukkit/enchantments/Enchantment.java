// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment LURE = new Enchantment("LURE");

    private final String name;

    protected Enchantment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
