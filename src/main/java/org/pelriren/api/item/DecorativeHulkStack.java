/*
 * A HulkStack shown in a ClickableInventory whose clicks do nothing.
 */
package org.pelriren.api.item;

import org.pelriren.api.inventory.ClickDetails;

public class DecorativeHulkStack extends ClickableHulkStack {

	@Override
	public void clicked(ClickDetails details) {
	}

}
