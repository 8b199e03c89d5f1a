// Stand-in for the Minecraft server: CraftBukkit v1_12_R1.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** An online player: prints what it is sent and keeps it, with the packets in its connection. */
public class CraftPlayer implements Player {
    private final String name;
    private final UUID uniqueId;
    private final EntityPlayer handle = new EntityPlayer();
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final List<String> messages = new ArrayList<>();
    private Location location;
    private ItemStack cursor;
    private InventoryView openInventory;
    private boolean allowFlight;
    private boolean flying;
    private float walkSpeed = 0.2f;
    private float flySpeed = 0.1f;

    public CraftPlayer(String name, Location location) {
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean teleport(Location location) {
        // Always succeeds; CraftBukkit fires a teleport event that can cancel it.
        this.location = location.clone();
        return true;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        // Replaces an effect of the same type; CraftBukkit returns false and keeps it.
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    @Override
    public CraftInventoryPlayer getEquipment() {
        return inventory;
    }

    @Override
    public CraftInventoryPlayer getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemOnCursor() {
        return cursor;
    }

    @Override
    public void setItemOnCursor(ItemStack item) {
        cursor = item;
    }

    /** Closes the inventory open before, as a server does, and opens this one above the player's. */
    @Override
    public InventoryView openInventory(Inventory top) {
        closeInventory();
        // No open event fires here; CraftBukkit's can cancel the opening.
        openInventory = new InventoryView(top, inventory, this);
        return openInventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    @Override
    public void closeInventory() {
        if (openInventory != null) {
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openInventory));
            openInventory = null;
        }
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        // Flying stays on here; CraftBukkit stops it when flight is disallowed.
        allowFlight = flight;
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean value) {
        // No check; CraftBukkit throws when flight is not allowed.
        flying = value;
    }

    @Override
    public float getWalkSpeed() {
        return walkSpeed;
    }

    @Override
    public void setWalkSpeed(float value) {
        // Any value kept; CraftBukkit throws outside -1 to 1.
        walkSpeed = value;
    }

    @Override
    public float getFlySpeed() {
        return flySpeed;
    }

    @Override
    public void setFlySpeed(float value) {
        // Same: no -1 to 1 range check here.
        flySpeed = value;
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + name + "}";
    }
}
