package org.pelriren.api.command;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs the @Command methods of registered objects for the root commands that plugin.yml declares.
 */
public class CommandFramework implements CommandExecutor {
	
	private JavaPlugin plugin;
	private Map<String, Method> methods = new HashMap<>();
	private Map<String, Object> owners = new HashMap<>();
	
	public CommandFramework(JavaPlugin plugin){
		this.plugin = plugin;
	}
	
	/**
	 * Registers every @Command method of the object, and this framework as the executor of its
	 * root command.
	 */
	public void registerCommands(Object obj){
		for(Method m : obj.getClass().getMethods()){
			Command c = m.getAnnotation(Command.class);
			if(c == null) continue;
			String name = c.name().toLowerCase();
			methods.put(name, m);
			owners.put(name, obj);
			plugin.getCommand(name.split("\\.")[0]).setExecutor(this);
		}
	}
	
	/**
	 * Adds a help topic for each registered command, from its description and usage.
	 */
	public void registerHelp(){
		for(Method m : methods.values()){
			Command c = m.getAnnotation(Command.class);
			plugin.getServer().getHelpMap().addTopic(new HelpTopic(){
				{
					name = "/" + c.name().replace('.', ' ');
					shortText = c.description();
					fullText = c.description() + "\nUsage: " + c.usage();
				}
				
				public boolean canSee(CommandSender sender){ return true; }
			});
		}
	}
	
	/**
	 * Runs the longest registered match of "label.arg0.arg1...", handing on the arguments after it.
	 */
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args){
		for(int i = args.length; i >= 0; i--){
			StringBuilder name = new StringBuilder(label.toLowerCase());
			for(int x = 0; x < i; x++){
				name.append('.').append(args[x].toLowerCase());
			}
			Method m = methods.get(name.toString());
			if(m == null) continue;
			try {
				m.invoke(owners.get(name.toString()), new CommandArgs(sender, Arrays.copyOfRange(args, i, args.length)));
			} catch (IllegalAccessException | InvocationTargetException e) {
				e.printStackTrace();
			}
			return true;
		}
		return false;
	}
	
}
