/*
 * Spawns food pigs, schedules respawns and stores the drop item in the config. Each spawned pig
 * has AI off and takes its name and health from settings, which is how the listener recognises it.
 */
package de.obvimex.foodpigs.utils;

import de.obvimex.foodpigs.FoodPigs;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;
import org.bukkit.inventory.ItemStack;

public class PigManager {

    private final FoodPigs plugin;

    public PigManager(FoodPigs plugin) {
        this.plugin = plugin;
    }

    private FoodPigs getPlugin() {
        return this.plugin;
    }

    public void spawnPig(Location location) {
        Pig pig = (Pig) location.getWorld().spawnEntity(location, EntityType.PIG);
        pig.setAI(false);
        pig.setCustomName(getPlugin().getConfigFile().getMessage("settings.pig-name"));
        // Raised first since Bukkit rejects health above the maximum; a pig's default maximum is
        // 10, so a health of 20 would fail.
        pig.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(getPlugin().getConfigFile().getDouble("settings.health"));
        pig.setHealth(getPlugin().getConfigFile().getDouble("settings.health"));
    }

    /**
     * With respawn-delay 3 the task runs after 60 ticks, calling spawnPig at the saved location.
     */
    public void respawn(Location location) {
        // respawn-delay is in seconds, the scheduler counts ticks
        getPlugin().getServer().getScheduler().runTaskLater(plugin, () -> spawnPig(location), getPlugin().getConfigFile().getInt("settings.respawn-delay") * 20);
    }

    public void setDrop(ItemStack item) {
        getPlugin().getConfigFile().getConfig().set("settings.drop", item);
        getPlugin().getConfigFile().save();
    }
}
