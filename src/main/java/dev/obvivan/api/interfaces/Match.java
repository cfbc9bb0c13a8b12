/*
 * Read-only view of a match that also supports spectating, giving its players, ladder names,
 * arena, match id, ranked flag, wins needed, duration in seconds and current round.
 */
package dev.obvivan.api.interfaces;

import java.util.List;

import org.bukkit.entity.Player;

public interface Match extends Spectatable {
    public List<Player> getPlayers();
    public List<Player> getSpectators();
    public int getWinsNeeded();
    public String getLadderName();
    public String getLadderDisplayName();
    public String getMatchId();
    public String getArenaName();
    public boolean isRanked();
    public int getDurationSeconds();
    public int getCurrentRoundNumber();
}
