package org.pelriren.api.inventory;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registers proper ClickableInventory logic in events.
 * @see {code ClickableInventory}
 */
public class ClickableInventoryListener implements Listener {
	
	/**
	 * Time of the last handled click per player, in milliseconds. This class never removes
	 * entries.
	 */
	private Map<UUID, Long> timestamps = Maps.newHashMap();

	/**
	 * Manages clicks on inventories
	 * @param e the click event
	 */
	@EventHandler
	public void inventoryClick(final InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player))
			return;
		final Player p = (Player) e.getWhoClicked();
		ClickableInventory ci = ClickableInventory.getOpenInventory(p);
		if(ci != null){
			// Raw slots at or above the top inventory's size are in the player's own inventory.
			// Those clicks are left uncancelled.
			if(e.getRawSlot() >= ci.getInventory().getSize())
				return;
			e.setCancelled(true);
			// A click within 100 ms of the last handled click is cancelled but not handled.
			if(isDoubleClickBug(p))
				return;
			ClickDetails details = new ClickDetails();
			details.setPlayer(p);
			details.setItemInHand(e.getWhoClicked().getItemOnCursor());
			details.setAction(e.getAction());
			details.setInventory(e.getInventory());
			details.setSlot(e.getSlot());
			// The cursor item is copied into the details first, so the handler still sees it after
			// the cursor is cleared.
			p.setItemOnCursor(null);
			ci.itemClick(details, e.getRawSlot());
			timestamps.put(p.getUniqueId(), System.currentTimeMillis());
		}
	}
	
	public boolean isDoubleClickBug(Player p) {
		Long time = timestamps.get(p.getUniqueId());
		if (time == null)
			return false;
		// The window is strictly under 100 ms: a click 99 ms later is ignored, and one 100 ms
		// later is handled.
		if (System.currentTimeMillis() - time < 100) {
			return true;
		}
		return false;
	}

	/**
	 * Removes any inventories that are closed.
	 * @param e the close event
	 */
	@EventHandler
	public void inventoryClose(InventoryCloseEvent e) {
		if (!(e.getPlayer() instanceof Player))
			return;
		Player p = (Player) e.getPlayer();
		ClickableInventory.inventoryWasClosed(p);
	}
	
	/**
	 * Removes any inventories an offline player was viewing.
	 * @param e the quit event
	 */
	@EventHandler
	public void playerLogoff(PlayerQuitEvent e){
		ClickableInventory.inventoryWasClosed(e.getPlayer());
	}

	/**
	 * Registers the listeners required for ClickableInventory
	 * @param plugin the plugin
	 */
	public static void registerListener(JavaPlugin plugin) {
		Bukkit.getPluginManager().registerEvents(new ClickableInventoryListener(), plugin);
	}
	
}
