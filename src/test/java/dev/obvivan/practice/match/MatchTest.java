/*
 * Plays whole matches on a test server: queue screens and their refusals, a ranked duel with
 * rounds, elo, stats and history, rematch requests, ladder settings inside a match, the
 * match-found delay and sounds, and health shown below names. setUp writes ladder and arena files
 * built by ladder and arena, lowers the ranked division limit in config.yml and restarts so the
 * files are read. Tests then queue two players so that a match starts on an arena with the CASTLE
 * bounds. Time moves only when a test runs tick, so countdowns, round gaps and the end-of-match
 * delay need explicit ticks before later checks.
 */
package dev.obvivan.practice.match;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.api.enums.PlayerState;
import dev.obvivan.api.event.EloChangeEvent;
import dev.obvivan.api.interfaces.Match;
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
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;

class MatchTest extends ServerTest {

    /**
     * Offline UUIDs of the two players, which name their profile and match history files.
     */
    private static final String ALICE = UUID.nameUUIDFromBytes("OfflinePlayer:alice".getBytes()).toString();
    private static final String BOB = UUID.nameUUIDFromBytes("OfflinePlayer:bob".getBytes()).toString();
    /**
     * Arena bounds run from (0, 60, 0) to (40, 90, 40), with spawn positions (5, 65, 5) and (30,
     * 65, 30), which are the points the teleport lines show.
     */
    private static final String CASTLE = "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n"
            + "position: {'1': {world: world, x: 5, y: 65, z: 5}, '2': {world: world, x: 30, y: 65, z: 30}}\n";

    /**
     * Ladder files (name, type, settings lines, kit items) and arena files, then a restart to
     * read them; ranked play from the first division on.
     */
    private void setUp(String... files) throws IOException {
        Files.createDirectories(data("ladders"));
        Files.createDirectories(data("arenas"));
        // Arguments come in pairs of path and content.
        for (int i = 0; i < files.length; i += 2) Files.writeString(data(files[i]), files[i + 1]);
        // RECRUIT lets fresh players queue ranked; the second replace swaps the config list entry
        // SPEARMACE for NODEBUFF.
        Files.writeString(data("config.yml"), read("config.yml").replace("MIN-DIVISION-FOR-RANKED: SILVER2", "MIN-DIVISION-FOR-RANKED: RECRUIT")
                .replace("- SPEARMACE", "- NODEBUFF"));
        restart();
    }

    private static String ladder(String name, String type, String settings, Material... kit) {
        ItemStack[] items = new ItemStack[kit.length];
        // OAK_PLANKS come as a stack of 16 so several can be placed; every other kit item is a
        // single one.
        for (int i = 0; i < kit.length; i++) items[i] = new ItemStack(kit[i], kit[i] == Material.OAK_PLANKS ? 16 : 1);
        // The kit is stored as one Base64 string under inventory, and settings is a flow map built
        // from the caller's text.
        return "name: " + name + "\ntype: " + type + "\nenabled: true\ninventory: " + ItemSerializationUtil.itemStackArrayToBase64(items)
                + "\nsettings: {" + settings + "}\n";
    }

    private static String arena(String name, String type, String ladders) {
        // build is true only for BUILD arenas, the only type in which the tests place blocks.
        return "name: " + name + "\ntype: " + type + "\nenabled: true\nbuild: " + type.equals("BUILD") + "\nladders: [" + ladders + "]\n" + CASTLE;
    }

    private static Player player(String name) {
        return Bukkit.getPlayerExact(name);
    }

    private static AstralPracticeApi api() {
        return AstralPracticeApi.getInstance();
    }

    @Test
    void queueScreensQueueAndLeaveWithTheirRefusals() throws IOException {
        setUp("ladders/nodebuff.yml", ladder("NoDebuff", "BASIC", "weightClass: RANKED"), "ladders/sumo.yml", ladder("Sumo", "BASIC", ""),
                "ladders/off.yml", "name: Off\ntype: BASIC\nenabled: false\n");
        List<String> out = run("join alice", "join bob", "use alice 0", "inv alice");
        has(out, "[open alice] \"Unranked Queue - PVP\" 54");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 20 DIAMOND_SWORD x1 \"NoDebuff\"") && line.contains("Unranked |      Fighting: 0 |      Queueing: 0")), out.toString());
        assertTrue(out.stream().noneMatch(line -> line.contains("\"Off\"")), out.toString());
        out = run("use alice 1", "inv alice");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 20 DIAMOND_SWORD x1 \"NoDebuff\" |  » Ranked")), out.toString());
        // The ranked screen lists only ladders with weightClass RANKED, so Sumo is absent.
        assertTrue(out.stream().noneMatch(line -> line.contains("\"Sumo\"")), "ranked lists ranked ladders only");

        // Clicking a ladder queues: the queue hotbar, the API and the screen's count say so.
        out = run("click alice 20", "hotbar alice", "use bob 0", "inv bob");
        has(out, "[to alice] You are now queued for Ranked NoDebuff.", "[hotbar alice] 4 RED_DYE x1 \"Leave Queue (Right-Click)\"");
        // bob's unranked screen still shows 0 queueing for NoDebuff, since alice is in the ranked
        // queue.
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv bob] 20 DIAMOND_SWORD x1 \"NoDebuff\"") && line.contains("Queueing: 0")));
        assertEquals(PlayerState.QUEUE, api().getPlayers().getState(player("alice")));
        assertEquals("NoDebuff", api().getQueues().getQueue(player("alice")).getLadderName());
        assertTrue(api().getQueues().getQueue(player("alice")).isRanked());

        // QUEUE.MULTI: without its permission a new ladder replaces the old one; with it they add up, one weight class.
        run("close bob", "cmd alice unranked Sumo");
        assertEquals("Sumo", api().getQueues().getQueue(player("alice")).getLadderName());
        // With the permission, unranked NoDebuff joins Sumo, ranked NoDebuff is refused as a mix,
        // and the disabled and unknown ladders are refused.
        has(run("perm alice ap.queue.multi", "cmd alice unranked NoDebuff", "cmd alice ranked NoDebuff", "cmd alice unranked Off", "cmd alice unranked Nope"),
                "[to alice] You are now queued for Unranked NoDebuff.", "[to alice] You cannot mix ranked and unranked ladders in multi-queue.",
                "[to alice] This ladder is disabled, you cannot start a new game with it.", "[to alice] Ladder Nope not found.");
        // Two players in a queue without an arena for the ladder stay queued.
        has(run("cmd bob unranked Sumo"), "[to bob] Can't find available arena!", "[to alice] Can't find available arena!");
        // bob stays queued after the failed arena search.
        assertEquals(PlayerState.QUEUE, api().getPlayers().getState(player("bob")));

        // The leave item in slot 4 leaves every queue at once and gives the lobby hotbar back.
        out = run("use alice 4", "hotbar alice");
        has(out, "[to alice] You are no longer queued for Unranked Sumo.", "[to alice] You are no longer queued for Unranked NoDebuff.",
                "[hotbar alice] 0 WOODEN_SWORD x1 \"Unranked Queue (Right-Click)\"");
        assertEquals(PlayerState.LOBBY, api().getPlayers().getState(player("alice")));
        assertNull(api().getQueues().getQueue(player("alice")));

        // No matches left, or below the minimum division for ranked.
        api().getPlayers().addRanked(player("alice"), -10);
        api().getPlayers().addUnRanked(player("alice"), -20);
        has(run("use alice 1", "use alice 0"), "[to alice] You have already played all your allowed ranked matches.",
                "[to alice] You have already played all your allowed unranked matches.");
        // Putting the limit back to SILVER2 makes a new player's /ranked print progress toward the
        // division instead.
        Files.writeString(data("config.yml"), read("config.yml").replace("MIN-DIVISION-FOR-RANKED: RECRUIT", "MIN-DIVISION-FOR-RANKED: SILVER2"));
        restart();
        has(run("join carol", "cmd carol ranked"), "[to carol] Progress towards Ranked:", "[to carol]  • Experience: 0/2000 (0%)",
                "[to carol]  • Wins: 0/20 (0%)");
    }

    /**
     * Registered in a test to record every EloChangeEvent the plugin fires, as name, ladder, old
     * elo and delta, in firing order.
     */
    public static class EloListener implements Listener {
        final List<String> changes = new ArrayList<>();

        @EventHandler
        public void onElo(EloChangeEvent e) {
            changes.add(e.getPlayer().getName() + " " + e.getLadderName() + " " + e.getOldElo() + " " + e.getDelta());
        }
    }

    @Test
    void rankedDuelFromTheQueueIsPlayedAndRecordedAndAQuitLosesIt() throws IOException {
        // rounds: 2 means two round wins are needed, and startcountdown 1 makes the first ticks a
        // countdown.
        setUp("ladders/nodebuff.yml", ladder("NoDebuff", "BASIC", "weightClass: RANKED, rounds: 2, startcountdown: 1", Material.DIAMOND_SWORD),
                "arenas/castle.yml", arena("Castle", "BASIC", "NoDebuff"));
        EloListener elo = new EloListener();
        Bukkit.getPluginManager().registerEvents(elo, Bukkit.getPluginManager().getPlugin("AstralPractice"));
        List<String> out = run("join alice", "join bob", "cmd alice ranked NoDebuff", "cmd bob ranked NoDebuff", "hotbar alice");
        // Both players start at 1000 elo and are sent to the arena's two positions with the kit in
        // hotbar slot 0.
        has(out, "[to bob]  » Map: Castle", "[to alice] alice's elo: 1000", "[tp alice] world 5.0 65.0 5.0", "[tp bob] world 30.0 65.0 30.0",
                "[hotbar alice] 0 DIAMOND_SWORD x1");
        Match match = api().getMatches().getMatch(player("alice"));
        // Round numbering starts at 1.
        assertEquals("NoDebuff Castle true 2 1", match.getLadderName() + " " + match.getArenaName() + " " + match.isRanked() + " "
                + match.getWinsNeeded() + " " + match.getCurrentRoundNumber());
        assertEquals(PlayerState.MATCH, api().getPlayers().getState(player("bob")));

        // No damage during the countdown; a hit to 0 health ends the round, a kill the match.
        run("hit alice bob 20");
        // The hit during the countdown leaves bob at his full 20.
        assertEquals(20.0, player("bob").getHealth());
        // 25 ticks are enough to get past the one-unit countdown.
        has(run("tick 25"), "[to alice] Match has been started.");
        // Dropping bob to 0 gives alice the round and respawns bob at his position; 25 ticks later
        // round 2 starts.
        has(run("hit alice bob 20", "tick 25"), "[to bob] alice has won the round. 1 more to win the match.", "[respawn bob] world 30.0 65.0 30.0",
                "[to bob] Round has been started.");
        assertEquals(2, match.getCurrentRoundNumber());
        // The kill is alice's second round win, ending the match 2 - 0; with equal elo the change
        // is symmetric, +16 and -16.
        out = run("kill bob alice");
        has(out, "[to alice] Winner: alice - Loser: bob", "[to bob] Elo Changes: alice +16 (1016) bob -16 (984)", "[title bob] Defeat! | Final score: 2 - 0",
                "[to alice] (EXP) You received 100 experience!");
        // The event fires once for each player, with the old elo 1000 for both.
        assertEquals(List.of("alice NoDebuff 1000 16", "bob NoDebuff 1000 -16"), elo.changes);
        // After 60 ticks the players are back in the lobby, with a rematch item in slot 4.
        out = run("tick 60", "hotbar alice");
        has(out, "[hotbar alice] 4 PLAYER_HEAD x1 \"Rematch bob (Right-Click)\"");
        assertEquals(PlayerState.LOBBY, api().getPlayers().getState(player("alice")));
        assertNull(api().getMatches().getMatch(player("alice")));
        String alice = read("profiles/" + ALICE + ".yml");
        String bob = read("profiles/" + BOB + ".yml");
        // Kills and deaths count 2, one per round, and ranked-left falls from 10 to 9.
        assertTrue(alice.contains("ranked:\n        wins: 1\n        win-streak: 1") && alice.contains("elo: 1016") && alice.contains("kills: 2") && alice.contains("experience: 100")
                && alice.contains("ranked-left: 9"), alice);
        assertTrue(bob.contains("losses: 1\n        lose-streak: 1") && bob.contains("elo: 984") && bob.contains("deaths: 2") && bob.contains("loseStreak: 1"), bob);
        assertEquals(1, api().getStats().getGlobalWins(player("alice")));

        // After a restart the history is read back; quitting mid-match loses (unranked: no elo).
        restart();
        // This match is unranked, so no elo moves; alice quits after the countdown and bob wins.
        out = run("join alice", "join bob", "cmd alice unranked NoDebuff", "cmd bob unranked NoDebuff", "tick 25", "quit alice");
        has(out, "[to bob] alice left the match.", "[to bob] Winner: bob - Loser: alice");
        String history = read("matchhistory/" + ALICE + ".yml");
        // Newest entries come first: bob's win sits above alice's earlier one, and entries are
        // keyed by number.
        assertTrue(history.indexOf("winnerUuid: " + BOB) < history.indexOf("winnerUuid: " + ALICE) && history.contains("\"2\":"), history);
        // The first match's 2 - 0 score is kept.
        assertTrue(history.contains("score: 2\n    opponentScore: 0"), history);
        assertTrue(read("profiles/" + ALICE + ".yml").contains("losses: 1"));
        // After the end delay bob is back in the lobby.
        run("tick 60");
        assertEquals(PlayerState.LOBBY, api().getPlayers().getState(player("bob")));
    }

    @Test
    void rematchIsSentAcceptedAndRefusedAndTheApiEndsAMatch() throws IOException {
        // startcountdown 0 lets a single tick start the match.
        setUp("ladders/sumo.yml", ladder("Sumo", "BASIC", "startcountdown: 0"), "arenas/castle.yml", arena("Castle", "BASIC", "Sumo"));
        // One full match is played and ended so that alice holds the rematch item.
        run("join alice", "join bob", "cmd alice unranked Sumo", "cmd bob unranked Sumo", "tick", "kill bob alice", "tick 60");
        // The second use is refused as already sent, accepting an unknown name fails, and
        // accepting alice's request starts a new duel.
        List<String> out = run("use alice 4", "use alice 4", "cmd bob accept carol", "cmd bob accept alice");
        has(out, "[to alice] Duel Request Sent!", "[to bob] Duel Request Received!", "[to bob]  - Opponent: alice",
                "[to alice] The rematch request has already been sent out.", "[to bob] carol cannot be found.", "[to bob] Duel - Unranked",
                "[tp bob] world 30.0 65.0 30.0");
        // Only bob received a request, so alice has nothing to accept.
        has(run("cmd alice accept bob"), "[to alice] You don't have duel invite from bob, or the invite has expired.");

        // MatchApi.endMatch tells players and spectators, then ends the match as a draw.
        api().getMatches().endMatch(player("bob"), "<red>Stopped by the server.");
        // 60 ticks let the end delay pass before the state check.
        run("tick 60");
        has(log, "[to alice] Stopped by the server.", "[to bob] The match is ended with a draw.");
        assertEquals(PlayerState.LOBBY, api().getPlayers().getState(player("alice")));
        // The rematch item to an offline player, then after MATCH-SETTINGS.REMATCH.EXPIRE-TIME.
        has(run("quit bob", "use alice 4"), "[to alice] bob has left the server.");
        // 400 ticks pass the expire time, after which the item refuses.
        has(run("tick 400", "use alice 4"), "[to alice] You can't send rematch request for bob anymore.");
        // No request is waiting for bob after he rejoins.
        has(run("join bob", "cmd bob accept alice"), "[to bob] You don't have duel invite from alice, or the invite has expired.");
    }

    @Test
    void ladderSettingsTakeEffectInTheMatch() throws IOException {
        setUp("ladders/fireball.yml", ladder("Fireball", "FIREBALL-FIGHT", "rounds: 2, startcountdown: 1, hitdelay: 0, healthbelowname: true, "
                        + "resetbuildafterround: true", Material.FIRE_CHARGE, Material.OAK_PLANKS) + "fireball-block-destroy: true\n",
                "ladders/spleef.yml", ladder("Spleef", "SPLEEF", "startcountdown: 1, startmove: true, breakallblocks: true, countdowntitles: false, "
                        + "spleef-snowball-mode: true", Material.DIAMOND_SWORD),
                "arenas/bridge.yml", arena("Bridge", "BUILD", "Fireball, Spleef"));
        // A STONE block is placed inside the arena before the match, so the fireball test can show
        // that arena blocks survive.
        run("block 5 66 8 STONE", "join alice", "join bob", "cmd alice unranked Fireball", "cmd bob unranked Fireball");
        // Frozen during the countdown, with titles.
        has(run("tp alice 6 65 5", "tick 25"), "[title alice] 1 |", "[title alice] Fight! |");
        // alice's move to x 6 is undone while she is frozen.
        assertEquals(5.0, player("alice").getLocation().getX());
        // No hit delay: both hits count, and the health shows below the name.
        run("hit bob alice 2", "hit bob alice 2");
        // Two hits of 2 take alice from 20 to 16, and the below-name score shows 16.
        assertEquals(16.0, player("alice").getHealth());
        assertEquals(16, player("bob").getScoreboard().getObjective(DisplaySlot.BELOW_NAME).getScore("alice").getScore());
        // A fireball breaks the placed planks, not the arena's stone; outside the arena nothing is built.
        List<String> out = run("hold alice 1", "place alice 5 66 7", "place alice 5 66 -1", "place alice 4 66 3", "use alice 0", "tick 3", "break alice 5 66 8");
        has(out, "[to alice] You can't build outside the arena.", "[explode] world 5.0 66.6 7.0");
        // The explosion clears the nearby planks but leaves the arena's STONE and the planks
        // farther off.
        assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(5, 66, 7).getType());
        assertEquals(Material.STONE, Bukkit.getWorld("world").getBlockAt(5, 66, 8).getType());
        assertEquals(Material.OAK_PLANKS, Bukkit.getWorld("world").getBlockAt(4, 66, 3).getType());
        // Reset build after the round.
        has(run("kill alice bob", "tick"), "[to alice] Rolling back arena... Waiting for next round to start.");
        // The rollback removes the planks at 4 66 3.
        assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(4, 66, 3).getType());
        // The second kill ends the match, and afterwards the below-name objective is gone.
        run("tick 25", "kill alice bob", "tick 60");
        assertTrue(player("bob").getScoreboard().getObjective(DisplaySlot.BELOW_NAME) == null);

        // Spleef: start move, no titles, break all blocks with snowballs, no one hurt; blocks put back at the end.
        out = run("block 10 64 10 SNOW_BLOCK", "cmd alice unranked Spleef", "cmd bob unranked Spleef", "tp alice 6 65 5", "tick 25");
        // startmove lets alice keep x 6.0 during the countdown.
        assertEquals(6.0, player("alice").getLocation().getX());
        assertTrue(out.stream().noneMatch(line -> line.startsWith("[title")), out.toString());
        // The broken blocks go, the hits leave alice at 20, and a snowball is given.
        run("break alice 10 64 10", "break alice 5 66 8", "hit bob alice 2", "hit bob alice 2");
        assertEquals(20.0, player("alice").getHealth());
        assertTrue(run("hotbar alice").contains("[hotbar alice] 1 SNOWBALL x1"));
        assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(5, 66, 8).getType());
        run("kill bob alice", "tick 60");
        // At the end the broken SNOW_BLOCK and STONE are put back.
        assertEquals(Material.SNOW_BLOCK, Bukkit.getWorld("world").getBlockAt(10, 64, 10).getType());
        assertEquals(Material.STONE, Bukkit.getWorld("world").getBlockAt(5, 66, 8).getType());
    }

    @Test
    void matchFoundIconWaitsItsDelayThenTheCountdownPlaysTheEnabledSounds() throws IOException {
        // With ICON-ANIMATION on, a totem of the kit icon delays the start; the MATCH_STARTED
        // sound is turned off.
        Files.writeString(data("config.yml"), read("config.yml").replace("ICON-ANIMATION: false", "ICON-ANIMATION: true")
                .replace("MATCH_STARTED:\n    ENABLED: true", "MATCH_STARTED:\n    ENABLED: false"));
        setUp("ladders/nodebuff.yml", ladder("NoDebuff", "BASIC", "startcountdown: 1", Material.DIAMOND_SWORD), "arenas/castle.yml", arena("Castle", "BASIC", "NoDebuff"));
        // bob's second queue command during the delay is refused, and no one is teleported within
        // 39 ticks.
        List<String> out = run("join alice", "join bob", "cmd alice unranked NoDebuff", "cmd bob unranked NoDebuff", "cmd bob unranked NoDebuff", "tick 39");
        has(out, "[totem alice] DIAMOND_SWORD", "[totem bob] DIAMOND_SWORD", "[to bob] You can't use this command right now.");
        assertTrue(out.stream().noneMatch(line -> line.startsWith("[tp")), out.toString());
        out = run("tick 30");
        // 30 more ticks cover the rest of the delay and the one-unit countdown: the players reach
        // the arena, the pling plays and no levelup sound does.
        has(out, "[tp alice] world 5.0 65.0 5.0", "[sound alice] block.note_block.pling 1.0 1.0", "[sound bob] block.note_block.pling 1.0 1.0",
                "[to alice] Match has been started.");
        assertTrue(out.stream().noneMatch(line -> line.contains("levelup")), out.toString());
    }

    @Test
    void healthBelowNameShowsDecimalsAndALowHealthRatioAndSoupAndPotionsWork() throws IOException {
        setUp("ladders/soup.yml", ladder("Soup", "BASIC", "startcountdown: 0, healthbelowname: true", Material.MUSHROOM_STEW, Material.POTION),
                "arenas/castle.yml", arena("Castle", "BASIC", "Soup"));
        // bob uses the soup at full health first, which eats nothing, and the 7 damage leaves him
        // at 13.0.
        run("join alice", "join bob", "cmd alice unranked Soup", "cmd bob unranked Soup", "tick", "use bob 0", "hit alice bob 7");
        has(run("sidebar alice"), "[below-name alice] bob 13.0 <yellow>♥</yellow>");
        // 11 ticks pass before the 9.5 hit, which takes bob to 3.5 and switches the display to the
        // 3.5/20 ratio form.
        has(run("tick 11", "hit alice bob 9.5", "sidebar alice"), "[below-name alice] bob 3.5/20 <yellow>♥</yellow>");
        // Full health ate no soup above; now it heals SOUP.HEAL and leaves a bowl. The drunk potion's bottle goes.
        has(run("use bob 0", "use bob 1", "tick", "hotbar bob", "sidebar alice"), "[hotbar bob] 0 BOWL x1", "[below-name alice] bob 10.0 <yellow>♥</yellow>");
        // Soup and potion together bring bob from 3.5 to 10.0.
        assertEquals(10.0, player("bob").getHealth());
        assertTrue(run("hotbar bob").stream().noneMatch(line -> line.contains("GLASS_BOTTLE")));
    }
}
