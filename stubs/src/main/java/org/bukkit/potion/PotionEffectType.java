// Stand-in for Bukkit's PotionEffectType: the effects PetWands' config names; other names are unknown (null).
package org.bukkit.potion;

import java.util.List;

public class PotionEffectType {

    private static final List<String> NAMES = List.of("DAMAGE_RESISTANCE", "JUMP", "NIGHT_VISION", "SLOW_FALLING", "WATER_BREATHING");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public static PotionEffectType getByName(String name) {
        // New object each call; Bukkit's is shared.
        return NAMES.contains(name.toUpperCase()) ? new PotionEffectType(name.toUpperCase()) : null;
    }

    public String getName() {
        return name;
    }
}
