/*
 * Holds one ladder's statistics for Jackson mapping, with separate unranked and ranked result sets
 * and shared kill and death counts; Lombok generates the accessors.
 */
package dev.obvivan.practice.manager.profile.statistics;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LadderStatsData {
    @JsonProperty("unranked")
    private Results unranked;
    @JsonProperty("ranked")
    private Results ranked;
    @JsonProperty("global")
    private Global global;

    @Getter
    @Setter
    public static class Results {
        /**
         * Boxed Integer fields stay null when a key is absent, rather than defaulting to zero.
         */
        @JsonProperty("wins")
        private Integer wins;
        @JsonProperty("losses")
        private Integer losses;
        /**
         * Hyphenated JSON keys map onto camelCase fields through the annotation.
         */
        @JsonProperty("win-streak")
        private Integer winStreak;
        @JsonProperty("best-win-streak")
        private Integer bestWinStreak;
        @JsonProperty("lose-streak")
        private Integer loseStreak;
        @JsonProperty("best-lose-streak")
        private Integer bestLoseStreak;
        @JsonProperty("elo")
        private Integer elo;
    }

    @Getter
    @Setter
    public static class Global {
        @JsonProperty("kills")
        private Integer kills;
        @JsonProperty("deaths")
        private Integer deaths;
    }
}
