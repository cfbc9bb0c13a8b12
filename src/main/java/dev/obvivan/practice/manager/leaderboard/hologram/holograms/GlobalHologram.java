package dev.obvivan.practice.manager.leaderboard.hologram.holograms;

import dev.obvivan.practice.manager.leaderboard.Leaderboard;
import dev.obvivan.practice.manager.leaderboard.LeaderboardManager;
import dev.obvivan.practice.manager.leaderboard.hologram.Hologram;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramData;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramType;
import dev.obvivan.practice.manager.leaderboard.types.LbMainType;

/**
 * Ranks its stat over all ladders.
 */
public class GlobalHologram extends Hologram {
    public GlobalHologram(String identifier) {
        super(identifier, HologramType.GLOBAL);
    }

    @Override
    public void getAbstractData(HologramData data) {
    }

    @Override
    public void setAbstractData(HologramData data) {
    }

    @Override
    public boolean isReadyToEnable() {
        return leaderboardType != null;
    }

    @Override
    public Leaderboard getNextLeaderboard() {
        return LeaderboardManager.getInstance().searchLb(LbMainType.GLOBAL, leaderboardType, null);
    }
}
