// Stand-in for Bukkit's Server: two worlds, online players, the console,
// the plugins with their commands, and what the server prints.
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Server is a class here, while in Bukkit it is an interface.
 */
public class Server {
    private final PrintStream out;
    private final ConsoleCommandSender console;
    private final PluginManager pluginManager;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Set<String> defaultPermissions = new HashSet<>();

    public Server(PrintStream out) {
        this.out = out;
        console = new ConsoleCommandSender(out);
        pluginManager = new PluginManager(out);
        worlds.put("world", new World("world"));
        worlds.put("world_event", new World("world_event"));
        Bukkit.setServer(this);
    }

    public void print(String line) {
        out.println(line);
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public World getWorld(String name) { return worlds.get(name); }
    public Collection<World> getWorlds() { return worlds.values(); }
    public Collection<? extends Player> getOnlinePlayers() { return players.values(); }
    public Player getPlayer(String name) { return players.get(name); }
    public Command getPluginCommand(String name) { return commands.get(name); }

    /** An operator has every permission; others those that plugin.yml gives "default: true". */
    public boolean isGrantedByDefault(String permission) {
        return defaultPermissions.contains(permission);
    }

    /** Loads the plugin that plugin.yml on the classpath names, with its commands, aliases and permissions. */
    @SuppressWarnings("unchecked")
    public Plugin loadPlugin() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, attributes) -> {
            Command command = new Command(name);
            commands.put(name, command);
            ((List<String>) attributes.getOrDefault("aliases", List.of())).forEach(alias -> commands.put(alias, command));
        });
        ((Map<String, Map<String, Object>>) description.get("permissions")).forEach((name, attributes) -> {
            // Only "default: true" is read here, while Bukkit also has false, op and not op, with
            // op when the default is unset.
            if (Boolean.TRUE.equals(attributes.get("default"))) {
                defaultPermissions.add(name);
            }
        });
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        addPlugin((String) description.get("name"), plugin);
        return plugin;
    }

    public void addPlugin(String name, JavaPlugin plugin) {
        plugin.init(this, name);
        pluginManager.addPlugin(name, plugin);
    }

    public void enablePlugins() {
        pluginManager.getPlugins().forEach(Plugin::onEnable);
    }

    public void disablePlugins() {
        pluginManager.getPlugins().forEach(Plugin::onDisable);
    }

    public Player addPlayer(String name, boolean op) {
        Player player = new Player(this, name, op, new Location(getWorld("world"), 0, 64, 0, 0, 0));
        players.put(name, player);
        print(name + " joined the game");
        return player;
    }

    /** Runs "label args..." for the sender; the label is the word typed, a command's name or one of its aliases. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        String label = words[0].toLowerCase();
        Command command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace(out);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }
    }
}
