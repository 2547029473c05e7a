/*
 * Checks that with WorldEdit turned on by a reload, /setregion saves Alice's two selected corners,
 * and that a right guess empties that cuboid while blocks outside it stay.
 */
package com.l299l.betterevent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class WorldEditRegionTest extends ServerTest {

    @Test
    void theRightGuessClearsTheRegionSetWithWorldEdit() throws Exception {
        run(SPOTS);
        edit("config.yml", "EnableWorldEdit: false", "EnableWorldEdit: true");
        String printed = run("Alice /betterevent reload", "Alice tp world_event 98 70 98", "Alice pos1",
                "Alice tp world_event 102 72 102", "Alice pos2", "Alice /setregion");
        assertTrue(printed.contains("[Alice] The build region is set."));

        run("join Bob", "Alice /startevent", "Alice click 0", "Bob /joinevent", "Bob click 0");
        String word = drawn(run("Alice /draw")).group(2);
        // The region runs from 98 70 98 to 102 72 102. The stones at 100 70 100 and 102 72 98 lie
        // inside it and are cleared, while 103 70 100 is one block past x 102 and stays.
        run("Bob tp world_event 100 70 100", "Bob place", "Bob tp world_event 102 72 98", "Bob place",
                "Bob tp world_event 103 70 100", "Bob place", "Alice /world " + word);
        assertEquals(Map.of("103 70 100", Material.STONE), server.getWorld("world_event").getBlocks());
    }
}
