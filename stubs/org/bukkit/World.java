// Stand-in for Bukkit's World: a name and the blocks placed in it.
package org.bukkit;

import java.util.Map;
import java.util.TreeMap;

public class World {
    private final String name;
    private final Map<String, Material> blocks = new TreeMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Stand-in for getBlockAt(x, y, z).setType(material); AIR empties the block. */
    public void setType(int x, int y, int z, Material material) {
        if (material == Material.AIR) {
            blocks.remove(x + " " + y + " " + z);
        } else {
            blocks.put(x + " " + y + " " + z, material);
        }
    }

    /** The non-air blocks, "x y z" to material. */
    public Map<String, Material> getBlocks() {
        return blocks;
    }
}
