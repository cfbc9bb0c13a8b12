/*
 * Runs a free-for-all. onStart spawns every player by list index and lets the subclass equip them.
 * The start countdown then sets started, after which isFighting is true for every player. Each
 * removal other than a quit announces the death with start and current counts, then checks for a
 * lone survivor. onSecond ends the event with no winner once duration×60 seconds pass.
 */
package dev.obvivan.practice.manager.fight.event.events.ffa;

import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.BaseEvent;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Last one standing: everyone at the spawns, the game starts after the start countdown and ends
 * with one player left or when the duration (minutes) runs out.
 */
public abstract class FfaEvent extends BaseEvent {
    /**
     * Stays false through the start countdown and is never reset, so every player counts as
     * fighting once it is set.
     */
    private boolean started;

    protected FfaEvent(EventType type, CommandSender starter) {
        super(type, starter);
    }

    protected abstract void equip(Player player);

    @Override
    protected void onStart() {
        for (int i = 0; i < players.size(); i++) {
            // Player i goes to spawn index i.
            spawn(players.get(i), i);
            equip(players.get(i));
        }
        countdown(data.getSettings().getStartTime(), messages().getGameStarting(), () -> started = true);
    }

    @Override
    protected boolean isFighting(Player player) {
        return started;
    }

    @Override
    protected void onSecond() {
        // The duration is in minutes. For example, 10 gives 600 s, after which finish receives an
        // empty winner list.
        if (seconds >= data.getSettings().getDuration() * 60) finish(List.of(), messages().getNoWinner());
    }

    @Override
    protected void onRemove(Player player, boolean quit) {
        if (!quit) {
            send(messages().getPlayerDied().replace("%startPlayerCount%", String.valueOf(getStartPlayerCount()))
                    .replace("%playerCount%", String.valueOf(players.size())), player);
        }
        finishIfOneLeft();
    }
}
