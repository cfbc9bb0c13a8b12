/*
 * Base class for tests that boot the plug-in in a fresh temporary folder for each test and drive
 * it through console lines. boot starts the server before each test, and stop shuts it down
 * afterwards unless the test already did. restart reuses the same folder, so files written through
 * data are there for the next start. Every line printed by any start during a test is appended to
 * the same log.
 */
package dev.obvivan.practice;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Boots the stand-in server with the plug-in, as the console does, in a new folder for each test.
 * The API package is shared with the test, so tests can call it.
 */
public abstract class ServerTest {

    /**
     * JUnit makes a new directory for each test and deletes it afterwards.
     */
    @TempDir
    protected Path dir;
    protected StandInServer server;
    /**
     * Everything the servers of this test printed, start-up included.
     */
    protected final List<String> log = new ArrayList<>();

    @BeforeEach
    void boot() {
        server = start();
    }

    @AfterEach
    void stop() {
        // A test may already have stopped the server itself, so stopping is skipped when it is not
        // running.
        if (server.isRunning()) server.stop();
    }

    protected StandInServer start() {
        StandInServer started = startUnready();
        // The plug-in's last start-up stage (the sidebar) is done on the first tick.
        started.run("tick");
        return started;
    }

    /**
     * Starts without running a tick: start-up is not ready yet.
     */
    protected StandInServer startUnready() {
        // The plug-in and its bundled jackson classes are located through a class known to sit in
        // each. Sharing the dev.obvivan.api. package means the test sees the same
        // AstralPracticeApi instance that the plug-in fills, and log::add collects every printed
        // line.
        return StandInServer.start(dir, List.of(location("dev.obvivan.practice.AstralPractice"),
                location("dev.obvivan.practice.dependencies.jackson.databind.ObjectMapper")), Set.of("dev.obvivan.api."), false, log::add);
    }

    /**
     * Stops the server and starts it again on the same folder.
     */
    protected void restart() {
        // The old server is stopped before the new one starts on the same folder.
        server.stop();
        server = start();
    }

    /**
     * Runs console lines and returns all they printed.
     */
    protected List<String> run(String... lines) {
        List<String> out = new ArrayList<>();
        // Output is gathered in the order the lines were run.
        for (String line : lines) out.addAll(server.run(line));
        return out;
    }

    /**
     * Fails unless every line is among the output lines.
     */
    protected static void has(List<String> out, String... lines) {
        // Only membership is checked; the order and the number of occurrences of each line are
        // not.
        for (String line : lines) assertTrue(out.contains(line), line + " not in " + out);
    }

    /**
     * The ladder Sumo with the settings given and the arena Castle for it, read after a restart.
     */
    protected void sumoInCastle(String settings) throws java.io.IOException {
        // The same Sumo and Castle files as ServerManagerTest writes, but with no restart, so the
        // caller must restart for them to be read.
        Files.createDirectories(data("ladders"));
        Files.createDirectories(data("arenas"));
        Files.writeString(data("ladders/sumo.yml"), "name: Sumo\ntype: BASIC\nenabled: true\nsettings: {" + settings + "}\n");
        Files.writeString(data("arenas/castle.yml"), "name: Castle\ntype: BASIC\nenabled: true\nladders: [Sumo]\n"
                + "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n"
                + "position: {'1': {world: world, x: 5, y: 65, z: 5}, '2': {world: world, x: 30, y: 65, z: 30}}\n");
    }

    protected Path data(String path) {
        // Every data path is under plugins/AstralPractice in the test folder.
        return dir.resolve("plugins/AstralPractice").resolve(path);
    }

    protected String read(String path) {
        try {
            return Files.readString(data(path));
        } catch (java.io.IOException e) {
            // Rethrowing as unchecked lets callers use read inside expressions and lambdas without
            // declaring IOException.
            throw new java.io.UncheckedIOException(e);
        }
    }

    protected static Path location(String className) {
        try {
            // Turns the code source of the loaded class, a jar or a class directory, into a Path.
            // A missing class or a bad URI fails the setup with IllegalStateException.
            return Path.of(Class.forName(className).getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (ClassNotFoundException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
