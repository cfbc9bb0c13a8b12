/*
 * Checks that leaderboard holograms and the lobby statistics screens are computed from real player
 * stats. Some of these stats are written into profile YAML before a restart, and others are earned
 * in scripted duels. statisticsItem rewrites the inventories layout so the statistics item sits in
 * hotbar slot 3, which the screen tests then use. The assertions trace concrete numbers: wins
 * summed across ladders, elo after one ranked duel, and division progress percentages.
 */
package dev.obvivan.practice.leaderboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.practice.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StatisticsTest extends ServerTest {

    private static void starts(List<String> out, String start, String... parts) {
        // Passes when some single output line begins with start and also contains every part. On
        // failure, the message shows the prefix together with the whole output.
        assertTrue(out.stream().anyMatch(line -> line.startsWith(start) && List.of(parts).stream().allMatch(line::contains)), start + " " + out);
    }

    private List<String> holograms() {
        // Unlike the hologram test's helper, this keeps every text display. The tests index the
        // result by position: global first, static second.
        return run("entities").stream().filter(line -> line.startsWith("[entity world] TEXT_DISPLAY")).toList();
    }

    private void ladders() throws IOException {
        Files.createDirectories(data("ladders"));
        Files.createDirectories(data("arenas"));
        // Boxing is given the RANKED weight class so it can be queued ranked, and both ladders
        // have no start countdown.
        Files.writeString(data("ladders/boxing.yml"), "name: Boxing\ntype: BASIC\nenabled: true\nsettings: {weightClass: RANKED, startcountdown: 0}\n");
        Files.writeString(data("ladders/sumo.yml"), "name: Sumo\ntype: BASIC\nenabled: true\nsettings: {startcountdown: 0}\n");
    }

    /**
     * The lobby's statistics item in hotbar slot 3.
     */
    private void statisticsItem() throws IOException {
        String layouts = read("inventories.yml");
        // Searches from the STATISTICS entry that is switched off with slot -1, so replaceFirst on
        // the remaining text changes only that entry's SLOT. If the layout lacks this exact text,
        // indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
        int statistics = layouts.indexOf("    STATISTICS:\n      SLOT: -1");
        Files.writeString(data("inventories.yml"), layouts.substring(0, statistics) + layouts.substring(statistics).replaceFirst("SLOT: -1", "SLOT: 3"));
    }

    private void stats(String player, String ladders) throws IOException {
        // Same layout as the hologram test: the caller's first ladder key lands under
        // ladder-stats, and later lines bring their own indentation.
        Files.writeString(data("profiles/" + Player.offlineUuid(player) + ".yml"), "stats:\n  ladder-stats:\n    " + ladders + "\n");
    }

    @Test
    void globalAndStaticHologramsRankRealStats() throws IOException {
        run("join bob", "join carol", "join dave", "quit bob", "quit carol", "quit dave");
        ladders();
        stats("bob", "Boxing:\n      ranked: {wins: 3, elo: 1200}");
        stats("carol", "Boxing:\n      ranked: {losses: 2, elo: 1100}\n    Sumo:\n      unranked: {wins: 4}");
        // Win totals across ladders: bob 3, carol 4 (Sumo), dave 2 + 3 = 5.
        stats("dave", "Boxing:\n      unranked: {wins: 2}\n    Sumo:\n      unranked: {wins: 3}");
        restart();
        run("join alice op", "tp alice 10 70 10", "cmd alice hologram create all global", "tp alice 20 70 20", "cmd alice hologram create box ladder_static");
        // Tab completion after the name offers the four hologram types.
        has(run("tab alice hologram create x "), "[tab alice] global, ladder_static, ffa_global, ladder_dynamic");

        // The static hologram can't be enabled without its ladder; once enabled it can't be edited.
        run("cmd alice setup", "click alice 13", "click alice 1", "click alice 10");
        has(run("click alice 16"), "[to alice] Hologram doesn't meet the requirements.");
        // Slot 12 opens the ladder list and slot 49 leaves it; slot 16 then enables. The file ends
        // up naming Sumo as the one ladder.
        run("click alice 12", "click alice 0", "click alice 1", "click alice 49", "click alice 16");
        // Both the stat button (10) and the ladder button (12) are refused while the hologram is
        // enabled.
        has(run("click alice 10", "click alice 12"), "[to alice] You can't edit enabled holograms.", "[to alice] You can't edit enabled holograms.");
        assertTrue(read("backend.yml").contains("    type: LADDER_STATIC\n    lb-type: ELO\n    showStat: 10\n"), read("backend.yml"));
        assertTrue(read("backend.yml").contains("    ladder: Sumo\n"), read("backend.yml"));

        // Global: wins over all ladders (dave 2 + 3); static: Sumo's elo, where no one played ranked.
        run("click alice 18", "click alice 0", "click alice 10", "click alice 10", "click alice 16", "tick 20");
        // With 10 places and only three ranked players, place 4 onward shows N/A.
        assertTrue(holograms().get(0).matches(".* 10\\.0 70\\.0 10\\.0 Win Top \\| 1\\. .* \\| dave: 5 \\| 2\\. .* \\| carol: 4 \\| 3\\. .* \\| bob: 3 \\| 4\\. N/A.*"),
                holograms().get(0));
        // Sumo has no ranked games, so its elo ranking is empty.
        assertEquals("[entity world] TEXT_DISPLAY 20.0 70.0 20.0 There is nothing to display.", holograms().get(1));

        // The static one moved to Boxing: the elo of those with ranked games, refreshed every STATIC-UPDATE.
        run("click alice 18", "click alice 1", "click alice 16", "click alice 12", "click alice 0", "click alice 49", "click alice 16", "tick 20");
        assertTrue(holograms().get(1).matches(".*ELO Top - Boxing \\| 1\\. .* \\| bob: 1200 \\| 2\\. .* \\| carol: 1100 \\| 3\\. N/A.*"), holograms().get(1));
        restart();
        run("tick 20");
        // The static hologram's setup survives the restart.
        assertTrue(holograms().get(1).contains("ELO Top - Boxing | 1."), holograms().toString());
    }

    @Test
    void statisticsScreenAfterTwoMatches() throws IOException {
        ladders();
        Files.writeString(data("arenas/castle.yml"), "name: Castle\ntype: BASIC\nenabled: true\nladders: [Boxing, Sumo]\n"
                + "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n"
                + "position: {'1': {world: world, x: 5, y: 65, z: 5}, '2': {world: world, x: 30, y: 65, z: 30}}\n");
        // Lowering the minimum division to RECRUIT lets fresh players queue ranked.
        Files.writeString(data("config.yml"), read("config.yml").replace("MIN-DIVISION-FOR-RANKED: SILVER2", "MIN-DIVISION-FOR-RANKED: RECRUIT"));
        statisticsItem();
        restart();
        // alice kills bob in ranked Boxing, then bob kills alice in unranked Sumo. The 60 ticks
        // after each kill let the match end.
        run("join alice", "join bob", "cmd alice ranked Boxing", "cmd bob ranked Boxing", "tick", "kill bob alice", "tick 60",
                "cmd alice unranked Sumo", "cmd bob unranked Sumo", "tick", "kill alice bob", "tick 60");

        List<String> out = run("use alice 3", "inv alice");
        has(out, "[open alice] \"Select statistics to view\" 27");
        // One ranked win moves elo symmetrically: alice 1016 here and bob 984 below, which sum to
        // 2000.
        starts(out, "[inv alice] 16 BOOK x1 \"Divisions\"", "Experience: 100", "Wins: 1", "Elo: 1016", "Next Division: Silver I");
        out = run("click alice 10", "inv alice");
        // One win and one loss make the W/L ratio 1.0.
        starts(out, "[inv alice] 4 PLAYER_HEAD x1 \"alice - Statistics\"", "Unranked Losses: 1", "Ranked Wins: 1", "W/L Ratio: 1.0", "Global ELO: 1016");
        starts(out, "[inv alice] 10 DIAMOND_SWORD x1 \"Boxing\"", "Ranked Wins: 1", "ELO: 1016");
        starts(out, "[inv alice] 11 DIAMOND_SWORD x1 \"Sumo\"", "Unranked Wins: 0 | Unranked Losses: 1 |");
        out = run("click alice 18", "click alice 12", "inv alice");
        starts(out, "[inv alice] 4 NETHER_STAR x1 \"Global Elo Leaderboard - Top 10\"", "1. Recruit | alice: 1016 | 2. Recruit | bob: 984 | 3. | N/A");
        // Sumo is not ranked, so it gets no elo leaderboard entry.
        assertTrue(out.stream().noneMatch(line -> line.contains("\"Sumo ELO")), out.toString());
        out = run("click alice 18", "click alice 14", "inv alice");
        // The Sumo win board shows bob's one unranked win and nothing after it.
        starts(out, "[inv alice] 11 DIAMOND_SWORD x1 \"Sumo Win - Top 10\"", "1. | bob: 1 | 2. | N/A");
    }

    @Test
    void divisionScreenShowsPassedCurrentAndNextDivisions() throws IOException {
        Files.createDirectories(data("profiles"));
        // The profile gives 1500 experience, 15 ranked wins and 1100 elo, the numbers traced
        // through the division screen below.
        Files.writeString(data("profiles/" + Player.offlineUuid("alice") + ".yml"), "experience: 1500\nstats:\n  ladder-stats:\n    Boxing:\n      ranked: {wins: 15, elo: 1100}\n");
        statisticsItem();
        restart();
        List<String> out = run("join alice", "use alice 3", "click alice 16", "inv alice");
        has(out, "[open alice] \"Division\" 54");
        starts(out, "[inv alice] 10 IRON_INGOT x1 \"Recruit (Past)\"", "You have passed this division.");
        starts(out, "[inv alice] 11 IRON_INGOT x1 \"Silver I (Current)\"", "(100%)", "This is your current division.");
        // Against Silver II: 15/20 wins is 75%, 1100/1100 elo is 100%, 1500/2000 experience is
        // 75%. The overall bar shows 75%, not the roughly 83% average of the three.
        starts(out, "[inv alice] 12 IRON_INGOT x1 \"Silver II\"", "Wins: 15/20 (75%)", "Elo: 1100/1100 (100%)", "Experience: 1500/2000 (75%)", "Progress: ┃┃┃┃┃┃┃┃┃┃ (75%)");
        // 15 of 1000 wins is 1.5%, shown as 1%, so the percentage is not rounded up.
        starts(out, "[inv alice] 39 BLAZE_POWDER x1 \"Master\"", "Wins: 15/1000 (1%)");
        // Slot 45 goes back to the statistics selection screen.
        has(run("click alice 45"), "[open alice] \"Select statistics to view\" 27");
    }
}
