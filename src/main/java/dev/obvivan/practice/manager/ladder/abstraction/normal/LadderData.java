/*
 * Maps a ladder's stored configuration to and from JSON through Jackson. Each field is bound to a
 * fixed key, and the nested Settings and CustomKitExtraItems objects group match rules and kit
 * extras. Any key with no matching field lands in an insertion-ordered map that Jackson writes
 * back out as top-level keys, so unrecognised entries survive a read-then-write cycle. Scalars use
 * wrapper types, so a key missing from the input leaves the field null instead of a primitive
 * default.
 */
package dev.obvivan.practice.manager.ladder.abstraction.normal;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonAnyGetter;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonAnySetter;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonIgnore;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

@Getter
@Setter
@NoArgsConstructor
public class LadderData {

    /**
     * Every property is named explicitly, so renaming a Java field never changes the JSON key it
     * reads or writes.
     */
    @JsonProperty("name")
    private String name;

    @JsonProperty("enabled")
    private Boolean enabled;

    @JsonProperty("type")
    private String type;

    @JsonProperty("settings")
    private Settings settings;

    @JsonProperty("icon")
    private ItemStack icon;

    @JsonProperty("inventory")
    private String inventory;

    @JsonProperty("armor")
    private String armor;

    @JsonProperty("extra")
    private String extra;

    @JsonProperty("effects")
    private List<PotionEffect> effects;

    @JsonProperty("destroyable-blocks")
    private List<String> destroyableBlocks;

    @JsonProperty("custom-kit-extra-items")
    private CustomKitExtraItems customKitExtraItems;

    /**
     * Number fields take whatever numeric type Jackson produces for the token, for example Integer
     * for 5 or Double for 2.5, so callers convert them themselves.
     */
    @JsonProperty("boxing-winhit")
    private Number boxingWinHit;

    @JsonProperty("fireball-cooldown")
    private Number fireballCooldown;

    @JsonProperty("fireball-block-destroy")
    private Boolean fireballBlockDestroy;

    @JsonProperty("skywars-loot")
    private String skyWarsLoot;

    /**
     * The top-level "tempbuild-delay" key is separate from the field of the same key inside
     * Settings, and both are kept.
     */
    @JsonProperty("tempbuild-delay")
    private Number legacyTempBuildDelay;

    @JsonProperty("block-return-delay-seconds")
    private Number legacyBlockReturnDelaySeconds;

    /**
     * Insertion order is kept, so extra keys are written back in the order they were read; the
     * field is final and is filled only through unknownKey.
     */
    @JsonIgnore
    @Getter(AccessLevel.NONE)
    private final Map<String, Object> unknownKeys = new LinkedHashMap<>();

    /**
     * Entries are written flattened into the enclosing object, not under an "unknownKeys"
     * property.
     */
    @JsonAnyGetter
    public Map<String, Object> unknownKeys() {
        return unknownKeys;
    }

    /**
     * Jackson calls this for each input key with no matching property; a duplicate key overwrites
     * the earlier value.
     */
    @JsonAnySetter
    public void unknownKey(String key, Object value) {
        unknownKeys.put(key, value);
    }

    /**
     * Holds the "settings" object; it is null when that key is absent.
     */
    @Getter
    @Setter
    @NoArgsConstructor
    public static class Settings {
        @JsonProperty("regen")
        private Boolean regen;

        @JsonProperty("hunger")
        private Boolean hunger;

        /**
         * The JSON key "ranked" is bound to a field named legacyRanked, which is not the same as
         * CustomKitExtraItems.ranked.
         */
        @JsonProperty("ranked")
        private Boolean legacyRanked;

        @JsonProperty("weightClass")
        private String weightClass;

        @JsonProperty("editable")
        private Boolean editable;

        @JsonProperty("drop-inventory")
        private Boolean dropInventory;

        @JsonProperty("multiRoundStartCountdown")
        private Boolean multiRoundStartCountdown;

        @JsonProperty("hitdelay")
        private Number hitDelay;

        @JsonProperty("rounds")
        private Number rounds;

        @JsonProperty("hearts")
        private Number hearts;

        @JsonProperty("maxduration")
        private Number maxDuration;

        @JsonProperty("epcooldown")
        private Number enderPearlCooldown;

        @JsonProperty("gacooldown")
        private Number goldenAppleCooldown;

        @JsonProperty("fireworkcooldown")
        private Number fireworkCooldown;

        @JsonProperty("windchargecooldown")
        private Number windChargeCooldown;

        @JsonProperty("startcountdown")
        private Number startCountdown;

        @JsonProperty("startmove")
        private Boolean startMove;

        @JsonProperty("matchtypes")
        private List<String> matchTypes;

        @JsonProperty("knockback")
        private String knockback;

        @JsonProperty("tntfusetime")
        private Number tntFuseTime;

        @JsonProperty("tntautoignite")
        private Boolean tntAutoIgnite;

        @JsonProperty("pullplayerswithrod")
        private Boolean pullPlayersWithRod;

        @JsonProperty("healthbelowname")
        private Boolean healthBelowName;

        @JsonProperty("resetbuildafterround")
        private Boolean resetBuildAfterRound;

        @JsonProperty("breakallblocks")
        private Boolean breakAllBlocks;

        @JsonProperty("roundenddelay")
        private Number roundEndDelay;

        @JsonProperty("roundstatustitles")
        private Boolean roundStatusTitles;

        @JsonProperty("countdowntitles")
        private Boolean countdownTitles;

        @JsonProperty("respawntime")
        private Number respawnTime;

        @JsonProperty("block-return-delay")
        private Number blockReturnDelay;

        @JsonProperty("temp-build-return-delay")
        private Number tempBuildReturnDelay;

        /**
         * Both "temp-build-return-delay" and "tempbuild-delay" are read here as independent
         * fields, and neither overrides the other.
         */
        @JsonProperty("tempbuild-delay")
        private Number legacyTempBuildDelay;

        @JsonProperty("creeper-explosion-delay")
        private Number creeperExplosionDelay;

        @JsonProperty("spleef-snowball-mode")
        private Boolean spleefSnowballMode;

        /**
         * Same pass-through as the top-level map, so unknown keys inside "settings" stay inside
         * "settings" when written out.
         */
        @JsonIgnore
        @Getter(AccessLevel.NONE)
        private final Map<String, Object> unknownKeys = new LinkedHashMap<>();

        @JsonAnyGetter
        public Map<String, Object> unknownKeys() {
            return unknownKeys;
        }

        @JsonAnySetter
        public void unknownKey(String key, Object value) {
            unknownKeys.put(key, value);
        }
    }

    /**
     * Has no any-setter, so keys under "custom-kit-extra-items" other than the two below are not
     * captured and are not written back.
     */
    @Getter
    @Setter
    @NoArgsConstructor
    public static class CustomKitExtraItems {
        @JsonProperty("unranked")
        private String unranked;

        @JsonProperty("ranked")
        private String ranked;
    }
}
