/*
 * Holds one click in a ClickableInventory; the inventory listener fills it from the click event
 * and passes it to the inventory's click handler.
 */
package org.pelriren.api.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Contains all details for an item click in a ClickableInventory
 * @see {code ClickableInventory}
 */
public class ClickDetails {
	
	private Player p;
	private int slot;
	/**
	 * The item that was on the cursor, read before the listener empties the cursor.
	 */
	private ItemStack item;
	private Inventory inv;
	private InventoryAction action;
	
	public void setPlayer(Player clicker){ p = clicker; }
	
	public Player getPlayer(){ return p; }
	
	public void setItemInHand(ItemStack item){ this.item = item; }
	
	public ItemStack getItemInHand(){ return item; }

	public void setAction(InventoryAction action){ this.action = action; }

	public InventoryAction getAction(){ return action; }
	
	public Inventory getInventory(){ return inv; }
	
	protected void setInventory(Inventory inv) { this.inv = inv; }
	
	/**
	 * Taken from the event's slot; the listener passes the raw slot to the click handler
	 * separately.
	 */
	public void setSlot(int slot){ this.slot = slot; }
	
	public int getSlot(){ return slot; }
	
}
