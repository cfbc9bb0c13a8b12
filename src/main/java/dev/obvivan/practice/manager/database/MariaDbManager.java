/*
 * Copies player statistics to MariaDB. save gathers, on the calling thread, a player row and
 * ladder rows for each online profile, plus rows captured when players quit since the last save.
 * It then hands them to an async task that upserts them in two batches on a pooled connection. A
 * repeating task counts minutes and saves every SAVE-PERIOD of them; the pool opens in the
 * background at startup, and the first new connection makes the tables.
 */
package dev.obvivan.practice.manager.database;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.dependencies.mariadb.Driver;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.statistics.LadderStats;
import dev.obvivan.practice.manager.profile.statistics.ProfileStats;
import dev.obvivan.practice.util.Common;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * MARIADB-DATABASE: the statistics of the players online, and of those who left since the last
 * save, go to the database every SAVE-PERIOD minutes and from the data saver, into the tables the setup file of the jar makes. The writes run off the
 * server thread on a small pool of connections (POOL-SIZE, at least 2); a failure is logged and
 * the next save tries again.
 */
public class MariaDbManager implements Listener {

    /**
     * A resource in the plugin jar, read by makeTables.
     */
    private static final String SETUP_FILE = "database.sql";
    /**
     * The column order must match the value order built in rows.
     */
    private static final String PLAYERS = upsert("practice_players", "uuid", "name", "experience", "win_streak", "best_win_streak",
            "lose_streak", "best_lose_streak");
    /**
     * Must match the value order in row.
     */
    private static final String LADDER_STATS = upsert("practice_ladder_stats", "uuid", "ladder", "elo", "unranked_wins", "unranked_losses",
            "ranked_wins", "ranked_losses", "kills", "deaths", "unranked_win_streak", "unranked_best_win_streak", "unranked_lose_streak",
            "unranked_best_lose_streak", "ranked_win_streak", "ranked_best_win_streak", "ranked_lose_streak", "ranked_best_lose_streak");
    /**
     * The constructor registers the quit listener and starts the timer, so only the first
     * getInstance call does that.
     */
    private static MariaDbManager instance;
    /**
     * Open connections waiting for the next write; more than the pool keeps are closed.
     */
    private final BlockingQueue<Connection> idle = new LinkedBlockingQueue<>();
    /**
     * The rows of the players who left since the last save, as they left.
     */
    private final List<Object[]> leftPlayers = new ArrayList<>();
    /**
     * The matching ladder rows; onQuit fills both lists together and save empties both together.
     */
    private final List<Object[]> leftLadders = new ArrayList<>();
    /**
     * Read and set by async write tasks; once set, later connections skip the setup file.
     */
    private volatile boolean tablesMade;
    /**
     * Runs of the repeating task; each is one minute.
     */
    private int minutes;

    public static MariaDbManager getInstance() {
        if (instance == null) {
            instance = new MariaDbManager();
        }
        return instance;
    }

    private MariaDbManager() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
        // Only when enabled at startup; otherwise, connections open on demand with the first
        // write.
        if (config().isEnabled()) Bukkit.getScheduler().runTaskAsynchronously(AstralPractice.getInstance(), this::openPool);
        // 1200 ticks is one minute at 20 ticks a second; SAVE-PERIOD 5 saves on minutes 5, 10 and
        // 15, and a period of 0 or less counts as 1.
        Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), () -> {
            if (++minutes % Math.max(1, config().getSavePeriod()) == 0) save();
        }, 1200, 1200);
    }

    private static SettingsConfig.MariadbDatabase config() {
        return PracticeConfig.settings().getMariadbDatabase();
    }

    private static String upsert(String table, String... columns) {
        // upsert("t", "a", "b") gives INSERT INTO t (a, b) VALUES (?, ?) ON DUPLICATE KEY UPDATE a
        // = VALUES(a), b = VALUES(b), so a row whose key already exists is overwritten.
        return "INSERT INTO " + table + " (" + String.join(", ", columns) + ") VALUES (" + "?, ".repeat(columns.length - 1)
                + "?) ON DUPLICATE KEY UPDATE " + Arrays.stream(columns).map(column -> column + " = VALUES(" + column + ")").collect(Collectors.joining(", "));
    }

    /**
     * Opens the pool's connections, making the tables with the first.
     */
    private void openPool() {
        try {
            List<Connection> connections = new ArrayList<>();
            // All are taken before any is given back, so each take opens a new connection instead
            // of reusing the last; giving them back fills the idle queue up to the pool size.
            for (int i = 0; i < poolSize(); i++) connections.add(take());
            connections.forEach(this::give);
        } catch (SQLException e) {
            logFailure(e);
        }
    }

    /**
     * Writes the statistics of the players online now and of those who left since the last save
     * (read here, written off the server thread); nothing while the database is disabled.
     */
    public void save() {
        if (!config().isEnabled()) return;
        // Copied and cleared, so players who quit later go into the next save.
        List<Object[]> players = new ArrayList<>(leftPlayers);
        List<Object[]> ladders = new ArrayList<>(leftLadders);
        leftPlayers.clear();
        leftLadders.clear();
        // Departed rows come first, so a player who left and rejoined has the newer online row
        // written last.
        for (Player player : Bukkit.getOnlinePlayers()) rows(player, players, ladders);
        // The async task gets its own lists, so onQuit can keep filling the shared ones.
        Bukkit.getScheduler().runTaskAsynchronously(AstralPractice.getInstance(), () -> write(players, ladders));
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        if (config().isEnabled()) rows(e.getPlayer(), leftPlayers, leftLadders);
    }

    private static void rows(Player player, List<Object[]> players, List<Object[]> ladders) {
        Profile profile = ProfileManager.getInstance().getProfile(player);
        // Players without a loaded profile add no rows.
        if (profile == null) return;
        ProfileStats stats = profile.getStats();
        String uuid = profile.getUuid().toString();
        players.add(new Object[] {uuid, player.getName(), stats.getExperience(), stats.getWinStreak(), stats.getBestWinStreak(),
                stats.getLoseStreak(), stats.getBestLoseStreak()});
        // One row for each ladder the player has stats for.
        stats.getLadderStats().forEach((ladder, results) -> ladders.add(row(uuid, ladder, results)));
    }

    private static Object[] row(String uuid, String ladder, LadderStats stats) {
        return new Object[] {uuid, ladder, stats.getElo(), stats.getUnRankedWins(), stats.getUnRankedLosses(), stats.getRankedWins(),
                stats.getRankedLosses(), stats.getKills(), stats.getDeaths(), stats.getUnRankedWinStreak(), stats.getUnRankedBestWinStreak(),
                stats.getUnRankedLoseStreak(), stats.getUnRankedBestLoseStreak(), stats.getRankedWinStreak(), stats.getRankedBestWinStreak(),
                stats.getRankedLoseStreak(), stats.getRankedBestLoseStreak()};
    }

    private void write(List<Object[]> players, List<Object[]> ladders) {
        try {
            Connection connection = take();
            try (PreparedStatement playerStatement = connection.prepareStatement(PLAYERS);
                 PreparedStatement ladderStatement = connection.prepareStatement(LADDER_STATS)) {
                batch(playerStatement, players);
                batch(ladderStatement, ladders);
            } finally {
                // Given back even when a batch fails, because take checks validity before reuse.
                give(connection);
            }
        } catch (SQLException e) {
            // The rows of a failed write are dropped; online players' rows are rebuilt at the next
            // save, but those of players who left are not.
            logFailure(e);
        }
    }

    private static void batch(PreparedStatement statement, List<Object[]> rows) throws SQLException {
        for (Object[] row : rows) {
            // JDBC parameters start at 1.
            for (int i = 0; i < row.length; i++) statement.setObject(i + 1, row[i]);
            statement.addBatch();
        }
        statement.executeBatch();
    }

    /**
     * An idle connection that still works, or a new one.
     */
    private Connection take() throws SQLException {
        // Drains the queue until a connection answers within 2 seconds; dead ones are closed.
        for (Connection connection = idle.poll(); connection != null; connection = idle.poll()) {
            if (connection.isValid(2)) return connection;
            close(connection);
        }
        SettingsConfig.MariadbDatabase.Connection settings = config().getConnection();
        Properties properties = new Properties();
        properties.setProperty("user", settings.getUser());
        properties.setProperty("password", settings.getPassword());
        // Opened through the bundled driver directly, with user and password as properties.
        Connection connection = new Driver().connect("jdbc:mariadb://" + settings.getHost() + ":" + settings.getPort() + "/" + settings.getDatabase(), properties);
        // If the setup fails, the connection is closed and the error passed on, so the next take
        // tries the setup again.
        if (!tablesMade) {
            try {
                makeTables(connection);
            } catch (SQLException e) {
                close(connection);
                throw e;
            }
            tablesMade = true;
        }
        return connection;
    }

    private void give(Connection connection) {
        // At most poolSize connections stay idle; extras are closed.
        if (idle.size() < poolSize()) idle.add(connection);
        else close(connection);
    }

    private static int poolSize() {
        // A POOL-SIZE below 2 becomes 2.
        return Math.max(2, config().getConnection().getPoolSize());
    }

    /**
     * Runs each statement of the setup file; CANT-READ-DATABASE-FILE when it can't be read.
     */
    private static void makeTables(Connection connection) throws SQLException {
        String setup;
        try (InputStream in = AstralPractice.getInstance().getResource(SETUP_FILE)) {
            // getResource gives null when the jar lacks the file; throwing here reports that case
            // with the same message as a read error.
            if (in == null) throw new IOException(SETUP_FILE + " is missing");
            setup = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Common.sendConsoleMmMessage(PracticeConfig.language().getCantReadDatabaseFile());
            throw new SQLException(e.getMessage(), e);
        }
        try (Statement statement = connection.createStatement()) {
            // Whole lines starting with -- are removed, then the text is split on every semicolon,
            // so no statement in the file may contain one.
            for (String sql : setup.replaceAll("(?m)^--.*$", "").split(";")) {
                // Skips blank pieces, such as the text after the last semicolon.
                if (!sql.isBlank()) statement.execute(sql);
            }
        }
    }

    private static void logFailure(SQLException e) {
        AstralPractice.getInstance().getLogger().severe("Could not write to the MariaDB database: " + e.getMessage());
    }

    /**
     * Closes the idle connections (on disable).
     */
    public void close() {
        // Only idle connections; a connection held by a running write returns through give
        // afterwards.
        for (Connection connection = idle.poll(); connection != null; connection = idle.poll()) close(connection);
    }

    private static void close(Connection connection) {
        try {
            // Errors while closing are ignored.
            connection.close();
        } catch (SQLException ignored) {
            // Closing a broken connection.
        }
    }
}
