/*
 * Bukkit event handlers for food pigs, which are recognised only by a custom name equal to the
 * configured settings.pig-name, so any pig carrying that name is treated as one. Deaths apply the
 * drop settings and schedule a respawn through the pig manager. Right-clicks by players in
 * removing mode delete the pig, and boat entry is blocked when fix-boat-steal is on.
 */
package de.obvimex.foodpigs.listener;

import de.obvimex.foodpigs.FoodPigs;
import de.obvimex.foodpigs.Variables;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.inventory.ItemStack;

public class EntityListener implements Listener {

    private final FoodPigs plugin;

    public EntityListener(FoodPigs plugin) {
        this.plugin = plugin;
    }

    private FoodPigs getPlugin() {
        return this.plugin;
    }

    // Replies to a fixed chat keyword to confirm the plugin is installed
    @EventHandler
    public void onDevCheckChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        if (event.getMessage().equals("#exampledev")) {
            player.sendMessage("§aDein Plugin FoodPigs läuft auf diesem Server.");
        }
    }

    @EventHandler
    public void onFoodPigKill(EntityDeathEvent event) {
        if(event.getEntityType() == EntityType.PIG) {
            if (event.getEntity().getCustomName() != null) {
                // Compared against the same getMessage value PigManager used to name the pig, so
                // spawned pigs match.
                if (event.getEntity().getCustomName().equals(getPlugin().getConfigFile().getMessage("settings.pig-name"))) {
                    // Setting dropped experience to 0 suppresses the orbs; when dropxp is true the
                    // vanilla experience is left.
                    if (!getPlugin().getConfigFile().getBoolean("settings.dropxp")) {
                        event.setDroppedExp(0);
                    }
                    // settings.drop exists only after setdrop was used; without it the vanilla
                    // drops stay, with it every drop is replaced by one copy of the stored item.
                    ItemStack drop = getPlugin().getConfigFile().getItemStack("settings.drop");
                    if (drop != null) {
                        event.getDrops().clear();
                        event.getDrops().add(drop.clone());
                    }
                    // The new pig appears at the death spot after the configured delay.
                    getPlugin().getPigManager().respawn(event.getEntity().getLocation());
                }
            }
        }
    }

    @EventHandler
    public void onFoodPigInteract(PlayerInteractEntityEvent event) {
        Player player = event.getPlayer();
        if(event.getRightClicked() instanceof Pig) {
            if (event.getRightClicked().getCustomName() != null) {
                if (event.getRightClicked().getCustomName().equals(getPlugin().getConfigFile().getMessage("settings.pig-name"))) {
                    if (Variables.removingmode.contains(player.getName())) {
                        // Removing the entity directly fires no death event, so the kill handler
                        // does not schedule a respawn.
                        event.getRightClicked().remove();
                        player.sendMessage(getPlugin().getConfigFile().getMessage("messages.removed"));
                    }
                }
            }
        }
    }

    // Stops food pigs from being carried away in boats
    @EventHandler
    public void onVehicleEnter(VehicleEnterEvent event) {
        if(event.getVehicle().getType() == EntityType.BOAT) {
            Entity entity = event.getEntered();
            if(entity instanceof Pig) {
                if(entity.getCustomName() != null) {
                    if(getPlugin().getConfigFile().getBoolean("settings.fix-boat-steal")) {
                        if (entity.getCustomName().equals(getPlugin().getConfigFile().getMessage("settings.pig-name"))) {
                            entity.teleport(entity.getLocation());
                            // Cancelling keeps the pig out of the boat.
                            event.setCancelled(true);
                        }
                    }
                }
            }
        }
    }
}
