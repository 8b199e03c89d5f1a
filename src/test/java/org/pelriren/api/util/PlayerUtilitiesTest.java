/*
 * Tests several player utilities on a started server with one player, Steve: ChatReader capturing
 * a player's next chat line and timing out, DistanceTracker reporting distance walked,
 * MovementInhibitor freezing a player, EventTransformer logging damage events, and
 * NMSUtils.getVersion. Time moves only through TestServer.tick, which runs the scheduler's
 * heartbeat once per tick, so the tick counts decide when timers fire. Events are called directly
 * and their cancelled state read back.
 */
package org.pelriren.api.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import me.brineria.pelriren.CrystalPlugin;
import me.brineria.pelriren.TestServer;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.pelriren.api.chat.ChatReader;
import org.pelriren.api.nms.NMSUtils;

class PlayerUtilitiesTest {
    private final CraftServer server = TestServer.start ();
    /**
     * CrystalPlugin's instance owns the listeners and tasks the tests register.
     */
    private final JavaPlugin plugin = CrystalPlugin.getPlugin ();
    private final CraftPlayer steve = server.addPlayer ("Steve");

    @Test
    void chatReaderTakesTheNextLineOfTheNewestReader () {
        ChatReader.ChatReaderListener.registerListener (plugin);
        List<String> older = new ArrayList<> ();
        List<String> newer = new ArrayList<> ();
        ChatReader.registerReader (plugin, reader (older));
        // Two readers wait on the same player; only the newer one gets the line, and the older
        // one's list stays empty.
        ChatReader.registerReader (plugin, reader (newer));
        // The reader takes the first chat line, so that event is cancelled; the second line is
        // ordinary chat because the reader has finished.
        assertTrue (call (new AsyncPlayerChatEvent (steve, "hello")));
        assertFalse (call (new AsyncPlayerChatEvent (steve, "public")));
        TestServer.tick (server, 100);
        assertEquals (Arrays.asList ("hello"), newer);
        // No message to Steve means neither reader sent anything to him during the 100 ticks.
        assertTrue (older.isEmpty () && steve.getMessages ().isEmpty ());
    }

    @Test
    void unansweredChatReaderTimesOut () {
        ChatReader.ChatReaderListener.registerListener (plugin);
        ChatReader r = reader (new ArrayList<> ());
        // A time-out of 1 second is 20 ticks: there is no message after 19 ticks, and the red
        // message appears on the 20th.
        r.setTimeOut (1);
        ChatReader.registerReader (plugin, r);
        TestServer.tick (server, 19);
        assertTrue (steve.getMessages ().isEmpty ());
        TestServer.tick (server, 1);
        assertEquals (Arrays.asList (ChatColor.RED + "1 seconds have passed."), steve.getMessages ());
        // After the time-out the reader is gone, so later chat is not cancelled.
        assertFalse (call (new AsyncPlayerChatEvent (steve, "late")));
    }

    @Test
    void distanceTrackerReportsEachIntervalUpTo200 () {
        DistanceTracker tracker = new DistanceTracker (plugin);
        List<Double> walked = new ArrayList<> ();
        DistanceTracker.DistanceTrackerCallback call = new DistanceTracker.DistanceTrackerCallback () {
            @Override
            public void walked (Player p, double distance) {
                walked.add (distance);
            }
        };
        // The same callback registered twice is called twice per report, so every distance appears
        // twice in the list.
        tracker.registerCallBack (call);
        tracker.registerCallBack (call);
        tracker.registerPlayer (steve);
        // After starting, one tick with no movement reports nothing.
        tracker.startTracker ();
        TestServer.tick (server, 1);
        assertTrue (walked.isEmpty ());
        // Moving by 3,0,4 is a distance of 5, and 100 ticks give one report.
        move (3, 0, 4, 100);
        assertEquals (Arrays.asList (5.0, 5.0), walked);
        // The 201-block jump is never reported, and nothing is reported while the tracker is
        // stopped; after restarting, the first tick reports 10 for the 6,8 move, measured from
        // where the jump ended.
        move (201, 0, 0, 100);
        tracker.stopTracker ();
        move (0, 6, 8, 200);
        assertEquals (2, walked.size ());
        tracker.startTracker ();
        TestServer.tick (server, 1);
        assertEquals (Arrays.asList (5.0, 5.0, 10.0, 10.0), walked);
        // The 30 blocks moved while deregistered are never reported, and after registering again
        // the zero move adds nothing.
        tracker.deregisterPlayer (steve);
        move (30, 0, 0, 100);
        tracker.registerPlayer (steve);
        move (0, 0, 0, 100);
        assertEquals (4, walked.size ());
    }

    @Test
    void inhibitedPlayerStaysPutUntilReleased () {
        MovementInhibitor.initialzeInhibitor (plugin);
        MovementInhibitor inhibitor = MovementInhibitor.getInhibitor ();
        inhibitor.setInhibited (steve, true);
        // Inhibiting twice must not lose the original speeds; a single release still restores the
        // walk speed.
        inhibitor.setInhibited (steve, true);
        assertEquals (0f, steve.getWalkSpeed () + steve.getFlySpeed ());
        assertTrue (steve.isFlying ());
        Location from = steve.getLocation ();
        Location turned = from.clone ();
        turned.setYaw (90);
        // Moving the position is cancelled, but turning the head in place is allowed.
        assertTrue (call (new PlayerMoveEvent (steve, from, from.clone ().add (0, 0, 1))));
        assertFalse (call (new PlayerMoveEvent (steve, from, turned)));
        inhibitor.setInhibited (steve, false);
        // On release, flight is off and the walk speed is back at Bukkit's default of 0.2.
        assertFalse (steve.getAllowFlight () || steve.isFlying ());
        assertEquals (0.2f, steve.getWalkSpeed ());
        assertFalse (call (new PlayerMoveEvent (steve, from, from.clone ().add (0, 0, 1))));
    }

    @Test
    void entityDamageIsLogged () {
        List<String> log = new ArrayList<> ();
        // The handler collects each log record's message text.
        Handler handler = new Handler () {
            @Override
            public void publish (LogRecord record) {
                log.add (record.getMessage ());
            }

            @Override
            public void flush () {}

            @Override
            public void close () {}
        };
        CraftPlayer alex = server.addPlayer ("Alex");
        EventTransformer.initializeTransformer (plugin);
        // The handler is removed in finally so it never stays attached to the logger after this
        // test.
        server.getLogger ().addHandler (handler);
        try {
            call (new EntityDamageByEntityEvent (alex, steve, DamageCause.ENTITY_ATTACK, 4.0));
        } finally {
            server.getLogger ().removeHandler (handler);
        }
        // The logged messages must include the damage cause, the amount, the damager's string form
        // and the victim's entity type.
        assertTrue (log.containsAll (Arrays.asList ("ENTITY_ATTACK", "4.0", alex.toString (), "PLAYER")));
    }

    @Test
    void versionIsTheCraftBukkitPackage () {
        // getVersion takes the last segment of the server class's package name.
        assertEquals ("v1_12_R1", NMSUtils.getVersion ());
    }

    private ChatReader reader (List<String> typed) {
        return new ChatReader (steve) {
            @Override
            public void onType (String line) {
                typed.add (line);
            }
        };
    }

    private boolean call (Event event) {
        server.getPluginManager ().callEvent (event);
        // Only Cancellable events are passed here, so the cast holds for every call in these
        // tests.
        return ((Cancellable) event).isCancelled ();
    }

    private void move (double x, double y, double z, int ticks) {
        // The teleport moves Steve by an offset, then the ticks give the tracker's timer time to
        // run.
        steve.teleport (steve.getLocation ().add (x, y, z));
        TestServer.tick (server, ticks);
    }
}
