/*
 * Ties each hologram kind to the leaderboard family it reads, to a name-taking constructor that
 * HologramManager uses to rebuild it from the stored type name, and to the stats it may rank. Only
 * FFA_GLOBAL is limited, to KILLS and DEATHS; the others accept every LeaderboardType.
 */
package dev.obvivan.practice.manager.leaderboard.hologram;

import dev.obvivan.practice.manager.leaderboard.hologram.holograms.FfaGlobalHologram;
import dev.obvivan.practice.manager.leaderboard.hologram.holograms.GlobalHologram;
import dev.obvivan.practice.manager.leaderboard.hologram.holograms.LadderDynamicHologram;
import dev.obvivan.practice.manager.leaderboard.hologram.holograms.LadderStaticHologram;
import dev.obvivan.practice.manager.leaderboard.types.LbMainType;
import dev.obvivan.practice.manager.leaderboard.types.LeaderboardType;

import java.util.List;
import java.util.function.Function;

import lombok.Getter;

/**
 * The kinds of hologram, with the leaderboards they show and the stats those have.
 */
@Getter
public enum HologramType {
    GLOBAL(LbMainType.GLOBAL, GlobalHologram::new, LeaderboardType.values()),
    LADDER_STATIC(LbMainType.LADDER, LadderStaticHologram::new, LeaderboardType.values()),
    FFA_GLOBAL(LbMainType.FFA_GLOBAL, FfaGlobalHologram::new, LeaderboardType.KILLS, LeaderboardType.DEATHS),
    LADDER_DYNAMIC(LbMainType.LADDER, LadderDynamicHologram::new, LeaderboardType.values());

    private final LbMainType lbMainType;
    private final Function<String, Hologram> creator;
    private final List<LeaderboardType> stats;

    HologramType(LbMainType lbMainType, Function<String, Hologram> creator, LeaderboardType... stats) {
        this.lbMainType = lbMainType;
        this.creator = creator;
        // List.of gives an unmodifiable list, so callers cannot change a kind's stats.
        this.stats = List.of(stats);
    }
}
