// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map.Entry;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public final class SimplePluginManager implements PluginManager {
    private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

    /** Every @EventHandler method of the listener's class and its superclasses, private ones too. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Unlike Bukkit, which scans the class's public methods and its own declared ones, this
        // also picks up private handlers of superclasses; the plugin argument is ignored.
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1
                        && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    m.setAccessible(true);
                    handlers.add(new SimpleEntry<>(listener, m));
                }
            }
        }
        // A stable sort, so handlers of one priority keep their registration order.
        handlers.sort(Comparator.comparing(h -> h.getValue().getAnnotation(EventHandler.class).priority()));
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run whatever their plugin's state, where Bukkit skips those of a disabled
        // plugin.
        for (Entry<Listener, Method> h : new ArrayList<>(handlers)) {
            if (!h.getValue().getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                h.getValue().invoke(h.getKey(), event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Bukkit.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName(), e);
            }
        }
    }
}
