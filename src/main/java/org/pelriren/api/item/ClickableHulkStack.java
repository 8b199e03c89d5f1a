/*
 * Makes a HulkStack usable in a ClickableInventory; being added to an inventory does nothing by
 * default.
 */
package org.pelriren.api.item;

import org.pelriren.api.inventory.Clickable;
import org.pelriren.api.inventory.ClickableInventory;

public abstract class ClickableHulkStack extends HulkStack implements Clickable {

	@Override
	public void addedToInventory(ClickableInventory inv, int slot) { }

}
