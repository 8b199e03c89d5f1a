/*
 * Handles /perks give. It requires two arguments, resolves an online player and a perk type name,
 * and builds a crystal holding that one perk. The crystal is placed in the player's inventory, and
 * their active perks are refreshed.
 */
package me.brineria.pelriren.command;

import java.util.HashMap;

import me.brineria.pelriren.CrystalManager;
import me.brineria.pelriren.perks.PerkType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.pelriren.api.command.Command;
import org.pelriren.api.command.CommandArgs;

public class GiveCrystalCommand {
	
	@Command(name = "perks.give", description = "Give a crystal to a user", usage = "/perks give [Player] [CrystalName]")
	public void onGive(CommandArgs args){
		
		if(args.length() < 2){
			args.getSender().sendMessage(ChatColor.RED + "Invalid usage: /perks give [Player] [CrystalName]");
			return;
		}
		
		String playername = args.getArgs(0);
		Player p = Bukkit.getPlayer(playername);
		if(p == null){
			args.getSender().sendMessage(ChatColor.RED + "The given player is not online.");
			return;
		}
		
		String crystalname = args.getArgs(1);
		// The name must match a PerkType constant exactly, case included.
		PerkType type;
		try{
			type = PerkType.valueOf(crystalname);
		}catch(IllegalArgumentException ex){
			args.getSender().sendMessage(ChatColor.RED + "Invalid usage: /perks give [Player] [CrystalName]");
			return;
		}
		
		CrystalManager cman = CrystalManager.getManager();
		Inventory inv = p.getInventory();
		// addItem returns the items that did not fit, so a non-empty map means the crystal was not
		// given.
		HashMap<Integer, ItemStack> result = inv.addItem(cman.createItem(type).getTarget());
		if(!result.isEmpty()){
			args.getSender().sendMessage(ChatColor.RED + "The inventory of the player is full.");
			return;
		}
		// Rescanning now applies the new crystal's perk at once, without waiting for an inventory
		// event.
		cman.checkActiveCrystals(p);
		args.getSender().sendMessage(ChatColor.GREEN + "Crystal successfully sent.");
		
	}
	
}
