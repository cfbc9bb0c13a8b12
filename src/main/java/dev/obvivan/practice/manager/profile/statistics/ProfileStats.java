/*
 * Holds one player's per-ladder and FFA statistics, experience and streak counters, and derives
 * their division from them. getData loads a ProfileData snapshot into this object, turning missing
 * numbers into 0 and merging ladders into the map, then recomputes the division. setData writes a
 * fresh snapshot back into a ProfileData. The division is changed only by updateDivision, so
 * changes to experience or ladder results show in getDivision only after that call.
 */
package dev.obvivan.practice.manager.profile.statistics;

import dev.obvivan.practice.manager.division.Division;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.manager.profile.ProfileData;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A player's statistics: per ladder (by ladder name), FFA, experience and streaks, and the division
 * they reach.
 */
@Getter
@Setter
public class ProfileStats {
    /**
     * Keeps insertion order, so setData writes ladders in the order they were first looked up or
     * loaded; entries are created lazily by getLadderStat.
     */
    private final Map<String, LadderStats> ladderStats = new LinkedHashMap<>();
    private final FfaStats ffaStats = new FfaStats();
    private int experience;
    private int winStreak;
    private int bestWinStreak;
    private int loseStreak;
    private int bestLoseStreak;
    private Division division;

    public LadderStats getLadderStat(String ladderName) {
        // Any lookup, even a plain read, adds an empty LadderStats for an unknown name, which
        // setData will then save.
        return ladderStats.computeIfAbsent(ladderName, name -> new LadderStats());
    }

    public LadderStats getLadderStat(Ladder ladder) {
        return getLadderStat(ladder.getName());
    }

    public int getGlobalWins() {
        // Sums unranked and ranked wins over every ladder, e.g. ladders with 3+2 and 1+0 wins give
        // 6.
        return ladderStats.values().stream().mapToInt(stats -> stats.getUnRankedWins() + stats.getRankedWins()).sum();
    }

    /**
     * The mean elo over the ladders the player has ranked results on; the default elo without any.
     */
    public int getGlobalElo() {
        // Ladders without ranked games are left out, so empty entries don't pull the mean down;
        // the cast truncates, e.g. 1000 and 1001 give 1000.5, then 1000. Without any, a new
        // LadderStats is built only to read its starting elo.
        return (int) ladderStats.values().stream().filter(stats -> stats.getRankedWins() + stats.getRankedLosses() > 0)
                .mapToInt(LadderStats::getElo).average().orElse(new LadderStats().getElo());
    }

    public void updateDivision() {
        // Uses experience, global wins and global elo, so it must run after all of them are set,
        // as getData does at its end.
        division = Division.of(experience, getGlobalWins(), getGlobalElo());
    }

    public void getData(ProfileData data) {
        // Null numbers in the snapshot load as 0.
        experience = valueOf(data.getExperience());
        winStreak = valueOf(data.getWinStreak());
        bestWinStreak = valueOf(data.getBestWinStreak());
        loseStreak = valueOf(data.getLoseStreak());
        bestLoseStreak = valueOf(data.getBestLoseStreak());
        if (data.getStats() != null) {
            if (data.getStats().getLadderStats() != null) {
                // Ladders in the snapshot overwrite or create entries; ladders only in this map
                // keep their current values.
                data.getStats().getLadderStats().forEach((name, ladderData) -> getLadderStat(name).getData(ladderData));
            }
            // Called whenever the stats object is present, whatever its FFA part holds.
            ffaStats.getData(data.getStats().getFfaStats());
        }
        updateDivision();
    }

    /**
     * Builds a new Stats object each call and replaces the one in data, so data's ladders end up
     * exactly those in this map.
     */
    public void setData(ProfileData data) {
        data.setExperience(experience);
        data.setWinStreak(winStreak);
        data.setBestWinStreak(bestWinStreak);
        data.setLoseStreak(loseStreak);
        data.setBestLoseStreak(bestLoseStreak);
        ProfileData.Stats stats = new ProfileData.Stats();
        Map<String, LadderStatsData> ladders = new LinkedHashMap<>();
        ladderStats.forEach((name, ladder) -> {
            LadderStatsData ladderData = new LadderStatsData();
            ladder.setData(ladderData);
            ladders.put(name, ladderData);
        });
        stats.setLadderStats(ladders);
        FfaStatsData ffa = new FfaStatsData();
        ffaStats.setData(ffa);
        stats.setFfaStats(ffa);
        data.setStats(stats);
    }

    private static int valueOf(Integer value) {
        return value != null ? value : 0;
    }
}
