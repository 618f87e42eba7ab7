// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, APPLE, BREAD, CARROT, DIAMOND, PORKCHOP
}
