package vb.$petwands;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class GUIIdentifier implements InventoryHolder {

    private final String id;

    public GUIIdentifier(final String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }

    // Marks a GUI's inventory by its holder; the inventory is kept by GUIManager.
    public Inventory getInventory() {
        return null;
    }
}
