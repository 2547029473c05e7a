// Stand-in for Bukkit's Material (no Bukkit API is served here): the materials the plug-in and WorldEdit use.
package org.bukkit;

public enum Material {
    AIR, STONE
}
