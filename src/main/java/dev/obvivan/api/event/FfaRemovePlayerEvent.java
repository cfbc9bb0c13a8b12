/*
 * A non-cancellable Bukkit event naming a player and the Ffa they are removed from. Lombok's
 * class-level @Getter exposes getFfa and getPlayer. Bukkit finds listeners through the static
 * getHandlerList, which shares one list with getHandlers.
 */
package dev.obvivan.api.event;

import dev.obvivan.api.interfaces.Ffa;

import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@Getter
public class FfaRemovePlayerEvent extends Event {

    private final static HandlerList handlers = new HandlerList();

    private final Ffa ffa;
    private final Player player;

    public FfaRemovePlayerEvent(Ffa ffa, Player player) {
        this.ffa = ffa;
        this.player = player;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
