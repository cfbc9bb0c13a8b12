/*
 * Drives a running test server through ServerTest's script steps (join, cmd, tick, kill, click,
 * inv and others) to check queues, queue screens, matches, their statistics and match history from
 * start to end. Each test first calls setUp, which writes ladder and arena YAML into the data
 * folder, applies text edits to the config files and restarts, so the plugin loads that content.
 * Assertions check the recorded output lines through has and hasStart, and read player and match
 * state through AstralPracticeApi. Time passes only through tick steps, so cooldowns and expiries
 * are reached by counting ticks, with 1200 ticks making one minute at Bukkit's 20 per second.
 */
package dev.obvivan.practice.match;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.api.enums.PlayerState;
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

class QueueMatchTest extends ServerTest {

    /**
     * The name-based UUID built from "OfflinePlayer:alice", passed as alice's id to /matchinv; the
     * statistics tests find her under it.
     */
    private static final String ALICE = UUID.nameUUIDFromBytes("OfflinePlayer:alice".getBytes()).toString();

    /**
     * The NoDebuff (ranked, two rounds, in PVP), Sumo and Classic (disabled, in PVP) ladders and an
     * arena for the first two; ranked from the first division; then the edits ("file", "old",
     * "new", ...) and a restart.
     */
    private void setUp(String... edits) throws IOException {
        // Files.writeString does not create parent folders, so both folders must exist before the
        // YAML files are written.
        Files.createDirectories(data("ladders"));
        Files.createDirectories(data("arenas"));
        // A strong healing splash potion; two copies go into the NoDebuff kit after the sword,
        // which puts them in slots 1 and 2 for the later "use alice 1" and "use alice 2" throws.
        ItemStack potion = new ItemStack(Material.SPLASH_POTION);
        PotionMeta meta = (PotionMeta) potion.getItemMeta();
        meta.setBasePotionType(PotionType.STRONG_HEALING);
        potion.setItemMeta(meta);
        Files.writeString(data("ladders/nodebuff.yml"), ladder("NoDebuff", "weightClass: RANKED, rounds: 2, startcountdown: 0", potion, potion.clone()));
        Files.writeString(data("ladders/sumo.yml"), ladder("Sumo", "startcountdown: 0"));
        // Classic has no kit and is disabled, and no arena lists it, so it can only appear as a
        // disabled entry on the queue screens.
        Files.writeString(data("ladders/classic.yml"), "name: Classic\ntype: BASIC\nenabled: false\n");
        // The single arena serves both enabled ladders; its two positions lie inside the box
        // spanned by the two corners.
        Files.writeString(data("arenas/castle.yml"), "name: Castle\ntype: BASIC\nenabled: true\nladders: [NoDebuff, Sumo]\n"
                + "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n"
                + "position: {'1': {world: world, x: 5, y: 65, z: 5}, '2': {world: world, x: 30, y: 65, z: 30}}\n");
        // Triples of file, old text and new text: the base edits lower the ranked requirement to
        // RECRUIT and swap two list entries for NODEBUFF and CLASSIC.
        List<String> all = new ArrayList<>(List.of("config.yml", "MIN-DIVISION-FOR-RANKED: SILVER2", "MIN-DIVISION-FOR-RANKED: RECRUIT",
                "config.yml", "- SPEARMACE", "- NODEBUFF", "config.yml", "- MACE", "- CLASSIC"));
        // Caller edits run after the base ones, so they can target base results: one test replaces
        // "MIN-DIVISION-FOR-RANKED: RECRUIT", text that exists only after the base edit, with
        // SILVER1.
        all.addAll(List.of(edits));
        // Each step re-reads the current file, so edits to one file chain. String.replace swaps
        // every match, and an absent old text leaves the file unchanged without error. A list
        // whose size is not a multiple of three throws IndexOutOfBoundsException.
        for (int i = 0; i < all.size(); i += 3) Files.writeString(data(all.get(i)), read(all.get(i)).replace(all.get(i + 1), all.get(i + 2)));
        // The written files take effect only after this restart.
        restart();
    }

    /**
     * Builds a ladder's YAML, with the kit serialized to Base64 as the inventory; the sword comes
     * first, so it is always slot 0.
     */
    private static String ladder(String name, String settings, ItemStack... potions) {
        List<ItemStack> kit = new ArrayList<>(List.of(new ItemStack(Material.DIAMOND_SWORD)));
        kit.addAll(List.of(potions));
        return "name: " + name + "\ntype: BASIC\nenabled: true\ninventory: "
                + ItemSerializationUtil.itemStackArrayToBase64(kit.toArray(new ItemStack[0])) + "\nsettings: {" + settings + "}\n";
    }

    /**
     * Passes if any single line both starts with start and contains part; on failure the message
     * shows all output.
     */
    private static void hasStart(List<String> out, String start, String part) {
        assertTrue(out.stream().anyMatch(line -> line.startsWith(start) && line.contains(part)), start + " ... " + part + " not in " + out);
    }

    private static Player player(String name) {
        return Bukkit.getPlayerExact(name);
    }

    private static PlayerState state(String name) {
        return AstralPracticeApi.getInstance().getPlayers().getState(player(name));
    }

    @Test
    void queueScreensShowCategoriesTheTopThreeInLbFormatAndQuickMatchAndSwitch() throws IOException {
        // The edits give the leaderboard lines the form "placement. division | player: score" and
        // put a "Mine: elo wins" line above "Elo Top 3", so the lore shows the viewer's own elo
        // and win count.
        setUp("guis.yml", "LB-FORMAT: <yellow>%placement%# <white>%player% <gray>» <white>%score%", "LB-FORMAT: '%placement%. %division% | %player%: %score%'",
                "guis.yml", "        - <yellow>Elo Top 3", "        - 'Mine: %elo% %win%'\n        - <yellow>Elo Top 3");
        // MAX-PING (ranked: 300).
        has(run("join alice", "join bob", "ping alice 301", "cmd alice ranked NoDebuff"), "[to alice] Your ping is too high for ranked queue.");
        // Alice wins both rounds, which moves her to 1016 and bob to 984, 16 each way.
        run("ping alice 300", "cmd alice ranked NoDebuff", "cmd bob ranked NoDebuff", "tick", "kill bob alice", "tick 3", "kill bob alice", "tick 60");
        // The top three is the one of start-up until GUI-UPDATE-MINUTE (1 for ranked) has passed.
        List<String> out = run("use alice 1", "inv alice");
        has(out, "[open alice] \"Ranked Queue - PVP\" 54");
        hasStart(out, "[inv alice] 3 NETHERITE_SWORD x1 \"PVP\"", "Ladders | NoDebuff |  | Already selected");
        hasStart(out, "[inv alice] 5 SLIME_BALL x1 \"MINIGAMES\"", "Ladders |  |  | Click to select");
        // Her own line already shows 1016 and 1 win, but the top three is still the start-up
        // snapshot, in which no one has a place.
        hasStart(out, "[inv alice] 20 DIAMOND_SWORD x1 \"NoDebuff\"", "Mine: 1016 1 | Elo Top 3 | 1. N/A | 2. N/A");
        // Bob sees his own 984 and 0 wins on the same cached screen.
        hasStart(run("cmd bob ranked", "inv bob"), "[inv bob] 20 DIAMOND_SWORD x1 \"NoDebuff\"", "Mine: 984 0 | Elo Top 3");
        // After tick 1200, the one-minute update has passed and the top three lists both players
        // by score.
        hasStart(run("close bob", "tick 1200", "inv alice"), "[inv alice] 20 DIAMOND_SWORD x1 \"NoDebuff\"", "Mine: 1016 1 | Elo Top 3 | 1. Recruit | alice: 1016 | 2. Recruit | bob: 984 | 3. N/A");
        // The other category's page; ranked shows no unranked ladder.
        out = run("click alice 5", "inv alice");
        // Slot 20 holds a glass pane because MINIGAMES holds only Sumo, which has no ranked
        // setting.
        has(out, "[open alice] \"Ranked Queue - MINIGAMES\" 54", "[inv alice] 20 GRAY_STAINED_GLASS_PANE x1");
        // A disabled ladder is shown (SHOW-DISABLED-LADDERS); quick match queues an enabled one of the category.
        out = run("close alice", "use alice 0", "inv alice", "click alice 45");
        hasStart(out, "[inv alice] 21 DIAMOND_SWORD x1 \"Classic\"", "This ladder is disabled.");
        hasStart(out, "[inv alice] 3 NETHERITE_SWORD x1 \"PVP\"", "Ladders | NoDebuff, Classic | ");
        hasStart(out, "[inv alice] 5 SLIME_BALL x1 \"MINIGAMES\"", "Ladders | Sumo | ");
        has(out, "[to alice] You are now queued for Unranked NoDebuff.");
        // Slot 49 of the unranked screen switches to the ranked screen.
        has(run("cmd bob unranked", "click bob 49"), "[open bob] \"Ranked Queue - PVP\" 54");
    }

    @Test
    void matchHistoryAndMatchInventoriesWithTheirRefusals() throws IOException {
        setUp();
        // The first call checks alice's own history, which is empty; the second asks for a player
        // who does not exist.
        has(run("join alice", "join bob", "cmd alice matchhistory", "cmd alice matchhistory nobody"),
                "[to alice] This player has no match history yet.", "[to alice] Player not found.");
        run("cmd alice unranked NoDebuff", "cmd bob unranked NoDebuff", "tick");
        // The id is read while the match is running, because it is needed after the match ends.
        String id = AstralPracticeApi.getInstance().getMatches().getMatch(player("alice")).getMatchId();
        // A potion splashed at its thrower's feet heals; one she ran away from is missed.
        run("hit alice bob 5", "tick 20", "hit alice bob 5", "hit bob alice 3", "use alice 1", "tick", "use alice 2", "tp alice 10 65 5", "tick");
        assertEquals(20.0, player("alice").getHealth());
        // A second round ending the same way gives alice a 2-0 win.
        run("kill bob alice", "tick 3", "kill bob alice");

        // Round 1 statistics of alice, opened by bob with the match id, her UUID and the round
        // number.
        List<String> out = run("cmd bob matchinv " + id + " " + ALICE + " 1", "inv bob");
        has(out, "[open bob] \"alice's Stat - R: 1\" 54", "[inv bob] 27 DIAMOND_SWORD x1", "[inv bob] 45 PLAYER_HEAD x1 \"Health: 20/20.0 ♥\"",
                "[inv bob] 48 POTION x1 \"Health Potions: 0\" | -------------------- | Potions Thrown: 2 | Potions Missed: 1 | Potion Accuracy: 50% | --------------------",
                "[inv bob] 46 COOKED_BEEF x1 \"Hunger: 20/20\"", "[inv bob] 50 PAPER x1 \"Click-here to view your round 2 statstics.\"");
        // Two hits from alice in a row give a longest combo of 2; bob's one hit counts as
        // received.
        hasStart(out, "[inv bob] 49 DIAMOND_SWORD x1 \"Match Statistics\"", "Total Hits: 2 |  ✱ Total Hits Received: 1 |  |  ✱ Longest Combo: 2");
        has(run("click bob 50"), "[open bob] \"alice's Stat - R: 2\" 54");
        // The four refusals in turn: missing arguments, an unknown match id, a player who was not
        // in the match, and round 3 of a two-round match.
        has(run("cmd bob matchinv " + id, "cmd bob matchinv nope " + ALICE + " 1", "cmd bob matchinv " + id + " " + UUID.randomUUID() + " 1",
                        "cmd bob matchinv " + id + " " + ALICE + " 3"), "[to bob] /matchinv <matchID> <player_uuid> <round>",
                "[to bob] Match id is either invalid or it has expired.", "[to bob] Player statistics are not available for this match.",
                "[to bob] Round cannot be found in statistics.");

        // Newest first; then MATCH-STATISTIC.REMOVE-AFTER (60 seconds) ends the link.
        run("tick 60", "cmd alice unranked NoDebuff", "cmd bob unranked NoDebuff", "tick", "kill alice bob", "tick 3", "kill alice bob", "tick 60");
        // Slot 12 holds the newer loss (0-2) and slot 13 the older win (2-0), which shows the
        // newest-first order.
        out = run("cmd bob matchhistory alice", "inv bob");
        has(out, "[open bob] \"Match History - alice\" 27");
        hasStart(out, "[inv bob] 12 PLAYER_HEAD x1 \"Match vs bob\"", "Result: Loss | Score: 0 - 2 | Kit: NoDebuff | Arena: Castle |  | Your Health: 0.0 ❤");
        hasStart(out, "[inv bob] 13 PLAYER_HEAD x1 \"Match vs bob\"", "Result: Win | Score: 2 - 0");
        // The earlier tick 60 and this tick 1200 are both past the sixty-second REMOVE-AFTER
        // counted from the first match, so the saved id no longer resolves.
        has(run("tick 1200", "cmd bob matchinv " + id + " " + ALICE + " 1"), "[to bob] Match id is either invalid or it has expired.");
    }

    /**
     * Stands in for /editor's executor and records each call's arguments joined by spaces.
     * Returning true keeps Bukkit from sending a usage message.
     */
    public static class Recorder implements org.bukkit.command.CommandExecutor {
        /**
         * Kept in call order, so the tests can compare whole sequences and sub-ranges.
         */
        final List<String> lines = new ArrayList<>();

        @Override
        public boolean onCommand(org.bukkit.command.CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
            lines.add(String.join(" ", args));
            return true;
        }
    }

    @Test
    void matchCommandsRunAndAutoQueueQueuesAgainWithTheExperienceOfTheDivisions() throws IOException {
        // Turns auto-queue on, makes Sumo's match and round commands and the unranked winner and
        // loser commands call /editor, lowers the division requirements to 150 experience and 1
        // win, and raises ranked entry from the base edit's RECRUIT to SILVER1.
        setUp("config.yml", "AUTOQUEUE: false", "AUTOQUEUE: true",
                "config.yml", "LADDER_NAME:\n      MATCH:\n      - \"\"\n      ROUND:\n      - \"\"", "Sumo:\n      MATCH:\n      - editor match %player%\n      ROUND:\n      - editor round %player%",
                "config.yml", "UNRANKED:\n        WINNER-COMMANDS:\n        - \"\"\n        LOSER-COMMANDS:\n        - \"\"",
                "UNRANKED:\n        WINNER-COMMANDS:\n        - editor won %player% %opponent%\n        LOSER-COMMANDS:\n        - editor lost %player% %opponent%",
                "divisions.yml", "EXPERIENCE: 1000\n      WINS: 10", "EXPERIENCE: 150\n      WINS: 1",
                "config.yml", "MIN-DIVISION-FOR-RANKED: RECRUIT", "MIN-DIVISION-FOR-RANKED: SILVER1");
        // The console's commands reach a recorder in place of /editor.
        Recorder recorder = new Recorder();
        // Commands the plugin runs with "editor" now reach the recorder, so their arguments can be
        // checked.
        Bukkit.getPluginCommand("editor").setExecutor(recorder);
        run("join alice", "join bob", "cmd alice unranked Sumo", "cmd bob unranked Sumo", "tick");
        // Both players' MATCH commands run first, then both ROUND commands.
        assertEquals(List.of("match alice", "match bob", "round alice", "round bob"), recorder.lines);
        // Silver I's experience and wins open ranked; its elo, which only ranked gives, doesn't count there.
        has(run("kill bob alice"), "[to alice] (EXP) You received 150 experience!",
                "[to alice] Congratulations! You have reached the required conditions for ranked matches.");
        // The first four entries come from the match start, so the end commands sit at indices 4
        // and 5: the winner line, then the loser line.
        assertEquals(List.of("won alice bob", "lost bob alice"), recorder.lines.subList(4, 6));
        // Both have auto-queue on: queued again on Sumo, they meet again.
        has(run("tick 60"), "[to bob] You are now queued for Unranked Sumo.", "[to alice] You are now queued for Unranked Sumo.");
        // After 60 ticks both are back in the Sumo queue through auto-queue and have been matched
        // again.
        assertEquals(PlayerState.MATCH, state("alice"));
        assertEquals("Sumo", AstralPracticeApi.getInstance().getMatches().getMatch(player("alice")).getLadderName());
    }

    @Test
    void queueTimesEloRangesDivisionSearchAndTheLobbyCommand() throws IOException {
        // Cuts the unranked maximum queue time from 300 to 60 seconds, and lowers the division
        // requirements to 100 experience, 1 win and 0 elo, so one ranked win can reach Silver I.
        setUp("config.yml", "MAX-QUEUE-TIME: 300\n    GUI-UPDATE-MINUTE: 2", "MAX-QUEUE-TIME: 60\n    GUI-UPDATE-MINUTE: 2",
                "divisions.yml", "EXPERIENCE: 1000\n      WINS: 10\n      ELO: 1050", "EXPERIENCE: 100\n      WINS: 1\n      ELO: 0");
        // MAX-QUEUE-TIME (unranked: 60 seconds).
        has(run("join alice op", "join bob", "cmd alice unranked Sumo", "tick 1200", "hotbar alice"),
                "[to alice] We couldn't find a match in 1 minutes.", "[hotbar alice] 0 WOODEN_SWORD x1 \"Unranked Queue (Right-Click)\"");
        // After tick 1200 (60 seconds) alice was removed from the queue and given the lobby hotbar
        // again.
        assertEquals(PlayerState.LOBBY, state("alice"));

        // Ranked: 1016 and 984 meet once ELO-RANGE-INCREASE (20) has grown every ELO-RANGE-TIME (5 seconds) to 40.
        has(run("cmd alice ranked NoDebuff", "cmd bob ranked NoDebuff", "tick", "kill bob alice", "tick 3", "kill bob alice", "tick 60"),
                "[to alice] Congratulations! You have reached Silver I division.");
        // Each range starts at own elo plus or minus 20: 1016 gives 996 to 1036 and 984 gives 964
        // to 1004, and neither range holds the other's elo.
        has(run("cmd alice ranked NoDebuff", "cmd bob ranked NoDebuff"), "[to alice] Elo range: 996 -> 1036", "[to bob] Elo range: 964 -> 1004");
        assertEquals(PlayerState.QUEUE, state("alice"));
        // One ELO-RANGE-TIME step (100 ticks) widens alice's range to plus or minus 40, 976 to
        // 1056, which holds bob's 984, so they are matched.
        has(run("tick 100"), "[to alice] Elo range: 976 -> 1056");
        assertEquals(PlayerState.MATCH, state("alice"));

        // Unranked: Silver I (alice) and Recruit (bob) meet after SEARCH-IN-OWN-DIVISIONS (20 seconds).
        run("kill bob alice", "tick 3", "kill bob alice", "tick 60");
        has(run("cmd alice unranked Sumo", "cmd bob unranked Sumo"), "[to alice] Currently searching in Silver I.");
        assertEquals(PlayerState.QUEUE, state("bob"));
        // After 400 ticks (20 seconds) the search spans Recruit to Silver II, which includes bob.
        has(run("tick 400"), "[to alice] Currently searching between Recruit and Silver II.");
        assertEquals(PlayerState.MATCH, state("bob"));

        // /practice lobby leaves the queue first.
        run("kill alice bob", "tick 60", "cmd alice practice lobby set", "cmd alice unranked Sumo");
        has(run("cmd alice practice lobby", "hotbar alice"), "[to alice] You are no longer queued for Unranked Sumo.",
                "[hotbar alice] 0 WOODEN_SWORD x1 \"Unranked Queue (Right-Click)\"");
        assertEquals(PlayerState.LOBBY, state("alice"));
    }
}
