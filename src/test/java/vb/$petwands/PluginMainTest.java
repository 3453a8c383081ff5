/*
 * Drives the plug-in only through the server: give and the two click helpers set up the player and
 * fire interact or inventory clicks, and open and openID read what is open afterwards. The server
 * and economy are static, so recipes, services and GUIs built once outlive each test; only the
 * player is replaced. Tests cover the recipes, the menu and recipe screens, each wand's cost and
 * effect, and PluginMain's helpers.
 */
package vb.$petwands;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInPlayer;
import standin.StandInServer;

// Runs the plug-in on the stand-in server as its start does: loaded from the build's classes, enabled once,
// and each test with a new player who has no items and no money.
class PluginMainTest {

    /**
     * Starts with the same two-character colour prefix the wand names carry in the recipe test.
     */
    static final String NO_MONEY_OR_FOOD = "\u00a76[PetWant]You Dont have money or food";
    static StandInServer server;
    static Economy economy;
    StandInPlayer player;

    /**
     * JUnit makes this temporary folder once for the class and deletes it after the last test.
     */
    @BeforeAll
    static void enable(@TempDir Path folder) throws Exception {
        server = new StandInServer(folder.toFile());
        // Relative to the working folder, so the main classes must be compiled there before
        // testing.
        server.load(new File("target/classes"));
        economy = server.getRegistration(Economy.class).getProvider();
    }

    @BeforeEach
    void join() {
        player = server.join("Steve");
    }

    void give(Material material, int amount, double money) {
        player.getInventory().addItem(new ItemStack(material, amount));
        economy.depositPlayer(player, money);
    }

    /**
     * Puts the result of the recipe keyed "petwands:" plus the pet name in hand and fires an
     * interact event with it.
     */
    void click(String pet, Action action) {
        player.hand = server.recipes.get("petwands:" + pet).getResult();
        server.callEvent(new PlayerInteractEvent(player, action, player.hand));
    }

    /**
     * Raw slots count the top inventory first, then the player's own: with a 27-slot GUI, raw 40
     * is slot 13 of the player's inventory. Returned so a test can check whether it was cancelled.
     */
    InventoryClickEvent click(int rawSlot) {
        InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory(), rawSlot);
        server.callEvent(click);
        return click;
    }

    Inventory open() {
        return player.getOpenInventory().getTopInventory();
    }

    /**
     * Throws ClassCastException when the open inventory's holder is not a GUIIdentifier.
     */
    String openID() {
        return ((GUIIdentifier)open().getHolder()).getID();
    }

    @Test
    void enableRegistersTheSevenRecipesFromTheConfig() {
        // Each row: pet key, the shape rows joined by '/', the materials for 'a', 'b' and 'c', the
        // name without its colour prefix, and the first lore line; a space in a shape is an empty
        // cell.
        String[][] recipes = {
            {"xppet", "aaa/bcb/bbb", "OAK_LOG GLASS EXPERIENCE_BOTTLE", "XpPet", "Right click to get Xp"},
            {"sheeppet", "aaa/bca/aaa", "IRON_BLOCK BLACK_WOOL FEATHER", "sheeppet", "Right click to get feather falling"},
            {"batpet", "aba/aaa/ c ", "COAL_BLOCK LAPIS_BLOCK PINK_WOOL", "batpet", "Right click to get Night Vision"},
            {"golempet", " a /bcb/bcb", "CARVED_PUMPKIN IRON_BLOCK REDSTONE_BLOCK", "golempet", "Right click to get hearts"},
            {"tntpet", "aba/bcb/aba", "GLASS GUNPOWDER TNT", "tntpet", "Right click to get tnt"},
            {"fishpet", "aaa/aba/ccc", "COD PUFFERFISH SALMON", "fishpet", "Right click to get water breathing"},
            {"rabbitpet", "aaa/aba/aca", "OBSIDIAN RABBIT_STEW RABBIT_FOOT", "rabbitpet", "Right click to get jump boost"}};
        assertEquals(7, server.recipes.size());
        for (String[] expected : recipes) {
            ShapedRecipe recipe = server.recipes.get("petwands:" + expected[0]);
            assertEquals(expected[1], String.join("/", recipe.getShape()));
            assertEquals(expected[2], recipe.getIngredientMap().get('a').getType() + " " + recipe.getIngredientMap().get('b').getType() + " " + recipe.getIngredientMap().get('c').getType());
            ItemMeta result = recipe.getResult().getItemMeta();
            assertEquals(Material.BLAZE_ROD, recipe.getResult().getType());
            assertEquals("\u00a76" + expected[3], result.getDisplayName());
            assertEquals(expected[4], result.getLore().get(0));
        }
    }

    @Test
    void commandOpensTheWandMenuCreatedOnce() {
        assertTrue(server.dispatchCommand(player, "petwands"));
        Inventory menu = open();
        assertEquals("1", openID());
        List<String> wands = new ArrayList<>();
        // Slots 10 to 16 hold the seven wands; substring(2) then drops each name's first two
        // characters before comparing.
        for (int slot = 10; slot <= 16; slot++) {
            wands.add(menu.getItem(slot).getItemMeta().getDisplayName());
        }
        assertEquals(List.of("XpPet", "sheeppet", "batpet", "golempet", "tntpet", "fishpet", "rabbitpet"), wands.stream().map(name -> name.substring(2)).toList());
        // The same inventory object must come back, as the menu is built once; since the server is
        // shared, an earlier test may already have built it.
        server.dispatchCommand(player, "petwands");
        assertSame(menu, open());
    }

    @Test
    void menuClicksOpenEachRecipeScreenAndAreCancelled() {
        // Each click opens a recipe screen, so the menu is reopened every round; slot s opens id s
        // - 8, e.g. slot 10 gives "2" and slot 16 gives "8".
        for (int slot = 10; slot <= 16; slot++) {
            server.dispatchCommand(player, "petwands");
            assertTrue(click(slot).isCancelled());
            assertEquals(String.valueOf(slot - 8), openID());
        }
        server.dispatchCommand(player, "petwands");
        // Slot 13 is the fourth wand, golempet, whose 'a' ingredient is CARVED_PUMPKIN.
        click(13);
        assertEquals(Material.CARVED_PUMPKIN, open().getItem(2).getType());
    }

    @Test
    void clicksOffTheWandsOrOutsideTheGUIsOpenNothing() {
        server.dispatchCommand(player, "petwands");
        // Slot 5 holds no wand: the click is cancelled, yet nothing opens.
        assertTrue(click(5).isCancelled());
        // Raw 40 is in the player's own inventory: cancelled because a GUI is on top, but no
        // GUIClickEvent fires since the clicked inventory is not a GUI.
        assertTrue(click(27 + 13).isCancelled());
        assertEquals("1", openID());
        // A null holder makes this no GUI, so its clicks go through.
        Inventory chest = Bukkit.createInventory(null, 27, "Chest");
        player.openInventory(chest);
        assertFalse(click(13).isCancelled());
        assertSame(chest, open());
    }

    @Test
    void xpPetTakesFoodAndMoneyAndGivesLevelsFromAStackOfWandsToo() {
        // One use takes one of the two blocks and 10 money (25 - 10 = 15) and gives 5 levels.
        give(Material.DIAMOND_BLOCK, 2, 25);
        click("xppet", Action.RIGHT_CLICK_AIR);
        assertEquals(5, player.getLevel());
        assertTrue(player.getInventory().containsAtLeast(new ItemStack(Material.DIAMOND_BLOCK), 1));
        assertFalse(player.getInventory().containsAtLeast(new ItemStack(Material.DIAMOND_BLOCK), 2));
        assertEquals(15, economy.getBalance(player));
        // A stack of two wands still gives just 5 more levels.
        player.hand.setAmount(2);
        server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.hand));
        assertEquals(10, player.getLevel());
    }

    @Test
    void potionPetGivesItsEffectOnABlockToo() {
        give(Material.IRON_BLOCK, 1, 10);
        click("sheeppet", Action.RIGHT_CLICK_BLOCK);
        PotionEffect effect = player.getActivePotionEffects().iterator().next();
        assertEquals("SLOW_FALLING", effect.getType().getName());
        assertEquals(600, effect.getDuration());
        assertEquals(0, effect.getAmplifier());
        assertEquals(0, economy.getBalance(player));
    }

    @Test
    void golemPetSetsTheHealthScaleBackAfterTheCooldown() {
        give(Material.COAL_BLOCK, 1, 10);
        click("golempet", Action.RIGHT_CLICK_AIR);
        assertEquals(40, player.getHealthScale());
        // After 599 ticks the scale is still 40; the 600th tick sets it back to 20.
        server.tick(599);
        assertEquals(40, player.getHealthScale());
        server.tick(1);
        assertEquals(20, player.getHealthScale());
    }

    @Test
    void tntPetExplodesAtThePlayer() {
        give(Material.TNT, 1, 10);
        click("tntpet", Action.RIGHT_CLICK_AIR);
        // The very Location object the player returns, not merely an equal one.
        assertSame(player.getLocation(), server.world.explosion);
        assertEquals(4.0f, server.world.power);
        assertEquals(4, player.getActivePotionEffects().iterator().next().getAmplifier());
    }

    @Test
    void withoutFoodOrMoneyThePlayerIsToldAndNothingIsTaken() {
        // Steve has money but no items: he is told once and keeps his 25.
        economy.depositPlayer(player, 25);
        click("xppet", Action.RIGHT_CLICK_AIR);
        assertEquals(List.of(NO_MONEY_OR_FOOD), player.messages);
        assertEquals(25, economy.getBalance(player));

        // Replaces the field, so the helpers below act on Alex.
        player = server.join("Alex");
        give(Material.COAL_BLOCK, 1, 5);
        click("batpet", Action.RIGHT_CLICK_AIR);
        assertEquals(List.of(NO_MONEY_OR_FOOD), player.messages);
        assertTrue(player.getInventory().containsAtLeast(new ItemStack(Material.COAL_BLOCK), 1));
        assertEquals(5, economy.getBalance(player));
        assertTrue(player.getActivePotionEffects().isEmpty());
    }

    @Test
    void leftClickDoesNothing() {
        give(Material.DIAMOND_BLOCK, 1, 10);
        click("xppet", Action.LEFT_CLICK_AIR);
        assertEquals(0, player.getLevel());
        assertEquals(10, economy.getBalance(player));
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void vaultLookUpsReturnTheServersProviders() {
        // Only identity is checked, so empty subclasses do; they are registered after enable yet
        // still returned, so the lookup is not done only at enable.
        Chat chat = new Chat() {};
        Permission permission = new Permission() {};
        server.register(Chat.class, chat);
        server.register(Permission.class, permission);
        assertSame(economy, PluginMain.getVaultEconomy());
        assertSame(chat, PluginMain.getVaultChat());
        assertSame(permission, PluginMain.getVaultPermission());
    }

    @Test
    void createResourceFileCopiesABundledFileUnlessItIsThere() throws Exception {
        Path copy = PluginMain.getInstance().getDataFolder().toPath().resolve("plugin.yml");
        PluginMain.createResourceFile("plugin.yml");
        try (InputStream bundled = PluginMain.class.getResourceAsStream("/plugin.yml")) {
            assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(copy));
        }
        // The first call copied the bundled file byte for byte; once the copy is changed, a second
        // call leaves it alone.
        Files.writeString(copy, "changed");
        PluginMain.createResourceFile("plugin.yml");
        assertEquals("changed", Files.readString(copy));
    }

    @Test
    void checkEqualsComparesNumbersByValueAndNullsAsUnequal() {
        // 13 and 13.0 match by value; 13 and "13" do not.
        assertTrue(PluginMain.checkEquals(13, 13.0));
        assertFalse(PluginMain.checkEquals(13, 13.5));
        assertFalse(PluginMain.checkEquals(13, "13"));
        assertTrue(PluginMain.checkEquals("a", "a"));
        assertFalse(PluginMain.checkEquals(null, null));
        assertFalse(PluginMain.checkEquals("a", null));
    }

    @Test
    void createListTakesListsArraysCollectionsIteratorsAndSingleObjects() {
        List<String> list = List.of("a", "b");
        // A List comes back as the same object; arrays, an int[] boxed to Integers, a set, an
        // iterator and a lone object become lists of their elements.
        assertSame(list, PluginMain.createList(list));
        assertEquals(list, PluginMain.createList(new String[] {"a", "b"}));
        assertEquals(List.of(1, 2), PluginMain.createList(new int[] {1, 2}));
        assertEquals(List.of("a"), PluginMain.createList(Set.of("a")));
        assertEquals(list, PluginMain.createList(list.iterator()));
        assertEquals(List.of("a"), PluginMain.createList("a"));
    }
}
