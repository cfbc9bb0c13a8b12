/*
 * Groups the queue settings for unranked and ranked play: the custom-kit entry, the queue timeout,
 * the selector GUI layout, division search and the Elo parameters. The two factories fill
 * different subsets of the same class, so any field the chosen factory skips stays null.
 * unranked() leaves every Elo field and maxPing unset, and ranked() leaves divisionSearch unset.
 * The nested types follow the same pattern of JSON-named boxed fields, Lombok getters and
 * package-private factories. Lists from List.of are immutable, while the maps are LinkedHashMaps
 * that keep insertion order.
 */
package dev.obvivan.practice.config.settings;

import dev.obvivan.practice.dependencies.configura.annotation.merge.Merge;
import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.configura.type.merge.MissingEntries;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

@Getter
public class QueueSettings {

    @JsonProperty("CUSTOM-KIT")
    private CustomKit customKit;

    @Comment("In sec.")
    @JsonProperty("MAX-QUEUE-TIME")
    private Integer maxQueueTime;

    /**
     * Both factories set this: 2 for unranked and 1 for ranked.
     */
    @JsonProperty("GUI-UPDATE-MINUTE")
    private Integer guiUpdateMinute;

    @JsonProperty("DIVISION-SEARCH")
    private DivisionSearch divisionSearch;

    @JsonProperty("SELECTOR-GUI")
    private SelectorGui selectorGui;

    @JsonProperty("DEFAULT-ELO")
    private Integer defaultElo;

    @Comment("Sec")
    @JsonProperty("ELO-RANGE-TIME")
    private Integer eloRangeTime;

    @Comment("Range")
    @JsonProperty("ELO-RANGE-INCREASE")
    private Integer eloRangeIncrease;

    /**
     * Kept as one string holding both bounds, such as "5-12" in ranked(). This class does not
     * parse it.
     */
    @Comment("Players receive a random elo between these two numbers. Only used when ELO-SYSTEM.MODE is RANDOM.")
    @JsonProperty("ELO-CHANGE")
    private String eloChange;

    @Comment({
            "Elo system for ranked match Elo changes.",
            "MODE: SKILL (default) uses the standard Elo formula",
            "      (newElo = oldElo + K * (result - expected)) where expected is based on both players' ratings,",
            "      so beating a much higher-rated player rewards more points than beating a much lower-rated one.",
            "      RANDOM keeps the old behavior: both players receive the same random value from ELO-CHANGE above."
    })
    @JsonProperty("ELO-SYSTEM")
    private EloSystem eloSystem;

    /**
     * The ranked default is 300, and unranked() does not set it.
     */
    @Comment({
            "In SKILL mode the formula never exceeds K-FACTOR, so setting MAX-CHANGE below K-FACTOR (e.g. 15) adds a stricter",
            "guard against extreme rating swings and Elo farming. In RANDOM mode it caps the upper bound of ELO-CHANGE.",
            "Set to 0 to disable the cap.",
            "Maximum ping a player can join a ranked queue."
    })
    @JsonProperty("MAX-PING")
    private Integer maxPing;

    static QueueSettings unranked() {
        QueueSettings value = new QueueSettings();
        value.customKit = CustomKit.unranked();
        // 300 seconds, which is five minutes, using the unit noted on the field.
        value.maxQueueTime = 300;
        value.guiUpdateMinute = 2;
        value.divisionSearch = DivisionSearch.unranked();
        value.selectorGui = SelectorGui.unranked();
        return value;
    }

    /**
     * The ranked defaults start players at 1000 Elo and pair a 5-second ELO-RANGE-TIME with an
     * ELO-RANGE-INCREASE of 20. The selector layout is built by the same factory the unranked
     * queue uses.
     */
    static QueueSettings ranked() {
        QueueSettings value = new QueueSettings();
        value.customKit = CustomKit.ranked();
        value.maxQueueTime = 300;
        value.guiUpdateMinute = 1;
        value.selectorGui = SelectorGui.unranked();
        value.defaultElo = 1000;
        value.eloRangeTime = 5;
        value.eloRangeIncrease = 20;
        value.eloChange = "5-12";
        value.eloSystem = EloSystem.ranked();
        value.maxPing = 300;
        return value;
    }

    /**
     * Each factory sets only one of the two flags: unranked() sets enabled to true and ranked()
     * sets entryEnabled to false, so the other flag reads null.
     */
    @Getter
    public static class CustomKit {
        @Comment("If false, the custom kit queue feature is disabled and only shows filler items")
        @JsonProperty("ENABLED")
        private Boolean enabled;

        @Comment("If true, ranked selector also shows the custom-kit queue entry.")
        @JsonProperty("ENTRY-ENABLED")
        private Boolean entryEnabled;

        static CustomKit unranked() {
            CustomKit value = new CustomKit();
            value.enabled = true;
            return value;
        }

        static CustomKit ranked() {
            CustomKit value = new CustomKit();
            value.entryEnabled = false;
            return value;
        }
    }

    /**
     * Only unranked() builds one. SETTINGS holds the two timing values, both in seconds.
     */
    @Getter
    public static class DivisionSearch {
        @JsonProperty("ENABLED")
        private Boolean enabled;

        @JsonProperty("SETTINGS")
        private Settings settings;

        static DivisionSearch unranked() {
            DivisionSearch value = new DivisionSearch();
            value.enabled = true;
            value.settings = Settings.unranked();
            return value;
        }

        @Getter
        public static class Settings {
            @Comment("In sec.")
            @JsonProperty("SEARCH-IN-OWN-DIVISIONS")
            private Integer searchInOwnDivisions;

            @Comment("In sec.")
            @JsonProperty("EXTEND-DIVISION-SEARCH")
            private Integer extendDivisionSearch;

            /**
             * Defaults to 20 seconds for searching the player's own divisions and 10 seconds for
             * the extended search.
             */
            static Settings unranked() {
                Settings value = new Settings();
                value.searchInOwnDivisions = 20;
                value.extendDivisionSearch = 10;
                return value;
            }
        }
    }

    @Getter
    public static class SelectorGui {
        @JsonProperty("SHOW-DISABLED-LADDERS")
        private Boolean showDisabledLadders;

        @JsonProperty("SIZE")
        private Integer size;

        @JsonProperty("QUICK-MATCH-ENABLED")
        private Boolean quickMatchEnabled;

        @JsonProperty("QUICK-MATCH-SLOT")
        private Integer quickMatchSlot;

        @JsonProperty("SWITCH-MODE-SLOT")
        private Integer switchModeSlot;

        @JsonProperty("LADDER-SLOTS")
        private List<Integer> ladderSlots;

        /**
         * The defaults use the same keys here and in CATEGORIES: PVP and MINIGAMES.
         */
        @Merge(missingEntries = MissingEntries.OMIT)
        @JsonProperty("CATEGORY-SELECTOR-SLOTS")
        private Map<String, Integer> categorySelectorSlots;

        @Merge(missingEntries = MissingEntries.OMIT)
        @JsonProperty("CATEGORIES")
        private Map<String, QueueCategory> categories;

        /**
         * Builds new LinkedHashMaps on every call, so each SelectorGui it returns has its own
         * maps. Insertion order puts PVP before MINIGAMES.
         */
        static SelectorGui unranked() {
            SelectorGui value = new SelectorGui();
            value.showDisabledLadders = true;
            value.size = 6;
            value.quickMatchEnabled = true;
            value.quickMatchSlot = 45;
            value.switchModeSlot = 49;
            // Fifteen slot indices in three runs of five (20-24, 29-33, 38-42), each run starting
            // 9 after the one before. The PVP category's default list also has fifteen ladders.
            value.ladderSlots = List.of(
                    20, 21, 22, 23, 24,
                    29, 30, 31, 32, 33,
                    38, 39, 40, 41, 42
            );
            value.categorySelectorSlots = new LinkedHashMap<>();
            value.categorySelectorSlots.put("PVP", 3);
            value.categorySelectorSlots.put("MINIGAMES", 5);
            value.categories = new LinkedHashMap<>();
            value.categories.put("PVP", QueueCategory.pvp());
            value.categories.put("MINIGAMES", QueueCategory.minigames());
            return value;
        }

        /**
         * One selector category: its display name, the icon materials for the normal and selected
         * states, an ICON-DISABLED flag, the ladder names it lists, and optional slots of its own.
         */
        @Getter
        public static class QueueCategory {
            @JsonProperty("DISPLAY-NAME")
            private String displayName;

            @JsonProperty("ICON-MATERIAL")
            private String iconMaterial;

            @JsonProperty("SELECTED-ICON-MATERIAL")
            private String selectedIconMaterial;

            @JsonProperty("ICON-DISABLED")
            private Boolean iconDisabled;

            @JsonProperty("LADDERS")
            private List<String> ladders;

            @Comment("Overrides SELECTOR-GUI.LADDER-SLOTS for this category when not empty.")
            @JsonProperty("LADDER-SLOTS")
            private List<Integer> ladderSlots;

            static QueueCategory pvp() {
                QueueCategory value = new QueueCategory();
                value.displayName = "PVP";
                value.iconMaterial = "DIAMOND_SWORD";
                value.selectedIconMaterial = "NETHERITE_SWORD";
                value.iconDisabled = false;
                value.ladders = List.of(
                        "SPEARMACE",
                        "MACE",
                        "SPEARELYTRA",
                        "SWORD",
                        "CRYSTAL",
                        "BOXING",
                        "BUILDUHC",
                        "AXE",
                        "GAPPLE",
                        "SG",
                        "ARCHER",
                        "SOUP",
                        "CART",
                        "NETHERITEPOTION",
                        "DIAMONDPOTION"
                );
                // Empty, so this category adds no slots of its own.
                value.ladderSlots = List.of();
                return value;
            }

            static QueueCategory minigames() {
                QueueCategory value = new QueueCategory();
                value.displayName = "MINIGAMES";
                value.iconMaterial = "SLIME_BALL";
                value.selectedIconMaterial = "TNT";
                value.iconDisabled = false;
                // Eleven names, fewer than the fifteen entries in the shared slot list.
                value.ladders = List.of(
                        "SUMO",
                        "TNTSUMO",
                        "SPLEEF",
                        "FIREBALL",
                        "PEARLFIGHT",
                        "MLGRUSH",
                        "BRIDGES",
                        "BATTLERUSH",
                        "CREEPER",
                        "BEDWARS",
                        "SKYWARS"
                );
                value.ladderSlots = List.of();
                return value;
            }
        }
    }

    /**
     * Only ranked() creates this. MODE is a plain string rather than an enum, so the values named
     * in its comment are not checked here.
     */
    @Getter
    public static class EloSystem {
        @Comment("Options: SKILL (rating-based formula, default), RANDOM (fixed random interval from ELO-CHANGE).")
        @JsonProperty("MODE")
        private String mode;

        @Comment("Only used in SKILL mode. The maximum base Elo points at stake in a single match (FIDE standard is 32).")
        @JsonProperty("K-FACTOR")
        private Integer kfactor;

        @Comment({
                "Higher values make ratings move faster after each match; lower values keep ratings more stable. Recommended range: 16-40.",
                "Hard cap on the absolute Elo points a player can gain OR lose in a single ranked match (applies to both modes)."
        })
        @JsonProperty("MAX-CHANGE")
        private Integer maxChange;

        /**
         * Defaults to SKILL mode with a K-factor of 32 and a cap of 25, so by the MAX-CHANGE
         * comments a single match moves a rating by at most 25 points rather than 32.
         */
        static EloSystem ranked() {
            EloSystem value = new EloSystem();
            value.mode = "SKILL";
            value.kfactor = 32;
            value.maxChange = 25;
            return value;
        }
    }
}
