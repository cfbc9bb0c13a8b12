/*
 * Walks an arena through its whole life by command and screen. The steps are creation, corners and
 * spawn positions with their checks, ladder assignment, enabling, restart, the summary screen and
 * deletion. refusals separately checks names, permissions and region edits. ladders writes a basic
 * NoDebuff and a build BuildUHC ladder and restarts; refusals runs with no ladders, so none of its
 * arenas can be enabled. Each step checks both the printed lines and the arena's yml file.
 */
package dev.obvivan.practice.arena;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.practice.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class ArenaTest extends ServerTest {

    private void ladders() throws IOException {
        Files.createDirectories(data("ladders"));
        // The two types decide compatibility: only NoDebuff fits a BASIC arena.
        Files.writeString(data("ladders/nodebuff.yml"), "name: NoDebuff\ntype: BASIC\nenabled: true\n");
        Files.writeString(data("ladders/builduhc.yml"), "name: BuildUHC\ntype: BUILD\nenabled: true\n");
        restart();
    }

    @Test
    void createSetUpAssignEnableRestartDelete() throws IOException {
        ladders();
        // create opens a 9-slot type chooser, and slot 2 picks BASIC, as the file then shows.
        has(run("join alice op", "cmd alice arena create Castle"), "[open alice] \"What type for Castle?\" 9");
        has(run("click alice 2"), "[to alice] Castle arena has been created.", "[open alice] \"Castle - Arena\" 27");
        assertTrue(read("arenas/castle.yml").contains("type: BASIC"));

        // Enabling needs both corners, and a spawn position needs the corners first.
        has(run("cmd alice arena enable Castle", "cmd alice arena set pos Castle 1"),
                "[to alice] You have to set both corners before enabling the arena.",
                "[to alice] First you have to set the two corner of the arena.");
        // The corners become (0,64,0) and (20,80,20), and corner 3 is rejected. The position at
        // (30,70,30) lies outside that box and pos 9 is invalid. Position 1 at (5,65,5) is saved,
        // but enabling still lacks position 2.
        has(run("tp alice 0 64 0", "cmd alice arena set corner Castle 1", "tp alice 20 80 20", "cmd alice arena set corner Castle 3",
                "cmd alice arena set corner Castle 2", "tp alice 30 70 30", "cmd alice arena set pos Castle 1",
                "tp alice 5 65 5", "cmd alice arena set pos Castle 9", "cmd alice arena set pos Castle 1", "cmd alice arena enable Castle"),
                "[to alice] Invalid corner number!", "[to alice] You saved the 2 corner for arena Castle.",
                "[to alice] The position must be inside the arena cube.", "[to alice] Invalid number.",
                "[to alice] You saved the 1 position for arena Castle.",
                "[to alice] You have to set the spawn positions before enabling the arena.");
        // With both positions set, the missing ladder is the last remaining check.
        has(run("tp alice 15 65 15", "cmd alice arena set pos Castle 2", "cmd alice arena enable Castle"),
                "[to alice] At least one ladder must be assigned to the arena before enabling the arena.");

        // Main screen -> ladder types -> BASIC on -> single ladders: NoDebuff assigned by its type.
        List<String> out = run("cmd alice arena setup Castle", "click alice 15", "click alice 10", "click alice 26", "inv alice");
        // BuildUHC is grey as incompatible, and NoDebuff is lime in slot 1.
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 0 GRAY_STAINED_GLASS_PANE x1 \"BuildUHC\" |  | This ladder is not compatible")), out.toString());
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 1 LIME_STAINED_GLASS_PANE x1 \"NoDebuff\"")), out.toString());
        // A click turns NoDebuff red, and the file holds no NoDebuff entry.
        out = run("click alice 1", "inv alice");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 1 RED_STAINED_GLASS_PANE x1 \"NoDebuff\"")), out.toString());
        assertFalse(read("arenas/castle.yml").contains("- NoDebuff"));
        // A second click puts NoDebuff back, and the remaining clicks go back to a screen where
        // slot 11 enables the arena; only then does the file list NoDebuff.
        has(run("click alice 1", "click alice 49", "click alice 18", "click alice 11"), "[to alice] Castle arena is now enabled.");
        assertTrue(read("arenas/castle.yml").contains("enabled: true"));
        assertTrue(read("arenas/castle.yml").contains("- NoDebuff"));
        // Once the arena is enabled, delete, corner edits and the setup screen are all refused.
        has(run("cmd alice arena delete Castle", "cmd alice arena set corner Castle 1", "cmd alice arena setup Castle"),
                "[to alice] You can't delete an enabled arena.", "[to alice] You can't edit a enabled arena.");

        restart();
        // After the restart, info shows the saved ladders, corner 2 and status, and teleport goes
        // to position 1 at (5,65,5).
        has(run("join alice op", "cmd alice arena info Castle", "cmd alice arena teleport Castle"),
                "[to alice]  » Ladders: NoDebuff", "[to alice]  » Corner 2: 20.0, 80.0, 20.0", "[to alice]  » Status: Enabled",
                "[tp alice] world 5.0 65.0 5.0");
        // The summary, reached back from the arena's screen, lists it; a left click opens it.
        out = run("cmd alice arena disable Castle", "cmd alice arena setup Castle", "click alice 18", "inv alice", "click alice 0");
        has(out, "[to alice] Castle arena is now disabled.", "[open alice] \"Arena Manager - Page 1\" 54", "[open alice] \"Castle - Arena\" 27");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 0 BEDROCK x1 \"Castle\"") && line.contains("Type: Basic (NonBuild)")
                && line.contains("State: Disabled") && line.contains("Ladders: 1/1")), out.toString());
        // Only a disabled arena can be deleted, and deleting it removes its file.
        has(run("cmd alice arena delete Castle", "cmd alice arena info Castle"),
                "[to alice] You successfully deleted arena Castle.", "[to alice] Arena Castle doesn't exists.");
        assertFalse(Files.exists(data("arenas/castle.yml")));
    }

    @Test
    void refusals() {
        // bob joins without operator rights and is refused.
        has(run("join bob", "cmd bob arena"), "[to bob] You don't have permission!");
        // Ca$tle is not alphanumeric and Abc has three letters. Castle is made through slot 6, as
        // FFA per the file, so the later castle is refused regardless of case.
        has(run("join alice op", "cmd alice arena create Ca$tle", "cmd alice arena create Abc", "cmd alice arena create Castle", "click alice 6",
                "cmd alice arena create castle"),
                "[to alice] You can only use alphanumeric characters.", "[to alice] The name must have at least 4 letters.",
                "[to alice] Arena name is already in use.");
        assertTrue(read("arenas/castle.yml").contains("type: FFA"));
        // The FFA box runs from (0,64,0) to (10,70,10). Enabling first needs an FFA spawn, then a
        // ladder. buildmax and sidebuildlimit are refused on a non-build arena, and a deadzone at
        // y 66 is not below the spawn's y 65.
        has(run("tp alice 0 64 0", "cmd alice arena set corner Castle 1", "tp alice 10 70 10", "cmd alice arena set corner Castle 2",
                "cmd alice arena enable Castle", "tp alice 5 65 5", "cmd alice arena set ffapos Castle add", "cmd alice arena enable Castle",
                "cmd alice arena set buildmax Castle", "cmd alice arena set sidebuildlimit Castle 3", "tp alice 5 66 5", "cmd alice arena set deadzone Castle"),
                "[to alice] You have to add FFA spawn positions before enabling the arena.",
                "[to alice] You added the FFA spawn position for the arena Castle. It has now 1 positions.",
                "[to alice] At least one ladder must be assigned to the arena before enabling the arena.",
                "[to alice] You can't set build-max property to a non build arena.", "[to alice] Arena must be build to set this property.",
                "[to alice] You have to set the DeadZone lower than the lowest spawn position's Y level.");

        // A smaller region drops what it no longer holds.
        has(run("cmd alice arena create Bridge", "click alice 4", "tp alice 0 64 0", "cmd alice arena set corner Bridge 1",
                "tp alice 10 70 10", "cmd alice arena set corner Bridge 2", "cmd alice arena set sidebuildlimit Bridge 11",
                "tp alice 8 69 8", "cmd alice arena set buildmax Bridge", "cmd alice arena set pos Bridge 2",
                "tp alice 5 66 5", "cmd alice arena set corner Bridge 2"),
                "[to alice] Please give a correctly formatted number between 0 and 10",
                "[to alice] Position 2 got removed from arena Bridge because it was out of the arena cube.",
                "[to alice] BuildMax for arena Bridge has been adjusted from Y=69 to Y=66 to fit within arena bounds.");
        // The file has no position key left, so the dropped position is also gone on disk.
        assertEquals(-1, read("arenas/bridge.yml").indexOf("position:"));
    }
}
