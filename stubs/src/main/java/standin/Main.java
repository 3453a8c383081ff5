// The stand-in server's start: loads the plug-in jar named first on the command line from the current folder's
// server, then lets one player, Steve, play from standard input, a line an action, and prints what happens.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Objects;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        JavaPlugin plugin = server.load(new File(args[0]));
        Economy economy = server.getRegistration(Economy.class).getProvider();
        StandInPlayer player = server.join("Steve");
        System.out.println(plugin.getName() + " is enabled; Steve has joined. Lines: " + plugin.getName()
                + ", click SLOT, give MATERIAL [N], money N, craft KEY [N], right, left, wait TICKS, recipes, status, stop");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "click" -> {
                        InventoryClickEvent click = new InventoryClickEvent(Objects.requireNonNull(player.getOpenInventory(), "Steve has no inventory open"), Integer.parseInt(words[1]));
                        server.callEvent(click);
                        System.out.println(click.isCancelled() ? "the click was cancelled" : "the click went through");
                    }
                    case "give" -> {
                        player.getInventory().addItem(new ItemStack(Material.valueOf(words[1].toUpperCase()), words.length > 2 ? Integer.parseInt(words[2]) : 1));
                        System.out.println("Steve's inventory: " + player.getInventory());
                    }
                    case "money" -> {
                        economy.depositPlayer(player, Double.parseDouble(words[1]));
                        System.out.println("Steve's balance: " + economy.getBalance(player));
                    }
                    case "craft" -> {
                        player.hand = server.recipes.get(new NamespacedKey(plugin, words[1]).toString()).getResult();
                        player.hand.setAmount(words.length > 2 ? Integer.parseInt(words[2]) : 1);
                        System.out.println("Steve holds " + player.hand);
                    }
                    case "right", "left" -> server.callEvent(new PlayerInteractEvent(player, words[0].equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR, player.hand));
                    case "wait" -> server.tick(Long.parseLong(words[1]));
                    case "recipes" -> server.recipes.forEach((key, recipe) -> System.out.println(key + ": " + Arrays.toString(recipe.getShape()) + " " + recipe.getIngredientMap() + " makes " + recipe.getResult()));
                    case "status" -> System.out.println("Steve: level " + player.getLevel() + ", health scale " + player.getHealthScale() + ", effects " + player.getActivePotionEffects()
                            + ", balance " + economy.getBalance(player) + ", hand " + player.hand + ", inventory " + player.getInventory());
                    default -> {
                        if (!server.dispatchCommand(player, line)) {
                            System.out.println("unknown line: " + line);
                        }
                    }
                }
            }
            catch (RuntimeException ex) {
                System.out.println("could not do \"" + line + "\": " + ex);
            }
        }
        plugin.setEnabled(false);
    }
}
