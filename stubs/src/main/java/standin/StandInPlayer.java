// Stand-in for a player on the server: keeps what plug-ins give and take, and prints what the player is shown.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class StandInPlayer implements Player {

    public final List<String> messages = new ArrayList<>();
    public ItemStack hand;
    private final String name;
    private final Location location;
    private final StandInInventory inventory = new StandInInventory(this, 36, "inventory");
    private final Map<String, PotionEffect> effects = new LinkedHashMap<>();
    private InventoryView openInventory;
    private int level;
    private double healthScale = 20;

    public StandInPlayer(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public void sendMessage(String... lines) {
        for (String line : lines) {
            messages.add(line);
            System.out.println("[to " + name + "] " + line);
        }
    }

    public StandInInventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory opened) {
        System.out.println(name + " sees " + opened);
        return openInventory = new InventoryView(this, opened);
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType().getName(), effect);
        return true;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }

    public void giveExpLevels(int amount) {
        // The level can go below zero here, unlike Bukkit, which stops it at zero.
        level += amount;
    }

    public int getLevel() {
        return level;
    }

    public void setHealthScale(double scale) {
        // Any value is kept here, unlike Bukkit, which throws for a scale that is not above zero.
        healthScale = scale;
    }

    public double getHealthScale() {
        return healthScale;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    public String toString() {
        return name;
    }
}
