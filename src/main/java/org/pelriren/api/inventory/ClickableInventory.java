package org.pelriren.api.inventory;

import com.google.common.collect.Maps;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * An inventory whose slots hold Clickable items; register ClickableInventoryListener for clicks.
 * @see {code ClickableInventoryListener}
 */
public class ClickableInventory {
	
	/**
	 * The ClickableInventory each player has open.
	 */
	private static Map<Player, ClickableInventory> open = Maps.newHashMap();
	
	private Inventory inv;
	private Map<Integer, Clickable> items = Maps.newHashMap();
	
	public ClickableInventory(String title, int size){
		inv = Bukkit.createInventory(null, size, title);
	}
	
	/**
	 * Shows the Clickable's item in the slot; clicks on the slot reach it.
	 */
	public void setItem(int slot, Clickable item){
		items.put(slot, item);
		inv.setItem(slot, item.getTarget());
		item.addedToInventory(this, slot);
	}
	
	public void open(Player p){
		p.openInventory(inv);
		open.put(p, this);
	}
	
	public Inventory getInventory(){ return inv; }
	
	public void itemClick(ClickDetails details, int rawSlot){
		Clickable item = items.get(rawSlot);
		if(item != null)
			item.clicked(details);
	}
	
	public static ClickableInventory getOpenInventory(Player p){
		return open.get(p);
	}
	
	public static void inventoryWasClosed(Player p){
		open.remove(p);
	}
	
}
