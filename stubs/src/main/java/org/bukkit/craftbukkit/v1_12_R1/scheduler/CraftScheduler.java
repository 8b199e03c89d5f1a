// Stand-in for the Minecraft server: CraftBukkit v1_12_R1.
package org.bukkit.craftbukkit.v1_12_R1.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs each task on the tick it is due; mainThreadHeartbeat is one server tick. */
public class CraftScheduler implements BukkitScheduler {
    private final List<CraftTask> tasks = new ArrayList<>();
    private long currentTick;

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, -1);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // plugin is ignored here; a server rejects a null or disabled plugin.
        CraftTask scheduled = new CraftTask(task, currentTick + Math.max(delay, 1), period);
        tasks.add(scheduled);
        return scheduled;
    }

    public void mainThreadHeartbeat() {
        currentTick++;
        for (CraftTask task : new ArrayList<>(tasks)) {
            if (task.nextRun > currentTick || !tasks.contains(task)) {
                continue;
            }
            // A period of zero gives a one-shot task here; a server turns it into one, repeating
            // every tick.
            if (task.period > 0) {
                task.nextRun += task.period;
            } else {
                tasks.remove(task);
            }
            task.task.run();
        }
    }

    private final class CraftTask implements BukkitTask {
        private final Runnable task;
        private final long period;
        private long nextRun;

        private CraftTask(Runnable task, long nextRun, long period) {
            this.task = task;
            this.nextRun = nextRun;
            this.period = period;
        }

        @Override
        public void cancel() {
            tasks.remove(this);
        }
    }
}
