/*
 * Nullable JSON model of FFA stats: FfaStats.setData stores zero counts as null, and getData reads
 * null back as zero.
 */
package dev.obvivan.practice.manager.profile.statistics;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FfaStatsData {
    @JsonProperty("kills")
    private Integer kills;

    @JsonProperty("deaths")
    private Integer deaths;

    @JsonProperty("best-kill-streak")
    private Integer bestKillStreak;
}
