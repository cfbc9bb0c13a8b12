/*
 * Leaderboard hologram of type FFA_GLOBAL that needs only a leaderboard type, and no ladder, to be
 * enabled. It adds no data of its own to the saved record. It finds its leaderboard from the
 * type's main category and the leaderboard type.
 */
package dev.obvivan.practice.manager.leaderboard.hologram.holograms;

import dev.obvivan.practice.manager.leaderboard.Leaderboard;
import dev.obvivan.practice.manager.leaderboard.LeaderboardManager;
import dev.obvivan.practice.manager.leaderboard.hologram.Hologram;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramData;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramType;

import org.bukkit.Location;

public class FfaGlobalHologram extends Hologram {
    public FfaGlobalHologram(String identifier, Location location) {
        super(identifier, location, HologramType.FFA_GLOBAL);
    }

    public FfaGlobalHologram(String identifier) {
        super(identifier, HologramType.FFA_GLOBAL);
    }

    /**
     * Lets subclasses reuse this behaviour under another hologram type.
     */
    protected FfaGlobalHologram(String identifier, HologramType type) {
        super(identifier, type);
    }

    @Override
    public void getAbstractData(HologramData data) {

    }

    @Override
    public void setAbstractData(HologramData data) {
    }

    @Override
    public boolean isReadyToEnable() {
        // Enabling requires only that a leaderboard type has been set.
        return super.leaderboardType != null;
    }

    @Override
    public Leaderboard getNextLeaderboard() {
        // The third search argument is always null here, so only the main category and leaderboard
        // type narrow the search.
        return LeaderboardManager.getInstance().searchLb(hologramType.getLbMainType(), super.leaderboardType, null);
    }
}
