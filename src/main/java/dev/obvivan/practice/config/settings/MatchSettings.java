/*
 * Holds the match-related section of the configuration as a tree of plain objects that Jackson
 * fills from the keys named in @JsonProperty, with @Comment text attached to many keys. Each
 * nested static class maps to a nested section, and its field is created eagerly in an
 * initializer. When a key is absent from the file, Jackson leaves that field's initializer value
 * in place. Read access comes from Lombok @Getter, either on a class or on single fields. No
 * setters are declared, so values come only from the initializers or from Jackson writing the
 * private fields. START-COMMAND is the one free-form map, keyed by arbitrary strings.
 */
package dev.obvivan.practice.config.settings;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.configura.annotation.merge.Merge;
import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.configura.type.merge.MissingEntries;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

@Getter
public class MatchSettings {

    @JsonProperty("SHOW-PLAYERS-IN-TAB")
    @Comment("If true, all online players remain visible in the tab list even when their entities are hidden.")
    private boolean showPlayersInTab = false;

    @JsonProperty("SHOW-PLAYERS-IN-LOBBY-TAB")
    @Comment("If true, players in the lobby keep every online player in their tab list, even the ones whose entities are hidden. Only has an effect while SHOW-PLAYERS-IN-TAB is false.")
    private boolean showPlayersInLobbyTab = false;

    @JsonProperty("SHOW-SPECTATORS-IN-TAB")
    @Comment("If true, the fighters of a match see its spectators in their tab list.")
    private boolean showSpectatorsInTab = false;

    @JsonProperty("SPECTATOR-TAB-PREFIX")
    @Comment("Prefix in front of a spectator's name in the tab list of the fighters. Supports %player%, \"\" for none.")
    private String spectatorTabPrefix = "<dark_gray>[<gray>Spec<dark_gray>] ";

    /**
     * Initialized here, so getTeams() returns a usable object when the file has no TEAMS key.
     */
    @JsonProperty("TEAMS")
    private Teams teams = new Teams();

    @JsonProperty("MATCH-TYPE-NAMES")
    private MatchTypeNames matchTypeNames = new MatchTypeNames();

    /**
     * TEAM1 and TEAM2 have identical fields but are separate classes, so each keeps its own
     * defaults (blue versus red). A field added to one has to be added to the other to keep both
     * sections the same shape.
     */
    @Getter
    public static class Teams {

        @Getter
        public static class Team1 {

            /**
             * NAME and COLOR take angle-bracket tag text such as <blue>, while the nametag's
             * NAME-COLOR takes an uppercase name such as BLUE, so the two fields need different
             * formats.
             */
            @JsonProperty("NAME")
            private String name = "<blue>[B]";
            @JsonProperty("COLOR")
            private String color = "<blue>";

            /**
             * This Nametag and the one inside Team2 are distinct types, Team1.Nametag and
             * Team2.Nametag, even though their fields match, so one cannot be assigned where the
             * other is expected.
             */
            @Getter
            public static class Nametag {
                @JsonProperty("PREFIX")
                private String prefix = "";
                @JsonProperty("NAME-COLOR")
                private String nameColor = "BLUE";
                @JsonProperty("SUFFIX")
                private String suffix = "";
            }

            @JsonProperty("NAMETAG")
            private Nametag nametag = new Nametag();
        }

        @JsonProperty("TEAM1")
        private Team1 team1 = new Team1();

        @Getter
        public static class Team2 {

            @JsonProperty("NAME")
            private String name = "<red>[R]";
            @JsonProperty("COLOR")
            private String color = "<red>";

            @Getter
            public static class Nametag {
                @JsonProperty("PREFIX")
                private String prefix = "";
                @JsonProperty("NAME-COLOR")
                private String nameColor = "RED";
                @JsonProperty("SUFFIX")
                private String suffix = "";
            }

            @JsonProperty("NAMETAG")
            private Nametag nametag = new Nametag();
        }

        @JsonProperty("TEAM2")
        private Team2 team2 = new Team2();

        /**
         * The FFA section has only a color, with no NAME or NAMETAG like the two team sections.
         */
        @Getter
        public static class Ffa {
            @JsonProperty("COLOR")
            private String color = "<yellow>";
        }

        @JsonProperty("FFA")
        private Ffa ffa = new Ffa();
    }

    /**
     * These keys use underscores (PARTY_FFA), while most keys in this class use hyphens. A key
     * only matches when spelled exactly as written here.
     */
    @Getter
    public static class MatchTypeNames {
        @JsonProperty("DUEL")
        private String duel = "<yellow><bold>Duel";
        @JsonProperty("PARTY_FFA")
        private String partyFfa = "<yellow><bold>Party FFA";
        @JsonProperty("PARTY_SPLIT")
        private String partySplit = "<yellow><bold>Party Split";
        @JsonProperty("PARTY_VS_PARTY")
        private String partyVsParty = "<yellow><bold>Party Vs Party";
    }

    /**
     * Holds display strings for each weight class. LeaveCommand declares its own WeightClass with
     * boolean fields under the same WEIGHT-CLASS key name.
     */
    @Getter
    public static class WeightClass {
        @JsonProperty("UNRANKED")
        private String unranked = "<green>Unranked";
        @JsonProperty("RANKED")
        private String ranked = "<red>Ranked";
    }

    @JsonProperty("WEIGHT-CLASS")
    private WeightClass weightClass = new WeightClass();

    @Getter
    public static class LeaveCommand {

        /**
         * Inside LeaveCommand the simple name WeightClass resolves to this nested class, which
         * shadows MatchSettings.WeightClass. The weightClass field below therefore holds boolean
         * flags, not display strings.
         */
        @Getter
        public static class WeightClass {

            @JsonProperty("UNRANKED")
            private boolean unranked = true;
            @JsonProperty("RANKED")
            private boolean ranked = false;

        }

        /**
         * ENABLED sits beside the per-weight-class flags. By default the command is enabled,
         * unranked is true and ranked is false.
         */
        @JsonProperty("ENABLED")
        private boolean enabled = true;

        @JsonProperty("WEIGHT-CLASS")
        private WeightClass weightClass = new WeightClass();
    }

    @JsonProperty("LEAVE-COMMAND")
    private LeaveCommand leaveCommand = new LeaveCommand();

    @Getter
    public static class EndCommand {

        @Getter
        public static class Duel {

            /**
             * Unranked and Ranked are separate classes with the same two lists, giving each weight
             * class its own winner and loser commands.
             */
            @Comment("Both commands have %player% and %opponent% placeholders.")
            @JsonProperty("UNRANKED")
            private Unranked unranked = new Unranked();

            @Getter
            public static class Unranked {

                /**
                 * List.of("") gives an unmodifiable list with one empty string, not an empty list.
                 * Code iterating it sees one blank entry.
                 */
                @JsonProperty("WINNER-COMMANDS")
                private List<String> winnerCommands = List.of("");

                @JsonProperty("LOSER-COMMANDS")
                private List<String> loserCommands = List.of("");

            }

            @Comment("Both commands have %player% and %opponent% placeholders.")
            @JsonProperty("RANKED")
            private Ranked ranked = new Ranked();

            @Getter
            public static class Ranked {

                @JsonProperty("WINNER-COMMANDS")
                private List<String> winnerCommands = List.of("");

                @JsonProperty("LOSER-COMMANDS")
                private List<String> loserCommands = List.of("");

            }
        }

        @JsonProperty("DUEL")
        private Duel duel = new Duel();
    }

    @JsonProperty("END-COMMAND")
    private EndCommand endCommand = new EndCommand();

    /**
     * StartCommand has no field initializers. An instance made through its implicit no-argument
     * constructor, as Jackson does for each map value, keeps match and round null unless the file
     * supplies them. ladderName() is the one place here that fills both.
     */
    @Getter
    public static class StartCommand {

        /**
         * Builds the default map entry, with each list holding one empty string. It is static and
         * package-private and is called here from defaultStartCommand().
         */
        static StartCommand ladderName() {
            StartCommand value = new StartCommand();
            value.match = List.of("");
            value.round = List.of("");
            return value;
        }

        @JsonProperty("MATCH")
        private List<String> match;
        @JsonProperty("ROUND")
        private List<String> round;

    }

    @Merge(missingEntries = MissingEntries.OMIT)
    @JsonProperty("START-COMMAND")
    private Map<String, StartCommand> startCommand = defaultStartCommand();

    /**
     * LinkedHashMap keeps insertion order, so iterating the default map yields LADDER_NAME first.
     * The map itself is mutable, unlike the List.of lists used elsewhere in this class.
     */
    private static Map<String, StartCommand> defaultStartCommand() {
        Map<String, StartCommand> values = new LinkedHashMap<>();
        values.put("LADDER_NAME", StartCommand.ladderName());
        return values;
    }

    @Getter
    public static class MatchStatistic {
        @Comment("After the seconds, the players won't be able to open their match statistics.")
        @JsonProperty("REMOVE-AFTER")
        private int removeAfter = 60;
    }

    @JsonProperty("MATCH-STATISTIC")
    private MatchStatistic matchStatistic = new MatchStatistic();

    @Getter
    public static class Title {
        @JsonProperty("START-COUNTDOWN-FROM")
        private int startCountdownFrom = 5;
    }

    @JsonProperty("TITLE")
    private Title title = new Title();

    @Getter
    public static class MatchFound {
        @Comment("If true, when a match is found while queueing, the ladder's icon is briefly shown to both players with the totem-of-undying animation.")
        @JsonProperty("ICON-ANIMATION")
        private boolean iconAnimation = false;
        /**
         * Counted in ticks, unlike the second-based timers around it. At the standard 20 ticks per
         * second, the default 40 is 2 seconds.
         */
        @Comment("Ticks before players are teleported after the animation starts.")
        @JsonProperty("ICON-ANIMATION-DELAY")
        private int iconAnimationDelay = 40;
    }

    @JsonProperty("MATCH-FOUND")
    private MatchFound matchFound = new MatchFound();

    /**
     * One section mixes the below-name heart options with the above-head nametag styling:
     * TEXT-SHADOW, BACKGROUND, TOP-LINE and BOTTOM-LINE.
     */
    @Getter
    public static class HealthBelowName {
        @Comment("If true, the below-name heart icon turns yellow when the player is saturated.")
        @JsonProperty("SATURATED-HEART-INDICATOR")
        private boolean saturatedHeartIndicator = true;

        @Getter
        public static class DecimalHeartIndicator {

            @Comment("If true, the below-name heart icon always shows the decimal hearts.")
            @JsonProperty("ALWAYS-SHOW")
            private boolean alwaysShow = true;

            @Comment("If true, health below 2 hearts is shown as a decimal ratio (current/max).")
            @JsonProperty("LOW-HEALTH-DECIMAL-RATIO")
            private boolean lowHealthDecimalRatio = true;

        }

        @JsonProperty("DECIMAL-HEART-INDICATOR")
        private DecimalHeartIndicator decimalHeartIndicator = new DecimalHeartIndicator();

        /**
         * In the half-heart units the SOUP comment describes (1.0 is half a heart), the default
         * 4.0 is 2 hearts.
         */
        @JsonProperty("LOW-HEALTH-THRESHOLD")
        private double lowHealthThreshold = 4.0;

        @Comment("The scale setting defines the health display range between 10 and 100 with a default value of 20.")
        @JsonProperty("SCALE")
        private double scale = 20.0;

        @Comment("The symbol displayed after the health value in the below-name display.")
        @JsonProperty("SYMBOL")
        private String symbol = "♥";

        @Comment("If true, a drop shadow is drawn behind the above-head nametag.")
        @JsonProperty("TEXT-SHADOW")
        private boolean textShadow = false;

        /**
         * ARGB packs alpha into the top byte of a Java int, so any color with alpha 0x80 or higher
         * is negative. For example, opaque black 0xFF000000 is -16777216, and 0 is fully
         * transparent.
         */
        @Comment("Background of the above-head nametag as an ARGB value, 0 for none.")
        @JsonProperty("BACKGROUND")
        private int background = 0;

        @Comment("Line drawn above the nametag, supports PlaceholderAPI placeholders.")
        @JsonProperty("TOP-LINE")
        private String topLine = "";

        @Comment("Line drawn below the nametag, supports PlaceholderAPI placeholders.")
        @JsonProperty("BOTTOM-LINE")
        private String bottomLine = "";
    }

    @JsonProperty("HEALTH-BELOW-NAME")
    private HealthBelowName healthBelowName = new HealthBelowName();

    @Comment("Counts from the first players positions Y level. You can set a unique number for this for every arena, then it will consider where you are standing.")
    @JsonProperty("BUILD-LIMIT-DEFAULT")
    private int buildLimitDefault = 4;

    @Comment("After the match is over this countdown start, and when it's over, the players teleport back to the lobby.")
    @JsonProperty("AFTER-COUNTDOWN")
    private int afterCountdown = 3;

    @Getter
    public static class Rollback {
        /**
         * An integer, so only whole multiples are possible: 2 doubles the per-tick amount of the
         * default 1.
         */
        @Comment("Multiplies rollback speed/work per tick for match/event/ffa rollback. Increase carefully.")
        @JsonProperty("MULTIPLIER")
        private int multiplier = 1;
    }

    @JsonProperty("ROLLBACK")
    private Rollback rollback = new Rollback();

    public static class GoldenHead {

        /**
         * Item adds one property, DAMAGE, to ItemConfig. Its constructor sets the golden-apple
         * defaults, and Jackson calls that constructor before applying any values from the file.
         */
        @Getter
        public static class Item extends ItemConfig {

            public Item() {
                this.material("GOLDEN_APPLE");
                this.name("<yellow><bold>Golden Head");
                // Four lore strings are passed, with the first and last empty.
                this.lore("", "<gray>This apple gives you extra", "<gray>health and effects.", "");
            }

            @JsonProperty("DAMAGE")
            private int damage = 1;

        }

        @Comment("Optional: direct skin URL or Base64 texture value. If set, item renders as a custom player head.")
        @JsonProperty("TEXTURE")
        @Getter
        private String texture = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOGUzNGM1MGZkY2E4ZTM2YzFlMDUwYjk2M2YyZTZlMWY3MGU0NjVlNTVjNDQzZjY4OTQ3NDQzNDA5Y2M2YTMzOCJ9fX0=";

        @Getter
        @Comment("If true, eating a golden head plays the eating animation like food instead of consuming instantly.")
        @JsonProperty("ANIMATION")
        private boolean animation = false;

        @Getter
        @Comment("Cooldown in seconds between Golden Head uses.")
        @JsonProperty("COOLDOWN")
        private int cooldown = 10;

        /**
         * The s after %remaining% is literal text, so a replaced value of 7 reads 7s.
         */
        @Getter
        @JsonProperty("ACTION-BAR-COOLDOWN-MSG")
        private String actionBarCooldownMsg = "<gold>🕒 <yellow>%remaining%s";

        @JsonProperty("ITEM")
        @Getter
        private Item item = new Item();

        /**
         * Following the stated format, "ABSORPTION::90::1" splits on "::" into type ABSORPTION, 90
         * seconds and strength 1. "REGENERATION::20::2" gives 20 seconds at strength 2. The
         * default list is unmodifiable because it comes from List.of.
         */
        @Comment({
                "You can add any potion effects for the golden head.",
                "But it has to follow a strict format like below:",
                "POTION_TYPE::DURATION_IN_SECONDS::STRENGTH",
                "You can find the potion types in here: https://hub.spigotmc.org/javadocs/spigot/org/bukkit/potion/PotionEffectType.html"
        })
        @JsonProperty("EFFECTS")
        @Getter
        private List<String> effects = List.of("ABSORPTION::90::1", "REGENERATION::20::2");

    }

    @JsonProperty("GOLDEN-HEAD")
    private GoldenHead goldenHead = new GoldenHead();

    @Comment("Removes empty potion bottles after the player use it.")
    @JsonProperty("REMOVE-EMPTY-BOTTLE")
    @Getter
    private boolean removeEmptyBottle = true;

    @Getter
    public static class Soup {
        @Comment("Health points a mushroom stew restores when used in a match, FFA or event. 1.0 is half a heart, so 6.5 equals 3.25 hearts.")
        @JsonProperty("HEAL")
        private double heal = 6.5;
    }

    @JsonProperty("SOUP")
    private Soup soup = new Soup();

    public static class Duel {

        /**
         * The defaults allow round counts from MIN 1 to MAX 10.
         */
        @Getter
        public static class RoundSelector {

            @JsonProperty("MAX")
            private int max = 10;
            @Comment("Can't be lower than 1.")
            @JsonProperty("MIN")
            private int min = 1;

        }

        @Getter
        @Comment("When enabled, hitting a player with the unranked sword in the lobby sends a duel request.")
        @JsonProperty("SWORD-TO-DUEL")
        private boolean swordToDuel = true;

        @Comment("After the seconds, the duel request will expire.")
        @JsonProperty("INVITATION-EXPIRY")
        @Getter
        private int invitationExpiry = 60;

        @JsonProperty("ROUND-SELECTOR")
        @Getter
        private RoundSelector roundSelector = new RoundSelector();
    }

    @JsonProperty("DUEL")
    private Duel duel = new Duel();

    public static class Cooldown {

        @Getter
        public static class EnderPearl {

            /**
             * Stored as a double, so fractional seconds work, as WIND-CHARGE's 0.5 shows.
             * GOLDEN-APPLE's 0.0 is described as no cooldown.
             */
            @Comment("This is the default cooldown. You can change it in the ladder settings.")
            @JsonProperty("SECONDS")
            private double seconds = 13;
            
            @Getter
            @Comment("Countdown shows on exp bar.")
            @JsonProperty("EXP-BAR")
            private boolean expBar = true;
        }

        @JsonProperty("ENDER-PEARL")
        @Getter
        private EnderPearl enderPearl = new EnderPearl();

        public static class WindCharge {
            @Comment("Default wind charge cooldown in seconds. You can change it in the ladder settings.")
            @JsonProperty("SECONDS")
            @Getter
            private double seconds = 0.5;
        }

        @JsonProperty("WIND-CHARGE")
        @Getter
        private WindCharge windCharge = new WindCharge();

        @Getter
        public static class FireworkRocket {

            @Comment("Cooldown in seconds for using firework rockets with elytra. Default is 1 second.")
            @JsonProperty("SECONDS")
            private double seconds = 1;

        }

        @JsonProperty("FIREWORK-ROCKET")
        @Getter
        private FireworkRocket fireworkRocket = new FireworkRocket();

        @Getter
        public static class GoldenApple {

            @Comment("Cooldown in seconds for using golden apples. Default is 0 seconds (no cooldown).")
            @JsonProperty("SECONDS")
            private double seconds = 0.0;

        }

        @JsonProperty("GOLDEN-APPLE")
        @Getter
        private GoldenApple goldenApple = new GoldenApple();

    }

    @JsonProperty("COOLDOWN")
    private Cooldown cooldown = new Cooldown();

    /**
     * FireballFight gives each field its own getter. Explosion groups a TNT pair and a FIREBALL
     * pair, each with a HORIZONTAL and VERTICAL value: 1.4 and 1.3 for TNT, 1.6 and 1.4 for
     * fireball.
     */
    public static class FireballFight {

        @Getter
        @JsonProperty("FIREBALL-SPEED")
        private double fireballSpeed = 1.0;
        @Getter
        @JsonProperty("FIREBALL-YIELD")
        private double fireballYield = 2.8;

        @Getter
        public static class Explosion {

            @Getter
            public static class Tnt {
                @Getter
                @JsonProperty("HORIZONTAL")
                private double horizontal = 1.4;
                @Getter
                @JsonProperty("VERTICAL")
                private double vertical = 1.3;
            }

            @JsonProperty("TNT")
            private Tnt tnt = new Tnt();

            @Getter
            public static class Fireball {
                @Getter
                @JsonProperty("HORIZONTAL")
                private double horizontal = 1.6;
                @Getter
                @JsonProperty("VERTICAL")
                private double vertical = 1.4;
            }

            @JsonProperty("FIREBALL")
            private Fireball fireball = new Fireball();
        }

        @Getter
        @JsonProperty("EXPLOSION")
        private Explosion explosion = new Explosion();

    }

    /**
     * This comment applies to the whole FIREBALL-FIGHT section, covering speed, yield and both
     * explosion pairs.
     */
    @JsonProperty("FIREBALL-FIGHT")
    @Comment("These are multiplier values, so please test what is optimal for you and don't change them too much at once or the difference will multiply.")
    private FireballFight fireballFight = new FireballFight();

    public static class TntSumo {

        @Getter
        public static class Explosion {
            @Comment("--- Radius Settings ---")
            @JsonProperty("HORIZONTAL-RADIUS")
            private double horizontalRadius = 4.0;

            @Getter
            @JsonProperty("VERTICAL-RADIUS")
            private double verticalRadius = 2.5;

            @Comment("--- Multipliers (Base) ---")
            @JsonProperty("HORIZONTAL-MULTIPLIER")
            @Getter
            private double horizontalMultiplier = 1.6;

            @Getter
            @JsonProperty("VERTICAL-MULTIPLIER")
            private double verticalMultiplier = 0.75;

            @Getter
            @JsonProperty("SWEET-SPOT-Y-BOOST")
            private double sweetSpotYboost = 0.85;

            @Comment({ "--- Grounded Physics ---", "Controls how players behave when they are touching the block/ground" })
            @Getter
            @JsonProperty("GROUNDED-HORIZONTAL-MULTIPLIER")
            private double groundedHorizontalMultiplier = 0.08;

            @Getter
            @JsonProperty("GROUNDED-VERTICAL-MULTIPLIER")
            private double groundedVerticalMultiplier = 0.08;

            @Getter
            @JsonProperty("GROUNDED-CHAIN-LIFT")
            private double groundedChainLift = 0.12;

            /**
             * The default distances rise in order: 1.5 for NEAR-FULL-FORCE-DISTANCE, 3.5 for
             * SHARP-FALLOFF-START-DISTANCE and 4.0 for HORIZONTAL-RADIUS above.
             */
            @Comment({ "--- Distance & Falloff ---", "Defines how knockback scales as you move away from the TNT center" })
            @Getter
            @JsonProperty("NEAR-FULL-FORCE-DISTANCE")
            private double nearFullForceDistance = 1.5;

            @Getter
            @JsonProperty("SHARP-FALLOFF-START-DISTANCE")
            private double sharpFalloffStartDistance = 3.5;

            @Getter
            @JsonProperty("MID-FORCE-AT-FALLOFF-START")
            private double midForceAtFalloffStart = 0.35;

            @Comment({ "--- Airborne & Juggling Logic ---", "Logic for stacking hits while a player is already in the air" })
            @Getter
            @JsonProperty("AIRBORNE-JUGGLE-MULTIPLIER")
            private double airborneJuggleMultiplier = 1.08;

            /**
             * Counted in milliseconds, unlike the second- and tick-based timers elsewhere. At 50
             * ms per tick, the default 55 is just over one tick.
             */
            @Getter
            @JsonProperty("AIRBORNE-STACK-WINDOW-MILLIS")
            private int airborneStackWindowMillis = 55;

            @Getter
            @JsonProperty("AIRBORNE-OVERFLOW-PER-EXTRA-HIT")
            private double airborneOverflowPerExtraHit = 0.08;

            /**
             * The default 0.24 is three times the 0.08 step of AIRBORNE-OVERFLOW-PER-EXTRA-HIT.
             */
            @Getter
            @JsonProperty("AIRBORNE-OVERFLOW-MAX")
            private double airborneOverflowMax = 0.24;

        }

        @Getter
        @JsonProperty("EXPLOSION")
        private Explosion explosion = new Explosion();

    }

    @JsonProperty("TNT-SUMO")
    private TntSumo tntSumo = new TntSumo();

    public static class Boxing {
        public static class CustomAttackCooldown {
            @Getter
            @JsonProperty("ENABLED")
            private boolean enabled = true;

            @Getter
            @Comment("0.0-1.0 value")
            @JsonProperty("COUNT-FROM")
            private double countFrom = 0.8;
            @Getter
            @JsonProperty("ONLY-SWORD")
            private boolean onlySword = true;
        }

        @JsonProperty("CUSTOM-ATTACK-COOLDOWN")
        @Getter
        private CustomAttackCooldown customAttackCooldown = new CustomAttackCooldown();
    }

    @JsonProperty("BOXING")
    private Boxing boxing = new Boxing();

    @Getter
    public static class Party {
        @Comment("In party split games, players with the same team can't hurt each other (if false).")
        @JsonProperty("SPLIT-TEAM-DAMAGE")
        private boolean splitTeamDamage = false;
        @Getter
        @Comment("In party vs party games, players with the same party can't hurt each other (if false).")
        @JsonProperty("PARTY-VS-PARTY-TEAM-DAMAGE")
        private boolean partyVsPartyTeamDamage = false;
    }

    @JsonProperty("PARTY")
    private Party party = new Party();

    @Getter
    public static class Rematch {
        @JsonProperty("ENABLED")
        private boolean enabled = true;
        @Comment("sec")
        @JsonProperty("EXPIRE-TIME")
        private int expireTime = 20;
    }

    @Comment("Players get an item in their lobby inventory after duels, so they can easily request a rematch.")
    @JsonProperty("REMATCH")
    private Rematch rematch = new Rematch();

    /**
     * The field is declared before its class, which Java allows for nested types.
     */
    @Getter
    @Comment("When enabled, players who turned on the Auto-Queue setting are automatically re-queued into the same ladder and weight class after their duel ends.")
    @JsonProperty("AUTO-QUEUE")
    private AutoQueue autoQueue = new AutoQueue();

    @Getter
    public static class AutoQueue {
        @JsonProperty("ENABLED")
        private boolean enabled = true;
    }

    /**
     * ItemConfig.of(...).name(...) returns a value assignable to ItemConfig, which lets these
     * defaults be built inline. The custom kit name contains a %kit% placeholder.
     */
    @Getter
    public static class KitItems {
        @JsonProperty("DEFAULT-KIT")
        private ItemConfig defaultKit = ItemConfig.of("ENCHANTED_BOOK").name("<yellow><bold>Default Kit");

        @JsonProperty("CUSTOM-KIT")
        private ItemConfig customKit = ItemConfig.of("ENCHANTED_BOOK").name("<green><bold>Kit %kit%");

    }

    @JsonProperty("KIT-ITEMS")
    private KitItems kitItems = new KitItems();

    public static class LadderSettings {

        @Getter
        public static class Bridge {

            @Getter
            public static class RegeneratingArrow {
                @JsonProperty("ENABLED")
                private boolean enabled = true;

                @Getter
                @JsonProperty("EXP-BAR")
                private boolean expBar = true;
                /**
                 * The default 5 is in seconds, per its comment, and is stored as an int, so
                 * fractions are not possible.
                 */
                @Comment("In sec.")
                @JsonProperty("TIME")
                @Getter
                private int time = 5;
            }

            @JsonProperty("REGENERATING-ARROW")
            private RegeneratingArrow regeneratingArrow = new RegeneratingArrow();

        }

        @Getter
        @JsonProperty("BRIDGE")
        private Bridge bridge = new Bridge();


    }

    @JsonProperty("LADDER-SETTINGS")
    @Getter
    private LadderSettings ladderSettings = new LadderSettings();

    @Comment("If true, the player will see the health of the player they hit.")
    @JsonProperty("DISPLAY-ARROW-HIT-HEALTH")
    @Getter
    private boolean displayArrowHitHealth = true;
}
