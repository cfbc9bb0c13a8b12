/*
 * Drives a booted server through console lines to check three things: the setup hub's live-match
 * screen, the data saver with its cooldown, and the statistics tables in MariaDB. Each test calls
 * setUp first. It writes one Sumo ladder and one Castle arena, rewrites config.yml with a single
 * text replacement, restarts so the files are read, and joins three players, of whom only carol is
 * an operator. match then queues alice and bob for unranked Sumo and runs one tick. The database
 * test reads the tables directly through the bundled driver, so its assertions depend on the table
 * and column names used in rows.
 */
package dev.obvivan.practice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.practice.dependencies.mariadb.Driver;

import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

/**
 * The setup hub's Server Manager: live matches, the data saver, and the statistics in MariaDB (the
 * database and user that .ci/run makes on this machine).
 */
class ServerManagerTest extends ServerTest {

    /**
     * The replacement runs on the config.yml already written by the first boot, so the empty pair
     * ("", "") leaves it unchanged. The restart must follow the writes, because the ladder, arena
     * and config files are only read when the server starts.
     */
    private void setUp(String configFrom, String configTo) throws IOException {
        Files.createDirectories(data("ladders"));
        Files.createDirectories(data("arenas"));
        Files.writeString(data("ladders/sumo.yml"), "name: Sumo\ntype: BASIC\nenabled: true\nsettings: {startcountdown: 0}\n");
        // The arena box spans (0,60,0) to (40,90,40), and both spawn positions lie inside it at y
        // 65.
        Files.writeString(data("arenas/castle.yml"), "name: Castle\ntype: BASIC\nenabled: true\nladders: [Sumo]\n"
                + "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n"
                + "position: {'1': {world: world, x: 5, y: 65, z: 5}, '2': {world: world, x: 30, y: 65, z: 30}}\n");
        Files.writeString(data("config.yml"), read("config.yml").replace(configFrom, configTo));
        restart();
        // carol is the only operator and opens every setup screen; alice and bob are the ones who
        // get matched.
        run("join alice", "join bob", "join carol op");
    }

    private List<String> match() {
        // Both players queue for the same ladder, and the tick lets the queue pair them.
        return run("cmd alice unranked Sumo", "cmd bob unranked Sumo", "tick");
    }

    @Test
    void liveMatchEndedFromTheScreenOnceAndTheEndedOneRefused() throws IOException {
        setUp("", "");
        match();
        // The clicks go from the setup hub to slot 15 and then to slot 12, dumping the inventory
        // after each, so the assertions can read both screens.
        List<String> out = run("cmd carol setup", "click carol 15", "inv carol", "click carol 12", "inv carol");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv carol] 12 IRON_SWORD x1 \"Live Matches\"") && line.contains("Live matches: 1")), out.toString());
        // The id is the lore text after the '#' cut to its first 8 characters, the form that the
        // end message repeats.
        String id = out.stream().filter(line -> line.startsWith("[inv carol] 0 DIAMOND_SWORD x1 \"Duel\" | ------------------------ | #"))
                .findFirst().orElseThrow().split("#")[1].substring(0, 8);
        // A right click on the listed match ends it, and all three players are told, carol with
        // the same 8-character id.
        has(run("click carol 0 right"), "[to alice] The match has been ended by a moderator.", "[to bob] The match has been ended by a moderator.",
                "[to carol] You ended match " + id + ".");
        // After 100 ticks and a click on slot 49, the redrawn screen must hold no Duel item, so
        // the ended match has left the list.
        assertTrue(run("tick 100", "click carol 49", "inv carol").stream().noneMatch(line -> line.contains("\"Duel\"")));

        // A match that ended while the screen showed it.
        match();
        // Slots 45 and 12 reopen the list with the new match shown; killing the players then ends
        // that match while the screen still shows it, so the right click below acts on a match
        // that has already ended.
        run("click carol 45", "click carol 12", "kill alice bob");
        has(run("click carol 0 right"), "[to carol] Match is already ended.");
    }

    @Test
    void saveAllWritesTheDataOnceACooldown() throws IOException {
        setUp("", "");
        // Both files are deleted before saving, so their presence afterwards proves the save wrote
        // them again.
        Files.delete(data("ladders/sumo.yml"));
        Files.delete(data("backend.yml"));
        // The second right click falls within the cooldown, so it only gets the wait message and
        // no second save happens.
        has(run("cmd carol setup", "click carol 15", "click carol 15 right", "click carol 15 right"),
                "[to carol] You saved all the server data.", "[to carol] Please wait before using this again.");
        assertTrue(Files.exists(data("ladders/sumo.yml")) && Files.exists(data("backend.yml")));
        // Slot 16 of the Data Saver asks for the MariaDB save, which is refused because this
        // config leaves MariaDB disabled.
        has(run("click carol 15", "click carol 16"), "[open carol] \"Data Saver\" 27", "[to carol] You cannot save the mariadb data because it is disabled.");
    }

    /**
     * Connects through the bundled driver class directly, without DriverManager, so no driver
     * registration is needed.
     */
    private static Connection database() throws SQLException {
        Properties login = new Properties();
        login.setProperty("user", "astralpractice");
        login.setProperty("password", "astralpractice");
        return new Driver().connect("jdbc:mariadb://localhost:3306/astralpractice", login);
    }

    /**
     * Players are joined to their per-ladder stats on uuid and ordered by name, so alice's row
     * comes first. Each row is flattened into eight space-separated columns, e.g. "bob Sumo 1 0 1
     * 0 1 " followed by his experience.
     */
    private static List<String> rows() throws SQLException {
        List<String> rows = new ArrayList<>();
        try (Connection connection = database(); ResultSet result = connection.createStatement().executeQuery(
                "SELECT p.name, s.ladder, s.unranked_wins, s.unranked_losses, s.kills, s.deaths, s.unranked_win_streak, p.experience"
                        + " FROM practice_players p JOIN practice_ladder_stats s ON p.uuid = s.uuid ORDER BY p.name")) {
            while (result.next()) {
                rows.add(String.join(" ", result.getString(1), result.getString(2), result.getString(3), result.getString(4),
                        result.getString(5), result.getString(6), result.getString(7), result.getString(8)));
            }
        }
        return rows;
    }

    @Test
    void statisticsWrittenToMariaDbFromTheDataSaverAndEachPeriod() throws IOException, SQLException {
        try (Connection connection = database()) {
            // Dropping both tables first means the plug-in must create them itself, and no rows
            // are left over from an earlier run.
            connection.createStatement().execute("DROP TABLE IF EXISTS practice_players, practice_ladder_stats");
        }
        // The first replacement is anchored on the comment line after ENABLED, so only that
        // ENABLED key flips to true. The user is changed but the password is not, so this start
        // must log an access-denied write failure.
        Files.writeString(data("config.yml"), read("config.yml").replace("  ENABLED: false\n  # The server saves", "  ENABLED: true\n  # The server saves")
                .replace("USER: root", "USER: astralpractice"));
        restart();
        assertTrue(log.stream().anyMatch(line -> line.startsWith("[console] [AstralPractice] Could not write to the MariaDB database: ")
                && line.contains("Access denied")), log.toString());

        // setUp now puts in the matching password and restarts, so writes from here on succeed.
        setUp("PASSWORD: mysecretpassword", "PASSWORD: astralpractice");
        match();
        // bob wins the match, then carol's clicks open the Data Saver and press its MariaDB save,
        // and the tick lets the write finish.
        run("kill alice bob", "cmd carol setup", "click carol 15", "click carol 15", "click carol 16", "tick");
        // The experience is read through the API so that the expected row does not hard-code the
        // amount awarded.
        int experience = AstralPracticeApi.getInstance().getStats().getExperience(Bukkit.getPlayerExact("bob"));
        assertTrue(experience > 0);
        // alice has 0 wins, 1 loss, 0 kills, 1 death, streak 0 and no experience; bob has the
        // mirror image plus his experience.
        assertEquals(List.of("alice Sumo 0 1 0 1 0 0", "bob Sumo 1 0 1 0 1 " + experience), rows());

        // Every SAVE-PERIOD (5) minutes: not after 4, after 5 (from the start, about 100 ticks ago); bob, who left, too.
        run("tick 100");
        match();
        // Counting the earlier ticks, about 4800 ticks have passed since the restart, which is
        // four minutes at 20 ticks a second and short of the five-minute period; bob quits before
        // the next save.
        run("kill alice bob", "tick 100", "quit bob", "tick 4600");
        // bob's row still shows one win, the value from the first save, although he has won twice.
        assertTrue(rows().get(1).startsWith("bob Sumo 1 0 1 0 1 "));
        run("tick 1200");
        // 1200 more ticks pass the five-minute mark, and both rows now show the second match,
        // including bob, who is offline.
        assertTrue(rows().get(0).startsWith("alice Sumo 0 2 0 2 ") && rows().get(1).startsWith("bob Sumo 2 0 2 0 2 "), rows().toString());
    }
}
