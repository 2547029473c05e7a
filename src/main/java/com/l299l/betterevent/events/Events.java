/*
 * Reacts to player input during an event. Clicks in the selector GUI are cancelled, and clicks on
 * its stone item are dispatched on the action eventCommands holds for the clicking player: storing
 * the lobby or game location in data.yml, starting or ending the event, or teleporting the player
 * to the lobby and adding them to the in-event list. Starting and ending set two runtime switches.
 * Together with config keys, these let the command handler filter the commands of in-event players
 * against a whitelist and let the chat handler mute the player from getWho.
 */
package com.l299l.betterevent.events;

import com.l299l.betterevent.Main;
import com.l299l.betterevent.commands.EventCommands;
import com.l299l.betterevent.config.FilesManager;
import com.l299l.betterevent.gui.EventSelector;
import com.l299l.betterevent.title.TitleManager;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Events implements Listener {

    private Main plugin;

    private FilesManager filesManager;

    private EventCommands eventCommands;

    private TitleManager titleManager;

    /**
     * Runtime switches, off at construction and set by the Start and End clicks here; each
     * blocking handler also needs its own config key to be true.
     */
    private boolean enabledBlockCommands = false;

    private boolean enableBlockMessages = false;

    public Events(Main plugin, EventCommands eventCommands, FilesManager filesManager, TitleManager titleManager) {
        this.plugin = plugin;
        this.filesManager = filesManager;
        this.eventCommands = eventCommands;
        this.titleManager = titleManager;
    }

    public void setEnabledBlockCommands(boolean enabled) {
        this.enabledBlockCommands = enabled;
    }

    public boolean getEnabledBlockCommands() {
        return this.enabledBlockCommands;
    }

    public void setEnabledBlockMessages(boolean enabled) {
        this.enableBlockMessages = enabled;
    }

    public boolean getEnabledBlockMessages() {
        return this.enableBlockMessages;
    }

    /**
     * Substring test that returns true as soon as one list entry occurs anywhere in s. An empty
     * list gives false, and an empty entry matches every s.
     */
    public boolean containsAny(List<String> list, String s) {
        for(String e: list) {
            if(s.contains(e)) {
                return true;
            }
        }
        return false;
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // Clicks outside any inventory window report a null clicked inventory.
        if(event.getClickedInventory() == null){
            return;
        }
        if (event.getClickedInventory().getHolder() instanceof EventSelector) {
            // Cancelled before anything else so items in the selector cannot be taken or moved,
            // whatever the action turns out to be.
            event.setCancelled(true);

            Player player = (Player) event.getWhoClicked();
            if (event.getCurrentItem() == null) {
                return;
            } else if (event.getCurrentItem().getType() == Material.STONE) {
                // The action a player last chose is kept per player in eventCommands; a player
                // with no stored action gets null and no branch runs.
                String type = eventCommands.getActions().get(player);
                if(type == "SetEventLobby"){
                    World w = Bukkit.getServer().getWorld(player.getLocation().getWorld().getName());
                    double x = player.getLocation().getX();
                    // Y is raised twice before storage: a player standing at y 64.0 gives loc y
                    // 64.5 and a saved EventLobby.y of 65.0.
                    double y = player.getLocation().getY() + 0.5;
                    double z = player.getLocation().getZ();
                    float pitch = player.getLocation().getPitch();
                    float yaw =  player.getLocation().getYaw();
                    Location loc = new Location(w, x, y, z, yaw, pitch);
                    // Re-reading data.yml first keeps keys written by other handlers or by hand,
                    // since saveData writes the whole dataConf back.
                    filesManager.reloadData();
                    filesManager.getDataConf().set("EventLobby.world", loc.getWorld().getName());
                    filesManager.getDataConf().set("EventLobby.x", loc.getX());
                    filesManager.getDataConf().set("EventLobby.y", loc.getY() + 0.5);
                    filesManager.getDataConf().set("EventLobby.z", loc.getZ());
                    filesManager.getDataConf().set("EventLobby.pitch", loc.getPitch());
                    filesManager.getDataConf().set("EventLobby.yaw",loc.getYaw());
                    filesManager.saveData();
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("LobbyEventLocationSet")));
                    player.closeInventory();
                }else if(type == "SetEventGame"){
                    World w = Bukkit.getServer().getWorld(player.getLocation().getWorld().getName());
                    double x = player.getLocation().getX();
                    double y = player.getLocation().getY() + 0.5;
                    double z = player.getLocation().getZ();
                    float pitch = player.getLocation().getPitch();
                    float yaw =  player.getLocation().getYaw();
                    Location loc = new Location(w, x, y, z, yaw, pitch);
                    filesManager.reloadData();
                    filesManager.getDataConf().set("EventGame.world", loc.getWorld().getName());
                    filesManager.getDataConf().set("EventGame.x", loc.getX());
                    filesManager.getDataConf().set("EventGame.y", loc.getY() + 0.5);
                    filesManager.getDataConf().set("EventGame.z", loc.getZ());
                    filesManager.getDataConf().set("EventGame.pitch", loc.getPitch());
                    filesManager.getDataConf().set("EventGame.yaw",loc.getYaw());
                    filesManager.saveData();
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("GameEventLocationSet")));
                    player.closeInventory();
                }else if(type == "Start"){
                    eventCommands.setStartEvent(true);
                    titleManager.sendTitleOnStart();
                    // Starting turns on both blocking switches, but the config keys still decide
                    // whether either handler acts.
                    setEnabledBlockCommands(true);
                    setEnabledBlockMessages(true);
                    player.closeInventory();
                }else if(type == "End"){
                    eventCommands.setStartEvent(false);
                    titleManager.sendTitleOnEnd();
                    // Ending also empties the in-event list, so players must join again for the
                    // next event.
                    eventCommands.clearInEvent();
                    player.closeInventory();
                    setEnabledBlockCommands(false);
                    setEnabledBlockMessages(false);
                }else if(type == "Join"){
                    filesManager.reloadData();
                    // Without a saved lobby world the player is told so and nothing else happens.
                    if (filesManager.getDataConf().getString("EventLobby.world") == null) {
                        player.sendMessage(filesManager.getMessageConf().getString("DataFileNotExists"));
                        return;
                    }
                    World w = Bukkit.getServer().getWorld(ChatColor.translateAlternateColorCodes('&', filesManager.getDataConf().getString("EventLobby.world")));
                    double x = filesManager.getDataConf().getDouble("EventLobby.x");
                    // Another 0.5 is added on read, so the 65.0 stored in the lobby example puts
                    // the player at 65.5.
                    double y = filesManager.getDataConf().getDouble("EventLobby.y") + 0.5;
                    double z = filesManager.getDataConf().getDouble("EventLobby.z");
                    float pitch = (float) filesManager.getDataConf().getDouble("EventLobby.pitch");
                    float yaw =  (float) filesManager.getDataConf().getDouble("EventLobby.yaw");
                    Location loc = new Location(w, x, y, z, yaw, pitch);
                    filesManager.saveData();
                    player.teleport(loc);
                    // The player is added to the in-event list after teleporting, and this list
                    // decides whose commands are filtered.
                    eventCommands.inEventAdd(player);


                }
            }
        }
    }
    @EventHandler
    public void blockCommandsOnEvent(PlayerCommandPreprocessEvent event) {

        Boolean enableBlock = plugin.getConfig().getBoolean("BlockCommandsOnEvent");

        Player player = event.getPlayer();

        List<Player> lista = eventCommands.getInEvent();

        // Commands are filtered only while the runtime switch and the BlockCommandsOnEvent key are
        // both on, and only for players in the in-event list.
        if (getEnabledBlockCommands() && enableBlock) {
            if (lista.contains(player)) {

                // The message holds the full command line with its slash. With
                // AvailableCommandsOnEvent set to /msg, both /msg bob hi and /msgx pass while
                // /spawn is cancelled, and an empty list cancels every command.
                String command = event.getMessage();

                List<String> wordlist = plugin.getConfig().getStringList("AvailableCommandsOnEvent");

                if (!containsAny(wordlist, command)) {
                    event.setCancelled(true);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("IgnoreCommandOnEvent")));
                }

            }
        }

    }

    @EventHandler
    public void blockMessagesOnCheck(AsyncPlayerChatEvent event) {

        // This needs both the config switch and the runtime flag. Only the player returned by
        // getWho is muted, matched by name; while nobody is drawn, nobody is.
        Boolean enableBlock = plugin.getConfig().getBoolean("BlockMessageOnEvent");

        Player player = event.getPlayer();

        Player who = eventCommands.getWho();

        if (getEnabledBlockMessages() && enableBlock) {

            if (who != null && player.getName().equals(who.getName())) {
                // A cancelled chat event is not broadcast, so only the sender learns why, through
                // the warning below.
                event.setCancelled(true);

                player.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("IgnoreMessagesOnChecking")));


            }
        }
    }
}
