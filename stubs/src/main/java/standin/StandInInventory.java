// Stand-in for a server's inventory: slots of item stacks, with the holder and title it was made with.
package standin;

import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {

    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public StandInInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        int count = 0;
        for (ItemStack stack : items) {
            count += item.isSimilar(stack) ? stack.getAmount() : 0;
        }
        return count >= amount;
    }

    // Each stack joins the first similar one, else the first empty slot; what finds no room is returned by index.
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int index = 0; index < add.length; index++) {
            int empty = -1;
            int similar = -1;
            for (int slot = items.length - 1; slot >= 0; slot--) {
                empty = items[slot] == null ? slot : empty;
                similar = add[index].isSimilar(items[slot]) ? slot : similar;
            }
            if (similar >= 0) {
                // Amounts add up here with no maximum stack size, unlike Bukkit, which fills a
                // stack only up to the item's maximum and puts the rest in further slots.
                items[similar].setAmount(items[similar].getAmount() + add[index].getAmount());
            }
            else if (empty >= 0) {
                items[empty] = add[index].clone();
            }
            else {
                left.put(index, add[index]);
            }
        }
        return left;
    }

    // Takes each stack's amount from the similar stacks, first slot first; what could not be taken is returned.
    public HashMap<Integer, ItemStack> removeItem(ItemStack... remove) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int index = 0; index < remove.length; index++) {
            int amount = remove[index].getAmount();
            for (int slot = 0; slot < items.length && amount > 0; slot++) {
                if (remove[index].isSimilar(items[slot])) {
                    int taken = Math.min(amount, items[slot].getAmount());
                    amount -= taken;
                    items[slot].setAmount(items[slot].getAmount() - taken);
                    items[slot] = items[slot].getAmount() == 0 ? null : items[slot];
                }
            }
            if (amount > 0) {
                ItemStack rest = remove[index].clone();
                rest.setAmount(amount);
                left.put(index, rest);
            }
        }
        return left;
    }

    public String toString() {
        StringBuilder text = new StringBuilder("\"" + title + "\"");
        for (int slot = 0; slot < items.length; slot++) {
            text.append(items[slot] == null ? "" : "\n  slot " + slot + ": " + items[slot]);
        }
        return text.toString();
    }
}
