/*
 * Reacts to player events to apply crystal perks. Inventory clicks, pickups and drops each
 * schedule a recheck of the player's crystals one tick later. Each interact records the block face
 * the player clicked, keyed by player UUID. That face is read back when a block breaks, so a
 * pickaxe or spade with an area perk breaks a flat square facing the player. HardenTip lets a left
 * click with a pickaxe break the block at once.
 */
package me.brineria.pelriren;

import com.google.common.collect.Maps;

import java.util.EnumSet;
import java.util.Map;

import me.brineria.pelriren.perks.PerkType;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class MainListener implements Listener {
	
	/*
	 * Triggers on player inventory clicks.
	 * Will cause all active perks to recheck their status.
	 */
	@EventHandler
	private void onClick(InventoryClickEvent e){
		
		// Run one tick later so the scan sees the inventory after the click has been applied;
		// scanning now would read the contents from before the click.
		new BukkitRunnable(){
			
			public void run(){
				
				CrystalManager crystalManager = CrystalManager.getManager();
				crystalManager.checkActiveCrystals((Player) e.getWhoClicked());
				
			}
			
		}.runTaskLater(CrystalPlugin.getPlugin(), 1L);
		
	}
	
	/*
	 * Triggers when a player picks up an item.
	 * Will cause all active perks to recheck their status.
	 */
	@EventHandler
	private void onPickup(EntityPickupItemEvent event){
		
		// Mobs can pick up items too, and the cast to Player below would fail for them.
		if(!(event.getEntity() instanceof Player)) return;
		
		new BukkitRunnable(){
			
			public void run(){
				
				CrystalManager crystalManager = CrystalManager.getManager();
				crystalManager.checkActiveCrystals((Player) event.getEntity());
				
			}
			
		}.runTaskLater(CrystalPlugin.getPlugin(), 1L);
		
	}
	
	/*
	 * Triggers when a player drops an item.
	 * Will cause all active perks to recheck their status.
	 */
	@EventHandler
	private void onDrop(PlayerDropItemEvent event){
		
		new BukkitRunnable(){
			
			public void run(){
				
				CrystalManager crystalManager = CrystalManager.getManager();
				crystalManager.checkActiveCrystals(event.getPlayer());
				
			}
			
		}.runTaskLater(CrystalPlugin.getPlugin(), 1L);
		
	}
	
	/**
	 * Written by onInteract and read by onBlockBreak; it holds only the most recent face for each
	 * player.
	 */
	private Map<String, BlockFace> lastclickface = Maps.newHashMap();
	
	/**
	 * Blocks that no tool breaks in survival; the perks leave them standing.
	 */
	private static final EnumSet<Material> UNBREAKABLE = EnumSet.of(Material.BEDROCK, Material.BARRIER, Material.ENDER_PORTAL_FRAME, Material.ENDER_PORTAL, Material.END_GATEWAY, Material.PORTAL, Material.COMMAND, Material.COMMAND_REPEATING, Material.COMMAND_CHAIN, Material.STRUCTURE_BLOCK);
	
	@EventHandler
	private void onInteract(PlayerInteractEvent event){
		
		// Recorded before the action filter, so every interact updates the face, whatever the
		// action.
		lastclickface.put(event.getPlayer().getUniqueId().toString(), event.getBlockFace());
		
		if(event.getAction() != Action.LEFT_CLICK_BLOCK) return;
		
		ItemStack i = event.getPlayer().getEquipment().getItemInMainHand();
		if(i.getType() != Material.WOOD_PICKAXE && i.getType() != Material.STONE_PICKAXE && i.getType() != Material.IRON_PICKAXE && i.getType() != Material.GOLD_PICKAXE && i.getType() != Material.DIAMOND_PICKAXE)
			return;
		PerkManager perks = PerkManager.getManager();
		// Breaking with the held tool makes the drops match what that tool would give.
		if(perks.hasPerk(event.getPlayer(), PerkType.HardenTip) && !UNBREAKABLE.contains(event.getClickedBlock().getType())){
			event.getClickedBlock().breakNaturally(i);
		}
		
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	private void onBlockBreak(BlockBreakEvent event){
		
		// This handler runs at HIGH priority, after normal-priority handlers, so their
		// cancellations are respected here.
		if(event.isCancelled()) return;
		Player p = event.getPlayer();
		PerkManager perks = PerkManager.getManager();
		ItemStack i = p.getEquipment().getItemInMainHand();
		
		// Apply Quarrier 3x3 / 5x5 Mining.
		if(i.getType() == Material.WOOD_PICKAXE || i.getType() == Material.STONE_PICKAXE || i.getType() == Material.IRON_PICKAXE || i.getType() == Material.GOLD_PICKAXE || i.getType() == Material.DIAMOND_PICKAXE){
			
			// When the player has both perks, Quarrier5 alone applies, so only one area is broken.
			if(perks.hasPerk(p, PerkType.Quarrier3) && !perks.hasPerk(p, PerkType.Quarrier5)){
				
				BlockFace face = lastclickface.get(event.getPlayer().getUniqueId().toString());
				// With no recorded face, DOWN is used, which makes the square horizontal in x and
				// z.
				if(face == null)
					face = BlockFace.DOWN;
				
				for(int x = -1; x <= 1; x++){
					for(int y = -1; y <= 1; y++){
						for(int z = -1; z <= 1; z++){
							
							Location l = event.getBlock().getLocation().clone();
							// The offset along the face's axis is forced to zero, flattening the
							// cube into a plane. For example, with face UP (modY 1), y is always 0
							// and x and z run from -1 to 1. That gives 9 blocks, each visited
							// three times by the 27 loop passes.
							l.add(face.getModX() == 0 ? x : 0 , face.getModY() == 0 ? y : 0, face.getModZ() == 0 ? z : 0);
							if(!UNBREAKABLE.contains(l.getBlock().getType()))
								l.getBlock().breakNaturally(i);
							
						}
					}
				}
				// The loop already broke the centre block at offset 0,0,0, so cancelling stops the
				// original break from happening a second time.
				event.setCancelled(true);
				
			}
			
			if(perks.hasPerk(p, PerkType.Quarrier5)){
				
				BlockFace face = lastclickface.get(event.getPlayer().getUniqueId().toString());
				if(face == null)
					face = BlockFace.DOWN;

				// Same flattening with a radius of 2: the 125 loop passes cover a 5x5 square of 25
				// blocks.
				for(int x = -2; x <= 2; x++){
					for(int y = -2; y <= 2; y++){
						for(int z = -2; z <= 2; z++){
							
							Location l = event.getBlock().getLocation().clone();
							l.add(face.getModX() == 0 ? x : 0 , face.getModY() == 0 ? y : 0, face.getModZ() == 0 ? z : 0);
							if(!UNBREAKABLE.contains(l.getBlock().getType()))
								l.getBlock().breakNaturally(i);
							
						}
					}
				}
				event.setCancelled(true);
			}
			
		}
		
		// Apply Blast 3x3 Crumbling.
		if(i.getType() == Material.WOOD_SPADE || i.getType() == Material.STONE_SPADE || i.getType() == Material.IRON_SPADE || i.getType() == Material.GOLD_SPADE || i.getType() == Material.DIAMOND_SPADE){
			
			// This check is separate from the pickaxe branch and uses the same 3x3 plane logic for
			// spades.
			if(perks.hasPerk(p, PerkType.Blast3)){
				
				BlockFace face = lastclickface.get(event.getPlayer().getUniqueId().toString());
				if(face == null)
					face = BlockFace.DOWN;

				for(int x = -1; x <= 1; x++){
					for(int y = -1; y <= 1; y++){
						for(int z = -1; z <= 1; z++){
							
							Location l = event.getBlock().getLocation().clone();
							l.add(face.getModX() == 0 ? x : 0 , face.getModY() == 0 ? y : 0, face.getModZ() == 0 ? z : 0);
							if(!UNBREAKABLE.contains(l.getBlock().getType()))
								l.getBlock().breakNaturally(i);
							
						}
					}
				}
				event.setCancelled(true);
				
			}
			
		}
		
	}

}
