/*
 * A Bukkit Listener with no handler methods, so registering it reacts to no events.
 */
package org.pelriren.api.block.microblock;

import org.bukkit.event.Listener;

public class HoloMapSelector implements Listener {

}
