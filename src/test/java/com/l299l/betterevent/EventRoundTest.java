/*
 * Plays whole event rounds with the lobby and game spot set and Bob and Carol, an operator, online
 * before each test. One test starts, joins and ends an event and checks that /spawn is blocked
 * only for joined players while it runs. The other draws a builder from the joined players and
 * follows the round through hints and wrong and right guesses until the builder is restored.
 */
package com.l299l.betterevent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EventRoundTest extends ServerTest {

    @BeforeEach
    void setSpots() {
        run(SPOTS);
        run("join Bob", "join Carol op");
    }

    @Test
    void startJoinAndEnd() {
        assertTrue(run("Bob /joinevent").contains("[Bob] The event is not running."));
        // The event is started by clicking the selector's slot 0. Bob may chat before joining, and
        // joining sends him to the lobby at y 65.5.
        String printed = run("Alice /startevent", "Alice click 0", "Bob chat hi", "Bob /joinevent", "Bob click 0");
        assertTrue(printed.contains("[Carol] title: Build event | The event has started! Use /joinevent"));
        assertTrue(printed.contains("<Bob> hi"));
        // No error is printed while the chat event is handled.
        assertFalse(printed.contains("Could not pass event"));
        assertTrue(printed.contains("[Bob] teleported to world 10.0 65.5 10.0"));
        assertTrue(run("Bob /spawn").contains("[Bob] You cannot use this command during the event.\n(command cancelled)"));

        // The last /spawn runs after the event has restarted, and it is not cancelled either, so
        // ending the event drops its players and they must join again.
        printed = run("Alice /endevent", "Alice click 0", "Bob /spawn", "Alice /startevent", "Alice click 0", "Bob /spawn");
        assertTrue(printed.contains("[Bob] title: Build event | The event has ended."));
        assertFalse(printed.contains("(command cancelled)"));
    }

    @Test
    void drawAndGuess() {
        run("Alice /startevent", "Alice click 0", "Bob /joinevent", "Bob click 0", "Carol /joinevent", "Carol click 0");
        String printed = run("Alice /draw");
        Matcher drawn = drawn(printed);
        // Carol, an operator, is shown the word whoever is drawn, while Bob, who is not, never is.
        assertTrue(printed.contains("[Carol] The word to build is: " + drawn.group(2)));
        assertFalse(printed.contains("[Bob] The word to build is"));
        Player builder = server.getPlayer(drawn.group(1));
        // The builder is chosen at random, so the guesser is whichever of Bob and Carol was not
        // drawn.
        String guesser = builder.getName().equals("Bob") ? "Carol" : "Bob";
        assertEquals("world_event", builder.getLocation().getWorld().getName());
        assertEquals(GameMode.CREATIVE, builder.getGameMode());
        // The builder is put in creative mode in the game world, with slot 0 emptied.
        assertNull(builder.getInventory().getItem(0));

        // A second /draw is refused while the word is still open. The builder's chat is cancelled
        // but the guesser's is not, and a bare /world prints its usage.
        printed = run("Alice /draw", builder.getName() + " chat a hint", guesser + " chat is it?", guesser + " /spawn",
                guesser + " /world", guesser + " /world nothing");
        assertTrue(printed.contains("[Alice] The drawn word has not been guessed yet."));
        assertTrue(printed.contains("[" + builder.getName() + "] You cannot write on the chat while the others guess.\n(chat cancelled)"));
        assertTrue(printed.contains("<" + guesser + "> is it?"));
        assertTrue(printed.contains("[" + guesser + "] You cannot use this command during the event."));
        assertTrue(printed.contains("/slowo <slowo> or /world <world>"));
        assertTrue(printed.contains("[" + guesser + "] That is not the word."));

        printed = run(guesser + " /world " + drawn.group(2), builder.getName() + " chat done");
        assertTrue(printed.contains("[" + builder.getName() + "] The word was guessed by: " + guesser));
        // The winner's name is appended to the title, so every online player, Alice included, sees
        // "Winner: " followed by the guesser.
        assertTrue(printed.contains("[Alice] title: Winner: " + guesser + " | guessed the word!"));
        assertTrue(printed.contains("<" + builder.getName() + "> done"));
        // The builder gets back survival mode, the stone in slot 0 and the lobby spot.
        assertEquals(GameMode.SURVIVAL, builder.getGameMode());
        assertEquals(Material.STONE, builder.getInventory().getItem(0).getType());
        assertEquals("world 10.0 65.5 10.0", builder.getLocation().toString());
        assertFalse(printed.contains("Could not pass event"));
    }
}
