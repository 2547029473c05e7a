package com.l299l.betterevent;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.bukkit.Console;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts BetterEvent from plugin.yml on the stand-in server, with no plugins folder, and drives it
 * with console lines, as the README's start does.
 */
abstract class ServerTest {

    /** An operator sets the lobby in world and the game spot in world_event, through the commands' aliases. */
    protected static final String[] SPOTS = {"join Alice op", "Alice tp world 10 64 10", "Alice /ustawlobby", "Alice click 0",
            "Alice tp world_event 100 70 100", "Alice /ustawgre", "Alice click 0"};

    protected final ByteArrayOutputStream output = new ByteArrayOutputStream();
    protected Server server;

    @BeforeEach
    void startServer() throws Exception {
        // A fresh plugins folder makes each test enable with the default files. Reverse order
        // deletes files before their folders.
        if (Files.exists(Path.of("plugins"))) {
            try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        start();
    }

    protected void start() throws ReflectiveOperationException {
        server = Console.start(new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    /** Runs the console lines and returns what they printed. */
    protected String run(String... lines) {
        // This is cleared first so the result holds only what these lines printed.
        output.reset();
        for (String line : lines) {
            // Unlike Console.main, this lets a RuntimeException through, which fails the test.
            Console.handle(server, line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    /** The drawn player's name and word, from what /losuj told the player. */
    protected static Matcher drawn(String printed) {
        // \w+ takes only letters, digits and '_'. A drawn word with a space or an accent would
        // fail here, and the output is shown.
        Matcher matcher = Pattern.compile("\\[(\\w+)\\] You must build: (\\w+)").matcher(printed);
        assertTrue(matcher.find(), printed);
        return matcher;
    }

    protected static void edit(String file, String from, String to) throws IOException {
        Path path = Path.of("plugins/BetterEvent", file);
        // Every match is replaced. If from does not occur, the file is left as it was without any
        // error.
        Files.writeString(path, Files.readString(path).replace(from, to));
    }
}
