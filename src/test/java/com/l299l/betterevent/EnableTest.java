/*
 * Checks that enabling writes config.yml and both language files, and that a restart puts back
 * keys deleted from a file, with their comments, while keeping values the user changed.
 */
package com.l299l.betterevent;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest {

    @Test
    void enableWritesTheFilesAndPutsBackMissingKeysKeepingValues() throws Exception {
        // The output still holds what the first start printed, because run has not reset it yet.
        assertTrue(output.toString().contains("[BetterEvent]: BetterEvent is Enable"));
        assertTrue(Files.exists(Path.of("plugins/BetterEvent/language/pl_PL.yml")));
        assertTrue(Files.exists(Path.of("plugins/BetterEvent/language/en.yml")));
        edit("config.yml", "EnableEnchant: true\n", "");
        edit("config.yml", "SlotsOnGui: 9", "SlotsOnGui: 18");
        edit("language/en.yml", "RegionSet: '&aThe build region is set.'\n", "");
        server.disablePlugins();
        assertTrue(output.toString().contains("[BetterEvent]: BetterEvent is Disable"));

        // start builds a new server over the same files and output, so the deleted keys must be
        // restored when enabling again.
        start();
        String config = Files.readString(Path.of("plugins/BetterEvent/config.yml"));
        assertTrue(config.contains("SlotsOnGui: 18"));
        assertTrue(config.contains("# Make the selector's stone glow.\nEnableEnchant: true"));
        String english = Files.readString(Path.of("plugins/BetterEvent/language/en.yml"));
        assertTrue(english.contains("RegionSet: '&aThe build region is set.'"));
    }
}
