// Stand-in for WorldEdit: hands out edit sessions.
package com.sk89q.worldedit;

import org.bukkit.World;

public final class WorldEdit {
    private static final WorldEdit INSTANCE = new WorldEdit();

    public static WorldEdit getInstance() {
        return INSTANCE;
    }

    public EditSession newEditSession(World world) {
        return new EditSession(world);
    }
}
