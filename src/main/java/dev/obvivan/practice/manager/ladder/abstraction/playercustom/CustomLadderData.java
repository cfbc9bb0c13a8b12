/*
 * Holds what is saved of a player's custom ladder: the builder's settings and the kit items,
 * mapped to their file keys by Jackson. Each field of a new Settings starts from the playerkit.yml
 * defaults, and only keys present in the file replace them. PlayerCustomLadder reads these
 * settings in place of a ladder file's, and writes them back through toData.
 */
package dev.obvivan.practice.manager.ladder.abstraction.playercustom;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.playerkit.PlayerKitConfig;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;
import dev.obvivan.practice.util.KitFileData;

import lombok.Getter;
import lombok.Setter;

/**
 * A ladder a player built for themselves: its settings and its kit.
 */
@Getter
@Setter
public class CustomLadderData {
    @JsonProperty("settings")
    private Settings settings;
    @JsonProperty("kit-data")
    private KitFileData kitData;

    /**
     * The custom kit builder's settings. A key missing from the file keeps playerkit.yml
     * DEFAULT-SETTINGS; the hit delay is in ticks, the cooldowns in seconds.
     */
    @Getter
    @Setter
    public static class Settings {
        /**
         * Every field initializer calls defaults() again, so each new Settings takes the default
         * settings as the config holds them at that moment; Settings made earlier keep their
         * values.
         */
        @JsonProperty("name")
        private String name = defaults().getName();
        @JsonProperty("regen")
        private boolean regeneration = defaults().isRegeneration();
        @JsonProperty("hunger")
        private boolean hunger = defaults().isHunger();
        @JsonProperty("build")
        private boolean build = defaults().isBuild();
        @JsonProperty("healthbelowname")
        private boolean healthBelowName = defaults().isHealthBelowName();
        @JsonProperty("rounds")
        private int rounds = defaults().getRounds();
        /**
         * Knockback is the only setting whose fallback is fixed here and not taken from
         * DEFAULT-SETTINGS.
         */
        @JsonProperty("knockback")
        private String knockback = "NORMAL";
        @JsonProperty("hitdelay")
        private int hitDelay = defaults().getHitdelay();
        @JsonProperty("epcooldown")
        private int enderPearlCooldown = defaults().getEpCooldown();
        @JsonProperty("gacooldown")
        private int goldenAppleCooldown = defaults().getGaCooldown();
        @JsonProperty("windchargecooldown")
        private int windChargeCooldown = defaults().getWindChargeCooldown();

        /**
         * Reads the config on every call, with no cached copy.
         */
        private static PlayerKitConfig.DefaultSettings defaults() {
            return PracticeConfig.playerKit().getDefaultSettings();
        }
    }
}
