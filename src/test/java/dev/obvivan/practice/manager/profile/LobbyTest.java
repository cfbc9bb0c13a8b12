/*
 * Checks the player's time in the lobby: the hotbar given on join, and profiles created on first
 * join, saved on quit and read back on rejoin. It also covers the settings item, the lobby
 * location command, config reload, lobby damage protection, the daily reset of match limits and
 * the removal of stale profiles at start. Tests prepare files under the data folder and restart
 * when start-up code must read them. They then drive players through run and check the PlayerApi,
 * the printed lines and the saved YAML.
 */
package dev.obvivan.practice.manager.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.api.enums.DivisionName;
import dev.obvivan.api.enums.PlayerState;
import dev.obvivan.api.player.PlayerApi;
import dev.obvivan.practice.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class LobbyTest extends ServerTest {

    /**
     * alice's profile file, named by the offline UUID built from "OfflinePlayer:" and her name, so
     * tests can write it before she joins.
     */
    private static final String ALICE = "profiles/" + UUID.nameUUIDFromBytes("OfflinePlayer:alice".getBytes()) + ".yml";

    @Test
    void joinGivesTheLobbyHotbarAndQuitSavesTheProfile() {
        List<String> hotbar = run("join alice", "hotbar alice");
        assertTrue(hotbar.contains("[hotbar alice] 0 WOODEN_SWORD x1 \"Unranked Queue (Right-Click)\""), String.valueOf(hotbar));
        // The settings CLOCK stays hidden while its slot is -1.
        assertTrue(hotbar.stream().noneMatch(line -> line.contains("CLOCK")), "a slot of -1 is hidden");
        assertTrue(Files.exists(data(ALICE)), "created on first join");

        PlayerApi players = AstralPracticeApi.getInstance().getPlayers();
        Player alice = Bukkit.getPlayer("alice");
        assertEquals(PlayerState.LOBBY, players.getState(alice));
        // A UUID with no online player reports OFFLINE.
        assertEquals(PlayerState.OFFLINE, players.getState(UUID.randomUUID()));
        // A new profile starts with 20 unranked matches left; adding 5 gives the 25 saved on quit.
        assertEquals(20, players.getUnRankedLeft(alice));
        players.addUnRanked(alice, 5);
        // A new player starts in the Recruit division.
        assertEquals("<gray>Recruit", players.getDivision(alice, DivisionName.FULL));
        assertTrue(players.getNametag(alice).name() != null);

        run("quit alice");
        // Quitting writes the profile, and the state drops to OFFLINE.
        assertTrue(read(ALICE).contains("unranked-left: 25"), read(ALICE));
        assertEquals(PlayerState.OFFLINE, players.getState(alice));
        run("join alice");
        assertEquals(25, players.getUnRankedLeft(Bukkit.getPlayer("alice")), "read back on the second join");
        // The reset puts the count back to 20, the value a new profile starts with.
        players.resetUnRanked(Bukkit.getPlayer("alice"));
        assertEquals(20, players.getUnRankedLeft(Bukkit.getPlayer("alice")));
    }

    @Test
    void settingsItemOpensTheScreenWhoseTogglesAreSavedOrRefusesWithoutPermission() throws IOException {
        Files.writeString(data("inventories.yml"), read("inventories.yml").replace("SETTINGS:\n      SLOT: -1", "SETTINGS:\n      SLOT: 3"));
        restart();
        List<String> out = run("join alice", "use alice 3");
        assertTrue(out.contains("[open alice] \"Player Settings\" 36"), String.valueOf(out));
        assertTrue(run("inv alice").stream().anyMatch(line -> line.contains("Toggle Duel Requests")));
        // Slot 10 toggles duel requests, and the profile is saved at once.
        run("click alice 10");
        assertTrue(read(ALICE).contains("duelrequest: false"), read(ALICE));
        run("close alice");

        // After closing, raw slot 39 of the player's own inventory view is hotbar slot 3 (36 + 3),
        // and the click leaves the clock where it was.
        List<String> moved = run("click alice 39", "hotbar alice");
        assertTrue(moved.contains("[hotbar alice] 3 CLOCK x1 \"Settings (Right-Click)\""), "hotbar items can't be moved");

        // Taking away ap.settings.open makes the item refuse to open the screen.
        run("perm alice ap.settings.open false");
        assertEquals(List.of("[to alice] You don't have permission."), run("use alice 3"));
    }

    @Test
    void practiceLobbySetsTheLobbyAndReloadRereadsTheConfig() throws IOException {
        assertEquals(List.of("[to bob] You don't have permission."), run("join bob", "cmd bob practice lobby set"));
        run("join alice op");
        // Until a lobby is set, the command reports that it is not set.
        assertTrue(run("cmd alice practice lobby").get(0).startsWith("[to alice] Lobby location is not set yet."));
        // The lobby is stored in backend.yml at alice's position, and bob is sent there when he
        // rejoins.
        run("tp alice 10 70 -5", "cmd alice practice lobby set");
        assertTrue(read("backend.yml").contains("x: 10.0"), read("backend.yml"));
        assertEquals(List.of("[tp bob] world 10.0 70.0 -5.0"), run("quit bob", "join bob").stream().filter(l -> l.startsWith("[tp")).toList());

        // Reload rereads language.yml, so alice gets the edited message.
        Files.writeString(data("language.yml"), read("language.yml").replace("Practice config files have been reloaded.", "Reloaded!"));
        assertEquals(List.of("[to alice] Reloaded!"), run("cmd alice practice reload"));
        // getNametag returns null for a null player.
        assertNull(AstralPracticeApi.getInstance().getPlayers().getNametag(null));
        assertFalse(run("cmd alice practice").isEmpty());
    }

    @Test
    void lobbyProtectionStopsDamageUnlessItsFlagAllowsIt() throws IOException {
        // With allow-damage false, the 5 damage to bob is cancelled.
        run("join alice", "join bob", "hit alice bob 5");
        assertEquals(20, Bukkit.getPlayer("bob").getHealth());
        Files.writeString(data("config.yml"), read("config.yml").replace("allow-damage: false", "allow-damage: true"));
        // After a console reload with the flag on, the same hit takes bob from 20 to 15.
        run("console practice reload", "hit alice bob 5");
        assertEquals(15, Bukkit.getPlayer("bob").getHealth());
        // Killed there, bob drops nothing and gets his lobby hotbar back.
        List<String> out = run("hit alice bob 30", "tick", "hotbar bob");
        assertTrue(out.stream().noneMatch(line -> line.startsWith("[drops bob]")) && out.stream().anyMatch(line -> line.startsWith("[hotbar bob] 0 ")), out.toString());
    }

    @Test
    void dailyLimitsOfADayGoneByGoBackToTheGroupsValues() throws IOException {
        // Turns on the midnight reset; matching on the comment text leaves the config's other
        // ENABLED keys untouched.
        Files.writeString(data("config.yml"), read("config.yml").replace("every midnight.\n    ENABLED: false", "every midnight.\n    ENABLED: true"));
        Files.createDirectories(data("profiles"));
        // The last join is set 86,400,000 ms (one day) in the past, with 3 unranked and 1 ranked
        // left, so the reset is due when alice joins.
        Files.writeString(data(ALICE), "join: {latest: " + (System.currentTimeMillis() - 86_400_000L) + "}\nunranked-left: 3\nranked-left: 1\n");
        restart();
        // The reset runs within 20 ticks of joining and restores 20 unranked and 10 ranked
        // matches.
        has(run("join alice", "tick 20"), "[to alice] Unranked and Ranked have been reset.");
        assertEquals(20, AstralPracticeApi.getInstance().getPlayers().getUnRankedLeft(Bukkit.getPlayer("alice")));
        assertEquals(10, AstralPracticeApi.getInstance().getPlayers().getRankedLeft(Bukkit.getPlayer("alice")));
    }

    @Test
    void profilesNotSeenForMoreThanTheDaysAreDeletedAtStart() throws IOException {
        Files.createDirectories(data("profiles"));
        // alice last joined 31 days ago and bob 29; at start only alice's profile passes the
        // inactivity limit and is removed, and the console reports a count of 1.
        Files.writeString(data(ALICE), "join: {latest: " + (System.currentTimeMillis() - 31 * 86_400_000L) + "}\n");
        String bob = "profiles/" + Player.offlineUuid("bob") + ".yml";
        Files.writeString(data(bob), "join: {latest: " + (System.currentTimeMillis() - 29 * 86_400_000L) + "}\n");
        restart();
        has(log, "[console] 1 profile got removed because of inactivity.");
        assertFalse(Files.exists(data(ALICE)));
        assertTrue(Files.exists(data(bob)));
    }
}
