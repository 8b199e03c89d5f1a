package org.pelriren.api.command;

import org.bukkit.command.CommandSender;

/**
 * The sender of a command and the arguments after its (sub-)command name.
 */
public class CommandArgs {
	
	private CommandSender sender;
	private String[] args;
	
	public CommandArgs(CommandSender sender, String[] args){
		this.sender = sender;
		this.args = args;
	}
	
	public CommandSender getSender(){ return sender; }
	
	public String getArgs(int index){ return args[index]; }
	
	public int length(){ return args.length; }
	
}
