package org.pelriren.api.chat;

import com.google.common.collect.Maps;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Enables easy access to reading what the player types in chat.
 */
public abstract class ChatReader {

	/**
	 * One reader per player: registering another reader for the same player replaces the previous
	 * one.
	 */
	private static Map<Player, ChatReader> readers = Maps.newConcurrentMap();
	private int timeout = 5; //Seconds
	private Player p;
	
	public ChatReader(Player p){
		this.p = p;
	}

	public Player getPlayer(){ return p; }
	
	public void setTimeOut(int seconds){
		timeout = seconds;
	}
	
	public int getTimeOut(){ return timeout; }

	/**
	 * Removes the entry only while this reader is still the registered one, so an older reader
	 * never removes its replacement.
	 */
	public void deregister(){
		ChatReader reader = getReader(getPlayer());
		if(reader != null && reader.equals(this))
			readers.remove(getPlayer());
	}

	/**
	 * Called when the player speaks
	 * @param typed
	 */
	public abstract void onType(String typed);

	/**
	 * Register a chat reader for the player
	 * @param r the chat reader to register
	 */
	public static void registerReader(Plugin p, final ChatReader r){
		readers.put(r.getPlayer(), r);
		// The timeout is converted from seconds to ticks at 20 per second, so 5 seconds gives 100
		// ticks.
		new BukkitRunnable(){
			public void run() {
				// The reader already received its answer or was replaced
				if(!r.equals(getReader(r.getPlayer())))
					return;
				r.getPlayer().sendMessage(ChatColor.RED + "" + r.getTimeOut() + " seconds have passed.");
				r.deregister();
			}
		}.runTaskLater(p, r.getTimeOut() * 20);
	}

	public static ChatReader getReader(Player p){
		return readers.get(p);
	}

	/**
	 * The listener class for this api
	 */
	public static class ChatReaderListener implements Listener {

		@EventHandler
		private void asyncChatEvent(AsyncPlayerChatEvent event) {
			Player p = event.getPlayer();
			ChatReader r = getReader(p);
			if(r != null){
				// The reader's input is kept out of public chat, and the reader receives exactly
				// one message before it is removed.
				event.setCancelled(true);
				r.onType(event.getMessage());
				r.deregister();
			}
		}
		
		/**
		 * Registers this ChatReader listener
		 * @param plugin the plugin
		 */
		public static void registerListener(JavaPlugin plugin){
			Bukkit.getPluginManager().registerEvents(new ChatReaderListener(), plugin);
		}

	}

}
