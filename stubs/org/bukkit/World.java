// Bukkit API stand-in.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;

public class World {

    final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private int lastId;

    /**
     * Every type spawns a Pig here, whereas Bukkit spawns the requested type.
     */
    public Entity spawnEntity(Location location, EntityType type) {
        Pig pig = new Pig(location);
        entities.put(++lastId, pig);
        return pig;
    }

    public void remove(Entity entity) { entities.values().remove(entity); }
}
