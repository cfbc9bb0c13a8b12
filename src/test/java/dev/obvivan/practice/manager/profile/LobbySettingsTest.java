/*
 * Checks the lobby settings screen and the effects of its toggles: hiding other players, flight,
 * personal world time, private messages and auto-queue. The screen is opened by a hotbar item that
 * the default inventories.yml hides, so each test first moves that item to slot 3 and restarts.
 * The tests then use and click through run and check live player state or the saved profile.
 * Toggles are stored per profile and applied again on every join.
 */
package dev.obvivan.practice.manager.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.practice.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class LobbySettingsTest extends ServerTest {

    private Player player(String name) {
        return server.getPlayerExact(name);
    }

    private void settingsItemInSlot3() throws IOException {
        // The default inventories.yml hides the settings item with SLOT -1; setting 3 and
        // restarting places it in hotbar slot 3, where the tests use it.
        Files.writeString(data("inventories.yml"), read("inventories.yml").replace("SETTINGS:\n      SLOT: -1", "SETTINGS:\n      SLOT: 3"));
        restart();
    }

    @Test
    void settingsTakeEffectAndAreAppliedAgainOnJoin() throws IOException {
        settingsItemInSlot3();
        // The bypass permission skips the delay between changes, so the quick clicks below all
        // apply.
        run("join alice", "join bob", "perm alice ap.settings.bypass", "use alice 3");
        assertTrue(run("inv alice").stream().anyMatch(line -> line.startsWith("[inv alice] 15 ") && line.contains("See players in the lobby.")));
        // Slot 15 hides other players, 21 allows flight and 22 moves the world time one step on.
        run("click alice 15", "click alice 21", "click alice 22");
        assertFalse(player("alice").canSee(player("bob")));
        // Hiding is one-sided: bob still sees alice.
        assertTrue(player("bob").canSee(player("alice")));
        assertTrue(player("alice").getAllowFlight());
        // 12000 is sunset on Minecraft's day clock, reached from DAY by the single click.
        assertEquals(12000, player("alice").getPlayerTime(), "DAY, then SUNSET");
        assertTrue(run("inv alice").stream().anyMatch(line -> line.startsWith("[inv alice] 22 BLAZE_POWDER x1 \"World Time: Sunset\"")), "WORLD-TIME-NAMES");

        // After a rejoin the saved settings are applied again, and carol, who joins after alice,
        // is hidden from her too; bob's flight stays off.
        run("close alice", "quit alice", "join alice", "join carol");
        assertFalse(player("alice").canSee(player("bob")));
        assertFalse(player("alice").canSee(player("carol")), "a player joining later is hidden too");
        assertTrue(player("alice").getAllowFlight());
        assertEquals(12000, player("alice").getPlayerTime());
        assertFalse(player("bob").getAllowFlight());
    }

    @Test
    void privateMessagesAndRepliesFollowTheSetting() throws IOException {
        settingsItemInSlot3();
        run("join alice", "join bob", "perm alice ap.settings.bypass");
        // With no earlier message there is no one to reply to.
        assertEquals(List.of("[to alice] No one messaged you recently."), run("cmd alice reply hi"));
        assertEquals(List.of("[to alice] carol is not online."), run("cmd alice msg carol hi"));
        // Sender and receiver both get the line, the sender first.
        assertEquals(List.of("[to alice] [alice » bob] hello <b>bob</b>", "[to bob] [alice » bob] hello <b>bob</b>"),
                run("cmd alice msg bob hello <b>bob</b>"));
        // r answers the last sender, alice.
        assertEquals(List.of("[to bob] [bob » alice] hi", "[to alice] [bob » alice] hi"), run("cmd bob r hi"));

        // Slot 14 turns private messages off and saves the profile.
        run("use alice 3", "click alice 14");
        assertTrue(read("profiles/" + player("alice").getUniqueId() + ".yml").contains("messages: false"));
        assertEquals(List.of("[to bob] You can't send private messages to alice."), run("cmd bob msg alice hi"));
        // The setting also stops alice from replying.
        assertEquals(List.of("[to alice] You can't reply to private message if it's turned off in your settings."), run("cmd alice reply hi"));
        run("quit bob");
        // Once messages are back on, the reply fails for a different reason: its target bob is now
        // offline.
        run("click alice 14");
        assertEquals(List.of("[to alice] bob has left the server."), run("cmd alice reply hi"));
    }

    @Test
    void aSecondChangeWithinTheSettingsDelayIsRefused() throws IOException {
        settingsItemInSlot3();
        // alice has no bypass here, so a second change right after the first is refused and the
        // profile keeps autoqueue false.
        run("join alice", "use alice 3", "click alice 10");
        String profile = "profiles/" + player("alice").getUniqueId() + ".yml";
        assertEquals(List.of("[to alice] You have to wait another 3 seconds."), run("click alice 11"));
        assertTrue(read(profile).contains("autoqueue: false"));
        // With the bypass the same click goes through.
        run("perm alice ap.settings.bypass", "click alice 11");
        assertTrue(read(profile).contains("autoqueue: true"));
    }

    @Test
    void combinedQueueItemReplacesTheTwoQueueItems() throws IOException {
        // The replace matches exact config text, indentation included; it turns the combined queue
        // on and makes RANKED its default screen.
        Files.writeString(data("config.yml"), read("config.yml").replace("    ENABLED: false\n    # Options: UNRANKED, RANKED\n    DEFAULT-GUI: UNRANKED",
                "    ENABLED: true\n    # Options: UNRANKED, RANKED\n    DEFAULT-GUI: RANKED"));
        restart();
        List<String> hotbar = run("join alice", "hotbar alice");
        assertTrue(hotbar.contains("[hotbar alice] 0 GOLDEN_SWORD x1 \"Queue (Right-Click)\""), String.valueOf(hotbar));
        // The combined item takes slot 0, and neither queue sword stays.
        assertTrue(hotbar.stream().noneMatch(line -> line.contains("WOODEN_SWORD") || line.contains("IRON_SWORD")), String.valueOf(hotbar));
        // MIN-DIVISION-FOR-RANKED is left at SILVER2, so a new player's /ranked prints progress
        // instead of opening a queue.
        assertTrue(run("use alice 0").contains("[to alice] Progress towards Ranked:"), "DEFAULT-GUI RANKED runs /ranked");
    }
}
