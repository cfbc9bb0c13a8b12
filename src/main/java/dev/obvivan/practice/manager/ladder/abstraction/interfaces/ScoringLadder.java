package dev.obvivan.practice.manager.ladder.abstraction.interfaces;

import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.Round;
import dev.obvivan.practice.manager.fight.match.enums.MatchType;

import org.bukkit.entity.Player;

/**
 * Ladders whose rounds can end once a player meets a scoring condition.
 */
public interface ScoringLadder {

    /**
     * Checks if the round should end for the given player based on the ladder's scoring mechanism.
     *
     * @param match The current match.
     * @param round The current round.
     * @param player The player who clicked/interacted.
     * @return true if the player has met the ladder's winning conditions for the round, false otherwise.
     */
    boolean shouldEndRound(Match match, Round round, Player player);

    /**
     * Allows ladders to declare the win condition for UI purposes.
     * By default, this is empty.
     *
     * @return The string literal of the win condition.
     */
    default String getWinConditionMessage() {
        return "";
    }

    /**
     * True by default, so every match type scores unless a ladder overrides this.
     */
    default boolean supportsScoringForMatchType(MatchType matchType) {
        return true;
    }

    /**
     * Label for the score in displays; defaults to "Score".
     */
    default String getScoringDisplayName() {
        return "Score";
    }
}
