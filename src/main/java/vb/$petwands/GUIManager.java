package vb.$petwands;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class GUIManager implements Listener {

    private static GUIManager instance;
    private final Map<String, Function<Player, Inventory>> guis = new HashMap<>();
    private final Map<String, Inventory> inventories = new HashMap<>();

    public static GUIManager getInstance() {
        if (instance == null) {
            instance = new GUIManager();
        }
        return instance;
    }

    // A GUI registered with createOnce is built at its first opening and that inventory reused; others are built anew at each opening.
    public void register(final String id, final Function<Player, Inventory> factory, final boolean createOnce) {
        guis.put(id, createOnce ? guiPlayer -> inventories.computeIfAbsent(id, key -> factory.apply(guiPlayer)) : factory);
    }

    public void open(final String id, final Player player) {
        player.openInventory(guis.get(id).apply(player));
    }

    // Items in a GUI can't be taken: every click while one is open is cancelled, and a click in it is handed on.
    @EventHandler
    public void onInventoryClick(final InventoryClickEvent inventoryClickEvent) {
        if (inventoryClickEvent.getInventory().getHolder() instanceof GUIIdentifier) {
            inventoryClickEvent.setCancelled(true);
            final Inventory clicked = inventoryClickEvent.getClickedInventory();
            if (clicked != null && clicked.getHolder() instanceof GUIIdentifier) {
                Bukkit.getPluginManager().callEvent(new GUIClickEvent(((GUIIdentifier)clicked.getHolder()).getID(), inventoryClickEvent.getSlot(), inventoryClickEvent.getWhoClicked()));
            }
        }
    }
}
