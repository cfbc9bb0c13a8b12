/*
 * Tests arena commands, screens and in-play behaviour. The cases cover icons, freezing and
 * stopping, the setup axe, the FFA settings screen, health shown below names, party FFA placement,
 * side build limits, and disabling an FFA arena. setUp writes the two ladders plus any arena files
 * given as name and content pairs, then restarts so they load. state and at read a player's
 * practice state and location. CASTLE is a basic NoDebuff arena and pit an FFA arena with a single
 * spawn, both inside the same CORNERS box.
 */
package dev.obvivan.practice.arena;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.api.enums.PlayerState;
import dev.obvivan.practice.ServerTest;
import dev.obvivan.practice.util.ItemSerializationUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;

class ArenaSetupTest extends ServerTest {

    /**
     * The box runs from (0,60,0) to (40,90,40).
     */
    private static final String CORNERS = "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n";
    private static final String CASTLE = "type: BASIC\nenabled: true\nladders: [NoDebuff]\n" + CORNERS
            + "position: {'1': {world: world, x: 5, y: 65, z: 5}, '2': {world: world, x: 30, y: 65, z: 30}}\n";

    /**
     * The ladders NoDebuff (a sword) and Bridge (build, planks), then the given arena files (name,
     * content).
     */
    private void setUp(String... arenas) throws IOException {
        Files.createDirectories(data("ladders"));
        Files.createDirectories(data("arenas"));
        Files.writeString(data("ladders/nodebuff.yml"), ladder("NoDebuff", "BASIC", Material.DIAMOND_SWORD));
        Files.writeString(data("ladders/bridge.yml"), ladder("Bridge", "BUILD", Material.OAK_PLANKS));
        // Arenas come two at a time: the name at an even index, its content next. The file name is
        // the lowercased name and the name line is prepended, so the content strings leave it out;
        // an odd count runs past the array's end.
        for (int i = 0; i < arenas.length; i += 2) Files.writeString(data("arenas/" + arenas[i].toLowerCase() + ".yml"), "name: " + arenas[i] + "\n" + arenas[i + 1]);
        restart();
    }

    private static String ladder(String name, String type, Material kit) {
        // The kit is the Base64 form of a single 16-item stack, so each ladder's kit can be told
        // apart by its material.
        return "name: " + name + "\ntype: " + type + "\nenabled: true\nsettings: {startcountdown: 0}\ninventory: "
                + ItemSerializationUtil.itemStackArrayToBase64(new ItemStack[] {new ItemStack(kit, 16)}) + "\n";
    }

    private static String pit(boolean enabled) {
        // Only the enabled flag varies; the single FFA spawn at (10,65,10) lies inside CORNERS.
        return "type: FFA\nenabled: " + enabled + "\nladders: [NoDebuff]\n" + CORNERS + "ffa-positions: [{world: world, x: 10, y: 65, z: 10}]\n";
    }

    private static PlayerState state(String name) {
        return AstralPracticeApi.getInstance().getPlayers().getState(Bukkit.getPlayerExact(name));
    }

    private static Location at(String name) {
        return Bukkit.getPlayerExact(name).getLocation();
    }

    @Test
    void iconIsTheNamedItemInHand() throws IOException {
        // The arena starts disabled, because an enabled arena refuses edits, as the last check
        // shows.
        setUp("Castle", CASTLE.replace("enabled: true", "enabled: false"));
        // The first set icon fails on an empty hand and the second on an unnamed diamond; after
        // the rename the third succeeds.
        has(run("join alice op", "hold alice 2", "cmd alice arena set icon Castle", "give alice DIAMOND", "hold alice 2", "cmd alice arena set icon Castle",
                        "cmd alice practice rename <aqua>Castle Keep", "cmd alice arena set icon Castle"),
                "[to alice] You must hold the icon item in your hand.", "[to alice] You should name the icon before set it for the arena.",
                "[to alice] You saved the icon for Castle arena.");
        // The restart proves the icon and display name were saved; the colour tag from the rename
        // does not appear in the info line.
        restart();
        has(run("join alice op", "cmd alice arena info Castle", "cmd alice arena enable Castle", "hold alice 0", "cmd alice arena set icon Castle"),
                "[to alice]  » Icon: Set", "[to alice]  » Display Name: Castle Keep", "[to alice] You can't edit a enabled arena.");
    }

    @Test
    void frozenArenaTakesNoNewPlayersAndStopEndsWhatRuns() throws IOException {
        // Shut is a disabled FFA arena, so freezing it is refused.
        setUp("Castle", CASTLE, "Pit", pit(true), "Shut", pit(false));
        // alice and bob fill Castle with a NoDebuff match, and carol's FFA join is completed by a
        // click on slot 0.
        run("join dave op", "join alice", "join bob", "join carol", "cmd alice unranked NoDebuff", "cmd bob unranked NoDebuff", "cmd carol ffa join Pit", "click carol 0");
        assertEquals(PlayerState.MATCH, state("alice"));
        assertEquals(PlayerState.FFA, state("carol"));
        // Stopping Castle ends its match in dave's name, and stopping Pit closes FFA for carol.
        has(run("cmd dave arena freeze Shut", "cmd dave arena freeze Castle", "cmd dave arena freeze Pit", "cmd dave arena stop Castle", "cmd dave arena stop Pit"),
                "[to dave] You can't freeze a disabled arena.", "[to dave] You have successfully frozen the Castle arena.",
                "[to bob] The match has been ended by dave.", "[to dave] You successfully ended all the matches in the arena.", "[to carol] FFA has been closed.");
        // After 80 ticks the stopped match has sent its players to the lobby, so a second stop
        // finds no live match.
        has(run("tick 80", "cmd dave arena stop Castle"), "[to dave] There are currently no live matches in the arena.");
        assertEquals(PlayerState.LOBBY, state("alice"));
        assertEquals(PlayerState.LOBBY, state("carol"));
        // Castle is frozen and is the only NoDebuff arena, so the queued pair finds none; the
        // stopped Pit reports itself closed.
        has(run("cmd alice unranked NoDebuff", "cmd bob unranked NoDebuff", "cmd carol ffa join Pit"),
                "[to bob] Can't find available arena!", "[to carol] The arena you specified is closed.");
        // The arena's screen (through the summary) shows the state; a click there defrosts.
        List<String> out = run("cmd dave arena setup Shut", "click dave 18", "click dave 0", "inv dave", "click dave 22");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv dave] 22 SNOWBALL x1 \"The arena is frozen.\"")), out.toString());
        has(out, "[to dave] You have successfully defrost the Castle arena.");
    }

    @Test
    void setupItemSetsCornersAndPositions() throws IOException {
        setUp();
        // The placed blocks give the axe solid targets: both corners and two spawn blocks one
        // below y 65.
        run("join alice op", "cmd alice arena create Castle", "click alice 2", "block 0 60 0 STONE", "block 40 90 40 STONE", "block 5 64 5 STONE", "block 30 64 5 STONE");
        // Slot 4 hands out the axe in corners mode; after shift-left, a left click to set a
        // position is refused because no corners exist yet.
        has(run("click alice 4 right", "hotbar alice", "interact alice shift_left", "interact alice left 5 64 5"),
                "[hotbar alice] 0 GOLDEN_AXE x1 \"Arena Setup Item (Corners)\"", "[to alice] First you have to set the two corner of the arena.");
        // The clicks set corners 1 and 2, switch mode, and set positions 1 and 2. A position is
        // stored one block above the clicked block and centred, so 30 64 5 becomes 30.5, 65.0,
        // 5.5. After the drop, the hotbar shows the kit editor book in slot 8.
        has(run("interact alice shift_right", "interact alice left 0 60 0", "interact alice right 40 90 40", "interact alice shift_left",
                        "interact alice left 5 64 5", "interact alice right 30 64 5", "cmd alice arena info Castle", "drop alice", "hotbar alice"),
                "[to alice] You saved the 2 corner for arena Castle.", "[to alice] You saved the 2 position for arena Castle.",
                "[to alice]  » Corner 1: 0.0, 60.0, 0.0", "[to alice]  » Player 2 Position: 30.5, 65.0, 5.5", "[hotbar alice] 8 BOOK x1 \"Kit Editor (Right-Click)\"");
    }

    @Test
    void ffaArenaSettingsScreen() throws IOException {
        setUp("Pit", pit(false));
        // Pit starts disabled; slot 11 enables it, slot 26 opens its settings, and slot 12 there
        // is refused because it is now enabled.
        has(run("join alice op", "cmd alice arena setup Pit", "click alice 11", "click alice 26", "click alice 12"),
                "[to alice] Pit arena is now enabled.", "[open alice] \"Pit - Settings\" 27", "[to alice] You can't edit a enabled arena.");
        // After these clicks the settings screen shows Re-Kit After Kill enabled. The saved file
        // has three flags true and an empty ladders list.
        List<String> out = run("click alice 22", "click alice 11", "click alice 26", "click alice 12", "click alice 16", "click alice 10", "inv alice");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 12 DIAMOND_SWORD x1 \"Re-Kit After Kill: Enabled\"")), out.toString());
        String file = read("arenas/pit.yml");
        assertTrue(file.contains("reKitAfterKill: true") && file.contains("lobbyAfterDeath: true") && file.contains("build: true") && file.contains("ladders: []"), file);
    }

    @Test
    void ffaHealthBelowNameSetting() throws IOException {
        setUp("Pit", pit(true) + "healthBelowName: true\n");
        // bob hits alice for 4, so 20 health minus 4 gives the 16 shown under her name on bob's
        // scoreboard.
        run("join alice", "join bob", "cmd alice ffa join Pit", "click alice 0", "cmd bob ffa join Pit", "click bob 0", "hit bob alice 4");
        assertEquals(16, Bukkit.getPlayerExact("bob").getScoreboard().getObjective(DisplaySlot.BELOW_NAME).getScore("alice").getScore());
        run("tick 300", "cmd alice ffa leave");
        // Once alice leaves FFA, her scoreboard has no below-name objective left.
        assertNull(Bukkit.getPlayerExact("alice").getScoreboard().getObjective(DisplaySlot.BELOW_NAME));
    }

    @Test
    void partyFfaCentreAndSideBuildLimitInPlay() throws IOException {
        // Both positions lie at z 20, 20 apart in x, so Castle's centre at x 20 is 10 from each.
        String positions = "position: {'1': {world: world, x: 10, y: 65, z: 20}, '2': {world: world, x: 30, y: 65, z: 20}}\n";
        // Bridge is a build arena with a side build limit of 1 and the same spawn line at z 20.
        setUp("Castle", "type: BASIC\nenabled: true\nladders: [NoDebuff]\n" + CORNERS + positions + "party-ffa-center: {world: world, x: 20, y: 65, z: 20}\n",
                "Bridge", "type: BUILD\nenabled: true\nbuild: true\nsideBuildLimit: 1\nladders: [Bridge]\n" + CORNERS + positions);
        // The item uses and clicks make alice's party, which bob and carol join, then start a
        // party fight around Castle's centre.
        run("join alice op", "join bob", "join carol", "use alice 7", "use alice 4", "click alice 11", "close alice", "cmd bob party join alice",
                "cmd carol party join alice", "use alice 0", "click alice 15", "click alice 1");
        assertEquals(PlayerState.MATCH, state("carol"));
        // Three players a third of a turn apart on the circle of radius 10 (through position 1).
        assertEquals(30.0, at("alice").getX(), 1e-9);
        assertEquals(90.0, at("alice").getYaw(), 1e-3);
        assertEquals(15.0, at("bob").getX(), 1e-9);
        assertEquals(20 + 10 * Math.sin(2 * Math.PI / 3), at("bob").getZ(), 1e-9);
        assertEquals(15.0, at("carol").getX(), 1e-9);

        // Two ticks start dave and erin's Bridge match, and slot 0 holds dave's plank kit.
        run("join dave", "join erin", "cmd dave unranked Bridge", "cmd erin unranked Bridge", "tick 2", "hold dave 0");
        // With the spawns at z 20 and a limit of 1, a block at z 21 is allowed and one at z 22 is
        // refused.
        has(run("place dave 12 66 21", "place dave 12 66 22"), "[to dave] You can't build there.");
        assertEquals(Material.OAK_PLANKS, Bukkit.getWorld("world").getBlockAt(12, 66, 21).getType());
        assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(12, 66, 22).getType());
    }

    @Test
    void disablingAnFfaArenaSendsItsPlayersToTheLobby() throws IOException {
        setUp("Pit", pit(true));
        // Disabling Pit sends bob out with the close message, and the FFA spawn reset then
        // succeeds on the disabled arena.
        has(run("join alice op", "join bob", "cmd bob ffa join Pit", "click bob 0", "cmd alice arena disable Pit", "cmd alice arena set ffapos Pit reset"),
                "[to bob] FFA has been closed.", "[to alice] Pit arena is now disabled.", "[to alice] You reset all the FFA spawn positions for the arena Pit.");
        assertEquals(PlayerState.LOBBY, state("bob"));
    }
}
