// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final Map<Runnable, Long> dueTicks = new LinkedHashMap<>();
    private long tick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        // Scheduling the same Runnable again replaces its due tick, whereas Bukkit would run both.
        dueTicks.put(task, tick + delay);
    }

    public void tick(long ticks) {
        tick += ticks;
        for (Runnable task : new ArrayList<>(dueTicks.keySet())) {
            if (dueTicks.get(task) <= tick) {
                dueTicks.remove(task);
                task.run();
            }
        }
    }
}
