// Stand-in for Bukkit's FileConfiguration: values read by dotted paths, defaults, and item stacks stored as maps.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class FileConfiguration {

    private static final List<String> COLORS = List.of("black", "dark_blue", "dark_green", "dark_aqua", "dark_red",
            "dark_purple", "gold", "gray", "dark_gray", "blue", "green", "aqua", "red", "light_purple", "yellow", "white");
    private static final Pattern PART = Pattern.compile("\\{([^{}]*)\\}");
    private static final Pattern COLOR = Pattern.compile("\"color\":\"(\\w+)\"");
    private static final Pattern TEXT = Pattern.compile("\"text\":\"([^\"]*)\"");

    Map<String, Object> values = new LinkedHashMap<>();
    final Map<String, Object> defaults = new LinkedHashMap<>();

    public Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value != null ? value : defaults.get(path);
    }

    public boolean isSet(String path) {
        // A value given only by addDefault counts as set here, but Bukkit's isSet returns false
        // for it unless defaults are copied.
        return get(path) != null;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    public String getString(String path) {
        Object value = get(path);
        return value != null ? value.toString() : null;
    }

    // Reads an "==: org.bukkit.inventory.ItemStack" map: its type, and its meta's display name and lore.
    public ItemStack getItemStack(String path) {
        // An unset path throws NullPointerException here, where Bukkit returns null; the amount is
        // never read, so each stack has 1.
        Map<?, ?> map = (Map<?, ?>) get(path);
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")));
        Map<?, ?> meta = (Map<?, ?>) map.get("meta");
        if (meta != null) {
            ItemMeta itemMeta = item.getItemMeta();
            itemMeta.setDisplayName(legacyText((String) meta.get("display-name")));
            List<String> lore = new ArrayList<>();
            for (Object line : (List<?>) meta.get("lore")) {
                lore.add(legacyText((String) line));
            }
            itemMeta.setLore(lore);
            item.setItemMeta(itemMeta);
        }
        return item;
    }

    // A JSON chat component as the game's text: each part's colour code, then its text.
    private static String legacyText(String json) {
        StringBuilder text = new StringBuilder();
        Matcher part = PART.matcher(json);
        while (part.find()) {
            Matcher color = COLOR.matcher(part.group(1));
            if (color.find()) {
                text.append('\u00a7').append(Integer.toHexString(COLORS.indexOf(color.group(1))));
            }
            Matcher value = TEXT.matcher(part.group(1));
            if (value.find()) {
                text.append(value.group(1));
            }
        }
        return text.toString();
    }
}
