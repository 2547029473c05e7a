// Stand-in for Bukkit's Material: the materials the plug-in and WorldEdit use.
package org.bukkit;

public enum Material {
    AIR, STONE
}
