// Stand-in for Bukkit's EventPriority: the priority PetWands' handlers use.
package org.bukkit.event;

public enum EventPriority {
    NORMAL
}
