// Stand-in for Bukkit's Enchantment (no Bukkit API is served here).
package org.bukkit.enchantments;

public enum Enchantment {
    LUCK
}
