// Stand-in for Bukkit's Inventory: slots of item stacks and the holder they belong to.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

    InventoryHolder getHolder();

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    boolean containsAtLeast(ItemStack item, int amount);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    HashMap<Integer, ItemStack> removeItem(ItemStack... items);
}
