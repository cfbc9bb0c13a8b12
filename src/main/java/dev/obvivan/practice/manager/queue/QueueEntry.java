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
    private final long startTime = System.currentTimeMillis();

    public QueueEntry(Player player, NormalLadder ladder, boolean ranked) {
        this.player = player;
        this.ladder = ladder;
        this.ranked = ranked;
    }

    /**
     * Seconds in the queue.
     */
    @Override
    public int getDuration() {
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    @Override
    public String getLadderName() {
        return ladder.getName();
    }
}
