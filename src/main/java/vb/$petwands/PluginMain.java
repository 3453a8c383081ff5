/*
 * Adds seven craftable wand items, each of which trades configured food and money for a reward on
 * right-click, plus a set of chest menus that show how each wand is crafted. onEnable first fixes
 * the singleton and writes the default config. It then builds one shaped recipe per wand from its
 * config section and registers eight menu builders with GUIManager under the ids "1" to "8". The
 * /petwands command opens menu "1", and onGUIClick maps its slots 10 to 16 to the seven recipe
 * menus. onPlayerInteract recognises a held wand by rebuilding it from the same config name and
 * lore the recipe used, so the config is the shared key between crafting and use. Vault services
 * are looked up on first use and cached in static fields.
 */
package vb.$petwands;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Bukkit plugin entry point that also listens for its own events. Most helpers are static and
 * reach the plugin through getInstance, so they work only after onEnable has stored the instance.
 */
public class PluginMain extends JavaPlugin implements Listener {

    /**
     * Set as the first step of onEnable; getInstance returns null before then.
     */
    private static PluginMain instance;
    /**
     * Vault service caches. Each stays null until the matching getter is first called, and after
     * that the first provider found is reused.
     */
    public static Chat vaultChat;
    public static Economy vaultEconomy;
    public static Permission vaultPermission;
    /**
     * Each icon below is deserialized once, at class load, from inline YAML in Bukkit's ItemStack
     * serialization format. The same static stack is passed to every menu that shows it. This
     * magenta pane is the border used in all eight menus.
     */
    public static ItemStack FILLER_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: MAGENTA_STAINED_GLASS_PANE\n")).getItemStack("item");
    public static ItemStack OAK_LOG_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: OAK_LOG\n")).getItemStack("item");
    public static ItemStack GLASS_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: GLASS\n")).getItemStack("item");
    public static ItemStack EXPERIENCE_BOTTLE_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: EXPERIENCE_BOTTLE\n")).getItemStack("item");
    public static ItemStack CRAFTING_TABLE_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: CRAFTING_TABLE\n")).getItemStack("item");
    /**
     * Menu icon for the XP wand, with its name and lore written as JSON text components. These
     * icons are fixed here and do not follow the config.yml name and lore that the real recipe
     * results and onPlayerInteract use.
     */
    public static ItemStack XP_PET_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: BLAZE_ROD\n  meta:\n    ==: ItemMeta\n    meta-type: UNSPECIFIC\n    display-name: '{\"extra\":[{\"bold\":false,\"italic\":false,\"underlined\":false,\"strikethrough\":false,\"obfuscated\":false,\"color\":\"gold\",\"text\":\"XpPet\"}],\"text\":\"\"}'\n    lore:\n    - '{\"extra\":[{\"text\":\"Right click to get Xp\"}],\"text\":\"\"}'\n    - '{\"extra\":[{\"text\":\"like to eat diamonds block\"}],\"text\":\"\"}'\n")).getItemStack("item");
    /**
     * Sheep wand icon; shown in the index menu at slot 11 and as the result in menu "3".
     */
    public static ItemStack SHEEP_PET_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: BLAZE_ROD\n  meta:\n    ==: ItemMeta\n    meta-type: UNSPECIFIC\n    display-name: '{\"extra\":[{\"bold\":false,\"italic\":false,\"underlined\":false,\"strikethrough\":false,\"obfuscated\":false,\"color\":\"gold\",\"text\":\"sheeppet\"}],\"text\":\"\"}'\n    lore:\n    - '{\"extra\":[{\"text\":\"Right click to get feather falling\"}],\"text\":\"\"}'\n    - '{\"extra\":[{\"text\":\"like to eat iron block\"}],\"text\":\"\"}'\n")).getItemStack("item");
    /**
     * Bat wand icon; index slot 12, result of menu "4".
     */
    public static ItemStack BAT_PET_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: BLAZE_ROD\n  meta:\n    ==: ItemMeta\n    meta-type: UNSPECIFIC\n    display-name: '{\"extra\":[{\"bold\":false,\"italic\":false,\"underlined\":false,\"strikethrough\":false,\"obfuscated\":false,\"color\":\"gold\",\"text\":\"batpet\"}],\"text\":\"\"}'\n    lore:\n    - '{\"extra\":[{\"text\":\"Right click to get Night Vision\"}],\"text\":\"\"}'\n    - '{\"extra\":[{\"text\":\"like to eat Coal block\"}],\"text\":\"\"}'\n")).getItemStack("item");
    /**
     * Golem wand icon; index slot 13, result of menu "5".
     */
    public static ItemStack GOLEM_PET_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: BLAZE_ROD\n  meta:\n    ==: ItemMeta\n    meta-type: UNSPECIFIC\n    display-name: '{\"extra\":[{\"bold\":false,\"italic\":false,\"underlined\":false,\"strikethrough\":false,\"obfuscated\":false,\"color\":\"gold\",\"text\":\"golempet\"}],\"text\":\"\"}'\n    lore:\n    - '{\"extra\":[{\"text\":\"Right click to get hearts\"}],\"text\":\"\"}'\n    - '{\"extra\":[{\"text\":\"like to eat Coal block\"}],\"text\":\"\"}'\n")).getItemStack("item");
    /**
     * TNT wand icon; index slot 14, result of menu "6".
     */
    public static ItemStack TNT_PET_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: BLAZE_ROD\n  meta:\n    ==: ItemMeta\n    meta-type: UNSPECIFIC\n    display-name: '{\"extra\":[{\"bold\":false,\"italic\":false,\"underlined\":false,\"strikethrough\":false,\"obfuscated\":false,\"color\":\"gold\",\"text\":\"tntpet\"}],\"text\":\"\"}'\n    lore:\n    - '{\"extra\":[{\"text\":\"Right click to get tnt\"}],\"text\":\"\"}'\n    - '{\"extra\":[{\"text\":\"like to eat tnt\"}],\"text\":\"\"}'\n")).getItemStack("item");
    /**
     * Fish wand icon; index slot 15, result of menu "7".
     */
    public static ItemStack FISH_PET_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: BLAZE_ROD\n  meta:\n    ==: ItemMeta\n    meta-type: UNSPECIFIC\n    display-name: '{\"extra\":[{\"bold\":false,\"italic\":false,\"underlined\":false,\"strikethrough\":false,\"obfuscated\":false,\"color\":\"gold\",\"text\":\"fishpet\"}],\"text\":\"\"}'\n    lore:\n    - '{\"extra\":[{\"text\":\"Right click to get water breathing\"}],\"text\":\"\"}'\n    - '{\"extra\":[{\"text\":\"like to eat cod fish\"}],\"text\":\"\"}'\n")).getItemStack("item");
    /**
     * Rabbit wand icon; index slot 16, result of menu "8".
     */
    public static ItemStack RABBIT_PET_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: BLAZE_ROD\n  meta:\n    ==: ItemMeta\n    meta-type: UNSPECIFIC\n    display-name: '{\"extra\":[{\"bold\":false,\"italic\":false,\"underlined\":false,\"strikethrough\":false,\"obfuscated\":false,\"color\":\"gold\",\"text\":\"rabbitpet\"}],\"text\":\"\"}'\n    lore:\n    - '{\"extra\":[{\"text\":\"Right click to get jump boost\"}],\"text\":\"\"}'\n    - '{\"extra\":[{\"text\":\"like to eat obsidian\"}],\"text\":\"\"}'\n")).getItemStack("item");
    /**
     * The plain material icons from here on fill the 3x3 grid pictures in the recipe menus. They
     * are display only and do not have to match the configured ingredients.
     */
    public static ItemStack IRON_BLOCK_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: IRON_BLOCK\n")).getItemStack("item");
    public static ItemStack BLACK_WOOL_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: BLACK_WOOL\n")).getItemStack("item");
    public static ItemStack FEATHER_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: FEATHER\n")).getItemStack("item");
    public static ItemStack COAL_BLOCK_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: COAL_BLOCK\n")).getItemStack("item");
    public static ItemStack LAPIS_BLOCK_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: LAPIS_BLOCK\n")).getItemStack("item");
    public static ItemStack PINK_WOOL_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: PINK_WOOL\n")).getItemStack("item");
    public static ItemStack CARVED_PUMPKIN_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: CARVED_PUMPKIN\n")).getItemStack("item");
    public static ItemStack REDSTONE_BLOCK_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: REDSTONE_BLOCK\n")).getItemStack("item");
    public static ItemStack GUNPOWDER_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: GUNPOWDER\n")).getItemStack("item");
    public static ItemStack TNT_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: TNT\n")).getItemStack("item");
    public static ItemStack COD_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: COD\n")).getItemStack("item");
    public static ItemStack PUFFERFISH_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: PUFFERFISH\n")).getItemStack("item");
    public static ItemStack SALMON_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: SALMON\n")).getItemStack("item");
    public static ItemStack OBSIDIAN_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: OBSIDIAN\n")).getItemStack("item");
    public static ItemStack RABBIT_STEW_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: RABBIT_STEW\n")).getItemStack("item");
    public static ItemStack RABBIT_FOOT_ITEM = YamlConfiguration.loadConfiguration(new StringReader("item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 2975\n  type: RABBIT_FOOT\n")).getItemStack("item");

    /**
     * Order matters here: the instance must be stored before Metrics, NamespacedKey and config
     * reads call getInstance, and the default config must exist before any recipe reads it.
     */
    public void onEnable() {
        (instance = this).getServer().getPluginManager().registerEvents(this, instance);
        // Copies the bundled config.yml into the data folder only when none exists there, so edits
        // on disk are kept.
        this.saveDefaultConfig();
        // One try covers all seven recipes. If one recipe fails, the recipes after it are skipped,
        // the recipes already added stay registered, and enabling continues to the menu setup. A
        // recipe fails when a material name is unknown (a missing key becomes the text "null",
        // which Material.valueOf rejects) or when a recipe list is absent.
        try {
            ShapedRecipe xpRecipe = null;
            ShapedRecipe golemRecipe = null;
            ShapedRecipe tntRecipe = null;
            ShapedRecipe rabbitRecipe = null;
            ShapedRecipe fishRecipe = null;
            ShapedRecipe batRecipe = null;
            ShapedRecipe sheepRecipe = null;
            // Starts bStats metrics for this plugin under its numeric plugin id.
            new Metrics(getInstance(), 15721);
            // The result stack is a one-item blaze rod whose name comes from xppet.name, with '&'
            // colour codes translated, and whose lore comes from xppet.lore. onPlayerInteract
            // builds exactly the same stack, which is how a crafted wand is recognised later.
            xpRecipe = new ShapedRecipe(new NamespacedKey(getInstance(), "xppet"), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("xppet.name"))), ((List)getInstance().getConfig().get("xppet.lore"))));
            // xppet.recipe is a list of one to three row strings, for example ["aba","cbc","aba"].
            // Any letter or space in a row that is given no ingredient stays an empty slot.
            xpRecipe.shape((String[])((Collection)getInstance().getConfig().get("xppet.recipe")).toArray(new String[0]));
            // Bukkit rejects an ingredient symbol that does not appear in the shape, so every
            // configured shape must use all three letters a, b and c.
            xpRecipe.setIngredient("a".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("xppet.a"))));
            xpRecipe.setIngredient("b".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("xppet.b"))));
            xpRecipe.setIngredient("c".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("xppet.c"))));
            // Registered under the key "xppet" in this plugin's namespace.
            Bukkit.addRecipe(xpRecipe);
            // Same construction as the XP wand, read from the sheeppet section.
            sheepRecipe = new ShapedRecipe(new NamespacedKey(getInstance(), "sheeppet"), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("sheeppet.name"))), ((List)getInstance().getConfig().get("sheeppet.lore"))));
            sheepRecipe.shape((String[])((Collection)getInstance().getConfig().get("sheeppet.recipe")).toArray(new String[0]));
            sheepRecipe.setIngredient("a".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("sheeppet.a"))));
            sheepRecipe.setIngredient("b".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("sheeppet.b"))));
            sheepRecipe.setIngredient("c".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("sheeppet.c"))));
            Bukkit.addRecipe(sheepRecipe);
            // Same construction, read from the batpet section.
            batRecipe = new ShapedRecipe(new NamespacedKey(getInstance(), "batpet"), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("batpet.name"))), ((List)getInstance().getConfig().get("batpet.lore"))));
            batRecipe.shape((String[])((Collection)getInstance().getConfig().get("batpet.recipe")).toArray(new String[0]));
            batRecipe.setIngredient("a".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("batpet.a"))));
            batRecipe.setIngredient("b".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("batpet.b"))));
            batRecipe.setIngredient("c".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("batpet.c"))));
            Bukkit.addRecipe(batRecipe);
            // Same construction, read from the golempet section.
            golemRecipe = new ShapedRecipe(new NamespacedKey(getInstance(), "golempet"), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("golempet.name"))), ((List)getInstance().getConfig().get("golempet.lore"))));
            golemRecipe.shape((String[])((Collection)getInstance().getConfig().get("golempet.recipe")).toArray(new String[0]));
            golemRecipe.setIngredient("a".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("golempet.a"))));
            golemRecipe.setIngredient("b".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("golempet.b"))));
            golemRecipe.setIngredient("c".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("golempet.c"))));
            Bukkit.addRecipe(golemRecipe);
            // Same construction, read from the tntpet section.
            tntRecipe = new ShapedRecipe(new NamespacedKey(getInstance(), "tntpet"), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("tntpet.name"))), ((List)getInstance().getConfig().get("tntpet.lore"))));
            tntRecipe.shape((String[])((Collection)getInstance().getConfig().get("tntpet.recipe")).toArray(new String[0]));
            tntRecipe.setIngredient("a".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("tntpet.a"))));
            tntRecipe.setIngredient("b".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("tntpet.b"))));
            tntRecipe.setIngredient("c".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("tntpet.c"))));
            Bukkit.addRecipe(tntRecipe);
            // Same construction, read from the fishpet section.
            fishRecipe = new ShapedRecipe(new NamespacedKey(getInstance(), "fishpet"), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("fishpet.name"))), ((List)getInstance().getConfig().get("fishpet.lore"))));
            fishRecipe.shape((String[])((Collection)getInstance().getConfig().get("fishpet.recipe")).toArray(new String[0]));
            fishRecipe.setIngredient("a".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("fishpet.a"))));
            fishRecipe.setIngredient("b".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("fishpet.b"))));
            fishRecipe.setIngredient("c".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("fishpet.c"))));
            Bukkit.addRecipe(fishRecipe);
            // Same construction, read from the rabbitpet section. Being last, it is the first one
            // skipped by any earlier failure.
            rabbitRecipe = new ShapedRecipe(new NamespacedKey(getInstance(), "rabbitpet"), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("rabbitpet.name"))), ((List)getInstance().getConfig().get("rabbitpet.lore"))));
            rabbitRecipe.shape((String[])((Collection)getInstance().getConfig().get("rabbitpet.recipe")).toArray(new String[0]));
            rabbitRecipe.setIngredient("a".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("rabbitpet.a"))));
            rabbitRecipe.setIngredient("b".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("rabbitpet.b"))));
            rabbitRecipe.setIngredient("c".charAt(0), Material.valueOf(String.valueOf(getInstance().getConfig().get("rabbitpet.c"))));
            Bukkit.addRecipe(rabbitRecipe);
        }
        catch (Exception ex) {
            // Only the stack trace is printed; the menus below are still registered.
            ex.printStackTrace();
        }
        // The GUIManager singleton is registered as a second listener, owned by this plugin.
        this.getServer().getPluginManager().registerEvents(GUIManager.getInstance(), instance);
        // Builder for the XP wand's recipe menu. Each call makes a new 27-slot inventory whose
        // holder carries the same id "2", and the player argument is not read. Slot index is row*9
        // + column, so the crafting grid occupies 1-3, 10-12 and 19-21, slot 14 shows a crafting
        // table, and slot 16 shows the result. For example, slot 11 is row 1, column 2, the centre
        // of the grid.
        GUIManager.getInstance().register("2", guiPlayer -> {
            try {
                Inventory guiInventory;
                (guiInventory = Bukkit.createInventory(new GUIIdentifier("2"), 27, "XpPet")).setItem(0, FILLER_ITEM);
                guiInventory.setItem(1, OAK_LOG_ITEM);
                guiInventory.setItem(2, OAK_LOG_ITEM);
                guiInventory.setItem(3, OAK_LOG_ITEM);
                guiInventory.setItem(8, FILLER_ITEM);
                guiInventory.setItem(9, FILLER_ITEM);
                guiInventory.setItem(10, GLASS_ITEM);
                guiInventory.setItem(11, EXPERIENCE_BOTTLE_ITEM);
                guiInventory.setItem(12, GLASS_ITEM);
                guiInventory.setItem(14, CRAFTING_TABLE_ITEM);
                guiInventory.setItem(16, XP_PET_ITEM);
                guiInventory.setItem(17, FILLER_ITEM);
                guiInventory.setItem(18, FILLER_ITEM);
                guiInventory.setItem(19, GLASS_ITEM);
                guiInventory.setItem(20, GLASS_ITEM);
                guiInventory.setItem(21, GLASS_ITEM);
                guiInventory.setItem(26, FILLER_ITEM);
                return guiInventory;
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
                return null;
            }}, true);
        // Index menu "1": the whole border is filler, and slots 10 to 16 hold the seven wand icons
        // in the same order that onGUIClick maps to menus "2" to "8".
        GUIManager.getInstance().register("1", guiPlayer -> {
            try {
                Inventory guiInventory;
                (guiInventory = Bukkit.createInventory(new GUIIdentifier("1"), 27, "all pet secret")).setItem(0, FILLER_ITEM);
                guiInventory.setItem(1, FILLER_ITEM);
                guiInventory.setItem(2, FILLER_ITEM);
                guiInventory.setItem(3, FILLER_ITEM);
                guiInventory.setItem(4, FILLER_ITEM);
                guiInventory.setItem(5, FILLER_ITEM);
                guiInventory.setItem(6, FILLER_ITEM);
                guiInventory.setItem(7, FILLER_ITEM);
                guiInventory.setItem(8, FILLER_ITEM);
                guiInventory.setItem(9, FILLER_ITEM);
                guiInventory.setItem(10, XP_PET_ITEM);
                guiInventory.setItem(11, SHEEP_PET_ITEM);
                guiInventory.setItem(12, BAT_PET_ITEM);
                guiInventory.setItem(13, GOLEM_PET_ITEM);
                guiInventory.setItem(14, TNT_PET_ITEM);
                guiInventory.setItem(15, FISH_PET_ITEM);
                guiInventory.setItem(16, RABBIT_PET_ITEM);
                guiInventory.setItem(17, FILLER_ITEM);
                guiInventory.setItem(18, FILLER_ITEM);
                guiInventory.setItem(19, FILLER_ITEM);
                guiInventory.setItem(20, FILLER_ITEM);
                guiInventory.setItem(21, FILLER_ITEM);
                guiInventory.setItem(22, FILLER_ITEM);
                guiInventory.setItem(23, FILLER_ITEM);
                guiInventory.setItem(24, FILLER_ITEM);
                guiInventory.setItem(25, FILLER_ITEM);
                guiInventory.setItem(26, FILLER_ITEM);
                return guiInventory;
            }
            catch (Exception ex3) {
                // Same fallback as the other builders: print the error and return null.
                ex3.printStackTrace();
                return null;
            }}, true);
        // Sheep recipe picture: iron blocks on the top and bottom rows, and black wool, feather,
        // iron block across the middle row.
        GUIManager.getInstance().register("3", guiPlayer -> {
            try {
                Inventory guiInventory;
                (guiInventory = Bukkit.createInventory(new GUIIdentifier("3"), 27, "SheepPet")).setItem(0, FILLER_ITEM);
                guiInventory.setItem(1, IRON_BLOCK_ITEM);
                guiInventory.setItem(2, IRON_BLOCK_ITEM);
                guiInventory.setItem(3, IRON_BLOCK_ITEM);
                guiInventory.setItem(8, FILLER_ITEM);
                guiInventory.setItem(9, FILLER_ITEM);
                guiInventory.setItem(10, BLACK_WOOL_ITEM);
                guiInventory.setItem(11, FEATHER_ITEM);
                guiInventory.setItem(12, IRON_BLOCK_ITEM);
                guiInventory.setItem(14, CRAFTING_TABLE_ITEM);
                guiInventory.setItem(16, SHEEP_PET_ITEM);
                guiInventory.setItem(17, FILLER_ITEM);
                guiInventory.setItem(18, FILLER_ITEM);
                guiInventory.setItem(19, IRON_BLOCK_ITEM);
                guiInventory.setItem(20, IRON_BLOCK_ITEM);
                guiInventory.setItem(21, IRON_BLOCK_ITEM);
                guiInventory.setItem(26, FILLER_ITEM);
                return guiInventory;
            }
            catch (Exception ex4) {
                ex4.printStackTrace();
                return null;
            }}, true);
        // Bat recipe picture: coal, lapis, coal on top, three coal blocks in the middle, and only
        // pink wool at slot 20 on the bottom row, so slots 19 and 21 stay empty.
        GUIManager.getInstance().register("4", guiPlayer -> {
            try {
                Inventory guiInventory;
                (guiInventory = Bukkit.createInventory(new GUIIdentifier("4"), 27, "BatPet")).setItem(0, FILLER_ITEM);
                guiInventory.setItem(1, COAL_BLOCK_ITEM);
                guiInventory.setItem(2, LAPIS_BLOCK_ITEM);
                guiInventory.setItem(3, COAL_BLOCK_ITEM);
                guiInventory.setItem(8, FILLER_ITEM);
                guiInventory.setItem(9, FILLER_ITEM);
                guiInventory.setItem(10, COAL_BLOCK_ITEM);
                guiInventory.setItem(11, COAL_BLOCK_ITEM);
                guiInventory.setItem(12, COAL_BLOCK_ITEM);
                guiInventory.setItem(14, CRAFTING_TABLE_ITEM);
                guiInventory.setItem(16, BAT_PET_ITEM);
                guiInventory.setItem(17, FILLER_ITEM);
                guiInventory.setItem(18, FILLER_ITEM);
                guiInventory.setItem(20, PINK_WOOL_ITEM);
                guiInventory.setItem(26, FILLER_ITEM);
                return guiInventory;
            }
            catch (Exception ex5) {
                ex5.printStackTrace();
                return null;
            }}, true);
        // Golem recipe picture: only the top-centre slot 2 holds an item (a carved pumpkin), and
        // the middle and bottom rows are iron, redstone, iron.
        GUIManager.getInstance().register("5", guiPlayer -> {
            try {
                Inventory guiInventory;
                (guiInventory = Bukkit.createInventory(new GUIIdentifier("5"), 27, "GolemPet")).setItem(0, FILLER_ITEM);
                guiInventory.setItem(2, CARVED_PUMPKIN_ITEM);
                guiInventory.setItem(8, FILLER_ITEM);
                guiInventory.setItem(9, FILLER_ITEM);
                guiInventory.setItem(10, IRON_BLOCK_ITEM);
                guiInventory.setItem(11, REDSTONE_BLOCK_ITEM);
                guiInventory.setItem(12, IRON_BLOCK_ITEM);
                guiInventory.setItem(14, CRAFTING_TABLE_ITEM);
                guiInventory.setItem(16, GOLEM_PET_ITEM);
                guiInventory.setItem(17, FILLER_ITEM);
                guiInventory.setItem(18, FILLER_ITEM);
                guiInventory.setItem(19, IRON_BLOCK_ITEM);
                guiInventory.setItem(20, REDSTONE_BLOCK_ITEM);
                guiInventory.setItem(21, IRON_BLOCK_ITEM);
                guiInventory.setItem(26, FILLER_ITEM);
                return guiInventory;
            }
            catch (Exception ex6) {
                ex6.printStackTrace();
                return null;
            }}, true);
        // TNT recipe picture: glass and gunpowder corners around a TNT block in the centre slot
        // 11.
        GUIManager.getInstance().register("6", guiPlayer -> {
            try {
                Inventory guiInventory;
                (guiInventory = Bukkit.createInventory(new GUIIdentifier("6"), 27, "TntPet")).setItem(0, FILLER_ITEM);
                guiInventory.setItem(1, GLASS_ITEM);
                guiInventory.setItem(2, GUNPOWDER_ITEM);
                guiInventory.setItem(3, GLASS_ITEM);
                guiInventory.setItem(8, FILLER_ITEM);
                guiInventory.setItem(9, FILLER_ITEM);
                guiInventory.setItem(10, GUNPOWDER_ITEM);
                guiInventory.setItem(11, TNT_ITEM);
                guiInventory.setItem(12, GUNPOWDER_ITEM);
                guiInventory.setItem(14, CRAFTING_TABLE_ITEM);
                guiInventory.setItem(16, TNT_PET_ITEM);
                guiInventory.setItem(17, FILLER_ITEM);
                guiInventory.setItem(18, FILLER_ITEM);
                guiInventory.setItem(19, GLASS_ITEM);
                guiInventory.setItem(20, GUNPOWDER_ITEM);
                guiInventory.setItem(21, GLASS_ITEM);
                guiInventory.setItem(26, FILLER_ITEM);
                return guiInventory;
            }
            catch (Exception ex7) {
                ex7.printStackTrace();
                return null;
            }}, true);
        // Fish recipe picture: cod on top, cod-pufferfish-cod in the middle, salmon on the bottom
        // row.
        GUIManager.getInstance().register("7", guiPlayer -> {
            try {
                Inventory guiInventory;
                (guiInventory = Bukkit.createInventory(new GUIIdentifier("7"), 27, "FishPet")).setItem(0, FILLER_ITEM);
                guiInventory.setItem(1, COD_ITEM);
                guiInventory.setItem(2, COD_ITEM);
                guiInventory.setItem(3, COD_ITEM);
                guiInventory.setItem(8, FILLER_ITEM);
                guiInventory.setItem(9, FILLER_ITEM);
                guiInventory.setItem(10, COD_ITEM);
                guiInventory.setItem(11, PUFFERFISH_ITEM);
                guiInventory.setItem(12, COD_ITEM);
                guiInventory.setItem(14, CRAFTING_TABLE_ITEM);
                guiInventory.setItem(16, FISH_PET_ITEM);
                guiInventory.setItem(17, FILLER_ITEM);
                guiInventory.setItem(18, FILLER_ITEM);
                guiInventory.setItem(19, SALMON_ITEM);
                guiInventory.setItem(20, SALMON_ITEM);
                guiInventory.setItem(21, SALMON_ITEM);
                guiInventory.setItem(26, FILLER_ITEM);
                return guiInventory;
            }
            catch (Exception ex8) {
                ex8.printStackTrace();
                return null;
            }}, true);
        // Rabbit recipe picture: obsidian ring with rabbit stew in the centre and a rabbit foot at
        // bottom-centre slot 20.
        GUIManager.getInstance().register("8", guiPlayer -> {
            try {
                Inventory guiInventory;
                (guiInventory = Bukkit.createInventory(new GUIIdentifier("8"), 27, "RabbitPet")).setItem(0, FILLER_ITEM);
                guiInventory.setItem(1, OBSIDIAN_ITEM);
                guiInventory.setItem(2, OBSIDIAN_ITEM);
                guiInventory.setItem(3, OBSIDIAN_ITEM);
                guiInventory.setItem(8, FILLER_ITEM);
                guiInventory.setItem(9, FILLER_ITEM);
                guiInventory.setItem(10, OBSIDIAN_ITEM);
                guiInventory.setItem(11, RABBIT_STEW_ITEM);
                guiInventory.setItem(12, OBSIDIAN_ITEM);
                guiInventory.setItem(14, CRAFTING_TABLE_ITEM);
                guiInventory.setItem(16, RABBIT_PET_ITEM);
                guiInventory.setItem(17, FILLER_ITEM);
                guiInventory.setItem(18, FILLER_ITEM);
                guiInventory.setItem(19, OBSIDIAN_ITEM);
                guiInventory.setItem(20, RABBIT_FOOT_ITEM);
                guiInventory.setItem(21, OBSIDIAN_ITEM);
                guiInventory.setItem(26, FILLER_ITEM);
                return guiInventory;
            }
            catch (Exception ex9) {
                ex9.printStackTrace();
                return null;
            }
        }, true);
    }

    /**
     * No cleanup happens here; the recipes added in onEnable are not removed.
     */
    public void onDisable() {
    }

    /**
     * Handles only the "petwands" command. Non-players get a message, and a player gets the index
     * menu "1". Every path returns true, so Bukkit never prints the command's usage text. Errors
     * while opening the menu are printed rather than passed on.
     */
    public boolean onCommand(final CommandSender commandSender, final Command command, final String label, final String[] commandArgs) {
        if (command.getName().equalsIgnoreCase("petwands")) {
            try {
                if (!(commandSender instanceof Player)) {
                    commandSender.sendMessage("Only a player can open the PetWands menu");
                    return true;
                }
                GUIManager.getInstance().open("1", (Player)commandSender);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }
        return true;
    }

    /**
     * Accepts a name and an argument list and does nothing with them.
     */
    public static void procedure(final String procedure, final List procedureArgs) throws Exception {
    }

    /**
     * Returns null for any name and arguments.
     */
    public static Object function(final String function, final List functionArgs) throws Exception {
        return null;
    }

    /**
     * Turns any non-null value into a List. obj must not be null, because the getClass call below
     * would throw.
     */
    public static List createList(final Object obj) {
        if (obj instanceof List) {
            // An existing List is returned as the same object, so changes to the result also
            // change the caller's list.
            return (List)obj;
        }
        final List list = new ArrayList<>();
        // Arrays are read through reflection, so primitive arrays work too: an int[] {1, 2}
        // becomes a list of the Integers 1 and 2.
        if (obj.getClass().isArray()) {
            for (int length = Array.getLength(obj), i = 0; i < length; ++i) {
                list.add(Array.get(obj, i));
            }
        }
        else if (obj instanceof Collection) {
            // Other collections are copied into a new ArrayList in their iteration order.
            list.addAll((Collection)obj);
        }
        else if (obj instanceof Iterator) {
            ((Iterator)obj).forEachRemaining(list::add);
        }
        else {
            // Any other value, including a Map or a String, becomes a one-element list.
            list.add(obj);
        }
        return list;
    }

    // Copies a bundled resource into the plugin's data folder unless it already exists.
    public static void createResourceFile(final String path) {
        // path is relative both to the data folder and to the jar root; for example, "lang/en.yml"
        // is copied from "/lang/en.yml" to <dataFolder>/lang/en.yml.
        final Path file = getInstance().getDataFolder().toPath().resolve(path);
        // An existing file is never overwritten, so user edits survive restarts.
        if (Files.notExists(file)) {
            // try-with-resources closes the resource stream even when the copy fails.
            try (InputStream inputStream = PluginMain.class.getResourceAsStream("/" + path)) {
                // Creates any missing parent folders, the data folder included; this does nothing
                // if they already exist.
                Files.createDirectories(file.getParent());
                // Files.copy without options would fail on an existing target, which the notExists
                // check above rules out in the normal case.
                Files.copy(inputStream, file);
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns null until onEnable has run.
     */
    public static PluginMain getInstance() {
        return PluginMain.instance;
    }

    /**
     * Resolves the Vault Chat provider on the first call and caches it. A Chat provider must
     * already be registered with the services manager at that point, because the registration is
     * used without a null check.
     */
    public static Chat getVaultChat() {
        if (PluginMain.vaultChat == null) {
            final RegisteredServiceProvider<Chat> service = Bukkit.getServicesManager().getRegistration(Chat.class);
            PluginMain.vaultChat = service.getProvider();
        }
        return PluginMain.vaultChat;
    }

    /**
     * Economy provider used by every wand use. It is looked up on the first call and cached, with
     * the same requirement that a provider is already registered.
     */
    public static Economy getVaultEconomy() {
        if (PluginMain.vaultEconomy == null) {
            final RegisteredServiceProvider<Economy> service = Bukkit.getServicesManager().getRegistration(Economy.class);
            PluginMain.vaultEconomy = service.getProvider();
        }
        return PluginMain.vaultEconomy;
    }

    /**
     * Cached Permission provider, resolved the same way as the other two.
     */
    public static Permission getVaultPermission() {
        if (PluginMain.vaultPermission == null) {
            final RegisteredServiceProvider<Permission> service = Bukkit.getServicesManager().getRegistration(Permission.class);
            PluginMain.vaultPermission = service.getProvider();
        }
        return PluginMain.vaultPermission;
    }

    /**
     * Checks the held item against the seven wands in a fixed order (xp, sheep, bat, golem, tnt,
     * fish, rabbit), and the first match decides the branch. Each check rebuilds the wand from the
     * loaded config, so wands crafted before a change to the name or lore in that config no longer
     * match. When the hand is empty, getItem is null and checkEquals returns false for every
     * branch, so nothing happens.
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerInteract(final PlayerInteractEvent playerInteractEvent) throws Exception {
        // XP wand branch; the reward is experience levels.
        if (checkEquals(playerInteractEvent.getItem(), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("xppet.name"))), ((List)getInstance().getConfig().get("xppet.lore"))))) {
            // Only right-clicks, in the air or on a block, go further. Left clicks and physical
            // actions return silently, without using up food or money.
            if (!checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_AIR) && !checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_BLOCK)) {
                return;
            }
            // Both conditions must hold. The inventory must contain at least xppet.foodamount
            // items similar to a plain stack of xppet.food, so items with a custom name or meta do
            // not count. The Vault balance must also be at least xppet.eco. For example, with food
            // DIAMOND_BLOCK, foodamount 2 and eco 100, a player with 3 blocks and 150 money passes
            // and is left with 1 block and 50.
            if (checkEquals(playerInteractEvent.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("xppet.food")))), ((Number)getInstance().getConfig().get("xppet.foodamount")).intValue()), true) && ((Number)getInstance().getConfig().get("xppet.eco")).doubleValue() <= getVaultEconomy().getBalance(playerInteractEvent.getPlayer())) {
                // removeItem takes the required amount across as many stacks as needed; the check
                // above ensures there are enough.
                playerInteractEvent.getPlayer().getInventory().removeItem(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("xppet.food"))), ((Number)getInstance().getConfig().get("xppet.foodamount")).intValue()));
                // The withdrawal result is not checked; the balance test above is the only guard.
                getVaultEconomy().withdrawPlayer(playerInteractEvent.getPlayer(), ((Number)getInstance().getConfig().get("xppet.eco")).doubleValue());
                // Adds xppet.xp whole levels on top of the player's current level.
                playerInteractEvent.getPlayer().giveExpLevels(((Number)getInstance().getConfig().get("xppet.xp")).intValue());
            }
            else {
                // The same message is sent whether the food, the money or both are short.
                playerInteractEvent.getPlayer().sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&6[PetWant]You Dont have money or food"));
            }
        }
        else if (checkEquals(playerInteractEvent.getItem(), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("sheeppet.name"))), ((List)getInstance().getConfig().get("sheeppet.lore"))))) {
            // Sheep wand branch; it follows the same right-click gate, food and money check, and
            // charge as the XP wand.
            if (!checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_AIR) && !checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_BLOCK)) {
                return;
            }
            // Reads foodamount and eco from the sheeppet section; the rules are the same as in the
            // XP branch.
            if (checkEquals(playerInteractEvent.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("sheeppet.food")))), ((Number)getInstance().getConfig().get("sheeppet.foodamount")).intValue()), true) && ((Number)getInstance().getConfig().get("sheeppet.eco")).doubleValue() <= getVaultEconomy().getBalance(playerInteractEvent.getPlayer())) {
                playerInteractEvent.getPlayer().getInventory().removeItem(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("sheeppet.food"))), ((Number)getInstance().getConfig().get("sheeppet.foodamount")).intValue()));
                getVaultEconomy().withdrawPlayer(playerInteractEvent.getPlayer(), ((Number)getInstance().getConfig().get("sheeppet.eco")).doubleValue());
                // The effect type is looked up by name from sheeppet.effect. Duration is in ticks
                // (20 per second), so 600 gives 30 seconds, and amplifier 0 means level I.
                playerInteractEvent.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.getByName(String.valueOf(getInstance().getConfig().get("sheeppet.effect"))), ((Number)getInstance().getConfig().get("sheeppet.duration")).intValue(), ((Number)getInstance().getConfig().get("sheeppet.amplifier")).intValue()));
            }
            else {
                // One shared message covers missing food and missing money.
                playerInteractEvent.getPlayer().sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&6[PetWant]You Dont have money or food"));
            }
        }
        else if (checkEquals(playerInteractEvent.getItem(), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("batpet.name"))), ((List)getInstance().getConfig().get("batpet.lore"))))) {
            // Bat wand branch, again gated on right-clicks only.
            if (!checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_AIR) && !checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_BLOCK)) {
                return;
            }
            // The price comes from the batpet keys food, foodamount and eco.
            if (checkEquals(playerInteractEvent.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("batpet.food")))), ((Number)getInstance().getConfig().get("batpet.foodamount")).intValue()), true) && ((Number)getInstance().getConfig().get("batpet.eco")).doubleValue() <= getVaultEconomy().getBalance(playerInteractEvent.getPlayer())) {
                playerInteractEvent.getPlayer().getInventory().removeItem(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("batpet.food"))), ((Number)getInstance().getConfig().get("batpet.foodamount")).intValue()));
                getVaultEconomy().withdrawPlayer(playerInteractEvent.getPlayer(), ((Number)getInstance().getConfig().get("batpet.eco")).doubleValue());
                // Grants the configured batpet effect with its tick duration and amplifier.
                playerInteractEvent.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.getByName(String.valueOf(getInstance().getConfig().get("batpet.effect"))), ((Number)getInstance().getConfig().get("batpet.duration")).intValue(), ((Number)getInstance().getConfig().get("batpet.amplifier")).intValue()));
            }
            else {
                playerInteractEvent.getPlayer().sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&6[PetWant]You Dont have money or food"));
            }
        }
        else if (checkEquals(playerInteractEvent.getItem(), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("golempet.name"))), ((List)getInstance().getConfig().get("golempet.lore"))))) {
            // Golem wand branch; instead of a potion effect, it changes the player's health scale
            // for a while.
            if (!checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_AIR) && !checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_BLOCK)) {
                return;
            }
            // The same food and balance test is applied, using the golempet keys.
            if (checkEquals(playerInteractEvent.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("golempet.food")))), ((Number)getInstance().getConfig().get("golempet.foodamount")).intValue()), true) && ((Number)getInstance().getConfig().get("golempet.eco")).doubleValue() <= getVaultEconomy().getBalance(playerInteractEvent.getPlayer())) {
                playerInteractEvent.getPlayer().getInventory().removeItem(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("golempet.food"))), ((Number)getInstance().getConfig().get("golempet.foodamount")).intValue()));
                // Here the health scale is set before the money is withdrawn; both happen only
                // after the check has passed.
                playerInteractEvent.getPlayer().setHealthScale(((Number)getInstance().getConfig().get("golempet.heartnum")).doubleValue());
                getVaultEconomy().withdrawPlayer(playerInteractEvent.getPlayer(), ((Number)getInstance().getConfig().get("golempet.eco")).doubleValue());
                // Restores the health scale after the configured delay
                new BukkitRunnable() {
                    // Runs on the main server thread once the delay has passed, using the player
                    // taken from the original event.
                    public void run() {
                        try {
                            // Sets the scale to golempet.heartback. Each use schedules its own
                            // restore. With a cooldown of 1200 ticks, uses at tick 0 and tick 600
                            // restore at 1200 and 1800, so the second boost is cut back at 1200.
                            playerInteractEvent.getPlayer().setHealthScale(((Number)getInstance().getConfig().get("golempet.heartback")).doubleValue());
                        }
                        catch (Exception ex) {
                            // If the restore fails, the scale stays at heartnum.
                            ex.printStackTrace();
                        }
                    }
                }.runTaskLater(getInstance(), ((Number)getInstance().getConfig().get("golempet.heartbackcooldown")).longValue());
            }
            else {
                playerInteractEvent.getPlayer().sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&6[PetWant]You Dont have money or food"));
            }
        }
        else if (checkEquals(playerInteractEvent.getItem(), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("tntpet.name"))), ((List)getInstance().getConfig().get("tntpet.lore"))))) {
            // TNT wand branch: a potion effect followed by an explosion at the player.
            if (!checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_AIR) && !checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_BLOCK)) {
                return;
            }
            // The food and balance test uses the tntpet keys.
            if (checkEquals(playerInteractEvent.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("tntpet.food")))), ((Number)getInstance().getConfig().get("tntpet.foodamount")).intValue()), true) && ((Number)getInstance().getConfig().get("tntpet.eco")).doubleValue() <= getVaultEconomy().getBalance(playerInteractEvent.getPlayer())) {
                playerInteractEvent.getPlayer().getInventory().removeItem(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("tntpet.food"))), ((Number)getInstance().getConfig().get("tntpet.foodamount")).intValue()));
                getVaultEconomy().withdrawPlayer(playerInteractEvent.getPlayer(), ((Number)getInstance().getConfig().get("tntpet.eco")).doubleValue());
                // The effect is applied before the explosion, so it is already active when the
                // blast happens.
                playerInteractEvent.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.getByName(String.valueOf(getInstance().getConfig().get("tntpet.effect"))), ((Number)getInstance().getConfig().get("tntpet.duration")).intValue(), ((Number)getInstance().getConfig().get("tntpet.amplifier")).intValue()));
                // The two-argument overload creates a blast of strength tntpet.power at the
                // player's location that sets no fire but can break blocks.
                playerInteractEvent.getPlayer().getWorld().createExplosion(playerInteractEvent.getPlayer().getLocation(), ((Number)getInstance().getConfig().get("tntpet.power")).floatValue());
            }
            else {
                playerInteractEvent.getPlayer().sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&6[PetWant]You Dont have money or food"));
            }
        }
        else if (checkEquals(playerInteractEvent.getItem(), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("fishpet.name"))), ((List)getInstance().getConfig().get("fishpet.lore"))))) {
            // Fish wand branch; it works like the sheep and bat branches with the fishpet keys.
            if (!checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_AIR) && !checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_BLOCK)) {
                return;
            }
            // The price comes from fishpet.food, foodamount and eco.
            if (checkEquals(playerInteractEvent.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("fishpet.food")))), ((Number)getInstance().getConfig().get("fishpet.foodamount")).intValue()), true) && ((Number)getInstance().getConfig().get("fishpet.eco")).doubleValue() <= getVaultEconomy().getBalance(playerInteractEvent.getPlayer())) {
                playerInteractEvent.getPlayer().getInventory().removeItem(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("fishpet.food"))), ((Number)getInstance().getConfig().get("fishpet.foodamount")).intValue()));
                getVaultEconomy().withdrawPlayer(playerInteractEvent.getPlayer(), ((Number)getInstance().getConfig().get("fishpet.eco")).doubleValue());
                // Applies the fishpet effect with its duration in ticks and its amplifier.
                playerInteractEvent.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.getByName(String.valueOf(getInstance().getConfig().get("fishpet.effect"))), ((Number)getInstance().getConfig().get("fishpet.duration")).intValue(), ((Number)getInstance().getConfig().get("fishpet.amplifier")).intValue()));
            }
            else {
                playerInteractEvent.getPlayer().sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&6[PetWant]You Dont have money or food"));
            }
        }
        else if (checkEquals(playerInteractEvent.getItem(), getNamedItemWithLore(Material.BLAZE_ROD, org.bukkit.ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("rabbitpet.name"))), ((List)getInstance().getConfig().get("rabbitpet.lore"))))) {
            // Rabbit wand branch, the last one checked; it has the same shape as the fish branch.
            if (!checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_AIR) && !checkEquals(playerInteractEvent.getAction(), Action.RIGHT_CLICK_BLOCK)) {
                return;
            }
            // The price comes from the rabbitpet keys.
            if (checkEquals(playerInteractEvent.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("rabbitpet.food")))), ((Number)getInstance().getConfig().get("rabbitpet.foodamount")).intValue()), true) && ((Number)getInstance().getConfig().get("rabbitpet.eco")).doubleValue() <= getVaultEconomy().getBalance(playerInteractEvent.getPlayer())) {
                playerInteractEvent.getPlayer().getInventory().removeItem(new ItemStack(Material.valueOf(String.valueOf(getInstance().getConfig().get("rabbitpet.food"))), ((Number)getInstance().getConfig().get("rabbitpet.foodamount")).intValue()));
                getVaultEconomy().withdrawPlayer(playerInteractEvent.getPlayer(), ((Number)getInstance().getConfig().get("rabbitpet.eco")).doubleValue());
                // Applies the rabbitpet effect for the configured number of ticks.
                playerInteractEvent.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.getByName(String.valueOf(getInstance().getConfig().get("rabbitpet.effect"))), ((Number)getInstance().getConfig().get("rabbitpet.duration")).intValue(), ((Number)getInstance().getConfig().get("rabbitpet.amplifier")).intValue()));
            }
            else {
                playerInteractEvent.getPlayer().sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&6[PetWant]You Dont have money or food"));
            }
        }
    }

    /**
     * Reacts only to clicks in the index menu "1" (the id is compared ignoring case). The slot is
     * compared as a number through checkEquals, so 13 matches 13.0 and opens menu "5", the golem
     * recipe. Clicks outside slots 10 to 16 do nothing here. The clicker is cast to Player.
     */
    @EventHandler
    public void onGUIClick(final GUIClickEvent guiClickEvent) throws Exception {
        if (!guiClickEvent.getID().equalsIgnoreCase("1")) {
            return;
        }
        // The slot-to-menu mapping is 10 to "2" (xp), 11 to "3" (sheep), 12 to "4" (bat), 13 to
        // "5" (golem), 14 to "6" (tnt), 15 to "7" (fish) and 16 to "8" (rabbit). This matches the
        // icon order set in menu "1".
        if (checkEquals(guiClickEvent.getSlot(), 10.0)) {
            GUIManager.getInstance().open("2", (Player)guiClickEvent.getWhoClicked());
        }
        if (checkEquals(guiClickEvent.getSlot(), 11.0)) {
            GUIManager.getInstance().open("3", (Player)guiClickEvent.getWhoClicked());
        }
        if (checkEquals(guiClickEvent.getSlot(), 12.0)) {
            GUIManager.getInstance().open("4", (Player)guiClickEvent.getWhoClicked());
        }
        if (checkEquals(guiClickEvent.getSlot(), 13.0)) {
            GUIManager.getInstance().open("5", (Player)guiClickEvent.getWhoClicked());
        }
        if (checkEquals(guiClickEvent.getSlot(), 14.0)) {
            GUIManager.getInstance().open("6", (Player)guiClickEvent.getWhoClicked());
        }
        if (checkEquals(guiClickEvent.getSlot(), 15.0)) {
            GUIManager.getInstance().open("7", (Player)guiClickEvent.getWhoClicked());
        }
        if (checkEquals(guiClickEvent.getSlot(), 16.0)) {
            GUIManager.getInstance().open("8", (Player)guiClickEvent.getWhoClicked());
        }
    }

    /**
     * Builds a one-item stack with the given display name and lore. Recipe results and the
     * held-item checks both call it, so the same material, name and lore always give matching
     * stacks. Passing null lore leaves the item without lore.
     */
    public static ItemStack getNamedItemWithLore(final Material material, final String displayName, final List<String> lore) {
        final ItemStack itemStack = new ItemStack(material, 1);
        final ItemMeta itemMeta = itemStack.getItemMeta();
        // Materials without item meta, such as AIR, give null here, and the plain stack is
        // returned unchanged.
        if (itemMeta != null) {
            itemMeta.setDisplayName(displayName);
            itemMeta.setLore(lore);
            itemStack.setItemMeta(itemMeta);
        }
        return itemStack;
    }

    // Numbers are compared by value regardless of their boxed type, and item stacks regardless of their amount
    public static boolean checkEquals(final Object o, final Object o2) {
        // If either side is null the result is false, even when both are null.
        if (o != null && o2 != null) {
            if (o instanceof Number && o2 instanceof Number) {
                // Boxed types are compared through their double values, so an Integer 10 and a
                // Double 10.0 count as equal.
                return ((Number)o).doubleValue() == ((Number)o2).doubleValue();
            }
            if (o instanceof ItemStack && o2 instanceof ItemStack) {
                // isSimilar ignores the stack size, so holding a stack of three wands still
                // matches the one-item stack built from config.
                return ((ItemStack)o).isSimilar((ItemStack)o2);
            }
            // Any other pair falls back to equals, as used for Boolean and Action values in
            // onPlayerInteract.
            return o.equals(o2);
        }
        return false;
    }

}
