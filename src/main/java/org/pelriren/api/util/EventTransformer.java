/*
 * Writes the cause, damage amounts, damaging entity and damaged entity's type of every
 * entity-on-entity damage event to the server log, one value per line, without changing the event.
 */
package org.pelriren.api.util;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings ("unused")
public class EventTransformer implements Listener {
    
    
    @EventHandler
    private void onInteract (final EntityDamageByEntityEvent event) {
        Bukkit.getLogger ().info ("TRIGGER");
        Bukkit.getLogger ().info (event.getCause () + "");
        Bukkit.getLogger ().info (event.getDamage () + "");
        Bukkit.getLogger ().info (event.getDamager () + "");
        Bukkit.getLogger ().info (event.getEntityType () + "");
        Bukkit.getLogger ().info (event.getEntityType () + "");
        Bukkit.getLogger ().info (event.getFinalDamage () + "");
        Bukkit.getLogger ().info (event.getFinalDamage () + "");
    }
    
    // Each call registers a new instance, so calling it twice logs every event twice.
    public static void  initializeTransformer (JavaPlugin plugin) {
        Bukkit.getServer ().getPluginManager ().registerEvents (new EventTransformer (), plugin);
    }

}
