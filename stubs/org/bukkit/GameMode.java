// Stand-in for Bukkit's GameMode (no Bukkit API is served here).
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
