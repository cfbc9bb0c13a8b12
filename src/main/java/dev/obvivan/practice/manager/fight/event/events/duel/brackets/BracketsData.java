/*
 * Brackets setup: kit event data registered under the BRACKETS type, adding nothing of its own.
 */
package dev.obvivan.practice.manager.fight.event.events.duel.brackets;

import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.interfaces.KitEventData;

public class BracketsData extends KitEventData {
    public BracketsData() {
        super(EventType.BRACKETS);
    }
}
