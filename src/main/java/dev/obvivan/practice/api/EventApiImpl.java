/*
 * Answers the Event API by delegating each call to the EventManager singleton; no state is kept
 * here.
 */
package dev.obvivan.practice.api;

import dev.obvivan.api.event.EventApi;
import dev.obvivan.api.interfaces.Event;
import dev.obvivan.practice.manager.fight.event.EventManager;

import org.bukkit.entity.Player;

public class EventApiImpl implements EventApi {
    @Override
    public Event getEvent(Player player) {
        return EventManager.getInstance().getEventByPlayer(player);
    }
}
