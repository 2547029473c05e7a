// Stand-in for a server's console: loads WorldEdit and the plugin that
// plugin.yml names, enables them, runs the lines of standard input, and disables them at "stop" or its end.
package org.bukkit;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public final class Console {

    private Console() {
    }

    public static void main(String[] args) throws Exception {
        Server server = start(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                handle(server, line.trim());
            } catch (RuntimeException e) {
                server.print("Could not run \"" + line + "\": " + e);
            }
        }
        server.disablePlugins();
    }

    public static Server start(PrintStream out) throws ReflectiveOperationException {
        Server server = new Server(out);
        server.addPlugin("WorldEdit", new WorldEditPlugin());
        server.loadPlugin();
        server.enablePlugins();
        return server;
    }

    /**
     * One line: "join NAME [op]", "console /command args", "blocks", or NAME followed by "/command args",
     * "click SLOT", "chat TEXT", "tp WORLD X Y Z", "pos1", "pos2" or "place".
     */
    public static void handle(Server server, String line) {
        String[] words = line.split(" +");
        if (words[0].equals("join") && words.length > 1) {
            server.addPlayer(words[1], words.length > 2 && words[2].equals("op"));
        } else if (words[0].equals("blocks")) {
            server.getWorlds().forEach(world -> server.print(world.getName() + ": " + world.getBlocks()));
        } else if (words[0].equals("console") && line.contains("/")) {
            server.dispatchCommand(server.getConsoleSender(), line.substring(line.indexOf('/') + 1));
        } else if (server.getPlayer(words[0]) == null || words.length < 2) {
            server.print("Unknown line (no such player?): " + line);
        } else {
            act(server, server.getPlayer(words[0]), words, line.substring(words[0].length()).trim());
        }
    }

    private static void act(Server server, Player player, String[] words, String rest) {
        Location at = player.getLocation();
        String block = at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ();
        switch (words[1]) {
            case "click" -> click(server, player, Integer.parseInt(words[2]));
            case "chat" -> player.chat(rest.substring(4).trim());
            case "tp" -> player.teleport(new Location(server.getWorld(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]), Double.parseDouble(words[5]), 0, 0));
            case "pos1", "pos2" -> {
                ((WorldEditPlugin) server.getPluginManager().getPlugin("WorldEdit")).getSession(player)
                        .select(words[1].equals("pos1") ? 1 : 2, at);
                player.show(words[1] + " set to " + block);
            }
            case "place" -> {
                at.getWorld().setType(at.getBlockX(), at.getBlockY(), at.getBlockZ(), Material.STONE);
                player.show("placed STONE at " + block);
            }
            default -> player.chat(rest);
        }
    }

    /** A click on a slot of the inventory the player has open; a slot outside it is a click outside. */
    private static void click(Server server, Player player, int slot) {
        Inventory open = player.getOpenInventory();
        if (open == null) {
            server.print("(" + player.getName() + " has no inventory open)");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(player, slot >= 0 && slot < open.getSize() ? open : null, slot);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.print("(click cancelled)");
        }
    }
}
