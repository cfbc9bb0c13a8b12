/*
 * A lazily created singleton that registers the match, statistic and consumable listeners the
 * first time it is built. It holds the running matches, which player lookups and the playing
 * counts scan in order. It also holds each player's rematch request, dropped when that player
 * starts a duel or quits, and ended matches by id, each removed by a delayed task.
 */
package dev.obvivan.practice.manager.fight.match;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.fight.match.util.RematchRequest;
import dev.obvivan.practice.manager.fight.util.ConsumableListener;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * The matches being played and the rematch requests players can send after a duel.
 */
@Getter
public class MatchManager {

    private static MatchManager instance;
    /**
     * Lookups return the first match holding a player, so each player is expected in one match at
     * most.
     */
    private final List<Match> matches = new ArrayList<>();
    /**
     * Keyed by Player; entries are removed in startDuel and by MatchListener on quit.
     */
    private final Map<Player, RematchRequest> rematchRequests = new HashMap<>();
    /**
     * Ended matches by id, whose statistics /matchinv shows until MATCH-STATISTIC.REMOVE-AFTER.
     */
    private final Map<String, Match> endedMatches = new HashMap<>();

    public static MatchManager getInstance() {
        // The first call builds the manager and with it registers the listeners, so the plugin's
        // instance must already exist by then.
        if (instance == null) {
            instance = new MatchManager();
        }
        return instance;
    }

    private MatchManager() {
        Bukkit.getPluginManager().registerEvents(new MatchListener(), AstralPractice.getInstance());
        Bukkit.getPluginManager().registerEvents(new MatchStatListener(), AstralPractice.getInstance());
        Bukkit.getPluginManager().registerEvents(new ConsumableListener(), AstralPractice.getInstance());
    }

    /**
     * The match the player fights in (until its players are back in the lobby); null when none.
     */
    public Match getLiveMatchByPlayer(Player player) {
        // A linear scan; the first match listing the player wins.
        for (Match match : matches) {
            if (match.getPlayers().contains(player)) return match;
        }
        return null;
    }

    public Match getLiveMatchBySpectator(Player player) {
        for (Match match : matches) {
            if (match.getSpectators().contains(player)) return match;
        }
        return null;
    }

    public void keepStatistics(Match match) {
        endedMatches.put(match.getMatchId(), match);
        // The setting is in seconds and the scheduler counts ticks, 20 per second, e.g. 60 gives
        // 1200 ticks.
        Bukkit.getScheduler().runTaskLater(AstralPractice.getInstance(), () -> endedMatches.remove(match.getMatchId()),
                PracticeConfig.settings().getMatchSettings().getMatchStatistic().getRemoveAfter() * 20L);
    }

    public RematchRequest getRematchRequest(Player player) {
        return rematchRequests.get(player);
    }

    /**
     * Starts a duel in an arena reserved with ArenaManager.getFreeArena.
     */
    public DuelMatch startDuel(NormalLadder ladder, Arena arena, boolean ranked, Player player1, Player player2) {
        // Pending requests for either player are dropped so an old request can't start a second
        // duel.
        rematchRequests.remove(player1);
        rematchRequests.remove(player2);
        DuelMatch match = new DuelMatch(ladder, arena, ranked, player1, player2);
        match.start();
        return match;
    }

    /**
     * The players fighting on the ladder, ranked or not.
     */
    public int getPlaying(Ladder ladder, boolean ranked) {
        // Counts players, not matches: two ranked duels on the ladder give 4.
        return matches.stream().filter(match -> match.getLadder().equals(ladder) && match.isRanked() == ranked)
                .mapToInt(match -> match.getPlayers().size()).sum();
    }
}
