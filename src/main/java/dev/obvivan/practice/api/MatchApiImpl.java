/*
 * Implements MatchApi by delegating to the MatchManager singleton. The live-match methods are
 * overridden with the same manager calls as the base lookups, so both names always return the same
 * result.
 */
package dev.obvivan.practice.api;

import dev.obvivan.api.interfaces.Match;
import dev.obvivan.api.match.MatchApi;
import dev.obvivan.practice.manager.fight.match.MatchManager;

import org.bukkit.entity.Player;

public class MatchApiImpl implements MatchApi {
    @Override
    public Match getMatch(Player player) {
        return MatchManager.getInstance().getLiveMatchByPlayer(player);
    }

    @Override
    public Match getLiveMatchByPlayer(Player player) {
        return MatchManager.getInstance().getLiveMatchByPlayer(player);
    }

    @Override
    public Match getSpectatingMatch(Player player) {
        return MatchManager.getInstance().getLiveMatchBySpectator(player);
    }

    @Override
    public Match getLiveMatchBySpectator(Player player) {
        return MatchManager.getInstance().getLiveMatchBySpectator(player);
    }

    @Override
    public void endMatch(Player player, String customMessage) {
        // The fully qualified type is needed because the imported Match is the API interface,
        // while endMatch is called on the manager's own match type.
        dev.obvivan.practice.manager.fight.match.Match match = MatchManager.getInstance().getLiveMatchByPlayer(player);
        // A player without a live match makes this call do nothing, so no message is sent.
        if (match == null) return;
        // A null message skips the broadcast; the true flag sends a non-null message to spectators
        // as well as players.
        if (customMessage != null) {
            match.sendMessage(customMessage, true);
        }
        // Ending comes after the broadcast, so the message goes out before the match ends.
        match.endMatch();
    }
}
