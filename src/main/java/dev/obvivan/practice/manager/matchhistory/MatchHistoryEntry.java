/*
 * Immutable record of one match, converted to and from the stored MatchHistoryData.Match. of turns
 * every missing number into 0 and every missing UUID string into null; toData writes the fields
 * back.
 */
package dev.obvivan.practice.manager.matchhistory;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One finished duel as a player saw it; the winner is null for a draw.
 */
@Getter
@AllArgsConstructor
public class MatchHistoryEntry {
    private final UUID uuid;
    private final UUID opponentUuid;
    private final String username;
    private final String opponentName;
    private final String kitName;
    private final String arenaName;
    private final int score;
    private final int opponentScore;
    private final double finalHealth;
    private final double opponentFinalHealth;
    private final UUID winnerUuid;
    private final int matchDuration;
    private final long playedAt;

    static MatchHistoryEntry of(MatchHistoryData.Match data) {
        // Each boxed number or UUID string in the data may be null. Numbers default to 0 through
        // valueOf and the inline checks; UUIDs become null through uuid.
        return new MatchHistoryEntry(uuid(data.getUuid()), uuid(data.getOpponentUuid()), data.getUsername(), data.getOpponentName(),
                data.getKitName(), data.getArenaName(), valueOf(data.getScore()), valueOf(data.getOpponentScore()),
                data.getFinalHealth() != null ? data.getFinalHealth() : 0, data.getOpponentFinalHealth() != null ? data.getOpponentFinalHealth() : 0,
                uuid(data.getWinnerUuid()), valueOf(data.getMatchDuration()), data.getPlayedAt() != null ? data.getPlayedAt() : 0);
    }

    MatchHistoryData.Match toData() {
        MatchHistoryData.Match data = new MatchHistoryData.Match();
        data.setUuid(String.valueOf(uuid));
        data.setOpponentUuid(String.valueOf(opponentUuid));
        data.setUsername(username);
        data.setOpponentName(opponentName);
        data.setKitName(kitName);
        data.setArenaName(arenaName);
        data.setScore(score);
        data.setOpponentScore(opponentScore);
        data.setFinalHealth(finalHealth);
        data.setOpponentFinalHealth(opponentFinalHealth);
        // A draw has no winner, so the winner is stored as null rather than as text.
        data.setWinnerUuid(winnerUuid != null ? winnerUuid.toString() : null);
        data.setMatchDuration(matchDuration);
        data.setPlayedAt(playedAt);
        return data;
    }

    private static UUID uuid(String value) {
        // UUID.fromString throws IllegalArgumentException for text that is not a UUID.
        return value != null ? UUID.fromString(value) : null;
    }

    private static int valueOf(Integer value) {
        return value != null ? value : 0;
    }
}
