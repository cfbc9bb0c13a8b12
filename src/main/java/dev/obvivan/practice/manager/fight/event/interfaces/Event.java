/*
 * Adds the event's type and status to the API's event interface.
 */
package dev.obvivan.practice.manager.fight.event.interfaces;

import dev.obvivan.practice.manager.fight.event.enums.EventStatus;
import dev.obvivan.practice.manager.fight.event.enums.EventType;

/**
 * A hosted event, as the commands, hotbars and the API see it.
 */
public interface Event extends dev.obvivan.api.interfaces.Event {
    EventType getType();

    EventStatus getStatus();
}
