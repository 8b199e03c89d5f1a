/*
 * Handles the bare /perks command by sending the sender a short help list naming the give
 * subcommand and its arguments.
 */
package me.brineria.pelriren.command;

import org.bukkit.ChatColor;
import org.pelriren.api.command.Command;
import org.pelriren.api.command.CommandArgs;

public class MainPerksCommand {
	
	@Command(name = "perks", description = "The main Perks Crystals command", usage = "/perks")
	public void onPerks(CommandArgs args){
		
		args.getSender().sendMessage(ChatColor.GOLD + "Perks: Command List");
		args.getSender().sendMessage(ChatColor.GRAY + " - /perks give [Player] [CrystalName]");
		
	}
	
}
