/*
 * Covers the event features end to end: default event files, the enable, disable and setkit
 * commands, the setup screens with the wand and settings, hosting limits and the join queue, a
 * start cancelled by a listener, too few players, and full LMS, sumo, splegg, TNT tag and
 * juggernaut games. Helpers write event files with short timings and at most three players, encode
 * kits into the plug-in's base64 inventory form, and register a Bukkit listener that records each
 * start and end. Event files and config edits are written before restart so that the plug-in loads
 * them. Commands go through run, and the checks read its output lines, the world's blocks and the
 * API state.
 */
package dev.obvivan.practice.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.api.enums.PlayerState;
import dev.obvivan.api.event.event.EventEndEvent;
import dev.obvivan.api.event.event.EventStartEvent;
import dev.obvivan.practice.ServerTest;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/**
 * Uses server, data, read, run, has and restart from ServerTest.
 */
class EventTest extends ServerTest {

    /**
     * An event file: enabled, short timings, the area 100..110 with spawns on 101 and 108, and
     * the extra lines (a kit).
     */
    private void event(String type, boolean enabled, String extra) throws IOException {
        // Creates the events folder on first use; a repeat call does nothing.
        Files.createDirectories(data("events"));
        // maxPlayer 3 means a fourth joiner gets "The event is full", and minPlayer 2 means a lone
        // joiner can't start the event. extra is appended raw, so it must end with its own
        // newline.
        Files.writeString(data("events/" + type + ".yml"), "enabled: " + enabled + "\n"
                + "settings: {broadcastInterval: 3, waitBeforeStart: 2, maxQueueTime: 1, duration: 2, startTime: 1, minPlayer: 2, maxPlayer: 3}\n"
                + "cuboid: {'1': {world: world, x: 100, y: 60, z: 100}, '2': {world: world, x: 110, y: 70, z: 110}}\n"
                + "spawns: [{world: world, x: 101.5, y: 61, z: 101.5}, {world: world, x: 108.5, y: 61, z: 108.5}]\n" + extra);
    }

    /**
     * A kit's items in the plug-in's base64 form.
     */
    private static String items(Material... materials) throws IOException {
        // Layout: an int count of 36 slots, then for each slot its byte length and bytes, or -1
        // for an empty slot. For example, items(IRON_SWORD) fills slot 0 and writes -1 for slots 1
        // to 35.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(36);
        for (int i = 0; i < 36; i++) {
            // Materials past the 36th are ignored, and slots past the given materials stay empty.
            byte[] item = i < materials.length ? new ItemStack(materials[i]).serializeAsBytes() : null;
            out.writeInt(item == null ? -1 : item.length);
            if (item != null) out.write(item);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private Player player(String name) {
        return server.getPlayerExact(name);
    }

    private PlayerState state(String name) {
        return AstralPracticeApi.getInstance().getPlayers().getState(player(name));
    }

    /**
     * Records the starts and ends of events; the first start is cancelled when asked.
     */
    private List<String> listen(boolean cancelFirstStart) {
        // The same list is shared with the listener and returned, so the callers see the entries
        // appended later as events fire.
        List<String> fired = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            void onStart(EventStartEvent e) {
                // Cancels only while nothing has been recorded, so only the very first start is
                // cancelled; the entry is still added afterwards, with that start's player count.
                e.setCancelled(cancelFirstStart && fired.isEmpty());
                fired.add("start " + e.getEvent().getPlayers().size());
            }

            @EventHandler
            void onEnd(EventEndEvent e) {
                // Records "-" when the event ended without a winner.
                fired.add("end " + (e.getEvent().getWinner() == null ? "-" : e.getEvent().getWinner().getName()));
            }
        }, server.getPluginManager().getPlugin("AstralPractice"));
        return fired;
    }

    private static String find(List<String> out, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(String.join("\n", out));
        assertTrue(matcher.find(), regex + " in " + out);
        return matcher.group(1);
    }

    @Test
    void eventDataFilesAndSetupArguments() throws IOException {
        // Every event type ships disabled until it is set up.
        for (String type : List.of("brackets", "sumo", "lms", "splegg", "tnttag", "juggernaut")) {
            assertTrue(read("events/" + type + ".yml").contains("enabled: false"), type);
        }
        // bob without op gets no permission and an empty completion; sumo's partial "e" completes
        // to enable; a bare splegg setkit opens its setup text; and sumo can be neither enabled
        // without requirements nor disabled twice.
        List<String> out = run("join alice op", "join bob", "cmd bob event sumo enable", "tab bob event sumo ", "tab alice event sumo e",
                "tab alice event splegg ", "cmd alice event sumo enable", "cmd alice event splegg setkit", "cmd alice event sumo disable");
        assertTrue(out.contains("[to bob] You don't have permission!") && out.contains("[tab bob]") && out.contains("[tab alice] enable")
                && out.contains("[tab alice] enable, disable"), String.valueOf(out));
        assertTrue(out.contains("[to alice] Event doesn't meet the requirements for it to be enabled.") && out.contains("[to alice]  Splegg Event Setup")
                && out.contains("[to alice] Sumo event is already disabled."), String.valueOf(out));

        // With its area and spawns sumo still needs its kit; the kit set is saved.
        event("sumo", false, "");
        restart();
        out = run("join alice op", "cmd alice event sumo enable", "cmd alice event sumo setkit");
        assertTrue(out.contains("[to alice] Event doesn't meet the requirements for it to be enabled.")
                && out.contains("[to alice] You successfully set the kit for the sumo event."), String.valueOf(out));
        // The kit is read back after a restart, which shows it was written to the file.
        restart();
        assertTrue(read("events/sumo.yml").contains("kit:\n  inventory: "), read("events/sumo.yml"));
        // Once enabled, setkit is refused and a second enable is reported as already enabled.
        out = run("join alice op", "cmd alice event sumo enable", "cmd alice event sumo setkit", "cmd alice event sumo enable");
        assertTrue(out.contains("[to alice] You successfully enabled the Sumo event.") && out.contains("[to alice] You cannot edit an enabled Event.")
                && out.contains("[to alice] Sumo event is already enabled."), String.valueOf(out));
        assertTrue(read("events/sumo.yml").startsWith("enabled: true"));

        // While the event runs even its help is refused.
        out = run("cmd alice event host", "click alice 10", "cmd alice event sumo help", "cmd alice event sumo disable");
        assertEquals(2, out.stream().filter("[to alice] You cannot edit the Sumo Event while it is ongoing."::equals).count(), String.valueOf(out));
    }

    @Test
    void setupScreensWandSettingsAndStatus() throws Exception {
        run("join alice op");
        // Opens the setup menu and its event list, where slot 15 is Juggernaut.
        run("cmd alice setup", "click alice 14");
        // Slot 15 opens Juggernaut's screen, slot 13 tries to enable it and fails, and slot 15
        // then gives the wand.
        List<String> out = run("inv alice", "click alice 15", "click alice 13", "click alice 15", "hotbar alice");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 15 DIAMOND_CHESTPLATE x1 \"Juggernaut\"") && line.contains("State: Disabled")), String.valueOf(out));
        assertTrue(out.contains("[open alice] \"Juggernaut - Event\" 27") && out.contains("[to alice] Event doesn't meet the requirements for it to be enabled.")
                && out.contains("[hotbar alice] 0 BLAZE_ROD x1 \"Event Wand (Corners)\""), String.valueOf(out));

        // Spawns need the corners first; shift-clicks switch the mode; dropping the wand ends the setup.
        out = run("interact alice shift_left", "interact alice right 101 60 101", "interact alice shift_right", "interact alice left 100 60 100",
                "interact alice right 110 70 110", "interact alice shift_left", "interact alice right 101 60 101", "interact alice right 108 60 108",
                "drop alice", "hotbar alice");
        assertTrue(out.contains("[to alice] You must set the two corners of the arena first.") && out.contains("[to alice] You set the first corner for the Juggernaut event.")
                && out.contains("[to alice] You set the seconds corner for the Juggernaut event.")
                && out.contains("[to alice] You have successfully selected the area for the Juggernaut event."), String.valueOf(out));
        assertTrue(out.contains("[hotbar alice] 8 BOOK x1 \"Kit Editor (Right-Click)\""), "the lobby hotbar is back: " + out);
        String file = read("events/juggernaut.yml");
        // Corners are saved at the block's coordinates (110.0), while spawns are centred on the
        // block (101.5, 108.5).
        assertTrue(file.contains("x: 110.0") && file.contains("x: 101.5") && file.contains("z: 108.5") && file.contains("\"y\": 61.0"), file);

        run("cmd alice setup", "click alice 14");
        // Left and right clicks on the settings slots step the values; the file and the item names
        // show the results.
        out = run("click alice 15", "click alice 11", "click alice 10 right", "click alice 11", "click alice 12 right", "click alice 13 right",
                "click alice 14", "click alice 15 right", "click alice 16", "inv alice");
        file = read("events/juggernaut.yml");
        assertTrue(file.contains("broadcastInterval: 31") && file.contains("waitBeforeStart: 9") && file.contains("maxQueueTime: 6")
                && file.contains("duration: 11") && file.contains("startTime: 4") && file.contains("minPlayer: 3") && file.contains("maxPlayer: 29"), file);
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 13 BLAZE_ROD x1 \"Game Duration: 11 min\"")), String.valueOf(out));

        // Juggernaut's two kits, then it is enabled here and can't be edited any more.
        out = run("cmd alice event juggernaut setkit juggernaut", "cmd alice event juggernaut setkit players", "click alice 18", "click alice 13",
                "click alice 18", "click alice 15", "click alice 11", "click alice 10");
        assertTrue(out.contains("[to alice] You successfully set the Juggernaut kit for the event.") && out.contains("[to alice] You successfully set the Players kit for the event.")
                && out.contains("[to alice] You successfully enabled the Juggernaut event.") && out.contains("[to alice] You can't edit an enabled event."), String.valueOf(out));
        restart();
        file = read("events/juggernaut.yml");
        // After a restart the file still starts with enabled: true and holds both kit sections.
        assertTrue(file.startsWith("enabled: true") && file.contains("juggernaut-kit:") && file.contains("player-kit:"), file);
        out = run("join alice op", "cmd alice event juggernaut setkit players");
        assertTrue(out.contains("[to alice] You cannot edit an enabled Event."), String.valueOf(out));
    }

    @Test
    void hostingAndJoining() throws IOException {
        // Only brackets is enabled, with an iron sword kit.
        event("brackets", true, "kit: {inventory: " + items(Material.IRON_SWORD) + "}\n");
        restart();
        // bob first lacks the host permission; after it is granted, "host now" returns the usage
        // line, joining finds no event, and host opens a menu offering only brackets.
        List<String> out = run("join alice op", "join bob", "join carl", "join dan", "join erin", "join fred", "cmd alice practice lobby set",
                "cmd bob event host", "perm bob ap.event.host", "cmd bob event host now", "cmd bob event join", "cmd bob event host", "inv bob");
        assertTrue(out.contains("[to bob] You don't have permission.") && out.contains("[to bob] /event host")
                && out.contains("[to bob] There are no events that you can currently join."), String.valueOf(out));
        assertTrue(out.contains("[inv bob] 10 IRON_SWORD x1 \"Brackets\"") && out.stream().filter(line -> line.startsWith("[inv bob] ")).count() == 2,
                "only the enabled event is offered: " + out);
        // EVENT-START-PER-DAY: none for the default group, one for premium.
        has(run("click bob 10", "click bob 10", "perm bob ap.group.premium", "cmd bob event host"), "[to bob] You can't host any more events today.");
        // The first click opens the kit source menu, which has no custom kits, and the second
        // click starts the event. alice's host is then refused because only one event may run at a
        // time.
        out = run("click bob 10", "inv bob", "click bob 10", "cmd alice event host");
        assertTrue(out.contains("[open bob] \"Brackets Kit Source\" 27") && out.stream().anyMatch(line -> line.startsWith("[inv bob] 13 BARRIER x1 \"No available custom kits\""))
                && out.contains("[to carl] bob started the Brackets event. Join Event"), String.valueOf(out));
        assertTrue(out.contains("[to alice] There can only be one event happening at a time."), String.valueOf(out));

        // With maxPlayer 3, carl, dan and erin fill the queue and fred is turned away; carl's
        // repeat join is refused, and slot 4 holds the leave item.
        out = run("cmd carl event join", "cmd carl event join", "hotbar carl", "cmd dan event join", "cmd erin event join", "cmd fred event join");
        assertTrue(out.contains("[to carl] carl has joined (1/3)!") && out.contains("[to carl] You are already in an event.")
                && out.contains("[hotbar carl] 4 RED_DYE x1 \"Leave Brackets Event Queue (Right-Click)\"") && out.contains("[to fred] The event is full."), String.valueOf(out));
        assertEquals(PlayerState.EVENT, state("carl"));
        assertEquals(3, AstralPracticeApi.getInstance().getEvents().getEvent(player("carl")).getPlayers().size());

        // Using slot 4 takes carl out and back to the lobby; the reopening announcement in the
        // next 60 ticks reaches carl but not dan, who is still in the event.
        out = run("use carl 4", "hotbar carl", "tick 60");
        assertTrue(out.contains("[to dan] carl has quit the event!") && out.contains("[hotbar carl] 8 BOOK x1 \"Kit Editor (Right-Click)\""), String.valueOf(out));
        assertNull(AstralPracticeApi.getInstance().getEvents().getEvent(player("carl")));
        assertEquals(PlayerState.LOBBY, state("carl"));
        assertTrue(out.contains("[to carl] Brackets event is now open! Join Event") && !out.contains("[to dan] Brackets event is now open! Join Event"),
                "announced to the players outside the event: " + out);
        // Stopping frees the slot, but bob's daily limit still applies, and a per-type permission
        // set false blocks that type.
        has(run("cmd alice event stop", "cmd bob event host", "click bob 10", "click bob 10", "perm bob ap.event.host.brackets false", "cmd bob event host",
                "click bob 10", "click bob 10"), "[to bob] You can't host any more events today.", "[to bob] You don't have permission to host Brackets event.");
    }

    @Test
    void cancelledStartAndTooFewPlayers() throws IOException {
        event("lms", true, "kit: {inventory: " + items(Material.DIAMOND_SWORD) + "}\n");
        restart();
        // Registered before hosting, so the first start is the one cancelled; "start 2" counts bob
        // and carl.
        List<String> fired = listen(true);
        List<String> out = run("join alice op", "join bob", "join carl", "cmd alice practice lobby set", "cmd alice event host", "click alice 10",
                "cmd bob event join", "cmd carl event join", "tick 60", "hotbar bob");
        assertEquals(List.of("start 2"), fired);
        assertTrue(out.contains("[to bob] Event start countdown has been stopped.") && out.contains("[hotbar bob] 8 BOOK x1 \"Kit Editor (Right-Click)\""), String.valueOf(out));
        assertEquals(PlayerState.LOBBY, state("bob"));

        // Only bob joins, which is below minPlayer 2, so after 1200 ticks the event is cancelled.
        // No start fires, which leaves the list unchanged.
        out = run("cmd alice event host", "click alice 10", "cmd bob event join", "tick 1200");
        assertTrue(out.contains("[to bob] Unfortunately the event could not start on time, so it was cancelled."), String.valueOf(out));
        assertNull(AstralPracticeApi.getInstance().getEvents().getEvent(player("bob")));
        assertEquals(List.of("start 2"), fired);
    }

    @Test
    void lmsRunsToOneWinner() throws IOException {
        event("lms", true, "kit: {inventory: " + items(Material.DIAMOND_SWORD) + "}\n");
        // Points the winner command at "event %player%", so its console reply proves the command
        // ran from the console.
        Files.writeString(data("config.yml"), read("config.yml").replace("practice ranked add %player% 3", "event %player%"));
        restart();
        List<String> fired = listen(false);
        List<String> out = run("join alice op", "join bob", "join carl", "join dan", "cmd alice practice lobby set", "cmd alice event host", "click alice 10",
                "cmd bob event join", "cmd carl event join", "cmd dan event join", "tick 60", "hotbar bob", "hit bob carl 5", "tick 40", "hit bob carl 5");
        assertTrue(out.contains("[tp bob] world 101.5 61.0 101.5") && out.contains("[tp carl] world 108.5 61.0 108.5")
                && out.contains("[hotbar bob] 0 DIAMOND_SWORD x1") && out.contains("[to bob] The game starts in 1 second"), String.valueOf(out));
        assertEquals(15.0, player("carl").getHealth(), "no damage before the game starts");

        out = run("kill carl bob", "tick", "hotbar carl", "quit dan");
        // Carl's death drops the kit sword and returns carl to the lobby; dan quitting leaves bob
        // as the only player and the winner.
        assertTrue(out.contains("[to bob] carl has died (3/2)!") && out.contains("[drops carl] DIAMOND_SWORD x1") && out.contains("[hotbar carl] 8 BOOK x1 \"Kit Editor (Right-Click)\"")
                && out.contains("[to bob] dan has quit the event!") && out.contains("[to alice] bob has won the event. Congratulations!"), String.valueOf(out));
        assertTrue(out.contains("[console] You can't use this command from the console."), "WINNER-COMMAND ran: " + out);
        // One start with three players and one end won by bob.
        assertEquals(List.of("start 3", "end bob"), fired);
        assertEquals(PlayerState.LOBBY, state("bob"));
    }

    @Test
    void trackerNamesTheNearestPlayer() throws IOException {
        event("lms", true, "kit: {inventory: " + items(Material.DIAMOND_SWORD) + "}\n");
        restart();
        run("join alice op", "join bob", "join carl", "join dan", "cmd alice practice lobby set", "cmd alice event host", "click alice 10",
                "cmd bob event join", "cmd carl event join", "cmd dan event join", "tick 60");
        // bob stands at x 101.5 and dan at 104.5 on the same z, so the distance is 3.0 and the
        // compass points at x 104.5.
        List<String> out = run("hotbar bob", "tp dan 104.5 61 101.5", "use bob 1");
        has(out, "[hotbar bob] 1 COMPASS x1 \"Player Tracker (Right-Click)\"", "[actionbar bob] Nearest player: dan - Distance: 3.0");
        assertEquals(104.5, player("bob").getCompassTarget().getX());
        out = run("kill dan bob", "tick", "hotbar dan");
        // The tracker is not left in the hotbar of a player who is out.
        assertFalse(out.stream().anyMatch(line -> line.contains("COMPASS")), "gone when out: " + out);
    }

    @Test
    void sumoRoundsToOneWinner() throws IOException {
        event("sumo", true, "kit: {inventory: " + items(Material.STICK) + "}\n");
        restart();
        List<String> out = run("join alice op", "join bob", "join carl", "join dan", "cmd alice practice lobby set", "cmd alice event host", "click alice 10",
                "cmd bob event join", "cmd carl event join", "cmd dan event join", "tick 100");
        // Three players fit under maxPlayer 3, so the round starts odd and one sits it out; its
        // name is read from the message.
        String odd = find(out, "\\[to bob\\] Unfortunately, the round started with an odd number of players, so (\\w+) is out of this round.");
        String first = find(out, "\\[tp (\\w+)\\] world 101.5");
        String second = find(out, "\\[tp (\\w+)\\] world 108.5");
        assertTrue(out.contains("[to bob] Round 1 fights have been drawn! Good luck!") && run("hotbar " + first).contains("[hotbar " + first + "] 0 STICK x1"), String.valueOf(out));

        // Hits only push; leaving the area puts a fighter out.
        out = run("hit " + first + " " + second + " 8", "tp " + second + " 120 61 120", "tick 80");
        assertEquals(20.0, player(second).getHealth());
        assertTrue(out.contains("[to " + odd + "] " + second + " is out of the game.") && out.contains("[to " + odd + "] " + first + " won the fight!")
                && out.contains("[to " + odd + "] Round 2 fights have been drawn! Good luck!"), String.valueOf(out));
        has(out, "[title " + first + "] VICTORY! | You won this round!", "[title " + second + "] DEFEAT... | Better luck next time!",
                "[title " + odd + "] Next round in | 3 seconds", "[title " + first + "] Next round in | 1 second");

        // y 55 is below the area's floor at 60, so the odd player falls out and the first fighter
        // wins the final.
        out = run("tick 40", "tp " + odd + " 105 55 105", "tick 80");
        assertTrue(out.contains("[to alice] " + first + " has won the event. Congratulations!"), String.valueOf(out));
        has(out, "[title " + first + "] TOURNAMENT WINNER! | Congratulations on winning the event!");
        assertFalse(out.contains("[title " + first + "] Next round in | 3 seconds"), "no next round after the final: " + out);
    }

    @Test
    void spleggTntTagAndJuggernaut() throws IOException {
        event("splegg", true, "");
        event("tnttag", true, "");
        event("juggernaut", true, "juggernaut-kit: {inventory: " + items(Material.DIAMOND_AXE) + "}\nplayer-kit: {inventory: " + items(Material.WOODEN_SWORD) + "}\n");
        restart();
        // Wool under the second spawn can be shot; stone under the first can't.
        run("join alice op", "join bob", "join carl", "join dan", "cmd alice practice lobby set", "block 108 60 108 WHITE_WOOL", "block 101 60 101 STONE");

        // Splegg: the launcher breaks wool, not stone; falling below the area is out; the floor comes back.
        List<String> out = run("cmd alice event host", "click alice 10", "cmd bob event join", "cmd carl event join", "tick 100", "hotbar bob",
                "hold bob 0", "interact bob right 108 60 108", "interact bob right 101 60 101", "tick 10", "hit bob carl 5");
        assertTrue(out.contains("[hotbar bob] 0 IRON_SHOVEL x1 \"Shoot The Blocks (Right-Click)\""), String.valueOf(out));
        assertEquals(Material.AIR, server.getWorld("world").getBlockAt(108, 60, 108).getType());
        assertEquals(Material.STONE, server.getWorld("world").getBlockAt(101, 60, 101).getType());
        assertEquals(20.0, player("carl").getHealth());
        // y 59 is below the area, so carl is out and bob wins; the wool is then back in place.
        out = run("tp carl 108.5 59 108.5");
        assertTrue(out.contains("[to alice] bob has won the event. Congratulations!"), String.valueOf(out));
        assertEquals(Material.WHITE_WOOL, server.getWorld("world").getBlockAt(108, 60, 108).getType());

        // TNT tag: the tagged player passes the TNT by a hit and blows up when the time is over.
        out = run("cmd alice event host", "click alice 11", "cmd bob event join", "cmd carl event join", "cmd dan event join", "tick 100");
        String tagger = find(out, "\\[to bob\\] (\\w+) has the tnt.");
        // Picks a target other than the tagger among bob and carl.
        String target = tagger.equals("bob") ? "carl" : "bob";
        out = run("hit " + tagger + " " + target, "hotbar " + target, "tick 40");
        assertTrue(out.contains("[to dan] " + tagger + " tagged " + target + "!") && out.contains("[hotbar " + target + "] 0 TNT x1 \"You're IT, tag someone!\"")
                && out.contains("[hotbar " + target + "] 1 COMPASS x1 \"Player Tracker (Right-Click)\"")
                && out.contains("[to " + tagger + "] " + target + " blown up!"), String.valueOf(out));
        // The blown-up target leaves the event and is back in the lobby.
        assertEquals(PlayerState.LOBBY, state(target));
        out = run("tick 200");
        assertTrue(out.stream().anyMatch(line -> line.matches("\\[to alice\\] \\w+ has won the event. Congratulations!")), String.valueOf(out));

        // Juggernaut: the attackers can't hurt each other and win when the juggernaut dies.
        out = run("cmd alice event host", "click alice 12", "cmd bob event join", "cmd carl event join", "cmd dan event join", "tick 100");
        String juggernaut = find(out, "\\[to bob\\] (\\w+) is the juggernaut!");
        List<String> attackers = new ArrayList<>(List.of("bob", "carl", "dan"));
        attackers.remove(juggernaut);
        // An attacker hits another attacker, and then the first attacker kills the juggernaut.
        out = run("hotbar " + juggernaut, "hit " + attackers.get(0) + " " + attackers.get(1) + " 5", "kill " + juggernaut + " " + attackers.get(0));
        assertTrue(out.contains("[hotbar " + juggernaut + "] 0 DIAMOND_AXE x1"), String.valueOf(out));
        // Full health shows that attackers can't damage each other.
        assertEquals(20.0, player(attackers.get(1)).getHealth());
        assertTrue(out.contains("[to alice] The attackers won the event. Congratulations!"), String.valueOf(out));
        // The juggernaut player is still online after the kill.
        assertNotNull(player(juggernaut));
        assertFalse(out.contains("[to alice] No one won the event in time."));
    }
}
