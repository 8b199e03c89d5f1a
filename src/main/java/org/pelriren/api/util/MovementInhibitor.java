/*
 * Freezes players in place and later restores them. setInhibited(true) records the player's flight
 * flags, zeroes walk and fly speed, adds a jump-blocking effect and forces flight on.
 * setInhibited(false) reverses this from the record and then forgets it. The map of records, keyed
 * by the player's UUID string, is what both isInhibited and the move handler check. One shared
 * instance is created by initialzeInhibitor and returned by getInhibitor, which returns null until
 * then.
 */
package org.pelriren.api.util;

import com.google.common.collect.Maps;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

@SuppressWarnings ("unused")
public class MovementInhibitor implements Listener {
    // Only set by initialzeInhibitor; later calls keep the first instance and ignore their plugin
    // argument.
    private static MovementInhibitor man;
    private Map<String, MovementInhibtorDetails> details = Maps.newHashMap ();


    public MovementInhibitor (JavaPlugin plugin) {
        // Construction alone registers this instance for move events, so every instance built
        // receives them.
        Bukkit.getPluginManager ().registerEvents (this, plugin);

    }


    public boolean isInhibited (Player p) {
        return this.details.containsKey (p.getUniqueId ()
                .toString ());
    }
    
    public MovementInhibtorDetails getInhibitorDetails (Player p) {
        return this.details.get (p.getUniqueId ().toString ());
    }
    

    public void setInhibited (Player p, boolean inhibited) {
        if (inhibited) {
            // The flight state is captured here, before flight is forced on below, and kept if the
            // player is already inhibited.
            final MovementInhibtorDetails det = this.isInhibited (p) ? this.getInhibitorDetails (p) : new MovementInhibtorDetails (p.getAllowFlight (), p.isFlying ());

            // Negative jump amplifier keeps the player from jumping
            p.addPotionEffect (new PotionEffect (PotionEffectType.JUMP, Integer.MAX_VALUE, -20));

            p.setWalkSpeed (0.0f);
            p.setFlySpeed (0.0f);

            p.setAllowFlight (true);
            p.setFlying (true);

            this.details.put (p.getUniqueId ()
                    .toString (), det);
        } else {
            final MovementInhibtorDetails det = this.getInhibitorDetails (p);

            // Releasing a player who was never inhibited changes nothing.
            if (det == null)
                return;

            // Speeds go back to 0.2 rather than to earlier values, since only the flight flags are
            // recorded.
            p.setFlySpeed (0.2f);
            p.setWalkSpeed (0.2f);

            p.setAllowFlight (det.wasAllowedFlight ());
            p.setFlying (det.wasFlying ());

            p.removePotionEffect (PotionEffectType.JUMP);

            this.details.remove (p.getUniqueId ()
                    .toString ());
        }
    }



    @EventHandler
    public void onMove (PlayerMoveEvent event) {
        if (!this.isInhibited (event.getPlayer ()))
            return;
        
        final Location f = event.getFrom ();
        final Location t = event.getTo ();
        
        // Only a change in position cancels the event, so turning the head alone passes; e.g. a
        // move from (10,64,10) to (10,64,10.3) is cancelled.
        if (f.getX () != t.getX () || f.getY () != t.getY () || f.getZ () != t.getZ ()) {
            event.setCancelled (true);
        }
        
    }

    public static void initialzeInhibitor (JavaPlugin plugin) {
        if (man == null) {
            man = new MovementInhibitor (plugin);
        }
    }
    
    public static MovementInhibitor getInhibitor () {
        return man;
    }
    
    public class MovementInhibtorDetails {
        private boolean wasFlying;
        private boolean wasAllowedFlight;
        
        public MovementInhibtorDetails (boolean wasAllowedFlight, boolean wasFlying) {
            this.wasAllowedFlight = wasAllowedFlight;
            this.wasFlying = wasFlying;
        }
        
        public boolean wasFlying () {return this.wasFlying;}
        public boolean wasAllowedFlight () {return this.wasAllowedFlight;}
    }
    
    


}
