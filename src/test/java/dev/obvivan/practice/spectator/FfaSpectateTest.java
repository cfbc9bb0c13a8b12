/*
 * Covers FFA arenas and spectating through a live test server: joining, fighting, switching kits
 * and leaving FFA, with their refusals; spectating duels from the lobby menu, the random item and
 * the fighter list; and watching an FFA or a running event, including hidden staff mode. setUp
 * writes two one-item ladders, a duel arena, two FFA arenas and an inventory layout, then
 * restarts. Recorder, registered through listen, records FfaRemovePlayerEvent and
 * SpectateStartEvent in firing order and can cancel one spectate start. Assertions mix the lines
 * that players receive with state read from AstralPracticeApi and from the saved profile files.
 */
package dev.obvivan.practice.spectator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.api.enums.PlayerState;
import dev.obvivan.api.event.FfaRemovePlayerEvent;
import dev.obvivan.api.event.spectate.start.SpectateStartEvent;
import dev.obvivan.practice.ServerTest;
import dev.obvivan.practice.util.ItemSerializationUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class FfaSpectateTest extends ServerTest {

    /**
     * Shared cuboid corners for every arena file, so the positions and FFA spawns written below
     * fall inside it.
     */
    private static final String CORNERS = "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n";

    /**
     * NoDebuff (a sword) and Sumo (a stick); the duel arena Castle, the FFA arena Pit (health reset
     * on kill) and the closed FFA arena Shut; the spectate-mode and staff-mode lobby items in slots
     * 2 and 3.
     */
    private void setUp() throws IOException {
        Files.createDirectories(data("ladders"));
        Files.createDirectories(data("arenas"));
        Files.writeString(data("ladders/nodebuff.yml"), ladder("NoDebuff", Material.DIAMOND_SWORD));
        Files.writeString(data("ladders/sumo.yml"), ladder("Sumo", Material.STICK));
        Files.writeString(data("arenas/castle.yml"), "name: Castle\ntype: BASIC\nenabled: true\nladders: [NoDebuff]\n" + CORNERS
                + "position: {'1': {world: world, x: 5, y: 65, z: 5}, '2': {world: world, x: 30, y: 65, z: 30}}\n");
        Files.writeString(data("arenas/pit.yml"), "name: Pit\ntype: FFA\nenabled: true\nhealthResetOnKill: true\nladders: [NoDebuff, Sumo]\n" + CORNERS
                + "ffa-positions: [{world: world, x: 10, y: 65, z: 10}]\n");
        Files.writeString(data("arenas/shut.yml"), "name: Shut\ntype: FFA\nenabled: false\n" + CORNERS);
        // Moves the spectate-mode item to slot 2 and the staff-mode item to slot 3, from -1. Each
        // replace needs the exact indentation of the bundled inventories.yml, or it leaves the
        // file unchanged.
        Files.writeString(data("inventories.yml"), read("inventories.yml").replace("ENABLE-SPECTATE-MODE:\n      SLOT: -1", "ENABLE-SPECTATE-MODE:\n      SLOT: 2")
                .replace("    STAFF-MODE:\n      SLOT: -1", "    STAFF-MODE:\n      SLOT: 3"));
        restart();
    }

    /**
     * Builds a ladder file with no start countdown and a kit made of one item, Base64-encoded
     * through ItemSerializationUtil. That item lands in hotbar slot 0, which the hotbar checks
     * expect.
     */
    private static String ladder(String name, Material kit) {
        return "name: " + name + "\ntype: BASIC\nenabled: true\nsettings: {startcountdown: 0}\ninventory: "
                + ItemSerializationUtil.itemStackArrayToBase64(new ItemStack[] {new ItemStack(kit)}) + "\n";
    }

    private static Player player(String name) {
        return Bukkit.getPlayerExact(name);
    }

    private static PlayerState state(String name) {
        return AstralPracticeApi.getInstance().getPlayers().getState(player(name));
    }

    /**
     * Registers the listener under the AstralPractice plugin so that it receives that plugin's
     * events, and returns it so the test can read what it recorded.
     */
    private <T extends Listener> T listen(T listener) {
        Bukkit.getPluginManager().registerEvents(listener, Bukkit.getPluginManager().getPlugin("AstralPractice"));
        return listener;
    }

    /**
     * Event log shared between the server thread and the test. fired keeps events in arrival
     * order, and cancelNext cancels only the next spectate start.
     */
    public static class Recorder implements Listener {
        final List<String> fired = new ArrayList<>();
        boolean cancelNext;

        @EventHandler
        public void onRemove(FfaRemovePlayerEvent e) {
            fired.add("removed " + e.getPlayer().getName());
        }

        @EventHandler
        public void onSpectate(SpectateStartEvent e) {
            // Recording happens before cancelling, so a refused spectate attempt still shows up in
            // fired.
            fired.add("spectate " + e.getPlayer().getName());
            e.setCancelled(cancelNext);
            // Resetting here limits cancelNext to a single event.
            cancelNext = false;
        }
    }

    @Test
    void ffaJoinFightKitAndLeaveWithTheirRefusals() throws IOException {
        setUp();
        Recorder recorder = listen(new Recorder());
        // Each refusal is checked in turn: Nope does not exist, Shut is disabled, alice is not in
        // an FFA when leaving or switching kit, and carol cannot join while she is queued.
        has(run("join alice", "join bob", "join carol", "cmd alice ffa join Nope", "cmd alice ffa join Shut", "cmd alice ffa leave", "cmd alice ffa kit",
                        "cmd carol unranked NoDebuff", "cmd carol ffa join"),
                "[to alice] Couldn't find the arena you specified.", "[to alice] The arena you specified is closed.", "[to alice] You are not in a FFA.",
                "[to carol] You can't join the FFA right now.");

        // No arena: the arena selector, then the ladder selector.
        List<String> out = run("cmd alice ffa join", "inv alice", "click alice 0", "inv alice", "click alice 0", "hotbar alice");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 0 GOLDEN_SWORD x1 \"Pit\"") && line.contains("Health Reset On Kill: Enabled")
                && line.contains("Ladders: NoDebuff, Sumo | Players: 0")), out.toString());
        has(out, "[open alice] \"Select an FFA Arena\" 27", "[inv alice] 1 DIAMOND_SWORD x1 \"Sumo\" |  | Click here to select Sumo.",
                "[tp alice] world 10.0 65.0 10.0", "[to alice] alice joined the FFA.", "[hotbar alice] 0 DIAMOND_SWORD x1");
        assertEquals(PlayerState.FFA, state("alice"));
        assertNotNull(AstralPracticeApi.getInstance().getFfa().getFfa(player("alice")));

        // A hit tags both: no leave, no kit change; a kill is counted and saved, the dead come back.
        out = run("cmd bob ffa join Pit", "click bob 1", "hit bob alice 5", "tick 20", "cmd alice ffa leave", "cmd alice ffa kit", "kill bob alice", "hotbar bob");
        has(out, "[to alice] bob joined the FFA.", "[actionbar bob] In Combat: 15s", "[to alice] You can't leave the FFA while in combat.",
                "[to alice] You can't switch your kit while in combat.", "[to alice] bob was killed by alice.", "[respawn bob] world 10.0 65.0 10.0",
                "[hotbar bob] 0 STICK x1");
        // Pit sets healthResetOnKill, so the kill restores alice to full health even though bob
        // hit her.
        assertEquals(20.0, player("alice").getHealth(), "health reset on kill");
        String alice = read("profiles/" + player("alice").getUniqueId() + ".yml");
        // The kill and the death are written to the profile files at once, as ffa-stats.
        assertTrue(alice.contains("ffa-stats:\n    kills: 1\n    best-kill-streak: 1"), alice);
        assertTrue(read("profiles/" + player("bob").getUniqueId() + ".yml").contains("ffa-stats:\n    deaths: 1"));

        // Out of combat the kit changes (not to the same one), then leaving ends in the lobby.
        out = run("tick 300", "cmd alice ffa kit", "click alice 0", "cmd alice ffa kit", "click alice 1", "hotbar alice", "cmd alice ffa leave", "hotbar alice", "quit bob");
        has(out, "[to alice] You are already in this kit.", "[hotbar alice] 0 STICK x1", "[to alice] alice left the FFA.",
                "[hotbar alice] 8 BOOK x1 \"Kit Editor (Right-Click)\"");
        assertEquals(PlayerState.LOBBY, state("alice"));
        assertNull(AstralPracticeApi.getInstance().getFfa().getFfa(player("alice")));
        // Both leaving the arena and quitting the server fire FfaRemovePlayerEvent, in that order.
        assertEquals(List.of("removed alice", "removed bob"), recorder.fired);
    }

    @Test
    void spectatingMatchesFromTheLobbyMenuAndRandomItem() throws IOException {
        setUp();
        Recorder recorder = listen(new Recorder());
        // Slot 2 turns spectate mode on and changes the hotbar. With no match running, the random
        // item refuses, and slot 5 opens an empty spectator menu.
        List<String> out = run("join alice", "join bob", "join carol", "join dave", "use carol 2", "hotbar carol", "use carol 3", "use carol 5", "inv carol");
        has(out, "[hotbar carol] 3 COMPASS x1 \"Spectate Random Match (Right-Click)\"", "[hotbar carol] 4 REDSTONE_TORCH x1 \"Disable Spectate Mode (Right-Click)\"",
                "[to carol] There are no available match to watch.", "[open carol] \"Spectator Menu - Page 1\" 45", "[inv carol] 36 ARROW x1 \"Close Spectator Menu\"");
        // Slot 4, "Disable Spectate Mode", restores the lobby hotbar.
        has(run("close carol", "use carol 4", "hotbar carol"), "[hotbar carol] 8 BOOK x1 \"Kit Editor (Right-Click)\"");

        // The menu lists the duel; a cancelled SpectateStartEvent stops the first click.
        recorder.cancelNext = true;
        // The duel between alice and bob is listed at slot 9 with its kit and arena. The cancelled
        // SpectateStartEvent leaves carol in the LOBBY state.
        out = run("cmd alice unranked NoDebuff", "cmd bob unranked NoDebuff", "use carol 2", "use carol 5", "inv carol", "click carol 9");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv carol] 9 DIAMOND_SWORD x1 \"Duel\"") && line.contains("Kit: NoDebuff | Arena: Castle")), out.toString());
        assertEquals(PlayerState.LOBBY, state("carol"));
        // The second click is not cancelled, so carol is taken to Castle's first position (5, 65,
        // 5) and gets the spectator hotbar.
        out = run("click carol 9", "hotbar carol");
        has(out, "[tp carol] world 5.0 65.0 5.0", "[hotbar carol] 3 ENDER_EYE x1 \"Fighters (Right-Click)\"", "[hotbar carol] 8 RED_DYE x1 \"Stop Spectating (Right-Click)\"");
        assertEquals(List.of("spectate carol", "spectate carol"), recorder.fired);
        assertEquals(PlayerState.SPECTATE, state("carol"));
        assertEquals(AstralPracticeApi.getInstance().getMatches().getMatch(player("alice")), AstralPracticeApi.getInstance().getMatches().getSpectatingMatch(player("carol")));
        // Fighters can't see a spectator, and only the end of the match makes carol visible again.
        assertFalse(player("alice").canSee(player("carol")));

        // Targets need their permission; random finds no other match; dave's random spectates it, announced.
        out = run("use carol 3", "use carol 4", "perm carol ap.spectate.targets", "use carol 3", "inv carol", "click carol 1");
        has(out, "[to carol] You don't have permission.", "[to carol] There are no more matches to spectate.", "[open carol] \"Fighters\" 9",
                "[inv carol] 1 PLAYER_HEAD x1 \"bob\" | ------------------------ | Team: 2 | Health: 20.0 |  | » Click to teleport «", "[tp carol] world 30.0 65.0 30.0");
        // dave's random item picks the only running match, and fighters and spectators are told.
        // Using an item again right away hits the 10-second cooldown.
        out = run("use dave 2", "use dave 3", "use dave 4");
        has(out, "[to alice] dave started spectating the match.", "[to carol] dave started spectating the match.",
                "[to dave] You have to wait 10 seconds before using this again.");

        // Match messages reach spectators as sent; leaving, or the end of the match, brings them back.
        out = run("use carol 8", "hotbar carol", "tick", "kill bob alice", "tick 200", "hotbar dave");
        has(out, "[hotbar carol] 8 BOOK x1 \"Kit Editor (Right-Click)\"", "[to dave] Winner: alice - Loser: bob", "[hotbar dave] 8 BOOK x1 \"Kit Editor (Right-Click)\"");
        assertFalse(out.contains("[to carol] Winner: alice - Loser: bob"));
        assertTrue(player("alice").canSee(player("carol")) && player("alice").canSee(player("dave")));
        assertEquals(PlayerState.LOBBY, state("dave"));
    }

    @Test
    void spectatingFfaAndEventsAndStaffMode() throws IOException {
        setUp();
        Files.createDirectories(data("events"));
        // LMS is set to start with 2 to 3 players. Its two spawns lie inside its cuboid, and its
        // kit is a single iron sword.
        Files.writeString(data("events/lms.yml"), "enabled: true\nsettings: {broadcastInterval: 3, waitBeforeStart: 2, maxQueueTime: 1, duration: 2, startTime: 1, "
                + "minPlayer: 2, maxPlayer: 3}\ncuboid: {'1': {world: world, x: 100, y: 60, z: 100}, '2': {world: world, x: 110, y: 70, z: 110}}\n"
                + "spawns: [{world: world, x: 101.5, y: 61, z: 101.5}, {world: world, x: 108.5, y: 61, z: 108.5}]\nkit: {inventory: "
                + ItemSerializationUtil.itemStackArrayToBase64(new ItemStack[] {new ItemStack(Material.IRON_SWORD)}) + "}\n");
        restart();
        // erin fights in Pit with kit 0. carol's /ffa spectate refuses an unknown arena, then
        // watches Pit, and erin is told.
        List<String> out = run("join erin", "join carol", "join dave op", "cmd erin ffa join Pit", "click erin 0", "cmd carol ffa spectate Nope",
                "cmd carol ffa spectate Pit", "hotbar carol");
        has(out, "[to carol] Couldn't find the arena you specified.", "[to erin] carol started spectating the match.", "[hotbar carol] 8 RED_DYE x1 \"Stop Spectating (Right-Click)\"");
        has(run("use carol 8", "hotbar carol"), "[hotbar carol] 8 BOOK x1 \"Kit Editor (Right-Click)\"");

        // Staff mode: hidden, its hotbar, kept while watching; from a match /ffa spectate takes staff to the FFA.
        out = run("join alice", "join bob", "cmd alice unranked NoDebuff", "cmd bob unranked NoDebuff", "use dave 3", "hotbar dave");
        has(out, "[hotbar dave] 0 COMPASS x1 \"Spectate Random Match (Right-Click)\"", "[hotbar dave] 4 RED_DYE x1 \"Turn Off StaffMode (Right-Click)\"");
        assertEquals(PlayerState.STAFF_MODE, state("dave"));
        assertFalse(player("erin").canSee(player("dave")));
        // Slot 0 on the staff hotbar spectates a random match. From there, /ffa spectate moves
        // dave to Pit, unannounced, and he stays in STAFF_MODE.
        out = run("use dave 0", "cmd dave ffa spectate Pit", "hotbar dave");
        assertFalse(out.contains("[to alice] dave started spectating the match.") || out.contains("[to erin] dave started spectating the match."), "staff watch unannounced");
        has(out, "[hotbar dave] 7 RED_DYE x1 \"Leave Spectation (Right-Click)\"");
        assertEquals(PlayerState.STAFF_MODE, state("dave"));
        assertTrue(AstralPracticeApi.getInstance().getFfa().getFfa(player("erin")).getSpectators().contains(player("dave")));
        // Slot 7 leaves the FFA spectators and brings back the staff hotbar. Slot 4 then ends
        // staff mode, and dave becomes visible again.
        has(run("use dave 7", "hotbar dave"), "[hotbar dave] 4 RED_DYE x1 \"Turn Off StaffMode (Right-Click)\"");
        assertTrue(AstralPracticeApi.getInstance().getFfa().getFfa(player("erin")).getSpectators().isEmpty());
        has(run("use dave 4", "hotbar dave"), "[hotbar dave] 3 PINK_DYE x1 \"Enable Staff Mode (Right-Click)\"");
        assertEquals(PlayerState.LOBBY, state("dave"));
        assertTrue(player("erin").canSee(player("dave")));
        // carol's lobby hotbar has no staff item because she lacks ap.staffmode.
        assertTrue(run("hotbar carol").stream().noneMatch(line -> line.contains("PINK_DYE")), "the staff item needs ap.staffmode");

        // A live event is listed and spectated with the event hotbar.
        run("cmd erin ffa leave", "cmd dave practice lobby set", "cmd dave event host", "click dave 10", "cmd erin event join", "cmd carol event join", "tick 60");
        out = run("use dave 2", "use dave 5", "inv dave");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv dave] 10 DIAMOND_SWORD x1 \"LMS\"") && line.contains("Players: 2")), out.toString());
        // Spectating the event takes dave to its first spawn (101.5, 61, 101.5) and gives him the
        // stop-spectating item in slot 8.
        out = run("click dave 10", "hotbar dave");
        has(out, "[tp dave] world 101.5 61.0 101.5", "[hotbar dave] 8 RED_DYE x1 \"Stop Spectating (Right-Click)\"");
        assertEquals(PlayerState.SPECTATE, state("dave"));
        has(run("use dave 8", "hotbar dave"), "[hotbar dave] 8 BOOK x1 \"Kit Editor (Right-Click)\"");
    }
}
