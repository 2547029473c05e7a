// Stand-in for WorldEdit's LocalSession: one player's selection, two corners.
package com.sk89q.worldedit;

import com.sk89q.worldedit.regions.Region;
import org.bukkit.Location;
import org.bukkit.World;

public class LocalSession {
    private final Location[] corners = new Location[2];

    /** Picks corner 1 or 2 at the block of location, as //pos1 and //pos2 do. */
    public void select(int corner, Location location) {
        corners[corner - 1] = location;
    }

    /** The world of the last corner picked, or null while none is. */
    public World getSelectionWorld() {
        Location last = corners[1] != null ? corners[1] : corners[0];
        return last == null ? null : last.getWorld();
    }

    public Region getSelection(World world) throws IncompleteRegionException {
        // The world argument is ignored; WorldEdit also throws for another world.
        if (corners[0] == null || corners[1] == null) {
            throw new IncompleteRegionException();
        }
        return new Region(corners[0], corners[1]);
    }
}
