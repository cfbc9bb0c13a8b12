/*
 * Holds the player-kit settings that are read from and written to configuration, with every field
 * starting at a built-in default so that keys absent from the file keep that value. The nested
 * DefaultSettings supplies the starting values for a new kit, and Lombok generates read-only
 * getters for all fields.
 */
package dev.obvivan.practice.config.playerkit;

import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

@Getter
public class PlayerKitConfig {

    @JsonProperty("GUI")
    private Gui gui = new Gui();

    @JsonProperty("DISABLED-ENCHANTS")
    private Map<String, List<String>> disabledEnchants = defaultDisabledEnchants();

    /**
     * Builds a new map for each instance, and LinkedHashMap keeps the entries in insertion order,
     * so they are written out in the order listed. The inner lists come from List.of and cannot be
     * modified.
     */
    private static Map<String, List<String>> defaultDisabledEnchants() {
        Map<String, List<String>> values = new LinkedHashMap<>();

        values.put("_CHESTPLATE", List.of("THORNS", "BINDING_CURSE", "VANISHING_CURSE"));
        values.put("IRON_SWORD", List.of("SHARPNESS"));

        return values;
    }

    @JsonProperty("DEFAULT-SETTINGS")
    private DefaultSettings defaultSettings = new DefaultSettings();

    /**
     * Defaults to all four listed options; the list comes from List.of and is immutable.
     */
    @Comment("Options: DUEL, PARTY_FFA, PARTY_SPLIT, PARTY_VS_PARTY")
    @JsonProperty("MATCH-TYPES")
    private List<String> matchTypes = List.of(
            "DUEL",
            "PARTY_FFA",
            "PARTY_SPLIT",
            "PARTY_VS_PARTY"
    );

    @Getter
    public static class DefaultSettings {
        @JsonProperty("NAME")
        private String name = "Kit %id%";

        @JsonProperty("REGENERATION")
        private boolean regeneration = true;

        @JsonProperty("HUNGER")
        private boolean hunger = true;

        @JsonProperty("BUILD")
        private boolean build = true;

        @JsonProperty("ROUNDS")
        private int rounds = 1;

        @JsonProperty("HITDELAY")
        private int hitdelay = 20;

        @JsonProperty("EP_COOLDOWN")
        private int epCooldown = 13;

        @JsonProperty("GA_COOLDOWN")
        private int gaCooldown = 5;

        @JsonProperty("WIND_CHARGE_COOLDOWN")
        private int windChargeCooldown = 0;

        @JsonProperty("HEALTH_BELOW_NAME")
        private boolean healthBelowName = false;
    }

}
