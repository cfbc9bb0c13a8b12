/*
 * Ladder hologram that cycles through a list of ladder names stored as the data's ladders.
 * rotateLadder advances the index, and getLadder and getNextLeaderboard both resolve the ladder at
 * the current index. Calls made between two rotations therefore agree on one ladder, and the
 * hologram is ready once it has a stat and at least one ladder.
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

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * Shows the leaderboard of one of its ladders at a time, the next one at each refresh.
 */
@Getter
public class LadderDynamicHologram extends Hologram {
    private final List<String> ladders = new ArrayList<>();
    /**
     * Starts at -1, which floorMod maps to the last ladder; after one rotation the index is 0 and
     * the first ladder shows.
     */
    private int ladderIndex = -1;

    public LadderDynamicHologram(String identifier) {
        super(identifier, HologramType.LADDER_DYNAMIC);
    }

    @Override
    public void getAbstractData(HologramData data) {
        // Cleared first, so loading into the same object twice does not duplicate names.
        ladders.clear();
        if (data.getLadders() != null) ladders.addAll(data.getLadders());
    }

    @Override
    public void setAbstractData(HologramData data) {
        // Writes a copy, so later edits to the list do not change the written data.
        data.setLadders(new ArrayList<>(ladders));
    }

    @Override
    public boolean isReadyToEnable() {
        return leaderboardType != null && !ladders.isEmpty();
    }

    public void rotateLadder() {
        // The index is never wrapped here; currentLadder reduces it modulo the current size, so
        // adding or removing ladders cannot push it out of range. Example: with 3 ladders, index 4
        // selects the second.
        ladderIndex++;
    }

    private String currentLadder() {
        return ladders.isEmpty() ? null : ladders.get(Math.floorMod(ladderIndex, ladders.size()));
    }

    @Override
    protected Ladder getLadder() {
        return currentLadder() != null ? LadderManager.getInstance().getLadder(currentLadder()) : null;
    }

    @Override
    public Leaderboard getNextLeaderboard() {
        // Searched in the LADDER family by ladder name for the chosen stat.
        return currentLadder() != null ? LeaderboardManager.getInstance().searchLb(LbMainType.LADDER, leaderboardType, currentLadder()) : null;
    }
}
