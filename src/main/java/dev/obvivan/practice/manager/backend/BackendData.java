/*
 * Holds the backend's JSON data as a Jackson-bound object tree, with Lombok generating the getters
 * and setters used to read and write each field.
 */
package dev.obvivan.practice.manager.backend;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramData;
import dev.obvivan.practice.manager.server.LobbyData;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class BackendData {
    @JsonProperty("lobby")
    private LobbyData lobby;

    /**
     * Jackson matches this key exactly, so it must keep its upper-case, hyphenated spelling.
     */
    @JsonProperty("INV-ARMORS")
    private Map<String, String> invArmors;

    @JsonProperty("holograms")
    private Map<String, HologramData> holograms;

    @JsonProperty("TELEMETRY")
    private Telemetry telemetry;

    /**
     * The server hash sits at TELEMETRY, then PRACTICE_STATS, then SERVER_HASH.
     */
    @Getter @Setter
    public static class Telemetry {
        @JsonProperty("PRACTICE_STATS")
        private PracticeStats practiceStats;
    }

    @Getter @Setter
    public static class PracticeStats {
        @JsonProperty("SERVER_HASH")
        private String serverHash;
    }
}
