// Bukkit API stand-in.
package org.bukkit.entity;

public enum EntityType {
    PIG, PLAYER, BOAT, MINECART
}
