/*
 * Holds one hologram's saved settings as Jackson maps them to and from JSON keys; every field is
 * an object type, so a key missing from the input leaves that field null.
 */
package dev.obvivan.practice.manager.leaderboard.hologram;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;

@Getter
@Setter
public class HologramData {
    @JsonProperty("enabled")
    private Boolean enabled;
    @JsonProperty("type")
    private String type;
    @JsonProperty("lb-type")
    private String lbType;
    @JsonProperty("showStat")
    private Integer showStat;
    @JsonProperty("location")
    private Location location;

    @JsonProperty("ladder")
    private String ladder;

    @JsonProperty("ladders")
    private List<String> ladders;
}
