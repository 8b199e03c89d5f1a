// Stand-in for the Minecraft server: CraftBukkit v1_12_R1.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

/**
 * Starts the stand-in server: each argument ending in .jar is a plug-in to load and enable, every
 * other one the name of a player put online. Each line typed on the console runs as a command of
 * the console; "stop", or the end of the input, stops the server. It ticks twenty times a second.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        CraftServer server = new CraftServer();
        for (String arg : args) {
            if (arg.endsWith(".jar")) {
                server.loadPlugin(new File(arg));
            }
        }
        for (String arg : args) {
            if (!arg.endsWith(".jar")) {
                server.addPlayer(arg);
            }
        }
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line.trim());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        console.setDaemon(true);
        console.start();
        server.getLogger().info("Done: " + server.getOnlinePlayers().size() + " player(s) online; type a command, or stop");
        while (true) {
            long tickStart = System.currentTimeMillis();
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (line.equals("stop")) {
                    server.getLogger().info("Stopping the server");
                    return;
                }
                if (!line.isEmpty()) {
                    server.dispatchCommand(server.getConsoleSender(), line.startsWith("/") ? line.substring(1) : line);
                }
            }
            server.getScheduler().mainThreadHeartbeat();
            Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - tickStart)));
        }
    }
}
