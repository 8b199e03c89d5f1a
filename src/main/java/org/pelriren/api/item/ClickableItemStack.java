/*
 * Wraps a fixed ItemStack as a Clickable: getTarget returns that stack, and being added to an
 * inventory does nothing by default.
 */
package org.pelriren.api.item;

import org.bukkit.inventory.ItemStack;
import org.pelriren.api.inventory.Clickable;
import org.pelriren.api.inventory.ClickableInventory;

public abstract class ClickableItemStack implements Clickable {
	
	private ItemStack stack;
	
	public ClickableItemStack(ItemStack stack){
		this.stack = stack;
	}
	
	@Override
	public ItemStack getTarget() { return stack; }

	@Override
	public void addedToInventory(ClickableInventory inv, int slot) { }

}
