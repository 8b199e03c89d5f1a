/*
 * Measures how far each registered player moves between periodic samples and reports the distance
 * to registered callbacks. registerPlayer and registerCallBack fill the collections that the
 * repeating task reads. startTracker schedules that task, which compares each player's current
 * location with the one stored on the previous pass and then overwrites it. A player's first pass
 * only records a starting point, and deregisterPlayer drops both the player and that point.
 */
package org.pelriren.api.util;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

@SuppressWarnings ("unused")
public class DistanceTracker {
    private JavaPlugin plugin;
    private Set<Player> players = new HashSet<Player> ();
    // Last sampled location per player; there is no entry until the task has run once for that
    // player.
    private Map<Player, Location> old_locs = Maps.newHashMap ();
    private List<DistanceTrackerCallback> callbacks = new ArrayList<DistanceTrackerCallback> ();

    private BukkitTask tracker;

    public DistanceTracker (JavaPlugin plugin) {
        this.plugin = plugin;
    }

    
    public void registerCallBack (DistanceTrackerCallback call) {
        this.callbacks.add (call);
    }
    
    public void removeCallBack (DistanceTrackerCallback call) {
        this.callbacks.remove (call);
    }
    
    public void registerPlayer (Player p) {
        this.players.add (p);
    }
    
    public void deregisterPlayer (Player p) {
        this.players.remove (p);
        this.old_locs.remove (p);
    }

    // Returns without scheduling again while a task handle is held, so repeated calls keep a
    // single timer.
    public void startTracker () {
        if (this.isActive ())
            return;

        // Runs first after 1 tick, then every 100 ticks, on the server's main thread.
        this.tracker = new BukkitRunnable () {

            @Override
            public void run () {

                for (final Player p : DistanceTracker.this.players) {

                    if (DistanceTracker.this.hasStoredLocation (p)) {
                        final Location old = DistanceTracker.this.getStoredLocation (p);
                        final Location neww = p.getLocation ();

                        final double distance = Math
                                .sqrt (Math.pow (neww.getX () - old.getX (), 2) + Math.pow (neww.getZ () - old.getZ (), 2) + Math.pow (neww.getY () - old.getY (), 2));
                        // Distances above 200 blocks are not reported
                        if (distance <= 200)
                            for (final DistanceTrackerCallback call : DistanceTracker.this.callbacks)
                                call.walked (p, distance);
                        // The stored point advances even when the distance was not reported, so
                        // the next sample measures from here.
                        DistanceTracker.this.storeLocation (p);
                    } else {
                        DistanceTracker.this.storeLocation (p);
                    }
                }
            }
        }.runTaskTimer (this.plugin, 1, 100);
    }

    public boolean isActive () {
        return this.tracker != null;
    }

    public void stopTracker () {
        if (!this.isActive ())
            return;

        this.tracker.cancel ();
        // Clearing the handle lets isActive report false and startTracker schedule anew; stored
        // locations are kept.
        this.tracker = null;
    }

    public Location getStoredLocation (Player p) {
        return this.old_locs.get (p);
    }

    public boolean hasStoredLocation (Player p) {
        return this.getStoredLocation (p) != null;
    }

    public void storeLocation (Player p) {
        this.old_locs.put (p, p.getLocation ());
    }
    
    public static abstract class DistanceTrackerCallback {
        public abstract void walked (Player p, double distance);
    }

}
