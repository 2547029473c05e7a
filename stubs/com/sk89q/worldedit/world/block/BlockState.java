// Stand-in for WorldEdit's BlockState: the block a region is set to.
package com.sk89q.worldedit.world.block;

import org.bukkit.Material;

public class BlockState {
    private final Material material;

    public BlockState(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }
}
