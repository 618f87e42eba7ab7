// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    private ItemStack itemInMainHand = new ItemStack(Material.AIR, 0);

    public ItemStack getItemInMainHand() { return itemInMainHand; }
    /**
     * Stores a null as given, while Bukkit clears the hand slot.
     */
    public void setItemInMainHand(ItemStack item) { this.itemInMainHand = item; }
}
