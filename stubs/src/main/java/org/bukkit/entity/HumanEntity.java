// Stand-in for Bukkit's HumanEntity: a living entity with an inventory that can look into another.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends LivingEntity, InventoryHolder {

    InventoryView openInventory(Inventory inventory);
}
