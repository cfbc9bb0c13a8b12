/*
 * Read-only view of an event that also supports spectating, exposing its players, winner and a
 * starter typed as plain Object.
 */
package dev.obvivan.api.interfaces;

import java.util.List;

import org.bukkit.entity.Player;

public interface Event extends Spectatable {
    public Object getStarter();
    public List<Player> getPlayers();
    public List<Player> getSpectators();
    public int getStartPlayerCount();
    public Player getWinner();
}
