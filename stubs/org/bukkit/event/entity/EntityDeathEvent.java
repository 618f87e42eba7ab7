// Bukkit API stand-in.
package org.bukkit.event.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

/**
 * Not an Event subclass, and getEntity returns Entity rather than Bukkit's LivingEntity.
 */
public class EntityDeathEvent {

    private final Entity entity;
    private final List<ItemStack> drops = new ArrayList<>();
    private int droppedExp;

    public EntityDeathEvent(Entity entity, int droppedExp) {
        this.entity = entity;
        this.droppedExp = droppedExp;
    }

    public Entity getEntity() { return entity; }
    public EntityType getEntityType() { return entity.getType(); }
    public List<ItemStack> getDrops() { return drops; }
    public int getDroppedExp() { return droppedExp; }
    public void setDroppedExp(int droppedExp) { this.droppedExp = droppedExp; }
}
