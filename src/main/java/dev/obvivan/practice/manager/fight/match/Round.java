/*
 * Records one round of a match; startTime is set by the caller and getDurationSeconds counts from
 * it to the current clock on every call, so setting a winner does not stop it.
 */
package dev.obvivan.practice.manager.fight.match;

import dev.obvivan.practice.manager.fight.match.util.MatchStat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Player;

/**
 * One round of a match: its number (from 1), when its fight began, who won it and the hits each
 * player landed (Boxing).
 */
@Getter
@Setter
public class Round {
    private final int number;
    private long startTime;
    private Player winner;
    private final Map<Player, Integer> hits = new HashMap<>();
    private final Map<UUID, MatchStat> stats = new HashMap<>();

    public Round(int number) {
        this.number = number;
    }

    public int getDurationSeconds() {
        // 0 before the start; otherwise truncated, e.g. 65,400 ms gives 65.
        return startTime == 0 ? 0 : (int) ((System.currentTimeMillis() - startTime) / 1000);
    }
}
