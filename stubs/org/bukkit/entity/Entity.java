// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

    private final EntityType type;
    private Location location;
    private String customName;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() { return type; }
    public Location getLocation() { return location; }
    /**
     * The move always succeeds and returns nothing, whereas Bukkit's teleport returns a boolean.
     */
    public void teleport(Location location) { this.location = location; }
    public void remove() { location.getWorld().remove(this); }
    public String getCustomName() { return customName; }
    public void setCustomName(String customName) { this.customName = customName; }
}
