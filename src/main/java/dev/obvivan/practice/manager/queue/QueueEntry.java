/*
 * Records one player's wait on one ladder in one mode, with a seconds counter that QueueManager
 * advances on each tick and reads for timeouts, widening ranges and actionbar times.
 */
package dev.obvivan.practice.manager.queue;

import dev.obvivan.api.interfaces.Queue;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import lombok.Getter;

import org.bukkit.entity.Player;

/**
 * A player waiting for an opponent on one ladder, ranked or not.
 */
@Getter
public class QueueEntry implements Queue {
    private final Player player;
    private final NormalLadder ladder;
    private final boolean ranked;
    /**
     * Seconds in the queue, counted by QueueManager.
     */
    private int duration;

    public QueueEntry(Player player, NormalLadder ladder, boolean ranked) {
        this.player = player;
        this.ladder = ladder;
        this.ranked = ranked;
    }

    /**
     * Package-private, so only code in the queue package can advance it; called once per entry on
     * each one-second tick.
     */
    void addSecond() {
        duration++;
    }

    @Override
    public String getLadderName() {
        return ladder.getName();
    }
}
