/*
 * Lifecycle stages of a hosted event, set only by BaseEvent.
 */
package dev.obvivan.practice.manager.fight.event.enums;

/**
 * COLLECTING while players join, LIVE once the game started, ENDED when it is over.
 */
public enum EventStatus {
    COLLECTING, LIVE, ENDED
}
