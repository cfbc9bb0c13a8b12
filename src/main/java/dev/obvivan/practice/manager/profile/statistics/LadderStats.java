/*
 * Keeps a player's counters for one ladder and copies them to and from LadderStatsData. setData
 * writes zero counters as null, and getData reads a null back as zero. Elo is saved only under the
 * ranked results. The streak counts are held per queue, beside the wins and losses of the same
 * queue.
 */
package dev.obvivan.practice.manager.profile.statistics;

import dev.obvivan.practice.config.PracticeConfig;

import lombok.Getter;
import lombok.Setter;

/**
 * A player's results on one ladder. The elo starts at the ranked queue's DEFAULT-ELO.
 */
@Getter
@Setter
public class LadderStats {
    private int unRankedWins;
    private int unRankedLosses;
    private int rankedWins;
    private int rankedLosses;
    /**
     * Read from the config when the object is built, with 1000 when DEFAULT-ELO is unset.
     */
    private int elo = defaultElo();
    private int kills;
    private int deaths;
    // Streaks per queue, kept in the ladder's results.
    private int unRankedWinStreak;
    private int unRankedBestWinStreak;
    private int unRankedLoseStreak;
    private int unRankedBestLoseStreak;
    private int rankedWinStreak;
    private int rankedBestWinStreak;
    private int rankedLoseStreak;
    private int rankedBestLoseStreak;

    private static int defaultElo() {
        Integer elo = PracticeConfig.settings().getQueue().getRanked().getDefaultElo();
        return elo != null ? elo : 1000;
    }

    public void setData(LadderStatsData data) {
        // The unranked results are given a null elo, so elo is written only under ranked.
        data.setUnranked(results(unRankedWins, unRankedLosses, null, unRankedWinStreak, unRankedBestWinStreak, unRankedLoseStreak, unRankedBestLoseStreak));
        data.setRanked(results(rankedWins, rankedLosses, elo, rankedWinStreak, rankedBestWinStreak, rankedLoseStreak, rankedBestLoseStreak));
        LadderStatsData.Global global = new LadderStatsData.Global();
        // Zero kills or deaths are written as null, like the other counters.
        global.setKills(kills != 0 ? kills : null);
        global.setDeaths(deaths != 0 ? deaths : null);
        data.setGlobal(global);
    }

    /**
     * A missing section leaves its fields as they were, e.g. with no ranked section the elo stays
     * at the default.
     */
    public void getData(LadderStatsData data) {
        if (data.getUnranked() != null) {
            unRankedWins = valueOf(data.getUnranked().getWins());
            unRankedLosses = valueOf(data.getUnranked().getLosses());
            unRankedWinStreak = valueOf(data.getUnranked().getWinStreak());
            unRankedBestWinStreak = valueOf(data.getUnranked().getBestWinStreak());
            unRankedLoseStreak = valueOf(data.getUnranked().getLoseStreak());
            unRankedBestLoseStreak = valueOf(data.getUnranked().getBestLoseStreak());
        }
        if (data.getRanked() != null) {
            rankedWins = valueOf(data.getRanked().getWins());
            rankedLosses = valueOf(data.getRanked().getLosses());
            rankedWinStreak = valueOf(data.getRanked().getWinStreak());
            rankedBestWinStreak = valueOf(data.getRanked().getBestWinStreak());
            rankedLoseStreak = valueOf(data.getRanked().getLoseStreak());
            rankedBestLoseStreak = valueOf(data.getRanked().getBestLoseStreak());
            // Elo bypasses valueOf, so a null elo keeps the configured default instead of becoming
            // 0.
            if (data.getRanked().getElo() != null) elo = data.getRanked().getElo();
        }
        if (data.getGlobal() != null) {
            kills = valueOf(data.getGlobal().getKills());
            deaths = valueOf(data.getGlobal().getDeaths());
        }
    }

    /**
     * Zero counters become null, but the elo is stored as given, so an elo of 0 is written as 0.
     */
    private static LadderStatsData.Results results(int wins, int losses, Integer elo, int winStreak, int bestWinStreak, int loseStreak, int bestLoseStreak) {
        LadderStatsData.Results results = new LadderStatsData.Results();
        results.setWins(wins != 0 ? wins : null);
        results.setLosses(losses != 0 ? losses : null);
        results.setWinStreak(winStreak != 0 ? winStreak : null);
        results.setBestWinStreak(bestWinStreak != 0 ? bestWinStreak : null);
        results.setLoseStreak(loseStreak != 0 ? loseStreak : null);
        results.setBestLoseStreak(bestLoseStreak != 0 ? bestLoseStreak : null);
        results.setElo(elo);
        return results;
    }

    private static int valueOf(Integer value) {
        return value != null ? value : 0;
    }
}
