/*
 * Ladder hologram bound to one ladder name, stored as the data's ladder. It is ready once both a
 * stat and a ladder are set. getLadder and getNextLeaderboard resolve that name on every call, so
 * setting a new name changes the board from the next updateContent.
 */
package dev.obvivan.practice.manager.leaderboard.hologram.holograms;

import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.manager.leaderboard.Leaderboard;
import dev.obvivan.practice.manager.leaderboard.LeaderboardManager;
import dev.obvivan.practice.manager.leaderboard.hologram.Hologram;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramData;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramType;
import dev.obvivan.practice.manager.leaderboard.types.LbMainType;

import lombok.Getter;
import lombok.Setter;

/**
 * Always shows the leaderboard of its one ladder (HologramData ladder).
 */
@Getter
@Setter
public class LadderStaticHologram extends Hologram {
    /**
     * Null until it is loaded or set; getLadder and getNextLeaderboard then return null.
     */
    private String ladderName;

    public LadderStaticHologram(String identifier) {
        super(identifier, HologramType.LADDER_STATIC);
    }

    @Override
    public void getAbstractData(HologramData data) {
        ladderName = data.getLadder();
    }

    @Override
    public void setAbstractData(HologramData data) {
        data.setLadder(ladderName);
    }

    @Override
    public boolean isReadyToEnable() {
        return leaderboardType != null && ladderName != null;
    }

    @Override
    protected Ladder getLadder() {
        return ladderName != null ? LadderManager.getInstance().getLadder(ladderName) : null;
    }

    @Override
    public Leaderboard getNextLeaderboard() {
        // Searched in the LADDER family; a null result makes updateContent show the
        // nothing-to-display line.
        return ladderName != null ? LeaderboardManager.getInstance().searchLb(LbMainType.LADDER, leaderboardType, ladderName) : null;
    }
}
