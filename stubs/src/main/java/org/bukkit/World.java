// Stand-in for Bukkit's World: the one call PetWands makes on it.
package org.bukkit;

public interface World {

    boolean createExplosion(Location loc, float power);
}
