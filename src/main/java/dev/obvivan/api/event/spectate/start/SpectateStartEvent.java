/*
 * A cancellable Bukkit event naming the player about to spectate and the Spectatable target.
 * Lombok's getters give getPlayer, getSpectatable and isCancelled; together with the field-level
 * setter they complete Cancellable. Listener registration goes through the static getHandlerList,
 * which returns the same list as getHandlers.
 */
package dev.obvivan.api.event.spectate.start;

import dev.obvivan.api.interfaces.Spectatable;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@Getter
public class SpectateStartEvent extends Event implements Cancellable {

    private final static HandlerList handlers = new HandlerList();

    private final Player player;
    private final Spectatable spectatable;
    @Setter
    private boolean cancelled;

    /**
     * Called when a player starts spectating
     */
    public SpectateStartEvent(Player player, Spectatable spectatable) {
        this.player = player;
        this.spectatable = spectatable;
        // Set explicitly to false, matching the field's default, so a new event starts
        // uncancelled.
        cancelled = false;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
