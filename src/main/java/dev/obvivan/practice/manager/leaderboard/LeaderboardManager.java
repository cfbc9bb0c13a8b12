/*
 * Keeps every leaderboard in one map keyed by main type, stat and ladder. The first getInstance
 * call builds them from every saved profile file, then again from the online profiles, and marks
 * leaderboard loading done. After that each update of a player removes that player from every
 * board and puts the player back only on the boards where the new score is above zero, so a board
 * exists only once someone has scored on it. Joins trigger an update through the registered
 * listener, and other code must call update(Profile) when stats change.
 */
package dev.obvivan.practice.manager.leaderboard;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.data.DataFiles;
import dev.obvivan.practice.manager.leaderboard.types.LbMainType;
import dev.obvivan.practice.manager.leaderboard.types.LeaderboardType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileData;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.statistics.ProfileStats;
import dev.obvivan.practice.util.StartUpTypes;
import dev.obvivan.practice.util.StartUpUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * The leaderboards of every ladder and stat, of each stat over all ladders, and of the FFA kills and deaths, built at start from
 * the saved profiles and kept up to date from the online ones.
 */
public class LeaderboardManager implements Listener {

    /**
     * Created on the first getInstance call, which therefore runs the whole load below.
     */
    private static LeaderboardManager instance;
    private final Map<Key, Leaderboard> leaderboards = new HashMap<>();

    /**
     * Record equality over the three fields lets searchLb find a board from a freshly built Key;
     * ladder is null for the global and FFA boards.
     */
    private record Key(LbMainType mainType, LeaderboardType type, String ladder) {
    }

    public static LeaderboardManager getInstance() {
        if (instance == null) {
            instance = new LeaderboardManager();
        }
        return instance;
    }

    private LeaderboardManager() {
        // Registers the join listener before loading, as part of construction.
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
        for (String name : DataFiles.list("profiles")) {
            // Each profile file name must be a UUID; UUID.fromString throws for any other name and
            // construction stops.
            UUID uuid = UUID.fromString(name);
            ProfileData data = DataFiles.readOrCreate("profiles/" + name + ".yml", ProfileData.class, ProfileData::new);
            ProfileStats stats = new ProfileStats();
            stats.getData(data);
            // getName may be null for a player the server does not know; the private update then
            // shows the UUID as the name.
            update(uuid, Bukkit.getOfflinePlayer(uuid).getName(), data.getGroup(), stats);
        }
        // Online players are done again from their live profiles, replacing what their files gave.
        for (Player player : Bukkit.getOnlinePlayers()) update(ProfileManager.getInstance().getProfile(player));
        StartUpUtil.markDone(StartUpTypes.LEADERBOARD_LOADING);
    }

    /**
     * Puts the profile's current stats on the boards; call it whenever they change.
     */
    public void update(Profile profile) {
        // The group's name is passed, or null when the profile has none.
        update(profile.getUuid(), profile.getPlayer().getName(), profile.getGroup() != null ? profile.getGroup().getName() : null, profile.getStats());
    }

    private void update(UUID uuid, String name, String group, ProfileStats stats) {
        // Removing first means a score that fell to zero leaves its board instead of keeping the
        // old value.
        leaderboards.values().forEach(leaderboard -> leaderboard.getEntries().remove(uuid));
        // A template with score 0; put copies it with each board's own score.
        Leaderboard.Entry entry = new Leaderboard.Entry(uuid, name != null ? name : uuid.toString(), group, stats.getDivision(), 0);
        stats.getLadderStats().forEach((ladder, ladderStats) -> {
            // Every stat is tried on every ladder the player has stats for, so one call can fill
            // many boards.
            for (LeaderboardType type : LeaderboardType.values()) put(LbMainType.LADDER, type, ladder, entry, type.getLadderScore(ladderStats));
        });
        for (LeaderboardType type : LeaderboardType.values()) put(LbMainType.GLOBAL, type, null, entry, type.getGlobalScore(stats));
        put(LbMainType.FFA_GLOBAL, LeaderboardType.KILLS, null, entry, stats.getFfaStats().getKills());
        put(LbMainType.FFA_GLOBAL, LeaderboardType.DEATHS, null, entry, stats.getFfaStats().getDeaths());
    }

    /**
     * Only players with a score take a place.
     */
    private void put(LbMainType mainType, LeaderboardType type, String ladder, Leaderboard.Entry entry, int score) {
        // For example a player with 0 deaths gets no place on the deaths board, and if no one has
        // any, that board is never created.
        if (score <= 0) return;
        leaderboards.computeIfAbsent(new Key(mainType, type, ladder), key -> new Leaderboard(mainType, type, ladder))
                .getEntries().put(entry.uuid(), new Leaderboard.Entry(entry.uuid(), entry.name(), entry.group(), entry.division(), score));
    }

    /**
     * The board of that stat on that ladder (null for FFA and global); null when no one has a score there.
     */
    public Leaderboard searchLb(LbMainType mainType, LeaderboardType type, String ladder) {
        // Returns null when no player has yet scored on that board.
        return leaderboards.get(new Key(mainType, type, ladder));
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Profile profile = ProfileManager.getInstance().getProfile(e.getPlayer());
        // A join with no loaded profile is skipped.
        if (profile != null) update(profile);
    }
}
