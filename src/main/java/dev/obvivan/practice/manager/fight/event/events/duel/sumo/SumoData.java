/*
 * Sumo setup: kit event data registered under the SUMO type, with no fields of its own.
 */
package dev.obvivan.practice.manager.fight.event.events.duel.sumo;

import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.interfaces.KitEventData;

public class SumoData extends KitEventData {
    public SumoData() {
        super(EventType.SUMO);
    }
}
