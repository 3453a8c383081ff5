// Stand-in for Bukkit's Recipe: what a server can be given to craft.
package org.bukkit.inventory;

public interface Recipe {
}
