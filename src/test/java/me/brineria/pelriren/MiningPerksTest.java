/*
 * Tests the mining perks by giving players crystals through the perks give command and firing
 * interact and block-break events at stone blocks around a point at height 10 in the server's
 * world. A left click records the face struck, and that face chooses the plane in which a later
 * block break clears a square around the broken block. With no click yet, the square lies flat.
 * Quarrier and Blast perks set the square's size for the tools tested, and HardenTip breaks a
 * block at once on a left click with a pickaxe.
 */
package me.brineria.pelriren;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.bukkit.block.*;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MiningPerksTest {

	CraftServer server = TestServer.start();

	Block block(int x, int y, int z){
		// Offsets are taken from y = 10, so the 7×7×7 test cube spans y 7 to 13.
		return server.getWorld().getBlockAt(x, 10 + y, z);
	}

	CraftPlayer miner(Material tool, String... perks){
		// Players are named P0, P1 and so on from the online count, so each miner within one test
		// gets a new name.
		CraftPlayer p = server.addPlayer("P" + server.getOnlinePlayers().size());
		p.getEquipment().setItemInMainHand(new ItemStack(tool));
		for(String perk : perks)
			server.dispatchCommand(server.getConsoleSender(), "perks give " + p.getName() + " " + perk);
		return p;
	}

	/** Clicks a stone block and tells whether the click broke it. */
	boolean click(CraftPlayer p, Action action, BlockFace face){
		// The block is reset to stone first, so air left by an earlier break cannot make the
		// result read true.
		block(0, 0, 0).setType(STONE);
		server.getPluginManager().callEvent(new PlayerInteractEvent(p, action, block(0, 0, 0), face));
		return block(0, 0, 0).getType() == AIR;
	}

	/** Breaks the centre of a stone cube and checks that exactly the square of radius r in the plane across face is air. */
	void assertBreaks(CraftPlayer p, int r, BlockFace face){
		for(int x = -3; x <= 3; x++)
			for(int y = -3; y <= 3; y++)
				for(int z = -3; z <= 3; z++)
					block(x, y, z).setType(STONE);
		BlockBreakEvent event = new BlockBreakEvent(block(0, 0, 0), p);
		server.getPluginManager().callEvent(event);
		// An area break cancels the event; r of -1 means no area break is expected, so the event
		// must stay uncancelled and every block must stay stone.
		assertEquals(r >= 0, event.isCancelled());
		for(int x = -3; x <= 3; x++)
			for(int y = -3; y <= 3; y++)
				for(int z = -3; z <= 3; z++){
					// Example: for UP, getModY is 1, so only y = 0 passes and the square is the
					// horizontal layer; for r = 1 that is the 9 blocks with x and z in -1..1. For
					// NORTH, getModZ is -1, so only z = 0 passes and the square stands upright.
					boolean square = Math.max(Math.abs(x), Math.max(Math.abs(y), Math.abs(z))) <= r && x * face.getModX() == 0 && y * face.getModY() == 0 && z * face.getModZ() == 0;
					assertEquals(square ? AIR : STONE, block(x, y, z).getType(), x + "," + y + "," + z);
				}
	}

	@Test
	void quarrier3BreaksTheSquareOfTheFaceClicked(){
		CraftPlayer p = miner(DIAMOND_PICKAXE, "Quarrier3");
		click(p, Action.LEFT_CLICK_BLOCK, BlockFace.UP);
		// A radius of 1 is a 3×3 square.
		assertBreaks(p, 1, BlockFace.UP);
	}

	@Test
	void theSquareStandsOnASideFaceAndLiesFlatWithoutAClick(){
		CraftPlayer p = miner(STONE_PICKAXE, "Quarrier3");
		// Before any click the square lies flat; after a click on the NORTH face it stands in the
		// x–y plane.
		assertBreaks(p, 1, BlockFace.UP);
		click(p, Action.LEFT_CLICK_BLOCK, BlockFace.NORTH);
		assertBreaks(p, 1, BlockFace.NORTH);
	}

	@Test
	void quarrier5BreaksFiveByFiveAndWinsOverQuarrier3(){
		// With both perks held, radius 2 (5×5) is expected, so the larger one applies.
		CraftPlayer p = miner(IRON_PICKAXE, "Quarrier3", "Quarrier5");
		click(p, Action.LEFT_CLICK_BLOCK, BlockFace.UP);
		assertBreaks(p, 2, BlockFace.UP);
	}

	@Test
	void blast3BreaksTheSquareWithASpadeOnly(){
		CraftPlayer p = miner(WOOD_SPADE, "Blast3");
		click(p, Action.LEFT_CLICK_BLOCK, BlockFace.UP);
		assertBreaks(p, 1, BlockFace.UP);
		p.getEquipment().setItemInMainHand(new ItemStack(GOLD_PICKAXE));
		// The same Blast3 player holding a pickaxe gets no area break, so r is -1.
		assertBreaks(p, -1, BlockFace.UP);
	}

	@Test
	void hardenTipBreaksAtOnceOnALeftClickWithAPickaxe(){
		assertTrue(click(miner(WOOD_PICKAXE, "HardenTip"), Action.LEFT_CLICK_BLOCK, BlockFace.UP));
	}

	@Test
	void unbreakableBlocksStand(){
		CraftPlayer p = miner(DIAMOND_PICKAXE, "Quarrier3", "HardenTip");
		// Bedrock at (1,0,1) lies inside the 3×3 layer that Quarrier3 would clear.
		block(1, 0, 1).setType(BEDROCK);
		server.getPluginManager().callEvent(new BlockBreakEvent(block(0, 0, 0), p));
		assertEquals(BEDROCK, block(1, 0, 1).getType());
		// HardenTip is tried on the bedrock itself, which must also stand.
		server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.LEFT_CLICK_BLOCK, block(1, 0, 1), BlockFace.UP));
		assertEquals(BEDROCK, block(1, 0, 1).getType());
	}

	@Test
	void hardenTipIgnoresRightClicksOtherItemsAndPlayersWithoutIt(){
		CraftPlayer p = miner(DIAMOND_PICKAXE, "HardenTip");
		assertFalse(click(p, Action.RIGHT_CLICK_BLOCK, BlockFace.UP));
		p.getEquipment().setItemInMainHand(new ItemStack(DIAMOND_SPADE));
		assertFalse(click(p, Action.LEFT_CLICK_BLOCK, BlockFace.UP));
		// A player with a pickaxe but no perks does not break the block on a left click.
		assertFalse(click(miner(DIAMOND_PICKAXE), Action.LEFT_CLICK_BLOCK, BlockFace.UP));
	}

}
