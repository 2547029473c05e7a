// Stand-in for Bukkit's Player: prints on the server what happens to the player.
package org.bukkit.entity;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender, InventoryHolder {
    private final Server server;
    private final String name;
    private final boolean op;
    private final Inventory inventory;
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory openInventory;

    /** A new player stands at spawn with a stone to build with. */
    public Player(Server server, String name, boolean op, Location spawn) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.location = spawn;
        inventory = new Inventory(this, 36, name);
        inventory.setItem(0, new ItemStack(Material.STONE, 1));
    }

    /** Prints a line of what the player sees or undergoes. */
    public void show(String text) {
        server.print("[" + name + "] " + text);
    }

    @Override
    public String getName() { return name; }
    @Override
    public Inventory getInventory() { return inventory; }
    public Inventory getOpenInventory() { return openInventory; }
    public Location getLocation() { return location; }
    public GameMode getGameMode() { return gameMode; }

    @Override
    public boolean hasPermission(String permission) {
        return op || server.isGrantedByDefault(permission);
    }

    @Override
    public void sendMessage(String message) {
        show(ChatColor.stripColor(message));
    }

    /**
     * Fade and stay times are ignored here; Bukkit takes them in ticks.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        show("title: " + ChatColor.stripColor(title) + " | " + ChatColor.stripColor(subtitle));
    }

    /** As on a real server, a teleport also closes the inventory the player has open. */
    public boolean teleport(Location location) {
        this.location = location;
        show("teleported to " + location);
        closeInventory();
        return true;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
        show("game mode " + mode);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        show("opened " + inventory.getTitle() + " (" + inventory.getSize() + " slots): " + inventory);
    }

    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            show("inventory closed");
        }
    }

    /** Says the text in chat, or runs it as a command when it starts with '/', as Bukkit's Player.chat does. */
    public void chat(String text) {
        if (text.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, text);
            server.getPluginManager().callEvent(event);
            if (event.isCancelled()) {
                server.print("(command cancelled)");
            } else {
                server.dispatchCommand(this, text.substring(1));
            }
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, text);
        server.getPluginManager().callEvent(event);
        server.print(event.isCancelled() ? "(chat cancelled)" : "<" + name + "> " + text);
    }
}
