package org.pelriren.api.inventory;

import org.bukkit.inventory.ItemStack;

/**
 * Something that can be clicked in a ClickableInventory
 * @see {code ClickableInventory}
 */
public interface Clickable {
	
	void clicked(ClickDetails details);
	
	ItemStack getTarget();

	/**
	 * Receives the inventory and slot. The implementations shown here ignore it.
	 */
	void addedToInventory(ClickableInventory inv, int slot);
	
}
