/*
 * Runs scripted player actions through run (join, cmd, click, use, hold, drop, place, tick) and
 * checks the echoed lines with has or the live Bukkit state. setUp writes ladder and arena files
 * and edits the default inventories.yml and config.yml in the data folder, then restarts the
 * server; each test calls it before the steps that need arenas or hotbar items. The list test runs
 * one step before setUp so it can see the empty case. Player state such as visibility and fly
 * speed is read back through Bukkit.getPlayerExact.
 */
package dev.obvivan.practice.spectator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.practice.ServerTest;
import dev.obvivan.practice.util.ItemSerializationUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class FfaStaffTest extends ServerTest {

    /**
     * Every arena shares this box: x and z from 0 to 40, y from 60 to 90. A block at 20 64 20 is
     * inside it and one at 50 64 50 is outside.
     */
    private static final String CORNERS = "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n";

    /**
     * NoDebuff (basic) and BuildUHC (build), each a sword, planks and logs; the duel arena Castle, the
     * FFA arena Pit, the build FFA arena Yard (drops allowed) and the closed FFA arena Shut; the
     * staff-mode and spectate-mode lobby items in slots 3 and 5, an EXTRA lobby item running /ffa list in slot 2; rollback
     * every 2 seconds.
     */
    private void setUp() throws IOException {
        // Files.writeString does not create parent folders, so both folders must exist before the
        // ladder and arena files are written.
        Files.createDirectories(data("ladders"));
        Files.createDirectories(data("arenas"));
        // Both ladders share this kit: the sword in slot 0, 64 planks in slot 1 and 4 logs in slot
        // 2. The hotbar lines the tests expect rely on that order.
        String kit = ItemSerializationUtil.itemStackArrayToBase64(new ItemStack[] {new ItemStack(Material.DIAMOND_SWORD),
                new ItemStack(Material.OAK_PLANKS, 64), new ItemStack(Material.OAK_LOG, 4)});
        Files.writeString(data("ladders/nodebuff.yml"), "name: NoDebuff\ntype: BASIC\nenabled: true\nsettings: {startcountdown: 0}\ninventory: " + kit + "\n");
        Files.writeString(data("ladders/builduhc.yml"), "name: BuildUHC\ntype: BUILD\nenabled: true\ninventory: " + kit + "\n");
        Files.writeString(data("arenas/castle.yml"), "name: Castle\ntype: BASIC\nenabled: true\nladders: [NoDebuff]\n" + CORNERS
                + "position: {'1': {world: world, x: 5, y: 65, z: 5}, '2': {world: world, x: 30, y: 65, z: 30}}\n");
        Files.writeString(data("arenas/pit.yml"), "name: Pit\ntype: FFA\nenabled: true\nladders: [NoDebuff]\n" + CORNERS
                + "ffa-positions: [{world: world, x: 10, y: 65, z: 10}]\n");
        Files.writeString(data("arenas/yard.yml"), "name: Yard\ntype: FFA\nenabled: true\nbuild: true\nallowDropItems: true\nladders: [BuildUHC]\n" + CORNERS
                + "ffa-positions: [{world: world, x: 20, y: 65, z: 20}]\n");
        // Disabled and with no ladders; the list test checks that it never appears.
        Files.writeString(data("arenas/shut.yml"), "name: Shut\ntype: FFA\nenabled: false\n" + CORNERS);
        // String.replace and replaceFirst leave the text as it is when nothing matches, so these
        // edits only take hold while the default file keeps these exact lines. replaceFirst takes
        // a regex, which is why the brace is escaped.
        Files.writeString(data("inventories.yml"), read("inventories.yml").replace("    STAFF-MODE:\n      SLOT: -1", "    STAFF-MODE:\n      SLOT: 3")
                .replace("ENABLE-SPECTATE-MODE:\n      SLOT: -1", "ENABLE-SPECTATE-MODE:\n      SLOT: 5")
                .replaceFirst("  EXTRA: \\{}", "  EXTRA:\n    LIST:\n      COMMAND: ffa list\n      SLOT: 2\n      ITEM: {NAME: FFA List, MATERIAL: DIRT}"));
        // A 2-second rollback lets the build test wait with tick 40 (2 seconds at 20 ticks a
        // second) instead of 300 seconds.
        Files.writeString(data("config.yml"), read("config.yml").replace("    SECONDS: 300", "    SECONDS: 2"));
        // Restarts so that the written files are loaded.
        restart();
    }

    private static Player player(String name) {
        return Bukkit.getPlayerExact(name);
    }

    @Test
    void ffaListShowsTheOpenArenasWithTheirPlayers() throws IOException {
        // Before setUp there are no arenas, so the list is empty.
        has(run("join alice", "cmd alice ffa list"), "[to alice] There are no available arenas.");
        setUp();
        // Only bob has joined Pit, so it counts 1; Yard is open but empty.
        List<String> out = run("join alice", "join bob", "cmd bob ffa join Pit", "click bob 0", "cmd alice ffa list");
        has(out, "[to alice] Available Arenas", "[to alice] Pit - 1 players.", "[to alice] Yard - 0 players.");
        assertTrue(out.stream().noneMatch(line -> line.contains("Shut")), out.toString());
    }

    @Test
    void ffaDropsCraftingAndRollback() throws IOException {
        setUp();
        // Pit: drops (default off) and crafting (not a build arena) are refused.
        List<String> out = run("join alice", "cmd alice ffa join Pit", "click alice 0", "hold alice 0", "drop alice", "click alice 38",
                "click alice 1", "click alice 0", "hotbar alice");
        // The sword still in slot 0 shows that the drop was refused.
        has(out, "[hotbar alice] 0 DIAMOND_SWORD x1", "[to alice] You can't craft in non build FFA.");
        // Yard: drops allowed, blocks only inside the arena, put back by the rollback.
        out = run("cmd alice ffa leave", "cmd alice ffa join Yard", "click alice 0", "hold alice 0", "drop alice", "hold alice 1",
                "place alice 20 64 20", "place alice 50 64 50", "hotbar alice");
        // One plank used (64 down to 63) shows that only the block inside the box was placed.
        has(out, "[to alice] You can't build outside the arena.", "[hotbar alice] 1 OAK_PLANKS x63");
        // In Yard the drop goes through, so slot 0 no longer holds the sword.
        assertFalse(out.contains("[hotbar alice] 0 DIAMOND_SWORD x1"));
        assertEquals(Material.OAK_PLANKS, Bukkit.getWorld("world").getBlockAt(20, 64, 20).getType());
        // 40 ticks covers the 2-second rollback set in setUp, which clears the placed plank.
        run("tick 40");
        assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(20, 64, 20).getType());
    }

    @Test
    void staffAndSpectatorHotbarItems() throws IOException {
        setUp();
        // dave joins as an operator; alice and bob queue unranked NoDebuff so that there are
        // fighters to watch.
        run("join alice", "join bob", "join carol", "join erin", "join dave op", "cmd alice unranked NoDebuff", "cmd bob unranked NoDebuff");
        // Staff: watching keeps the staff hotbar; the stick opens a fighter's inventory; visibility toggles.
        has(run("use dave 3", "use dave 8", "hotbar dave"), "[hotbar dave] 8 LIME_DYE x1 \"Hide Myself From Players (Right-Click)\"");
        // After slot 8 is used, its item offers to hide dave, and alice can see him.
        assertTrue(player("alice").canSee(player("dave")));
        // Slot 0, then slot 1 aimed at alice, open her 54-slot inventory view: her sword at 27 and
        // her health as a redstone item at 48.
        List<String> out = run("use dave 0", "use dave 1 alice", "inv dave", "close dave");
        has(out, "[open dave] \"alice's inventory\" 54", "[inv dave] 27 DIAMOND_SWORD x1", "[inv dave] 48 REDSTONE x1 \"Health: 20/20.0 ♥\"");
        // Watching sets fly speed 0.2; the default of 0.1 comes back when dave uses slot 7 below.
        assertEquals(0.2f, player("dave").getFlySpeed());
        // Spectators: hiding the other spectators, at most once per VANISH-COOLDOWN.
        run("use carol 5", "use carol 5", "click carol 9", "use erin 5", "use erin 5", "click erin 9");
        // Both are spectating and still see each other before any hiding.
        assertTrue(player("carol").canSee(player("erin")));
        // carol's first use of slot 0 hides the other spectators and turns the item into the gray
        // Show dye. The second use, right after, hits the 5-second cooldown.
        out = run("use carol 0", "hotbar carol", "use carol 0");
        has(out, "[hotbar carol] 0 GRAY_DYE x1 \"Show Spectators (Right-Click)\"", "[to carol] You have to wait 5 seconds before using this again.");
        // Hiding is one-way: carol no longer sees erin, but erin still sees carol.
        assertFalse(player("carol").canSee(player("erin")));
        assertTrue(player("erin").canSee(player("carol")));
        assertEquals(0.2f, player("carol").getFlySpeed());
        // Slot 7 of the staff hotbar takes dave's fly speed back to 0.1.
        run("use dave 7");
        assertEquals(0.1f, player("dave").getFlySpeed());
    }

    @Test
    void extraItemsArePlacedAndRunTheirCommand() throws IOException {
        setUp();
        // The EXTRA item from setUp sits in slot 2; using it runs ffa list, whose Pit line
        // appears.
        List<String> out = run("join alice", "hotbar alice", "use alice 2");
        has(out, "[hotbar alice] 2 DIRT x1 \"FFA List\"", "[to alice] Pit - 0 players.");
    }
}
