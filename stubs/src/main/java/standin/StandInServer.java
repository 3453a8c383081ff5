// Stand-in for a Bukkit server: loads a plug-in from its jar or class folder as a server does, and keeps its
// listeners, services, recipes, scheduled tasks and the players who joined. No game world is simulated.
package standin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements Server, PluginManager, ServicesManager, BukkitScheduler {

    public final StandInWorld world = new StandInWorld();
    public final Map<String, ShapedRecipe> recipes = new LinkedHashMap<>();
    private final File folder;
    private final List<StandInPlayer> players = new ArrayList<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private long tick;

    private record Task(Runnable runnable, long due) implements BukkitTask {
    }

    // A server in the given folder, with an in-memory economy behind Vault. This machine has no network, so
    // bStats' server-wide setting is written off unless the folder already has one.
    public StandInServer(File folder) throws IOException {
        this.folder = folder;
        Bukkit.setServer(this);
        register(Economy.class, new MemoryEconomy());
        File bStats = new File(folder, "plugins/bStats/config.yml");
        if (!bStats.exists()) {
            Files.createDirectories(bStats.getParentFile().toPath());
            Files.writeString(bStats.toPath(), "enabled: false\n");
        }
    }

    // Loads a plug-in as a server does: its plugin.yml, its main class, its data folder plugins/<name>, onEnable.
    public JavaPlugin load(File jar) throws ReflectiveOperationException, IOException {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        description.getCommands().keySet().forEach(command -> commands.put(command, plugin));
        plugin.setEnabled(true);
        return plugin;
    }

    public StandInPlayer join(String name) {
        StandInPlayer player = new StandInPlayer(name, new Location(world, 0, 64, 0));
        players.add(player);
        return player;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        // Only the command names from plugin.yml are looked up, lower-cased, and aliases and
        // permissions are not checked, though Bukkit checks both.
        JavaPlugin plugin = commands.get(words[0].toLowerCase());
        return plugin != null && plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public String getName() {
        return "StandIn";
    }

    public String getVersion() {
        // A fixed string, unlike Bukkit, where the server reports its own build along with the
        // game version.
        return "1.18.2";
    }

    public boolean getOnlineMode() {
        return false;
    }

    public List<StandInPlayer> getOnlinePlayers() {
        return players;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public ServicesManager getServicesManager() {
        return this;
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public boolean addRecipe(Recipe recipe) {
        // Only shaped recipes are taken, and any other Recipe fails this cast, unlike Bukkit,
        // which accepts every recipe type.
        ShapedRecipe shapedRecipe = (ShapedRecipe) recipe;
        recipes.put(shapedRecipe.getKey().toString(), shapedRecipe);
        return true;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size is taken here, unlike Bukkit, which requires a multiple of 9.
        return new StandInInventory(owner, size, title);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // The priority and ignoreCancelled settings of @EventHandler are not read, so handlers run
        // without priority order and also get cancelled events, while Bukkit honours both.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    // Hands the event to each handler that takes its class; a handler's failure is printed, as a server does.
    public void callEvent(Event event) {
        handlers.forEach((method, listener) -> {
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listener, event);
                }
                catch (InvocationTargetException ex) {
                    ex.getCause().printStackTrace();
                }
                catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        });
    }

    public <T> void register(Class<T> service, T provider) {
        services.put(service, provider);
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return services.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(services.get(service))) : null;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return runTaskLater(plugin, task, 0);
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
        Task task = new Task(runnable, tick + Math.max(delay, 1));
        tasks.add(task);
        return task;
    }

    // Runs the given number of ticks; a task runs in the tick it is due, at the earliest the next one.
    public void tick(long ticks) {
        for (long end = tick + ticks; tick < end; ) {
            tick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.due() <= tick) {
                    tasks.remove(task);
                    task.runnable().run();
                }
            }
        }
    }
}
