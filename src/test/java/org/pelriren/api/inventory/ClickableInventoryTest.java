/*
 * Tests ClickableInventory with its listener registered for the plug-in. A nine-slot menu holds
 * clickable and decorative items built from both ItemStacks and HulkStacks; it is opened for Steve
 * with dirt on his cursor, and clicks are fired by raw slot. A click in a menu slot is cancelled
 * and handed to the Clickable in that slot along with the click's details, while a click in the
 * player's own part of the view passes untouched. A second click within 100 ms is cancelled but
 * not handed on, and closing or quitting removes the player's entry from the open-menu map.
 */
package org.pelriren.api.inventory;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import me.brineria.pelriren.CrystalPlugin;
import me.brineria.pelriren.TestServer;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.pelriren.api.item.ClickableHulkStack;
import org.pelriren.api.item.ClickableItemStack;
import org.pelriren.api.item.DecorativeHulkStack;
import org.pelriren.api.item.DecorativeItemStack;

class ClickableInventoryTest {

	CraftServer server = TestServer.start();
	CraftPlayer steve = server.addPlayer("Steve");
	ClickableInventory menu = new ClickableInventory("Menu", 9);
	ItemStack cursor = new ItemStack(Material.DIRT);
	/**
	 * Each Clickable whose clicked ran is recorded here in order, and details holds the most
	 * recent ClickDetails.
	 */
	List<Clickable> reached = new ArrayList<>();
	ClickDetails details;
	ClickableHulkStack hulk = new ClickableHulkStack(){
		public void clicked(ClickDetails d){ reached.add(this); details = d; }
	};

	@BeforeEach
	void open(){
		// Registered before every test because each test instance starts a new server.
		ClickableInventoryListener.registerListener(CrystalPlugin.getPlugin());
		menu.setItem(0, new ClickableItemStack(new ItemStack(Material.STONE)){
			public void clicked(ClickDetails d){ reached.add(this); details = d; }
		});
		hulk.setMaterial(Material.LOG);
		menu.setItem(1, hulk);
		menu.setItem(2, new DecorativeItemStack(new ItemStack(Material.NETHER_STAR)));
		DecorativeHulkStack deco = new DecorativeHulkStack();
		deco.setMaterial(Material.BANNER);
		menu.setItem(3, deco);
		menu.open(steve);
		// The cursor is set after opening, so getItemInHand can be checked to be this exact
		// object.
		steve.setItemOnCursor(cursor);
	}

	InventoryClickEvent click(int rawSlot){
		InventoryClickEvent e = new InventoryClickEvent(steve.getOpenInventory(), rawSlot, InventoryAction.PICKUP_ALL);
		server.getPluginManager().callEvent(e);
		return e;
	}

	@Test
	void clickInMenuIsCancelledAndReachesItsItem(){
		// A HulkStack's material reaches the slot through the getTarget call in setItem.
		assertEquals(Material.BANNER, menu.getInventory().getItem(3).getType());
		assertTrue(click(1).isCancelled());
		// After the handled click the cursor is empty.
		assertNull(steve.getItemOnCursor());
		assertEquals(Collections.singletonList(hulk), reached);
		assertSame(steve, details.getPlayer());
		assertEquals(1, details.getSlot());
		assertEquals(InventoryAction.PICKUP_ALL, details.getAction());
		assertSame(menu.getInventory(), details.getInventory());
		assertSame(cursor, details.getItemInHand());
	}

	@Test
	void clickInPlayersPartPasses(){
		// Raw slot 9 is the first one past the nine menu slots, so it lies in the player's
		// inventory part of the view.
		assertFalse(click(9).isCancelled());
		assertSame(cursor, steve.getItemOnCursor());
		assertTrue(reached.isEmpty());
	}

	@Test
	void secondClickWithin100msIsCancelledButNotHandled() throws Exception{
		click(1);
		// Clicking slot 0 right after slot 1 is cancelled, yet reached still holds only one entry.
		assertTrue(click(0).isCancelled());
		assertEquals(1, reached.size());
		// After 100 ms the next click is handled again and reaches the stone item in slot 0.
		Thread.sleep(100);
		assertTrue(click(0).isCancelled());
		assertEquals(Material.STONE, reached.get(1).getTarget().getType());
	}

	@Test
	void closeOrQuitForgetsTheMenu(){
		assertSame(menu, ClickableInventory.getOpenInventory(steve));
		steve.closeInventory();
		assertNull(ClickableInventory.getOpenInventory(steve));
		menu.open(steve);
		server.getPluginManager().callEvent(new PlayerQuitEvent(steve));
		assertNull(ClickableInventory.getOpenInventory(steve));
	}

}
