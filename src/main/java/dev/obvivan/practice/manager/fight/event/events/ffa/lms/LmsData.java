/*
 * LMS setup: kit event data registered under the LMS type, with no fields of its own.
 */
package dev.obvivan.practice.manager.fight.event.events.ffa.lms;

import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.interfaces.KitEventData;

public class LmsData extends KitEventData {
    public LmsData() {
        super(EventType.LMS);
    }
}
