// Stand-in for WorldEdit's Region: the cuboid between two corners.
package com.sk89q.worldedit.regions;

import org.bukkit.Location;

/**
 * A class of int arrays here, while WorldEdit's Region is an interface.
 */
public class Region {
    private final int[] minimum;
    private final int[] maximum;

    public Region(Location one, Location two) {
        minimum = new int[] {Math.min(one.getBlockX(), two.getBlockX()), Math.min(one.getBlockY(), two.getBlockY()), Math.min(one.getBlockZ(), two.getBlockZ())};
        maximum = new int[] {Math.max(one.getBlockX(), two.getBlockX()), Math.max(one.getBlockY(), two.getBlockY()), Math.max(one.getBlockZ(), two.getBlockZ())};
    }

    public int[] getMinimum() { return minimum; }
    public int[] getMaximum() { return maximum; }
}
