/*
 * Holds knockback strengths for the air and ground cases, an optional cap on each, and two
 * package-private presets. Values are boxed Doubles with no initializers, so anything left unset
 * stays null.
 */
package dev.obvivan.practice.config.settings;

import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public class KnockbackSettings {

    @JsonProperty("AIR-HORIZONTAL")
    private Double airHorizontal;

    @JsonProperty("AIR-VERTICAL")
    private Double airVertical;

    @JsonProperty("HORIZONTAL")
    private Double horizontal;

    @JsonProperty("VERTICAL")
    private Double vertical;

    @Comment("Set <= 0 to disable cap.")
    @JsonProperty("MAX-AIR-HORIZONTAL")
    private Double maxAirHorizontal;

    @Comment("Set <= 0 to disable cap.")
    @JsonProperty("MAX-AIR-VERTICAL")
    private Double maxAirVertical;

    @Comment("Set <= 0 to disable cap.")
    @JsonProperty("MAX-HORIZONTAL")
    private Double maxHorizontal;

    @Comment("Set <= 0 to disable cap.")
    @JsonProperty("MAX-VERTICAL")
    private Double maxVertical;

    /**
     * Preset with every cap at -1.0, which the caps' own rule (<= 0) treats as off, so only the
     * four base strengths apply.
     */
    static KnockbackSettings normal() {
        KnockbackSettings value = new KnockbackSettings();
        value.airHorizontal = 0.93;
        value.airVertical = 0.93;
        value.horizontal = 0.82;
        value.vertical = 0.88;
        value.maxAirHorizontal = -1.0;
        value.maxAirVertical = -1.0;
        value.maxHorizontal = -1.0;
        value.maxVertical = -1.0;
        return value;
    }

    /**
     * Preset whose base strengths (2.5 to 2.8) sit well above each cap (0.52 to 1.35). Every cap
     * is positive, so all four stay active.
     */
    static KnockbackSettings combo() {
        KnockbackSettings value = new KnockbackSettings();
        value.airHorizontal = 2.8;
        value.airVertical = 2.8;
        value.horizontal = 2.5;
        value.vertical = 2.5;
        value.maxAirHorizontal = 1.35;
        value.maxAirVertical = 0.62;
        value.maxHorizontal = 1.15;
        value.maxVertical = 0.52;
        return value;
    }
}
