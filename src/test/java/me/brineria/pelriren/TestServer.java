package me.brineria.pelriren;

import java.io.File;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

/**
 * Starts the stand-in server with the plug-in loaded from its plugin.yml and enabled, as a server
 * does, and lets its ticks pass.
 */
public final class TestServer {

	public static CraftServer start(){
		try {
			CraftServer server = new CraftServer();
			server.loadPlugin(new File("target/classes"));
			return server;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void tick(CraftServer server, int ticks){
		for(int i = 0; i < ticks; i++)
			server.getScheduler().mainThreadHeartbeat();
	}

}
