// Stand-in for Bukkit's LivingEntity: an entity that potion effects act on.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public interface LivingEntity {

    boolean addPotionEffect(PotionEffect effect);
}
