/*
 * Each constant carries a per-ladder score function. getGlobalScore builds the all-ladder score:
 * it uses the profile's own values for elo and the streaks and sums the per-ladder scores for WIN,
 * KILLS and DEATHS. getFormat maps each constant to its settings format block, which
 * Hologram.updateContent renders.
 */
package dev.obvivan.practice.manager.leaderboard.types;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.HologramFormat;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.manager.profile.statistics.LadderStats;
import dev.obvivan.practice.manager.profile.statistics.ProfileStats;

import java.util.function.ToIntFunction;

/**
 * The stat a leaderboard ranks by (the keys of settings LEADERBOARD.HOLOGRAM.FORMAT), with its score
 * on one ladder: wins of both queues, the ranked elo (once ranked games are played), the better
 * streak of the two queues; and over all ladders: the mean ranked elo, the sums, the player's
 * overall streaks.
 */
public enum LeaderboardType {
    /**
     * A ladder with 0 ranked wins and 0 ranked losses scores 0, whatever its stored elo.
     */
    ELO(stats -> stats.getRankedWins() + stats.getRankedLosses() > 0 ? stats.getElo() : 0),
    WIN(stats -> stats.getUnRankedWins() + stats.getRankedWins()),
    KILLS(LadderStats::getKills),
    DEATHS(LadderStats::getDeaths),
    /**
     * The larger of the two queues counts: unranked 3 and ranked 5 gives 5.
     */
    WIN_STREAK(stats -> Math.max(stats.getUnRankedWinStreak(), stats.getRankedWinStreak())),
    BEST_WIN_STREAK(stats -> Math.max(stats.getUnRankedBestWinStreak(), stats.getRankedBestWinStreak())),
    LOSE_STREAK(stats -> Math.max(stats.getUnRankedLoseStreak(), stats.getRankedLoseStreak())),
    BEST_LOSE_STREAK(stats -> Math.max(stats.getUnRankedBestLoseStreak(), stats.getRankedBestLoseStreak()));

    private final ToIntFunction<LadderStats> ladderScore;

    LeaderboardType(ToIntFunction<LadderStats> ladderScore) {
        this.ladderScore = ladderScore;
    }

    public int getLadderScore(LadderStats stats) {
        return ladderScore.applyAsInt(stats);
    }

    public int getGlobalScore(ProfileStats stats) {
        return switch (this) {
            // Global elo counts only if some ladder scores above 0 on ELO, meaning it has a ranked
            // game and a positive elo; otherwise the result is 0.
            case ELO -> stats.getLadderStats().values().stream().anyMatch(ladder -> ELO.getLadderScore(ladder) > 0) ? stats.getGlobalElo() : 0;
            case WIN_STREAK -> stats.getWinStreak();
            case BEST_WIN_STREAK -> stats.getBestWinStreak();
            case LOSE_STREAK -> stats.getLoseStreak();
            case BEST_LOSE_STREAK -> stats.getBestLoseStreak();
            // WIN, KILLS and DEATHS sum the ladder scores: wins of 4 and 6 on two ladders give 10,
            // and a profile with no ladders gives 0.
            default -> stats.getLadderStats().values().stream().mapToInt(this::getLadderScore).sum();
        };
    }

    public HologramFormat getFormat() {
        SettingsConfig.Leaderboard.Hologram.Format format = PracticeConfig.settings().getLeaderboard().getHologram().getFormat();
        // No default branch, so a new constant fails to compile until it is given a format.
        return switch (this) {
            case ELO -> format.getElo();
            case WIN -> format.getWin();
            case KILLS -> format.getKills();
            case DEATHS -> format.getDeaths();
            case WIN_STREAK -> format.getWinStreak();
            case BEST_WIN_STREAK -> format.getBestWinStreak();
            case LOSE_STREAK -> format.getLoseStreak();
            case BEST_LOSE_STREAK -> format.getBestLoseStreak();
        };
    }
}
