/*
 * Wraps an ItemStack for display in a ClickableInventory; the listener still cancels the click,
 * and nothing else happens.
 */
package org.pelriren.api.item;

import org.bukkit.inventory.ItemStack;
import org.pelriren.api.inventory.ClickDetails;

public class DecorativeItemStack extends ClickableItemStack {

    public DecorativeItemStack(ItemStack stack) {
        super(stack);
    }

    @Override
    public void clicked(ClickDetails details) {
    }

}
