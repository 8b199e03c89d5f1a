package org.pelriren.api.nms;

import net.minecraft.server.v1_12_R1.Packet;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Access to the running server's internals.
 */
public class NMSUtils {
	
	/**
	 * The CraftBukkit package version of the running server, e.g. v1_12_R1.
	 */
	public static String getVersion(){
		String name = Bukkit.getServer().getClass().getPackage().getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}
	
	@SuppressWarnings("rawtypes")
	public static void send(Player p, Packet packet){
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
	
}
