// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c'), GOLD('6'), GRAY('7'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String stripColor(String input) {
        // Null throws here; Bukkit returns null.
        return input.replaceAll("\u00a7.", "");
    }
}
