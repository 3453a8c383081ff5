// Stand-in for Bukkit's NamespacedKey: a plug-in's name and a key, as "name:key".
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {

    private final String namespace;
    private final String key;

    public NamespacedKey(Plugin plugin, String key) {
        this.namespace = plugin.getName().toLowerCase(Locale.ROOT);
        this.key = key;
    }

    public String toString() {
        return namespace + ":" + key;
    }
}
