package dev.obvivan.practice.manager.ladder.abstraction.interfaces;

import dev.obvivan.practice.manager.fight.match.Match;

import org.bukkit.event.Event;

/**
 * Implemented per ladder type; a false return means the event was left unhandled.
 */
public interface LadderHandle {
    /**
     * Event handler for the ladder's type.
     * @param event An event.
     * @param match The Match instance attached to the event.
     * @return boolean If event is handled.
     */
    boolean handleEvents(Event event, Match match);
}
