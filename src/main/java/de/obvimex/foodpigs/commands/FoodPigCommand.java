/*
 * Handles the foodpigs command for players holding foodpigs.admin. A single argument toggles
 * removing mode, spawns a pig at the player, reloads the config, or stores the held item as the
 * pig drop. Any other argument count or word sends the usage message. Every reply text is fetched
 * by message key from the plugin's config file.
 */
package de.obvimex.foodpigs.commands;

import de.obvimex.foodpigs.FoodPigs;
import de.obvimex.foodpigs.Variables;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class FoodPigCommand implements CommandExecutor {

    private final FoodPigs plugin;

    public FoodPigCommand(FoodPigs plugin) {
        this.plugin = plugin;
    }

    private FoodPigs getPlugin() {
        return this.plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders get no reply; returning true in every case keeps Bukkit from printing
        // the command's own usage text.
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if(player.hasPermission("foodpigs.admin")) {
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("remove")) {
                        // A name is added only when absent, so toggling never puts a player in the
                        // list twice.
                        if (Variables.removingmode.contains(player.getName())) {
                            Variables.removingmode.remove(player.getName());
                            player.sendMessage(getPlugin().getConfigFile().getMessage("messages.removingmodeoff"));
                        } else {
                            Variables.removingmode.add(player.getName());
                            player.sendMessage(getPlugin().getConfigFile().getMessage("messages.removingmodeon"));
                        }
                    } else if (args[0].equalsIgnoreCase("spawn")) {
                        // The pig spawns at the player's exact location, with the name and health
                        // from the config's settings.
                        getPlugin().getPigManager().spawnPig(player.getLocation());
                        player.sendMessage(getPlugin().getConfigFile().getMessage("messages.created"));
                    } else if (args[0].equalsIgnoreCase("reload")) {
                        getPlugin().getConfigFile().reload();
                        player.sendMessage(getPlugin().getConfigFile().getMessage("messages.reload"));
                    } else if (args[0].equalsIgnoreCase("setdrop")) {
                        saveDrop(player);
                    } else {
                        sendUsage(player);
                    }
                }
                else {
                    sendUsage(player);
                }
            } else {
                player.sendMessage(getPlugin().getConfigFile().getMessage("messages.noperms"));
            }
        }
        return true;
    }

    private void sendUsage(CommandSender sender) {
        sender.sendMessage(getPlugin().getConfigFile().getMessage("messages.usage"));
    }

    private void saveDrop(Player player) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        // Air counts as an empty hand; the stack is cloned so later changes to the held item do
        // not alter the stored drop.
        if (hand != null && hand.getType() != Material.AIR) {
            getPlugin().getPigManager().setDrop(hand.clone());
            player.sendMessage(getPlugin().getConfigFile().getMessage("messages.dropset"));
        } else {
            player.sendMessage(getPlugin().getConfigFile().getMessage("messages.noiteminhand"));
        }
    }
}
