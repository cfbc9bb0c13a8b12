/*
 * Reads a player's statistics from their profile and resolves ladder names through LadderManager.
 * Every method returns -1 when the profile is missing, and each ladder-based method also returns
 * -1 for an unknown ladder name, so callers must read -1 as "not available" rather than as a
 * count.
 */
package dev.obvivan.practice.api;

import dev.obvivan.api.enums.WeightClass;
import dev.obvivan.api.stats.StatsApi;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.profile.ProfileManager;

import org.bukkit.entity.Player;

public class StatsApiImpl implements StatsApi {
    @Override
    public int getElo(Player player, String ladderName) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return -1;
        // The ladder is resolved before its ranked flag is checked, so an unknown name and an
        // unranked ladder both give -1.
        var ladder = LadderManager.getInstance().getLadder(ladderName);
        if (ladder == null) return -1;
        // Elo is only tracked for ranked ladders
        if (!ladder.isRanked()) return -1;
        return profile.getStats().getLadderStat(ladder).getElo();
    }

    @Override
    public int getExperience(Player player) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return -1;
        return profile.getStats().getExperience();
    }

    @Override
    public int getLadderWins(Player player, String ladderName, WeightClass weightClass) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return -1;
        var ladder = LadderManager.getInstance().getLadder(ladderName);
        if (ladder == null) return -1;
        // A RANKED request on a ladder that isn't ranked falls back to unranked wins, so the call
        // works for every ladder; for example, RANKED on an unranked ladder with 4 unranked wins
        // returns 4. Both WeightClass constants are covered, so no default branch is needed.
        return switch (weightClass) {
            case RANKED -> ladder.isRanked() ?
                    profile.getStats().getLadderStat(ladder).getRankedWins() :
                    profile.getStats().getLadderStat(ladder).getUnRankedWins();
            case UNRANKED -> profile.getStats().getLadderStat(ladder).getUnRankedWins();
        };
    }

    @Override
    public int getLadderLosses(Player player, String ladderName, WeightClass weightClass) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return -1;
        var ladder = LadderManager.getInstance().getLadder(ladderName);
        if (ladder == null) return -1;
        // Uses the same fallback as getLadderWins: a ladder that isn't ranked answers a RANKED
        // request with its unranked losses.
        return switch (weightClass) {
            case RANKED -> ladder.isRanked() ?
                    profile.getStats().getLadderStat(ladder).getRankedLosses() :
                    profile.getStats().getLadderStat(ladder).getUnRankedLosses();
            case UNRANKED -> profile.getStats().getLadderStat(ladder).getUnRankedLosses();
        };
    }

    @Override
    public int getGlobalWins(Player player) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return -1;
        // Global wins come straight from the profile's stats and need no ladder lookup.
        return profile.getStats().getGlobalWins();
    }

    @Override
    public int getLadderKills(Player player, String ladderName) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return -1;
        var ladder = LadderManager.getInstance().getLadder(ladderName);
        if (ladder == null) return -1;
        // Kills and deaths are kept as one count per ladder, with no split by weight class.
        return profile.getStats().getLadderStat(ladder).getKills();
    }

    @Override
    public int getLadderDeaths(Player player, String ladderName) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return -1;
        var ladder = LadderManager.getInstance().getLadder(ladderName);
        if (ladder == null) return -1;
        return profile.getStats().getLadderStat(ladder).getDeaths();
    }
}
