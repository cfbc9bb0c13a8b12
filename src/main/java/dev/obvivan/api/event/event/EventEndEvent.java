/*
 * A non-cancellable Bukkit event carrying the ended event, read through the Lombok getter
 * getEvent; getHandlers and the static getHandlerList share one list.
 */
package dev.obvivan.api.event.event;

import lombok.Getter;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@Getter
public class EventEndEvent extends Event {

    private final static HandlerList handlers = new HandlerList();
    /**
     * The event that has ended
     */
    private final dev.obvivan.api.interfaces.Event event;

    /**
     * Called when an event has ended
     */
    public EventEndEvent(dev.obvivan.api.interfaces.Event event) {
        // The type is written fully qualified because the imported name Event is Bukkit's
        // superclass.
        this.event = event;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
