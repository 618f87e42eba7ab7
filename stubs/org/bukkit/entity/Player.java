// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {

    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, boolean op, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.op = op;
    }

    public String getName() { return name; }
    /**
     * Any permission is granted exactly when the player is op, whereas Bukkit also applies
     * permission defaults and explicit grants.
     */
    public boolean hasPermission(String permission) { return op; }
    public PlayerInventory getInventory() { return inventory; }
    @Override
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
