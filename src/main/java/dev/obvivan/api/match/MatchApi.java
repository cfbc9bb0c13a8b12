/*
 * Finds a player's match either as a participant or as a spectator, and ends a player's match with
 * an optional message; the two getLiveMatch defaults simply forward to those lookups.
 */
package dev.obvivan.api.match;

import dev.obvivan.api.interfaces.Match;

import org.bukkit.entity.Player;

public interface MatchApi {
    public Match getMatch(Player player);

    default public Match getLiveMatchByPlayer(Player player) {
        return getMatch(player);
    }

    public Match getSpectatingMatch(Player player);

    default public Match getLiveMatchBySpectator(Player player) {
        return getSpectatingMatch(player);
    }

    public void endMatch(Player player, String customMessage);
}
