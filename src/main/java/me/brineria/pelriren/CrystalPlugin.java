/*
 * Plugin entry point. On enable it stores itself for static lookup, creates both manager
 * singletons, registers the two command classes and their help, and registers the event listener.
 */
package me.brineria.pelriren;

import me.brineria.pelriren.command.GiveCrystalCommand;
import me.brineria.pelriren.command.MainPerksCommand;

import org.bukkit.plugin.java.JavaPlugin;
import org.pelriren.api.command.CommandFramework;

public class CrystalPlugin extends JavaPlugin {
	
	private CommandFramework frame;
	
	private static CrystalPlugin plugin;

	public void onEnable(){
		
		plugin = this;
		// The managers are created before the listener is registered, so no handler can see a null
		// manager.
		PerkManager.initializeManager();
		CrystalManager.initializeManager();
	
		frame = new CommandFramework(this);
		frame.registerCommands(new MainPerksCommand());
		frame.registerCommands(new GiveCrystalCommand());
		frame.registerHelp();
		
		getServer().getPluginManager().registerEvents(new MainListener(), this);
		
	}
	
	public static CrystalPlugin getPlugin(){
		return plugin;
	}
	
}
