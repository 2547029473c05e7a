// Stand-in for WorldEdit's EditSession: changes the blocks of one world.
package com.sk89q.worldedit;

import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.world.block.BlockState;

import org.bukkit.World;

public class EditSession implements AutoCloseable {
    private final World world;

    public EditSession(World world) {
        this.world = world;
    }

    /** Sets every block of the region to the state; returns how many blocks that is. */
    public int setBlocks(Region region, BlockState state) throws MaxChangedBlocksException {
        int changed = 0;
        for (int x = region.getMinimum()[0]; x <= region.getMaximum()[0]; x++) {
            for (int y = region.getMinimum()[1]; y <= region.getMaximum()[1]; y++) {
                for (int z = region.getMinimum()[2]; z <= region.getMaximum()[2]; z++) {
                    // Blocks change at once here; WorldEdit may hold them until close.
                    world.setType(x, y, z, state.getMaterial());
                    changed++;
                }
            }
        }
        return changed;
    }

    /** The blocks are already set: nothing is left to flush. */
    @Override
    public void close() {
    }
}
