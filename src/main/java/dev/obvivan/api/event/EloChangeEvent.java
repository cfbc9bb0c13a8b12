/*
 * A Bukkit event carrying one player's rating change on a named ladder, together with the match it
 * came from. Bukkit registers handlers through the shared static HandlerList, which both
 * getHandlerList and getHandlers return.
 */
package dev.obvivan.api.event;

import dev.obvivan.api.interfaces.Match;

import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EloChangeEvent extends Event {

    private static final HandlerList HANDLER_LIST = new HandlerList();

    @Getter private final Player player;
    @Getter private final String ladderName;
    @Getter private final int oldElo;
    @Getter private final int newElo;
    @Getter private final Match match;

    public EloChangeEvent(Player player, String ladderName, int oldElo, int newElo, Match match) {
        this.player = player;
        this.ladderName = ladderName;
        this.oldElo = oldElo;
        this.newElo = newElo;
        this.match = match;
    }

    /**
     * Signed difference: positive for a gain, negative for a loss; oldElo 1000 and newElo 985 give
     * -15.
     */
    public int getDelta() {
        return newElo - oldElo;
    }

    public static HandlerList getHandlerList() {
        return HANDLER_LIST;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLER_LIST;
    }
}
