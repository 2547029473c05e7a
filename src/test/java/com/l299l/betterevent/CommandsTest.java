/*
 * Drives BetterEvent's commands through console lines on a server started afresh for each test,
 * with an empty plugins folder. Checks the printed replies and data.yml for the help and info
 * texts, a language switch on reload with its English fallback, the selector that stores the
 * spots, and the refusals from /draw and /world before a round can run.
 */
package com.l299l.betterevent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

    @Test
    void helpAndInfoForPlayersOnly() {
        // Alice is an operator and Bob is not, so only Bob's reload is refused. A bare
        // /betterevent prints the help list too, and the console is turned away because it is not
        // a player.
        String printed = run("join Alice op", "join Bob", "Alice /betterevent", "Bob /betterevent help",
                "Bob /betterevent info", "console /betterevent", "Bob /betterevent reload");
        assertTrue(printed.contains("[Alice] /losuj or /draw"));
        assertTrue(printed.contains("[Bob] /slowo or /world"));
        assertTrue(printed.contains("[Bob] Thank you for using our BetterEvent plugin."));
        assertTrue(printed.contains("[console] Only a player can use this command."));
        assertTrue(printed.contains("[Bob] You do not have permission to do that."));
    }

    @Test
    void reloadAppliesTheLanguageAndAnUnknownOneFallsBackToEnglish() throws Exception {
        edit("config.yml", "Language: en", "Language: pl_PL");
        // The file is edited on disk, yet the message stays English until the reload reads
        // config.yml again.
        assertTrue(run("join Alice op", "Alice /setregion").contains("[Alice] WorldEdit is disabled in config.yml."));
        assertTrue(run("Alice /betterevent reload", "Alice /setregion").contains("[Alice] WorldEdit jest wyłączony w config.yml."));
        // An unknown language is logged on the console, and the messages fall back to English
        // instead of staying Polish.
        edit("config.yml", "Language: pl_PL", "Language: xx");
        String printed = run("Alice /betterevent reload", "Alice /setregion");
        assertTrue(printed.contains("[console] [BetterEvent]: The language file named xx could not be loaded"));
        assertTrue(printed.contains("[Alice] WorldEdit is disabled in config.yml."));
    }

    @Test
    void theSelectorStoresTheLobbyAndTheGameSpot() {
        String printed = run(SPOTS);
        assertTrue(printed.contains("[Alice] opened EventSelector (9 slots): 0: STONE x1 \"Build event\" [Click to confirm, the chosen action.] glowing"));
        // The confirming click sets the lobby, closes the selector and is cancelled, so the stone
        // is not taken out of the menu.
        assertTrue(printed.contains("[Alice] The event lobby is set.\n[Alice] inventory closed\n(click cancelled)"));
        assertTrue(printed.contains("[Alice] The event game spot is set."));
        FileConfiguration data = YamlConfiguration.loadConfiguration(new File("plugins/BetterEvent/data.yml"));
        assertEquals("world", data.getString("EventLobby.world"));
        // Alice stood at y 64, but the stored y is 65.0, one above it.
        assertEquals(65.0, data.getDouble("EventLobby.y"));
        assertEquals("world_event", data.getString("EventGame.world"));
        assertEquals(100.0, data.getDouble("EventGame.x"));
    }

    @Test
    void drawNeedsTheSpotsAndAPlayerAndGuessingNeedsADraw() {
        // Without the spots, /draw stops at that check, and /world fails because no event is
        // running.
        String printed = run("join Alice op", "Alice /draw", "Alice /world house");
        assertTrue(printed.contains("[Alice] Set the event lobby and the game spot first."));
        assertTrue(printed.contains("[Alice] The event is not running."));
        run(SPOTS);
        // Once the spots are set, /draw with nobody joined gives the next refusal.
        assertTrue(run("Alice /draw").contains("[Alice] No player has joined the event."));
    }
}
