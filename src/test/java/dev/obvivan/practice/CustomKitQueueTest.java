/*
 * Drives a player's own ladder through the custom-kit host queue on a restarted test server. setUp
 * writes one arena and a profile file per player, then restarts so the plug-in loads them. Each
 * test feeds scripted commands through run and checks the output lines with has. The first test
 * hosts, joins and plays a two-round match to its end, and the second walks the refusal paths and
 * the searcher side of the queue.
 */
package dev.obvivan.practice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.practice.util.ItemSerializationUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;

class CustomKitQueueTest extends ServerTest {

    /**
     * Builds a name-based UUID from "OfflinePlayer:" plus the name. This must match the id the
     * server gives a joining player of that name, or the profile written under it is never read.
     */
    private static String uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()).toString();
    }

    /**
     * A basic arena taking no ladder, and the players' own ladder 1 (settings, kit or none).
     */
    private void setUp(String... profiles) throws IOException {
        Files.createDirectories(data("arenas"));
        Files.createDirectories(data("profiles"));
        Files.writeString(data("arenas/castle.yml"), "name: castle\ntype: BASIC\nenabled: true\nbuild: false\nladders: []\n"
                + "position: {'1': {world: world, x: 5, y: 65, z: 5}, '2': {world: world, x: 30, y: 65, z: 30}}\n");
        // Profiles come in pairs of name and settings text, so an odd count throws at profiles[i +
        // 1].
        for (int i = 0; i < profiles.length; i += 2) {
            Files.writeString(data("profiles/" + uuid(profiles[i]) + ".yml"), "uuid: " + uuid(profiles[i])
                    + "\nplayer-custom-kit:\n  '1':\n    settings: {" + profiles[i + 1] + "}\n");
        }
        // The restart is needed because the plug-in reads arenas and profiles when it loads, so
        // writing the files alone changes nothing.
        restart();
    }

    /**
     * Its leading brace closes the settings map that setUp opened, and it starts a kit-data map
     * holding one encoded item, which setUp's trailing brace then closes. For example: settings:
     * {name: Speed Kit} followed by kit-data: {inventory: <base64>}.
     */
    private static String kit(Material material) {
        return "}\n    kit-data: {inventory: " + ItemSerializationUtil.itemStackArrayToBase64(new ItemStack[] {new ItemStack(material)});
    }

    @Test
    void ownLadderIsHostedJoinedAndPlayedWithItsKitAndSettings() throws IOException {
        setUp("alice", "name: Speed Kit, build: false, rounds: 2, healthbelowname: true, hitdelay: 10" + kit(Material.IRON_SWORD));
        List<String> out = run("join alice", "join bob", "use alice 0", "click alice 53", "click alice 11", "inv alice", "click alice 10");
        has(out, "[open alice] \"Custom Kit Queue\" 27", "[inv alice] 10 DIAMOND_SWORD x1 \"Speed Kit\"",
                "[to alice] You are now hosting a custom queue with Speed Kit.");
        out = run("use bob 0", "click bob 53", "click bob 15", "tick 120", "hotbar alice");
        has(out, "[to bob] You joined alice's hosted queue using Speed Kit.", "[to alice] bob joined your hosted custom queue.",
                "[to bob]  » Kit: Speed Kit", "[to bob]  » Map: castle", "[to bob]  » Rounds: 2", "[hotbar alice] 0 IRON_SWORD x1");
        // The hitdelay: 10 setting shows up as the host's maximum no-damage ticks, and
        // healthbelowname shows up as a below-name objective on the joiner.
        assertEquals(10, Bukkit.getPlayerExact("alice").getMaximumNoDamageTicks());
        assertTrue(Bukkit.getPlayerExact("bob").getScoreboard().getObjective(DisplaySlot.BELOW_NAME) != null);

        // With rounds: 2 the first kill only ends a round, and the second ends the match and
        // returns the host to the lobby hotbar.
        has(run("kill bob alice", "tick 120"), "[to bob] alice has won the round. 1 more to win the match.");
        has(run("kill bob alice", "tick 200", "hotbar alice"), "[to bob] Winner: alice - Loser: bob",
                "[hotbar alice] 0 WOODEN_SWORD x1 \"Unranked Queue (Right-Click)\"");
        assertTrue(read("profiles/" + uuid("alice") + ".yml").contains("ladder-stats: {}"), "an own ladder keeps no ladder stats");
    }

    @Test
    void customKitQueueRefusals() throws IOException {
        // dave's profile has a name but no kit-data, which is what the not-ready refusal is
        // checked against. carol has no profile file at all.
        setUp("alice", "name: Build Kit" + kit(Material.STONE_SWORD), "dave", "name: Empty");
        List<String> out = run("join bob", "perm bob ap.group.staff", "use bob 0", "click bob 53", "click bob 11",
                "join dave", "use dave 0", "click dave 53", "click dave 11", "click dave 10",
                "join carol", "use carol 0", "click carol 53", "click carol 11", "inv carol", "click carol 13");
        has(out, "[to bob] You don't have permission.", "[to dave] This custom kit is not ready for queueing.",
                "[inv carol] 13 BARRIER x1 \"No Saved Custom Kits\" | ------------------------ | Create and enable a custom kit "
                        + "| first, then come back here. |  | Use custom kit editor | ------------------------",
                "[to carol] You do not have any saved custom kits ready to host.");

        // A searcher waits for a host; a build own ladder finds no build arena.
        out = run("click carol 22", "click carol 15", "join alice", "use alice 0", "click alice 53", "click alice 11", "click alice 10");
        has(out, "[to carol] Waiting in queue for someone to host a custom kit...", "[to alice] Can't find available arena!",
                "[to carol] Can't find available arena!");
        has(run("use alice 4", "use carol 4"), "[to alice] You cancelled your hosted custom queue.", "[to carol] You left the custom-kit host queue.");
    }
}
