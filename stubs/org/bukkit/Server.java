// Bukkit API stand-in: a console server that loads the plug-in.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final World world = new World();

    public Server() throws ReflectiveOperationException {
        new File("plugins").mkdir();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, properties) -> {
            Command command = new Command();
            commands.put(name, command);
            properties.get("aliases").forEach(alias -> commands.put(alias, command));
        });
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this);
        System.out.println("Enabling " + description.get("name"));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            try {
                server.handle(line);
            } catch (Exception e) {
                System.out.println("Error: " + (e.getCause() == null ? e : e.getCause()));
            }
        }
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public Command getPluginCommand(String name) { return commands.get(name); }

    public void handle(String line) throws ReflectiveOperationException {
        String[] words = line.split("\\s+");
        if (line.startsWith("/")) {
            dispatch(System.out::println, line);
        } else if (words[0].endsWith(":")) {
            Player player = players.get(words[0].replace(":", ""));
            String text = line.substring(words[0].length()).trim();
            if (text.startsWith("/")) {
                dispatch(player, text);
            } else {
                // The event fires on the calling thread, whereas Bukkit usually fires
                // AsyncPlayerChatEvent from a separate chat thread.
                pluginManager.callEvent(new AsyncPlayerChatEvent(player, text));
            }
        } else if (words[0].equals("join")) {
            players.put(words[1], new Player(words[1], line.endsWith(" op"), new Location(world, 0, 64, 0)));
        } else if (words[0].equals("move")) {
            players.get(words[1]).teleport(location(words, 2));
        } else if (words[0].equals("hold")) {
            players.get(words[1]).getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words.length > 2 ? words[2].toUpperCase() : "AIR"),
                    words.length > 3 ? Integer.parseInt(words[3]) : 1));
        } else if (words[0].equals("pig")) {
            world.spawnEntity(location(words, 1), EntityType.PIG);
        } else if (words[0].equals("click")) {
            pluginManager.callEvent(new PlayerInteractEntityEvent(players.get(words[1]), entity(words[2])));
        } else if (words[0].equals("kill")) {
            // Every death starts with a fixed 3 xp and one porkchop before listeners run, whereas
            // Bukkit takes drops and xp from the entity's loot.
            EntityDeathEvent event = new EntityDeathEvent(entity(words[1]), 3);
            event.getDrops().add(new ItemStack(Material.PORKCHOP, 1));
            pluginManager.callEvent(event);
            System.out.println(words[1] + " died, drops " + event.getDrops() + ", xp " + event.getDroppedExp());
            event.getEntity().remove();
        } else if (words[0].equals("enter")) {
            VehicleEnterEvent event = new VehicleEnterEvent(new Entity(EntityType.valueOf(words[2].toUpperCase()), null), entity(words[1]));
            pluginManager.callEvent(event);
            System.out.println(words[1] + (event.isCancelled() ? " stays out" : " gets in"));
        } else if (words[0].equals("tick")) {
            scheduler.tick(Long.parseLong(words[1]));
        } else if (words[0].equals("list")) {
            world.entities.forEach((id, entity) -> System.out.println(id + " " + entity));
        } else if (!line.isEmpty()) {
            System.out.println("Unknown line: " + line);
        }
    }

    private Location location(String[] words, int from) {
        return new Location(world, Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
    }

    private Entity entity(String id) { return world.entities.get(Integer.parseInt(id)); }

    private void dispatch(CommandSender sender, String text) {
        String[] words = text.substring(1).split("\\s+");
        // The result of execute is ignored, so a false return never sends the plugin.yml usage
        // text as Bukkit does. An unknown command name throws here instead of getting Bukkit's
        // unknown-command reply.
        commands.get(words[0].toLowerCase()).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
