package me.brineria.pelriren;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class CrystalPluginTest {

	@Test
	void giveSendsAnActiveCrystal(){
		CraftServer server = TestServer.start();
		CraftPlayer steve = server.addPlayer("Steve");
		server.dispatchCommand(server.getConsoleSender(), "perks give Steve Owl");
		assertTrue(steve.hasPotionEffect(PotionEffectType.NIGHT_VISION));
		assertTrue(server.getConsoleSender().getMessages().get(0).endsWith("Crystal successfully sent."));
	}

}
