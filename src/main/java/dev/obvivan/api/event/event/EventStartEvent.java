/*
 * A cancellable Bukkit event carrying the event about to start. Lombok supplies isCancelled and
 * setCancelled, which complete the Cancellable interface, so listeners may call
 * setCancelled(true).
 */
package dev.obvivan.api.event.event;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@Getter
public class EventStartEvent extends Event implements Cancellable {

    private final static HandlerList handlers = new HandlerList();
    /**
     * The event that is starting
     */
    private final dev.obvivan.api.interfaces.Event event;
    @Setter
    private boolean cancelled;

    /**
     * Called when an event starts
     */
    public EventStartEvent(dev.obvivan.api.interfaces.Event event) {
        this.event = event;
        // Starts uncancelled; only a setCancelled call changes it.
        cancelled = false;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
