// Stand-in for WorldEdit's Bukkit plugin: one session a player.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.LocalSession;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin {
    private final Map<String, LocalSession> sessions = new HashMap<>();

    public LocalSession getSession(Player player) {
        return sessions.computeIfAbsent(player.getName(), name -> new LocalSession());
    }
}
