/*
 * Checks what the plugin's sidebar shows in several situations: the lobby, including a
 * permission-gated extension and queue lines, a duel with round symbols or round counts, a party
 * lobby, a party split with a spectator, an FFA arena, and a server that is not ready yet. Each
 * test rewrites config or data files, restarts, then runs player actions. It reads the sidebar
 * either as plain lines through the "sidebar" command or as coloured lines through coloured when
 * the colour codes themselves are what is being checked. Ticks are run before reading because the
 * sidebar only changes on its refresh.
 */
package dev.obvivan.practice.sidebar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.practice.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Score;
import org.junit.jupiter.api.Test;

class SidebarTest extends ServerTest {

    /**
     * The sidebar's lines with their colours as legacy codes.
     */
    private static List<String> coloured(String player) {
        // Reads the objective in the SIDEBAR display slot and sorts its scores from highest to
        // lowest, which is top-to-bottom display order. Each line's custom name is serialized with
        // section-sign colour codes, such as §a, so assertions can check colours.
        return Bukkit.getPlayerExact(player).getScoreboard().getObjective(DisplaySlot.SIDEBAR).standInScores().values().stream()
                .sorted(Comparator.comparingInt(Score::getScore).reversed())
                .map(score -> LegacyComponentSerializer.legacySection().serialize(score.customName())).toList();
    }

    @Test
    void lobbySidebarWithExtensionsFollowsTheQueueAndTheSettingsScreen() throws IOException {
        // The settings item's slot goes from -1 to 3 so that "use alice 3" opens the settings
        // screen. replace only takes effect if the text matches the bundled file exactly.
        Files.writeString(data("inventories.yml"), read("inventories.yml").replace("SETTINGS:\n      SLOT: -1", "SETTINGS:\n      SLOT: 3"));
        // The block keyed PREMIUM is rekeyed as DEFAULT, so alice, who has no extra permissions,
        // gets the variant whose lines include "Rank: Premium".
        Files.writeString(data("sidebar.yml"), read("sidebar.yml").replace("  PREMIUM:", "  DEFAULT:"));
        Files.createDirectories(data("ladders"));
        Files.writeString(data("ladders/sumo.yml"), "name: Sumo\ntype: BASIC\nenabled: true\n");
        restart();
        // Twenty ticks let the first refresh fill both players' sidebars.
        List<String> out = run("join alice", "join bob op", "tick 20", "sidebar alice");
        has(out, "[sidebar alice] PRACTICE", "[sidebar alice] Online: 2", "[sidebar alice] In Queue: 0", "[sidebar alice] Division: Recruit",
                "[sidebar alice] Rank: Premium");
        assertTrue(out.stream().noneMatch(line -> line.contains("Arenas:")), "the admin extension is for ap.admin.scoreboard");
        // bob is an operator, so the admin extension appears for him; "0/0" is shown because no
        // arenas are loaded in this test.
        has(run("sidebar bob"), "[sidebar bob] Arenas: 0/0");

        // Queue lines once the refresh (SIDEBAR.UPDATE-TIME) has run.
        has(run("cmd alice unranked Sumo", "sidebar alice"), "[sidebar alice] Division: Recruit");
        has(run("tick 20", "sidebar alice", "sidebar bob"), "[sidebar alice] Unranked Sumo", "[sidebar alice] Time: 00:00", "[sidebar bob] In Queue: 1");

        // The settings screen's toggle removes the sidebar and brings it back; saved with the profile.
        has(run("use alice 4", "use alice 3", "click alice 12", "sidebar alice"), "[sidebar alice] none");
        // Forty ticks of refreshes do not bring the sidebar back once it is toggled off.
        assertEquals(List.of("[sidebar alice] none"), run("tick 40", "sidebar alice"));
        // Quitting and joining again reloads the profile, which is what shows that the off setting
        // was saved.
        run("close alice", "quit alice", "join alice", "perm alice ap.settings.bypass");
        assertEquals(List.of("[sidebar alice] none"), run("sidebar alice"));
        // The toggle on slot 12 turns the sidebar back on, and its lobby lines return at once.
        has(run("use alice 3", "click alice 12", "sidebar alice"), "[sidebar alice] PRACTICE", "[sidebar alice] Online: 2");

        // SIDEBAR.ENABLED off: nobody has one, and the toggle says why.
        Files.writeString(data("config.yml"), read("config.yml").replace("profile setting.\n  ENABLED: true", "profile setting.\n  ENABLED: false"));
        restart();
        has(run("join alice", "use alice 3", "click alice 12", "sidebar alice"), "[to alice] Sidebar is disabled globally by the server configuration.",
                "[sidebar alice] none");
    }

    @Test
    void matchSidebarShowsTheLadderLinesWithRoundSymbolsOrCounts() throws IOException {
        Files.createDirectories(data("ladders"));
        Files.createDirectories(data("arenas"));
        // Sumo has 2 rounds and Bridges has 4, either side of ROUND-SYMBOL-MAX-ROUNDS (3), so one
        // match shows symbols and the other shows counts.
        Files.writeString(data("ladders/sumo.yml"), "name: Sumo\ntype: BASIC\nenabled: true\nsettings: {rounds: 2, startcountdown: 1}\n");
        Files.writeString(data("ladders/bridges.yml"), "name: Bridges\ntype: BASIC\nenabled: true\nsettings: {rounds: 4, startcountdown: 1}\n");
        Files.writeString(data("arenas/castle.yml"), "name: Castle\ntype: BASIC\nenabled: true\nladders: [Sumo, Bridges]\n"
                + "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n"
                + "position: {'1': {world: world, x: 5, y: 65, z: 5}, '2': {world: world, x: 30, y: 65, z: 30}}\n");
        restart();
        // Twenty-five ticks pass the one-second countdown, so the fight lines, the opponent and
        // both pings are shown.
        has(run("join alice", "join bob", "cmd alice unranked Sumo", "cmd bob unranked Sumo", "tick 25", "sidebar alice"),
                "[sidebar alice] PRACTICE", "[sidebar alice]   Fighting: bob", "[sidebar alice]   Ping: 0ms | 0ms");
        // MATCH.LADDER.SUMO: two symbols for two rounds, the won ones in the team's colour.
        has(coloured("alice"), " §aWon: §7⬤⬤", " §cLost: §7⬤⬤");
        // kill names the victim first: alice takes a round from bob.
        run("kill bob alice", "tick 25");
        // After one round, the first symbol becomes §9 on both alice's Won line and bob's Lost
        // line, and the other symbols stay §7.
        has(coloured("alice"), " §aWon: §9⬤§7⬤", " §cLost: §7⬤⬤");
        has(coloured("bob"), " §aWon: §7⬤⬤", " §cLost: §9⬤§7⬤");

        // Above ROUND-SYMBOL-MAX-ROUNDS (3) the rounds are counted.
        run("kill bob alice", "tick 100", "cmd alice unranked Bridges", "cmd bob unranked Bridges", "tick 25", "kill alice bob", "tick 25");
        // With 4 rounds, more than the 3-round maximum for symbols, each line shows rounds/total,
        // so alice has 0/4 won and 1/4 lost.
        has(run("sidebar alice"), "[sidebar alice]  Won: 0/4", "[sidebar alice]  Lost: 1/4");
    }

    @Test
    void partyLobbyPartyMatchSpectatorAndFfaSidebars() throws IOException {
        Files.createDirectories(data("ladders"));
        Files.createDirectories(data("arenas"));
        String corners = "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n";
        Files.writeString(data("ladders/pearlfight.yml"), "name: Pearlfight\ntype: BASIC\nenabled: true\nsettings: {rounds: 4, startcountdown: 1}\n");
        Files.writeString(data("arenas/castle.yml"), "name: Castle\ntype: BASIC\nenabled: true\nladders: [Pearlfight]\n" + corners
                + "position: {'1': {world: world, x: 5, y: 65, z: 5}, '2': {world: world, x: 30, y: 65, z: 30}}\n");
        Files.writeString(data("arenas/pit.yml"), "name: Pit\ntype: FFA\nenabled: true\nladders: [Pearlfight]\n" + corners
                + "ffa-positions: [{world: world, x: 10, y: 65, z: 10}]\n");
        restart();
        // alice creates a public party, bob and carol join it, and twenty ticks let the party
        // lines reach the sidebar.
        run("join alice op", "join bob", "join carol", "join dave", "join erin", "use alice 7", "use alice 4", "click alice 11", "close alice",
                "cmd bob party join alice", "cmd carol party join alice", "tick 20");
        has(run("sidebar bob"), "[sidebar bob] Leader: alice", "[sidebar bob] Members: 6/3");

        // A party split (alice against bob) on MATCH.LADDER.PEARLFIGHT; carol watches it on SPECTATE.MATCH.LADDER.PEARLFIGHT.
        run("use alice 0", "click alice 11", "click alice 0 left", "click alice 1 right", "click alice 2 shift_left", "click alice 50", "click alice 0", "tick 40");
        // Each team line ends with rounds won out of the 4-round total; the spectator sees the
        // same team lines as the fighters.
        has(run("sidebar alice", "sidebar carol"), "[sidebar alice]  [B]: 1/1 0/4", "[sidebar alice]  [R]: 1/1 0/4", "[sidebar carol]   Kit: Pearlfight",
                "[sidebar carol]   Arena: Castle", "[sidebar carol]  [B]: 1/1 0/4");
        // alice kills bob, and Blue's count goes from 0/4 to 1/4 on the spectator's sidebar.
        has(run("kill bob alice", "tick 40", "sidebar carol"), "[sidebar carol]  [B]: 1/1 1/4", "[sidebar carol]  [R]: 1/1 0/4");

        // FFA.GAME.NON-BUILD with the session and global stats.
        run("cmd dave ffa join Pit", "click dave 0", "cmd erin ffa join Pit", "click erin 0", "kill erin dave", "tick 20");
        has(run("sidebar dave"), "[sidebar dave]   Kills: 1 | Deaths: 0", "[sidebar dave]   Streak: 1 (Best: 1)", "[sidebar dave]   KDR: 1.0",
                "[sidebar dave]   Players: 2", "[sidebar dave]   Arena: Pit");
    }

    @Test
    void aJoinBeforeStartUpIsReadyIsToldSoAndItemsWait() {
        // The server is replaced by one whose start-up has not finished, so a join happens before
        // the plugin is ready.
        server.stop();
        server = startUnready();
        // Before readiness, the joining player is warned, gets no sidebar, and hotbar items refuse
        // to work.
        assertEquals(List.of("[to alice] AstralPractice has not yet loaded all the necessary data.", "[sidebar alice] none",
                "[to alice] The server is still loading, please wait..."), run("join alice", "sidebar alice", "use alice 0"));
        // The sidebar's loader marks the last stage on the first tick; the sidebar starts then.
        has(run("tick", "sidebar alice", "use alice 0"), "[sidebar alice] Online: 1", "[open alice] \"Unranked Queue - PVP\" 54");
        // Once ready, a join gets no loading notice, so run returns nothing.
        assertTrue(run("join bob").isEmpty());
    }
}
