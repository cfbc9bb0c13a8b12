/*
 * Jackson-mapped form of a saved match history: match records keyed by string, held in a
 * LinkedHashMap by default so entries keep insertion order.
 */
package dev.obvivan.practice.manager.matchhistory;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MatchHistoryData {

    @JsonProperty("matches")
    private Map<String, Match> matches = new LinkedHashMap<>();

    @Getter
    @Setter
    public static class Match {
        @JsonProperty("uuid")
        private String uuid;
        @JsonProperty("opponentUuid")
        private String opponentUuid;
        @JsonProperty("username")
        private String username;
        @JsonProperty("opponentName")
        private String opponentName;
        @JsonProperty("kitName")
        private String kitName;
        @JsonProperty("arenaName")
        private String arenaName;
        @JsonProperty("score")
        private Integer score;
        @JsonProperty("opponentScore")
        private Integer opponentScore;
        @JsonProperty("finalHealth")
        private Double finalHealth;
        @JsonProperty("opponentFinalHealth")
        private Double opponentFinalHealth;
        @JsonProperty("winnerUuid")
        private String winnerUuid;
        @JsonProperty("matchDuration")
        private Integer matchDuration;
        @JsonProperty("playedAt")
        private Long playedAt;
    }
}
