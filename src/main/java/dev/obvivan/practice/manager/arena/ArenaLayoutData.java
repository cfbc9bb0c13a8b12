/*
 * Describes the geometry of one arena layout as a Jackson-mapped bean. It serves both as the base
 * of ArenaData and as the value type of its copies map. Two-point values such as corners, spawn
 * positions, beds and portals use the nested Pair, stored under keys "1" and "2". Bed records a
 * bed as a world name, three coordinates and a facing string instead of a Location.
 */
package dev.obvivan.practice.manager.arena;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;

@Getter
@Setter
public class ArenaLayoutData {
    @JsonProperty("corner") private Pair<Location> corner;
    @JsonProperty("position") private Pair<Location> position;
    @JsonProperty("ffa-positions") private List<Location> ffaPositions;
    /**
     * These limits are boxed, so an unset value stays null rather than zero.
     */
    @JsonProperty("buildmax") private Integer buildMax;
    @JsonProperty("deadzone") private Integer deadZone;
    @JsonProperty("portalprot") private Integer portalProtection;
    @JsonProperty("bedlocation") private Pair<Bed> bedLocation;
    @JsonProperty("portallocation") private Pair<Location> portalLocation;
    @JsonProperty("party-ffa-center") private Location partyFfaCenter;
    @JsonProperty("spectator-position") private Location spectatorPosition;

    public ArenaLayoutData() {}

    @Getter
    @Setter
    public static class Pair<T> {
        @JsonProperty("1") private T first;
        @JsonProperty("2") private T second;

        /**
         * Jackson needs this no-argument constructor to rebuild a pair from the file.
         */
        public Pair() {}

        public static <T> Pair<T> of(T first, T second) {
            // Both values null yields null, so a field set from this stays unset rather than
            // holding two nulls; with only one null, a pair is still built with that side empty.
            if (first == null && second == null) return null;
            final Pair<T> pair = new Pair<>();
            pair.setFirst(first);
            pair.setSecond(second);
            return pair;
        }
    }

    @Getter
    @Setter
    public static class Bed {
        @JsonProperty("world") private String world;
        /**
         * Coordinates are nullable Doubles under keys x, y and z; face is kept as plain text.
         */
        @JsonProperty("x") private Double blockX;
        @JsonProperty("y") private Double blockY;
        @JsonProperty("z") private Double blockZ;
        @JsonProperty("face") private String face;

        public Bed() {}
    }
}
