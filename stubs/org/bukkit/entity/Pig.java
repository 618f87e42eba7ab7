// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;

public class Pig extends Entity {

    private final AttributeInstance maxHealth = new AttributeInstance(10);
    private boolean ai = true;
    private double health = 10;

    public Pig(Location location) { super(EntityType.PIG, location); }
    public void setAI(boolean ai) { this.ai = ai; }
    public void setHealth(double health) { this.health = health; }
    /**
     * Any attribute yields the max-health instance here, whereas Bukkit returns a separate
     * instance for each attribute.
     */
    public AttributeInstance getAttribute(Attribute attribute) { return maxHealth; }

    @Override
    public String toString() {
        return "PIG " + getCustomName() + " AI " + (ai ? "on" : "off") + " health " + health + "/" + maxHealth.getBaseValue() + " at " + getLocation();
    }
}
