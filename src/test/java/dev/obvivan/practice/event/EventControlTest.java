/*
 * Exercises the plug-in's event commands on a test server: stopping events, hosting while MULTIPLE
 * is on, timed auto events, the splegg egg, TNT tag arguments and blast, and spectators of duel
 * events. Each test first writes event YAML files and edits config.yml, then calls restart so the
 * plug-in loads them. It then drives players through scripted lines passed to run and checks the
 * returned output and the API state. The files must be written before restart, because the helpers
 * only touch the data folder.
 */
package dev.obvivan.practice.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.api.enums.PlayerState;
import dev.obvivan.practice.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Uses server, log, data, read, run, has and restart from ServerTest; every test starts from files
 * written through data.
 */
class EventControlTest extends ServerTest {

    /**
     * An event file: the area 100..110, spawns on 101 and 108, one minute (TNT tag: one second).
     */
    private void event(String type, boolean enabled) throws IOException {
        // Makes sure the events folder exists before writing into it; when it already exists the
        // call does nothing, so several events can be written in one test.
        Files.createDirectories(data("events"));
        // Replaces the whole file on each call, with minPlayer 2 and maxPlayer 8, so a joiner sees
        // "(1/8)".
        Files.writeString(data("events/" + type + ".yml"), "enabled: " + enabled + "\n"
                + "settings: {broadcastInterval: 60, waitBeforeStart: 2, maxQueueTime: 5, duration: 1, startTime: 1, minPlayer: 2, maxPlayer: 8}\n"
                + "cuboid: {'1': {world: world, x: 100, y: 60, z: 100}, '2': {world: world, x: 110, y: 70, z: 110}}\n"
                + "spawns: [{world: world, x: 101.5, y: 61, z: 101.5}, {world: world, x: 108.5, y: 61, z: 108.5}]\n");
    }

    /**
     * Works by literal substring replacement; when from is absent the file is rewritten unchanged,
     * so a call that matches nothing is harmless.
     */
    private void config(String from, String to) throws IOException {
        Files.writeString(data("config.yml"), read("config.yml").replace(from, to));
    }

    /**
     * Bukkit returns null when no online player has this exact name.
     */
    private Player player(String name) {
        return server.getPlayerExact(name);
    }

    /**
     * Joins the lines with newlines so one regex can scan the whole output; the regex needs a
     * capture group, since group 1 is returned once the match is asserted.
     */
    private static String find(List<String> out, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(String.join("\n", out));
        assertTrue(matcher.find(), regex + " in " + out);
        return matcher.group(1);
    }

    @Test
    void stopEndsTheEventAndItsPlayersGoToTheLobby() throws IOException {
        event("lms", true);
        restart();
        // Stop with no event gives the "no event" reply, bob lacks permission, tab completion
        // offers only the live lms, and stopping sumo is refused before the lms stop succeeds.
        List<String> out = run("join alice op", "join bob", "cmd alice practice lobby set", "cmd alice event stop", "cmd alice event host", "click alice 10",
                "cmd bob event join", "cmd bob event stop", "tab alice event stop ", "cmd alice event stop sumo", "cmd alice event stop lms", "hotbar bob");
        has(out, "[to alice] There is currently no event.", "[to bob] You don't have permission.", "[tab alice] lms",
                "[to alice] There is now live event with the name sumo.", "[to alice] You successfully ended the LMS event.",
                "[hotbar bob] 8 BOOK x1 \"Kit Editor (Right-Click)\"");
        // After the stop, bob belongs to no event and is back in the LOBBY state with the lobby
        // hotbar.
        assertNull(AstralPracticeApi.getInstance().getEvents().getEvent(player("bob")));
        assertEquals(PlayerState.LOBBY, AstralPracticeApi.getInstance().getPlayers().getState(player("bob")));
    }

    @Test
    void withMultipleEventsALiveTypeCantBeHostedAgain() throws IOException {
        event("lms", true);
        event("splegg", true);
        // Lets two events run at once, so the second host request reaches the per-type check
        // instead of the one-event limit.
        config("MULTIPLE: false", "MULTIPLE: true");
        restart();
        // Slot 10 hosts LMS; the 80 ticks let it get going before the second batch of commands.
        run("join alice op", "join bob", "join carl", "cmd alice practice lobby set", "cmd alice event host", "click alice 10", "cmd bob event join",
                "cmd carl event join", "tick 80");
        // Slot 10 (LMS) is refused while LMS is live, slot 11 hosts Splegg, and a bare stop is
        // refused with two events live. Once LMS ends, bob can join Splegg as its first player.
        List<String> out = run("cmd alice event host", "click alice 10", "cmd alice event host", "click alice 11", "cmd alice event stop",
                "cmd alice event stop lms", "hotbar bob", "cmd bob event join");
        has(out, "[to alice] There is already a LMS ongoing. You can't start another one.", "[to alice] alice started the Splegg event. Join Event",
                "[to alice] There is currently more than one live event. Please use the /event stop <event> command.",
                "[to alice] You successfully ended the LMS event.", "[hotbar bob] 8 BOOK x1 \"Kit Editor (Right-Click)\"", "[to bob] bob has joined (1/8)!");
    }

    @Test
    void autoEventsAreHostedFromTheConsoleAtTheirTime() throws IOException {
        LocalTime now = LocalTime.now();
        // Lists the current minute and the next one, for example "9:05" and "9:06", so an auto
        // event comes due even when the test crosses a minute boundary.
        String times = "['" + now.format(DateTimeFormatter.ofPattern("H:mm")) + "', '" + now.plusMinutes(1).format(DateTimeFormatter.ofPattern("H:mm")) + "']";
        event("sumo", true);
        event("lms", true);
        // The two replacements cover both layouts the AUTO-EVENTS key may have in config.yml;
        // whichever one does not match leaves the file as it is.
        config("AUTO-EVENTS: []", "AUTO-EVENTS: " + times);
        config("AUTO-EVENTS:\n    - 18:30", "AUTO-EVENTS: " + times);
        restart();
        // Sumo comes first; with MULTIPLE off, LMS is refused.
        List<String> out = run("join alice", "tick 20");
        // Both sumo and lms are enabled, but only the first is started by the console.
        has(out, "[to alice] Console started the Sumo event. Join Event", "[console] Can't start LMS because multiple events are disabled.");
        has(run("cmd alice event join"), "[to alice] alice has joined (1/8)!");
    }

    @Test
    void aSpleggEggBreaksTheBlockItHits() throws IOException {
        event("splegg", true);
        restart();
        // Wool is placed under the second spawn; 100 ticks let the event start, and slot 0 is put
        // in bob's hand before shooting.
        run("join alice op", "join bob", "join carl", "cmd alice practice lobby set", "block 108 60 108 WHITE_WOOL", "cmd alice event host", "click alice 10",
                "cmd bob event join", "cmd carl event join", "tick 100", "hold bob 0");
        List<String> out = run("interact bob right 108 60 108", "entities");
        // Right after the shot the block is still wool and an egg entity exists, so the break
        // happens when the egg lands and not at the click.
        assertEquals(Material.WHITE_WOOL, server.getWorld("world").getBlockAt(108, 60, 108).getType(), "the egg is still flying");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[entity world] EGG ")), String.valueOf(out));
        // The 10 ticks let the egg land. The second right-click, aimed at no block, still counts,
        // giving 2 eggs fired but 1 block broken.
        out = run("tick 10", "interact bob right", "tick 40", "sidebar bob");
        assertEquals(Material.AIR, server.getWorld("world").getBlockAt(108, 60, 108).getType());
        has(out, "[sidebar bob] Eggs fired: 2", "[sidebar bob] Blocks broken: 1");
    }

    @Test
    void tntTagAndJuggernautArgumentsAndTheBlast() throws IOException {
        // Written disabled so the enable and disable replies can be checked.
        event("tnttag", false);
        restart();
        // Tab completion for "t" gives tnttag, and a type gives its two actions. Juggernaut's
        // setkit gives its two kit names. Enabling juggernaut fails its requirements, and a
        // repeated enable or disable is refused.
        List<String> out = run("join alice op", "join bob", "join carl", "cmd alice practice lobby set", "tab alice event t", "tab alice event tnttag ",
                "tab alice event juggernaut setkit ", "cmd alice event juggernaut enable", "cmd alice event tnttag disable", "cmd alice event tnttag enable",
                "cmd alice event tnttag enable");
        has(out, "[tab alice] tnttag", "[tab alice] enable, disable", "[tab alice] juggernaut, players",
                "[to alice] Event doesn't meet the requirements for it to be enabled.", "[to alice] TntTag event is already disabled.",
                "[to alice] You successfully enabled the TNT Tag event.", "[to alice] TntTag event is already enabled.");

        // The tagged player blows up: an explosion that breaks no block.
        out = run("block 101 60 101 STONE", "block 108 60 108 STONE", "cmd alice event host", "click alice 10", "cmd bob event join", "cmd carl event join",
                "tick 120");
        // 10[18] accepts either spawn, since which player holds the TNT when time runs out isn't
        // fixed.
        assertTrue(out.stream().anyMatch(line -> line.matches("\\[explode] world 10[18]\\.5 61\\.0 10[18]\\.5")), String.valueOf(out));
        assertEquals(Material.STONE, server.getWorld("world").getBlockAt(101, 60, 101).getType());
        assertEquals(Material.STONE, server.getWorld("world").getBlockAt(108, 60, 108).getType());
    }

    @Test
    void duelEventsTellFightersAndSpectatorsAboutTheFight() throws IOException {
        event("sumo", true);
        restart();
        // Six players join, but erin stays out of the event to act as the spectator; with sumo the
        // four joiners are drawn into fights.
        List<String> out = run("join alice op", "join bob", "join carl", "join dan", "join fred", "join erin", "cmd alice practice lobby set",
                "cmd alice event host", "click alice 10", "cmd bob event join", "cmd carl event join", "cmd dan event join", "cmd fred event join", "tick 80");
        // The draw decides who goes to which spawn, so the fighters are read back from the
        // teleport lines.
        String first = find(out, "\\[tp (\\w+)\\] world 101.5");
        String second = find(out, "\\[tp (\\w+)\\] world 108.5");
        List<String> waiting = new ArrayList<>(List.of("bob", "carl", "dan", "fred"));
        // What remains are the two players waiting for the next fight.
        waiting.removeAll(List.of(first, second));

        // A spectator asking for a player who waits watches the running fight.
        int from = log.size();
        // Asks to watch a player who isn't fighting; the event falls back to the running fight,
        // which puts erin at the first spawn, x 101.5.
        AstralPracticeApi.getInstance().getEvents().getEvent(player(first)).addSpectator(player("erin"), player(waiting.getFirst()), true, true);
        assertTrue(log.subList(from, log.size()).contains("[to erin] " + waiting.getFirst() + " isn't playing anymore. You are going to spectate a random match."),
                String.valueOf(log.subList(from, log.size())));
        assertEquals(101.5, player("erin").getLocation().getX());

        // 620 ticks bring the round close to its end, where the fighters get the 30-second
        // warning.
        out = run("tick 620");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[to " + first + "] The round ends in 30 ")), String.valueOf(out));
        // Teleporting a fighter outside the area ends the fight, and erin is forwarded to the next
        // one at the first spawn.
        out = run("tp " + second + " 120 61 120", "tick 80");
        has(out, "[to erin] Since the previous fight ended, you have been forwarded to spectate another one.", "[tp erin] world 101.5 61.0 101.5");
    }
}
