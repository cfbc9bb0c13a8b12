/*
 * Drives the leaderboard holograms through scripted server commands and checks what comes back:
 * chat lines, inventory listings, text-display entities and the saved backend.yml. Each test first
 * calls setUp, which makes three players known by name, writes two ladders and their profile
 * stats, and restarts so the server loads them. Holograms are then created by command and
 * configured through the screens reached by openSummary. There, each click only means something in
 * the order the test makes it. holograms() reads back what the world shows, and the assertions
 * compare its lines whole or by regex.
 */
package dev.obvivan.practice.leaderboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.practice.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class HologramTest extends ServerTest {

    /**
     * The text displays but the nametags of the players at the spawn.
     */
    private List<String> holograms() {
        // Any text display whose listing contains the spawn coordinates 0.5 66.3 0.5 is dropped,
        // so only holograms the test created are counted and indexed.
        return run("entities").stream().filter(line -> line.startsWith("[entity world] TEXT_DISPLAY") && !line.contains(" 0.5 66.3 0.5 ")).toList();
    }

    /**
     * Ladders, and players with saved stats (they joined once, so the server knows their names).
     */
    private void setUp() throws IOException {
        // Quitting right after joining means every test begins with none of these players online,
        // while their profiles still exist to be overwritten below.
        run("join bob", "join carol", "join dave", "quit bob", "quit carol", "quit dave");
        Files.createDirectories(data("ladders"));
        Files.writeString(data("ladders/boxing.yml"), "name: Boxing\ntype: BASIC\nenabled: true\n");
        Files.writeString(data("ladders/nodebuff.yml"), "name: NoDebuff\ntype: BASIC\nenabled: true\nsettings:\n  editable: true\n");
        // The ladders text continues the YAML started by stats(). Its later lines carry their own
        // indentation: ranked sits six spaces in under Boxing, and ffa-stats drops back to two
        // spaces to sit under stats, not ladder-stats.
        stats("bob", "Boxing:\n      ranked: {wins: 3, elo: 1200}\n  ffa-stats: {kills: 5, deaths: 1}");
        stats("carol", "Boxing:\n      ranked: {losses: 2, elo: 1100}\n    NoDebuff:\n      unranked: {wins: 4, win-streak: 3}\n  ffa-stats: {kills: 2}");
        // The ladder and profile files were written behind the server's back, so a restart is
        // needed to read them.
        restart();
    }

    private void stats(String player, String ladders) throws IOException {
        // The profile file is named by the player's offline UUID. The caller's text is placed
        // after four spaces, so its first key lands under ladder-stats.
        Files.writeString(data("profiles/" + Player.offlineUuid(player) + ".yml"), "stats:\n  ladder-stats:\n    " + ladders + "\n");
    }

    /**
     * The setup hub that opens the summary belongs to another part of the project; this opens the
     * registered summary the way it does.
     */
    private void openSummary(String player) {
        // Slot 13 of the setup screen leads to the hologram summary. Every later click in the
        // tests assumes that screen is the one open.
        run("cmd " + player + " setup", "click " + player + " 13");
    }

    @Test
    void createRefusalsAndRestart() throws IOException {
        setUp();
        // bob is not op, so the permission refusal comes before any lobby check.
        has(run("join bob", "cmd bob hologram create top ladder_dynamic"), "[to bob] You don't have permission.");
        // In the kit editor the admin is not in the lobby.
        has(run("join alice op", "cmd alice editor", "click alice 11", "click alice 0", "click alice 10", "cmd alice hologram create top ladder_dynamic"),
                "[to alice] You can only create holograms in the lobby.");
        // Checks run in this order: "toplongname" has 11 characters, over the limit of 9; "bogus"
        // is not a type; "top" succeeds; then "TOP" is refused as a duplicate of "top", so name
        // clashes ignore case.
        has(run("close alice", "tp alice 10 70 10", "cmd alice hologram create toplongname ladder_dynamic", "cmd alice hologram create top bogus",
                        "cmd alice hologram create top ladder_dynamic", "cmd alice hologram create TOP ffa_global"),
                "[to alice] Hologram name must be 9 character or less.",
                "[to alice] Invalid hologram type. Available types: global, ladder_static, ladder_dynamic",
                "[to alice] You successfully created the top hologram.", "[to alice] Hologram with this name is already exists.");
        // With top already made, h2 through h18 bring the count to 18, the cap, so h19 is refused.
        for (int i = 2; i <= 18; i++) run("cmd alice hologram create h" + i + " ffa_global");
        has(run("cmd alice hologram create h19 ffa_global"), "[to alice] You can't create more than 18 holograms.");
        // A new hologram is saved disabled, with showStat 10, at the creator's position.
        assertTrue(read("backend.yml").contains("  top:\n    enabled: false\n    type: LADDER_DYNAMIC\n    showStat: 10\n    location:\n      world: world\n      x: 10.0"));
        assertTrue(read("backend.yml").contains("  h18:\n    enabled: false\n    type: FFA_GLOBAL"));
        // An unconfigured hologram still gets a display, showing the placeholder text and its
        // name.
        assertTrue(holograms().contains("[entity world] TEXT_DISPLAY 10.0 70.0 10.0 This hologram must be set. | Hologram Name: top"));

        // Moved with /hologram teleport; back after a restart, still the setup hologram.
        has(run("tp alice 20 65 20", "cmd alice hologram teleport nothere", "cmd alice hologram teleport top"),
                "[to alice] nothere hologram doesn't exists.", "[to alice] You moved top to your current location.");
        restart();
        List<String> shown = holograms();
        // All 18 holograms come back after the restart, and the moved one keeps its new position.
        assertEquals(18, shown.size());
        assertTrue(shown.contains("[entity world] TEXT_DISPLAY 20.0 65.0 20.0 This hologram must be set. | Hologram Name: top"), shown.toString());
    }

    @Test
    void setUpEnableRefreshDisableAndDelete() throws IOException {
        setUp();
        run("join alice op", "tp alice 10 70 10", "cmd alice hologram create top ladder_dynamic");
        openSummary("alice");
        List<String> out = run("inv alice");
        // Slot 0 of the summary is the first hologram, listed as disabled with no type chosen and
        // 10 places to show.
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 0 PAPER x1 \"top\"") && line.contains("State: Disabled")
                && line.contains("Type: N/A") && line.contains("Stats Show: 10")), out.toString());

        // Not ready (no stat, no ladder): it stays disabled. Then ELO, Boxing and NoDebuff, 3 places, enabled.
        out = run("click alice 0", "click alice 16", "inv alice");
        has(out, "[open alice] \"top - Hologram\" 27");
        // The enable toggle in slot 16 stays red, because a hologram with no stat and no ladder
        // fails the requirement check.
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 16 RED_STAINED_GLASS_PANE")), out.toString());
        // Slot 10 picks the stat and slot 12 opens the ladder list, where slots 0 and 1 switch
        // Boxing and NoDebuff on.
        out = run("click alice 10", "click alice 12", "click alice 0", "click alice 1", "inv alice");
        has(out, "[open alice] \"top - Ladders\" 54");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 1 LIME_STAINED_GLASS_PANE x1 \"NoDebuff\"")), out.toString());
        // Slot 49 leaves the ladder list and returns to the hologram screen.
        run("click alice 49");
        // The places count goes from the default 10 down to 3, which fits each left click lowering
        // it by one and each right click raising it: 10 − 7 = 3, then +1 and −1 back to 3.
        for (int i = 0; i < 7; i++) run("click alice 14 left");
        out = run("click alice 14 right", "click alice 14 left", "click alice 16", "inv alice");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 10 NETHER_STAR") && line.contains(" » ELO")), out.toString());
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 14 PLAYER_HEAD x1 \"Show Statistics: 3\"")), out.toString());
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 16 LIME_STAINED_GLASS_PANE")), out.toString());
        assertTrue(read("backend.yml").contains("    enabled: true\n    type: LADDER_DYNAMIC\n    lb-type: ELO\n    showStat: 3\n"));
        assertTrue(read("backend.yml").contains("    ladders:\n    - Boxing\n    - NoDebuff\n"));

        // The first refresh a second later shows Boxing, the next one (DYNAMIC-UPDATE) NoDebuff, where no one has ranked games.
        run("tick 20");
        // tick 20 reaches the first refresh. Boxing is ranked by elo, bob's 1200 above carol's
        // 1100, and place 3 shows N/A because only two profiles have ranked Boxing games.
        String boxing = holograms().getFirst();
        assertTrue(boxing.matches(".* 10\\.0 70\\.0 10\\.0 ELO Top - Boxing \\| 1\\. .* \\| bob: 1200 \\| 2\\. .* \\| carol: 1100 \\| 3\\. N/A"), boxing);
        // 200 more ticks bring the next dynamic refresh, which moves on to NoDebuff. carol has
        // only unranked games there, so no elo ranking exists.
        run("tick 200");
        assertEquals("[entity world] TEXT_DISPLAY 10.0 70.0 10.0 There is nothing to display.", holograms().getFirst());

        // dave's stats change while he is away; once he is online the next Boxing refresh shows him first.
        stats("dave", "Boxing:\n      ranked: {wins: 9, elo: 1500}");
        // With two ladders in the list, another 200 ticks cycle back to Boxing, now read with dave
        // online and his 1500 on top.
        run("join dave", "tick 200");
        assertTrue(holograms().getFirst().matches(".*ELO Top - Boxing \\| 1\\. .* \\| dave: 1500 \\| 2\\. .* \\| bob: 1200 \\| 3\\. .* \\| carol: 1100"),
                holograms().getFirst());

        // Back after a restart; the stat switched to WIN shows NoDebuff's wins.
        restart();
        // After the restart, the first refresh starts again from Boxing.
        run("tick 20");
        assertTrue(holograms().getFirst().contains("ELO Top - Boxing | 1."), holograms().toString());
        run("join alice op");
        openSummary("alice");
        // Disable (16), switch the stat from ELO to WIN (10), then re-enable (16). The NoDebuff
        // win ranking lists carol's 4 unranked wins, so WIN counts unranked games.
        run("click alice 0", "click alice 16", "click alice 10", "click alice 16", "tick 200");
        assertTrue(holograms().getFirst().matches(".*Win Top - NoDebuff \\| 1\\. .* \\| carol: 4 \\| 2\\. N/A \\| 3\\. N/A"), holograms().getFirst());

        // Disabled: the setup hologram again. Deleted: gone from the world, the file and the screen.
        run("click alice 16");
        assertEquals("[entity world] TEXT_DISPLAY 10.0 70.0 10.0 This hologram must be set. | Hologram Name: top", holograms().getFirst());
        // Slot 26 deletes the hologram and returns to the Server Manager screen.
        has(run("click alice 26"), "[open alice] \"Server Manager\" 27", "[to alice] You successfully deleted hologram top.");
        assertTrue(holograms().isEmpty());
        // Deletion also removes the hologram's section from backend.yml.
        assertFalse(read("backend.yml").contains("top:"));
    }

    @Test
    void ffaHologramAndSummaryTeleport() throws IOException {
        setUp();
        // The admin moves away after creating, so the teleport below has somewhere to go back to.
        run("join alice op", "tp alice 5 66 5", "cmd alice hologram create ffa ffa_global", "tp alice 0 64 0");
        openSummary("alice");
        // A right click on the summary entry teleports the admin to the hologram's saved location.
        has(run("click alice 0 right"), "[tp alice] world 5.0 66.0 5.0");
        openSummary("alice");
        // For an FFA_GLOBAL hologram, slot 12 shows a refusal pane instead of opening a ladder
        // list, and the stat choices in slot 10 are FFA ones such as KILLS and DEATHS, never ELO.
        List<String> out = run("click alice 0", "click alice 12", "click alice 10", "inv alice");
        assertFalse(out.stream().anyMatch(line -> line.startsWith("[open alice] \"ffa - Ladders\"")), out.toString());
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 12 RED_STAINED_GLASS_PANE x1 \"This hologram type has no ladder settings!\"")), out.toString());
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 10 NETHER_STAR") && line.contains(" » KILLS") && line.contains("DEATHS")
                && !line.contains("ELO")), out.toString());
        // Enabling plus one refresh ranks the ffa-stats kills: bob's 5 above carol's 2, with place
        // 3 empty.
        run("click alice 16", "tick 20");
        assertTrue(holograms().getFirst().matches(".* 5\\.0 66\\.0 5\\.0 Kill Top \\| 1\\. .* \\| bob: 5 \\| 2\\. .* \\| carol: 2 \\| 3\\. N/A .*"),
                holograms().getFirst());
    }
}
