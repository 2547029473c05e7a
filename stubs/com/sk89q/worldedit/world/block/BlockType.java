// Stand-in for WorldEdit's BlockType.
package com.sk89q.worldedit.world.block;

import org.bukkit.Material;

public class BlockType {
    private final Material material;

    public BlockType(Material material) {
        this.material = material;
    }

    public BlockState getDefaultState() {
        return new BlockState(material);
    }
}
