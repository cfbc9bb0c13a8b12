/*
 * Holds a player's saved profile as a Jackson-bound tree. Each field is tied to a fixed JSON key,
 * and each nested static class mirrors a nested JSON object. Lombok generates the accessors. All
 * scalar fields use boxed types, so a key missing from the file leaves its field null instead of
 * taking a primitive default. PlayerCustomKits is the one class that also accepts keys not known
 * in advance.
 */
package dev.obvivan.practice.manager.profile;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonAnyGetter;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonAnySetter;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.CustomLadderData;
import dev.obvivan.practice.manager.profile.statistics.FfaStatsData;
import dev.obvivan.practice.manager.profile.statistics.LadderStatsData;
import dev.obvivan.practice.util.KitFileData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProfileData {

    @JsonProperty("uuid")
    private String uuid;
    @JsonProperty("join")
    private Join join;
    @JsonProperty("group")
    private String group;
    @JsonProperty("prefix")
    private String prefix;
    @JsonProperty("suffix")
    private String suffix;
    @JsonProperty("name-template")
    private String nameTemplate;
    @JsonProperty("allowed-custom-kits")
    private Integer allowedCustomKits;
    @JsonProperty("unranked-left")
    private Integer unrankedLeft;
    @JsonProperty("ranked-left")
    private Integer rankedLeft;
    @JsonProperty("settings")
    private Settings settings;
    @JsonProperty("cosmetics")
    private Cosmetics cosmetics;
    @JsonProperty("customkit")
    private Map<String, Map<String, CustomKit>> customKits;
    @JsonProperty("ranked-ban")
    private RankedBan rankedBan;
    @JsonProperty("selected-custom-ladder")
    private Integer selectedCustomLadder;
    @JsonProperty("player-custom-kit")
    private PlayerCustomKits playerCustomKits;

    @JsonProperty("stats")
    private Stats stats;
    @JsonProperty("experience")
    private Integer experience;
    @JsonProperty("winStreak")
    private Integer winStreak;
    @JsonProperty("bestWinStreak")
    private Integer bestWinStreak;
    @JsonProperty("loseStreak")
    private Integer loseStreak;
    @JsonProperty("bestLoseStreak")
    private Integer bestLoseStreak;

    @Getter
    @Setter
    public static class Join {

        @JsonProperty("first")
        private Long first;

        @JsonProperty("latest")
        private Long latest;
    }

    @Getter
    @Setter
    public static class Settings {

        @JsonProperty("duelrequest")
        private Boolean duelRequest;
        @JsonProperty("autoqueue")
        private Boolean autoQueue;
        @JsonProperty("sidebar")
        private Boolean sidebar;
        @JsonProperty("hideplayers")
        private Boolean hidePlayers;
        @JsonProperty("partyinvites")
        private Boolean partyInvites;
        @JsonProperty("allowspectate")
        private Boolean allowSpectate;
        @JsonProperty("flying")
        private Boolean flying;
        @JsonProperty("messages")
        private Boolean privateMessages;
        @JsonProperty("worldtime")
        private String worldTime;
        @JsonProperty("prefix-visibility")
        private String prefixVisibility;
    }

    @Getter
    @Setter
    public static class Cosmetics {

        @JsonProperty("active-tier")
        private String activeTier;
        @JsonProperty("death-effect")
        private String deathEffect;
        @JsonProperty("lobby-item")
        private String lobbyItem;
        @JsonProperty("trim-preset")
        private String trimPreset;
        @JsonProperty("shield-preset")
        private String shieldPreset;
        @JsonProperty("shield")
        private Shield shield;
        /**
         * A two-level string-keyed map whose leaves are pattern and material pairs.
         */
        @JsonProperty("tiers")
        private Map<String, Map<String, Trim>> tiers;
    }

    @Getter
    @Setter
    public static class Shield {

        @JsonProperty("active-layout-index")
        private Integer activeLayoutIndex;
        @JsonProperty("layouts")
        private List<String> layouts;
    }

    @Getter
    @Setter
    public static class Trim {

        @JsonProperty("pattern")
        private String pattern;

        @JsonProperty("material")
        private String material;
    }

    @Getter
    @Setter
    public static class CustomKit {

        @JsonProperty("unranked")
        private KitContents unranked;
        @JsonProperty("ranked")
        private KitContents ranked;
    }

    @Getter
    @Setter
    public static class KitContents {

        @JsonProperty("inventory")
        private String inventory;
        @JsonProperty("armor")
        private String armor;
        @JsonProperty("extra")
        private String extra;
    }

    @Getter
    @Setter
    public static class RankedBan {

        @JsonProperty("banner")
        private String banner;
        @JsonProperty("banned")
        private Boolean banned;
        @JsonProperty("reason")
        private String reason;
        @JsonProperty("bannedAt")
        private Long bannedAt;
    }

    @Getter
    @Setter
    public static class PlayerCustomKits {

        @JsonProperty("settings")
        private CustomLadderData.Settings legacySettings;
        @JsonProperty("kit-data")
        private KitFileData legacyKitData;

        /**
         * LinkedHashMap keeps ladders in the order Jackson reads them, so writing the profile back
         * preserves that order. Because the field is final, Lombok generates no setter, and
         * entries arrive only through putLadder.
         */
        private final Map<String, CustomLadderData> ladders = new LinkedHashMap<>();

        @JsonAnyGetter
        public Map<String, CustomLadderData> getLadders() {
            return ladders;
        }

        @JsonAnySetter
        private void putLadder(String key, CustomLadderData ladder) {
            ladders.put(key, ladder);
        }

        /**
         * @return true if a top-level "settings" and/or "kit-data" field is present
         */
        public boolean hasLegacyLadder() {
            // For example, an object holding only "kit-data" returns true. A key given an explicit
            // JSON null leaves its field null, so that key does not count.
            return legacySettings != null || legacyKitData != null;
        }
    }

    @Getter
    @Setter
    public static class Stats {

        @JsonProperty("ladder-stats")
        private Map<String, LadderStatsData> ladderStats;
        @JsonProperty("ffa-stats")
        private FfaStatsData ffaStats;
    }
}
