// Stand-in for Bukkit's ItemFlag (no Bukkit API is served here).
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
