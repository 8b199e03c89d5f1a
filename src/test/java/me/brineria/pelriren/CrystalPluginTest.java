/*
 * Tests the crystal plug-in end to end on a freshly started server with one player, Steve.
 * Commands are dispatched as the console or as Steve and their replies read back, and inventory,
 * pickup and drop events are fired to check that Steve's potion effects follow the crystals he
 * holds. Crystals are built through CrystalManager and read back through AttributeStorage under
 * CrystalManager.TYPEKEY. JUnit makes a new instance for each test method, so each test starts its
 * own server and player.
 */
package me.brineria.pelriren;

import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import me.brineria.pelriren.perks.PerkType;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;
import org.junit.jupiter.api.Test;
import org.pelriren.api.item.nbt.AttributeStorage;

class CrystalPluginTest {

	CraftServer server = TestServer.start();
	CraftPlayer steve = server.addPlayer("Steve");

	/**
	 * The console's message list is cleared before dispatching, so the returned list holds only
	 * this command's replies; it is the same live list, so the next run clears it again.
	 */
	List<String> run(String command){
		server.getConsoleSender().getMessages().clear();
		server.dispatchCommand(server.getConsoleSender(), command);
		return server.getConsoleSender().getMessages();
	}

	/**
	 * One tick passes after each event because effects are only applied a tick later: after the
	 * click in the seven-perk test they are still empty, and after one tick they are all there.
	 */
	void fire(Event event){
		server.getPluginManager().callEvent(event);
		TestServer.tick(server, 1);
	}

	Set<PotionEffectType> effects(){
		Set<PotionEffectType> types = new HashSet<>();
		for(PotionEffect e : steve.getActivePotionEffects())
			types.add(e.getType());
		return types;
	}

	ItemStack crystal(PerkType... types){
		return CrystalManager.getManager().createItem(types).getTarget();
	}

	@Test
	void enableSetsUpPluginManagersAndCommands(){
		assertSame(server, CrystalPlugin.getPlugin().getServer());
		assertNotNull(PerkManager.getManager());
		assertNotNull(CrystalManager.getManager());
		assertTrue(server.dispatchCommand(server.getConsoleSender(), "perks"));
	}

	@Test
	void perksListsTheCommandsToConsoleAndPlayer(){
		// In the console reply, index 1 holds the give command's usage line; for a player, index 0
		// holds the list heading.
		assertTrue(run("perks").get(1).endsWith("/perks give [Player] [CrystalName]"));
		server.dispatchCommand(steve, "perks");
		assertTrue(steve.getMessages().get(0).endsWith("Perks: Command List"));
	}

	@Test
	void giveSendsAnActiveCrystal(){
		assertTrue(run("perks give Steve Owl").get(0).endsWith("Crystal successfully sent."));
		assertTrue(steve.hasPotionEffect(NIGHT_VISION));
		ItemStack item = steve.getInventory().getItem(0);
		assertEquals(Material.NETHER_STAR, item.getType());
		assertTrue(item.getItemMeta().getDisplayName().endsWith("Perk Crystal"));
		assertTrue(item.getItemMeta().getLore().get(1).endsWith("- Owl"));
		assertEquals("Owl", AttributeStorage.newTarget(item, CrystalManager.TYPEKEY).getData(null));
	}

	@Test
	void giveRejectsBadUsageAbsentPlayerAndFullInventory(){
		assertTrue(run("perks give Steve").get(0).contains("Invalid usage"));
		assertTrue(run("perks give Alex Owl").get(0).endsWith("not online."));
		// Slots 0 to 35 are the player's storage slots, so filling them all with stone leaves no
		// room, and the give must fail before any effect is applied.
		for(int i = 0; i < 36; i++)
			steve.getInventory().setItem(i, new ItemStack(Material.STONE));
		assertTrue(run("perks give Steve Owl").get(0).endsWith("is full."));
		assertFalse(steve.hasPotionEffect(NIGHT_VISION));
	}

	@Test
	void helpShowsTheCommandsWithDescriptionAndUsage(){
		List<String> help = run("help");
		assertTrue(help.contains("/perks: The main Perks Crystals command\nUsage: /perks"));
		assertTrue(help.contains("/perks give: Give a crystal to a user\nUsage: /perks give [Player] [CrystalName]"));
	}

	@Test
	void everyPerkOfACrystalFollowsTheInventory(){
		// One crystal carries seven perks in slot 3; each perk maps to exactly one effect in the
		// set expected after the tick.
		steve.getInventory().setItem(3, crystal(PerkType.Beast, PerkType.Blaze, PerkType.Bunny, PerkType.Fish, PerkType.Haste, PerkType.Owl, PerkType.Swift));
		// The click is called directly rather than through fire, so the next assertion checks that
		// nothing is applied within the same tick.
		server.getPluginManager().callEvent(new InventoryClickEvent(new InventoryView(steve.getInventory(), steve.getInventory(), steve), 3, InventoryAction.PICKUP_ALL));
		assertTrue(effects().isEmpty());
		TestServer.tick(server, 1);
		assertEquals(new HashSet<>(Arrays.asList(INCREASE_DAMAGE, FIRE_RESISTANCE, JUMP, WATER_BREATHING, FAST_DIGGING, NIGHT_VISION, SPEED)), effects());
		steve.getInventory().setItem(3, null);
		// After the slot is emptied, any pickup event causes a recheck, which removes every
		// effect.
		fire(new EntityPickupItemEvent(steve));
		assertTrue(effects().isEmpty());
	}

	@Test
	void aPerkStaysWhileOneOfItsCrystalsRemains(){
		// The crystals differ in lore, so they do not stack and land in slots 0 and 1; removing
		// slot 1 (Owl and Haste) leaves Owl in slot 0, so night vision stays while haste goes.
		steve.getInventory().addItem(crystal(PerkType.Owl), crystal(PerkType.Owl, PerkType.Haste));
		fire(new PlayerDropItemEvent(steve));
		steve.getInventory().setItem(1, null);
		fire(new PlayerDropItemEvent(steve));
		assertEquals(Collections.singleton(NIGHT_VISION), effects());
	}

}
