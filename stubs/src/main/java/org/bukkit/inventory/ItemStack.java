// Stand-in for Bukkit's ItemStack: a material, an amount, and a display name and lore.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private int amount;
    private Meta meta = new Meta();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        // Every material gets a meta here, air too, unlike Bukkit, where air's meta is null.
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = ((Meta) itemMeta).copy();
        return true;
    }

    public boolean isSimilar(ItemStack stack) {
        // Stacks are similar here by type, display name and lore alone, while Bukkit compares all
        // of their meta.
        return stack != null && type == stack.type && meta.equals(stack.meta);
    }

    public boolean equals(Object other) {
        return other instanceof ItemStack stack && isSimilar(stack) && amount == stack.amount;
    }

    public int hashCode() {
        return Objects.hash(type, amount, meta);
    }

    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.setItemMeta(meta);
        return copy;
    }

    public String toString() {
        return amount + " x " + type + (meta.displayName == null ? "" : " \"" + meta.displayName.replaceAll("\u00a7.", "") + "\" " + meta.lore);
    }

    private static class Meta implements ItemMeta {

        private String displayName;
        private List<String> lore;

        public void setDisplayName(String name) {
            displayName = name;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        public List<String> getLore() {
            return lore;
        }

        Meta copy() {
            Meta copy = new Meta();
            copy.displayName = displayName;
            copy.setLore(lore);
            return copy;
        }

        public boolean equals(Object other) {
            return other instanceof Meta meta && Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore);
        }

        public int hashCode() {
            return Objects.hash(displayName, lore);
        }
    }
}
