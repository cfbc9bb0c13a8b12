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
    private int elo = defaultElo();
    private int kills;
    private int deaths;

    private static int defaultElo() {
        Integer elo = PracticeConfig.settings().getQueue().getRanked().getDefaultElo();
        return elo != null ? elo : 1000;
    }

    public void setData(LadderStatsData data) {
        data.setUnranked(results(unRankedWins, unRankedLosses, null));
        data.setRanked(results(rankedWins, rankedLosses, elo));
        LadderStatsData.Global global = new LadderStatsData.Global();
        global.setKills(kills != 0 ? kills : null);
        global.setDeaths(deaths != 0 ? deaths : null);
        data.setGlobal(global);
    }

    public void getData(LadderStatsData data) {
        if (data.getUnranked() != null) {
            unRankedWins = valueOf(data.getUnranked().getWins());
            unRankedLosses = valueOf(data.getUnranked().getLosses());
        }
        if (data.getRanked() != null) {
            rankedWins = valueOf(data.getRanked().getWins());
            rankedLosses = valueOf(data.getRanked().getLosses());
            if (data.getRanked().getElo() != null) elo = data.getRanked().getElo();
        }
        if (data.getGlobal() != null) {
            kills = valueOf(data.getGlobal().getKills());
            deaths = valueOf(data.getGlobal().getDeaths());
        }
    }

    private static LadderStatsData.Results results(int wins, int losses, Integer elo) {
        LadderStatsData.Results results = new LadderStatsData.Results();
        results.setWins(wins != 0 ? wins : null);
        results.setLosses(losses != 0 ? losses : null);
        results.setElo(elo);
        return results;
    }

    private static int valueOf(Integer value) {
        return value != null ? value : 0;
    }
}
