/*
 * Holds the plugin's general options as a tree of plain objects that Jackson maps to and from
 * uppercase, hyphen-separated keys. Every field starts at a working default, so a fresh
 * SettingsConfig is complete before any file is read. Jackson can then fill it from a file, and
 * other code reads values through Lombok-generated getters, since no setters are declared. Nested
 * static classes mirror the nested blocks of the file. Where a type has no field initializers,
 * such as Sound and the party settings, static factory methods build the default instances, and
 * the default maps use LinkedHashMap so their entries keep the order they were put in.
 */
package dev.obvivan.practice.config.settings;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * Root of the settings tree. Each top-level field is one section, keyed by the name in its
 * JsonProperty, and is built eagerly, so a section that is absent from a file keeps the object
 * created here. Renaming any JsonProperty value changes the key that existing files must use.
 */
public class SettingsConfig {

    /**
     * When Jackson creates a new MariadbDatabase through its no-arg constructor, the field
     * initializers run first and only the keys present in the file overwrite them. A block that
     * lacks SAVE-PERIOD therefore still yields 5.
     */
    @Comment({"MariaDB database settings.", "MySQL is also supported if preferred."})
    @JsonProperty("MARIADB-DATABASE") @Getter private MariadbDatabase mariadbDatabase = new MariadbDatabase();

    /**
     * ENABLED defaults to false. The savePeriod field counts minutes, so the default of 5 gives 60
     * / 5 = 12 statistics saves per hour of uptime.
     */
    public static class MariadbDatabase {
        @JsonProperty("ENABLED")
        @Getter private boolean enabled = false;

        @Comment("The server saves the player statistics for this minute interval to the mariadb database.")
        @JsonProperty("SAVE-PERIOD")
        @Getter private int savePeriod = 5;

        @JsonProperty("CONNECTION") @Getter private Connection connection = new Connection();

        /**
         * Plain connection values with no validation in this class. Port 3306 is the usual default
         * listening port for both MariaDB and MySQL.
         */
        public static class Connection {
            @JsonProperty("HOST") @Getter private String host = "localhost";
            @JsonProperty("PORT") @Getter private int port = 3306;
            @JsonProperty("DATABASE") @Getter private String database = "astralpractice";
            @JsonProperty("USER") @Getter private String user = "root";
            @JsonProperty("PASSWORD") @Getter private String password = "mysecretpassword";
            /**
             * The field stores whatever integer the file holds, including 0 or negative numbers.
             * Nothing in this class raises it to the minimum its comment mentions.
             */
            @Comment("Connections kept open to the database. At least 2 are used.")
            @JsonProperty("POOL-SIZE") @Getter private int poolSize = 2;
        }
    }

    @Comment("Knockback modifier - it very much depends on the hit delay. You should test what is the optimal for you.")
    @JsonProperty("KNOCKBACK") @Getter private Knockback knockback = new Knockback();

    /**
     * Holds two KnockbackSettings values, each built by its own factory call on KnockbackSettings.
     * The file keys NORMAL and COMBO decide which value each field receives.
     */
    public static class Knockback {
        @JsonProperty("NORMAL") @Getter private KnockbackSettings normal = KnockbackSettings.normal();
        @JsonProperty("COMBO") @Getter private KnockbackSettings combo = KnockbackSettings.combo();
    }

    @Comment("Setup limits")
    @JsonProperty("SETUP") @Getter private Setup setup = new Setup();

    /**
     * With maxLadders left at its default of 0, there is already no limit, so a cap only takes
     * effect once a positive number is written.
     */
    public static class Setup {
        @Comment("Set to 0 or -1 for unlimited ladders.")
        @JsonProperty("MAX-LADDERS") @Getter private int maxLadders = 0;

        @Comment("If true, admins can use /arena set icon and /ladder set icon even while enabled.")
        @JsonProperty("ALLOW-ICON-EDIT-WHILE-ENABLED") @Getter private boolean allowIconEditWhileEnabled = false;

        @Comment("If true, disabling a ladder keeps player custom kits for that ladder.")
        @JsonProperty("PRESERVE-CUSTOM-KITS-ON-LADDER-DISABLE") @Getter private boolean preserveCustomKitsOnLadderDisable = false;
    }

    @Comment("Queue settings")
    @JsonProperty("QUEUE") @Getter private Queue queue = new Queue();

    /**
     * Groups the queue layout. COMBINED and MULTI are small option blocks, while UNRANKED and
     * RANKED each hold a whole QueueSettings preset from that type's own factory.
     */
    public static class Queue {
        @JsonProperty("COMBINED") @Getter private Combined combined = new Combined();

        public static class Combined {
            @Comment("If true, lobby uses a single queue item instead of separate ranked and unranked items.")
            @JsonProperty("ENABLED") @Getter private boolean enabled = false;

            /**
             * The field is a String, not an enum, so Jackson accepts any text here. A misspelled
             * value loads without error and is passed unchanged to whatever code reads it.
             */
            @Comment("Options: UNRANKED, RANKED")
            @JsonProperty("DEFAULT-GUI") @Getter private String defaultGui = "UNRANKED";

            @JsonProperty("SWITCH-ENABLED") @Getter private boolean switchEnabled = false;
        }

        @JsonProperty("MULTI") @Getter private Multi multi = new Multi();

        public static class Multi {
            @JsonProperty("ENABLED") @Getter private boolean enabled = true;

            /**
             * The permission node is held as plain text. This class does not check it against
             * anything.
             */
            @JsonProperty("PERMISSION") @Getter private String permission = "ap.queue.multi";

            @Comment("Set to -1 or 0 for unlimited.")
            @JsonProperty("MAX-LADDERS") @Getter private int maxLadders = 3;

            @JsonProperty("SIDEBAR") @Getter private Sidebar sidebar = new Sidebar();

            /**
             * These two strings belong to the multi-queue block, and the Sidebar defined there is
             * a different class from the top-level Sidebar further down. %ladder% is the token in
             * the format that stands for a ladder name.
             */
            public static class Sidebar {
                @JsonProperty("MULTIPLE-LABEL") @Getter private String multipleLabel = "Multiple Ladders";

                @JsonProperty("CURRENT-LADDER-FORMAT") @Getter private String currentLadderFormat = "<white>Current: <gold>%ladder%";
            }
        }

        /**
         * Each call to a QueueSettings factory happens once per Queue instance, so every new
         * SettingsConfig gets its own pair of queue presets.
         */
        @JsonProperty("UNRANKED") @Getter private QueueSettings unranked = QueueSettings.unranked();
        @JsonProperty("RANKED") @Getter private QueueSettings ranked = QueueSettings.ranked();
    }

    @Comment("Admin settings")
    @JsonProperty("ADMIN-SETTINGS") @Getter private AdminSettings adminSettings = new AdminSettings();

    /**
     * There are six independent boolean flags, and all default to true. Op players are therefore
     * shielded from every listed command change until an option is set to false.
     */
    public static class AdminSettings {
        @Comment("If true, op players ladder elo's cannot be changed by commands.")
        @JsonProperty("OP-BYPASS-ELO-CHANGE") @Getter private boolean opBypassEloChange = true;

        @Comment("If true, commands cannot change op players' daily unranked limit.")
        @JsonProperty("OP-BYPASS-UNRANKED-CHANGE") @Getter private boolean opBypassUnrankedChange = true;

        @Comment("If true, commands cannot change op players daily ranked limit.")
        @JsonProperty("OP-BYPASS-RANKED-CHANGE") @Getter private boolean opBypassRankedChange = true;

        @Comment("If true, commands cannot change op players' experience.")
        @JsonProperty("OP-BYPASS-EXP-CHANGE") @Getter private boolean opBypassExpChange = true;

        @Comment("If true, op players info gui can only be opened by themselves.")
        @JsonProperty("OP-BYPASS-INFOGUI") @Getter private boolean opBypassInfogui = true;

        @Comment("If true, they can only reset op players themselves.")
        @JsonProperty("OP-BYPASS-FULL-RESET") @Getter private boolean opBypassFullReset = true;
    }

    @Comment({"Auto save settings", "", "It basically doesn't affect the server performance since it happens async."})
    @JsonProperty("AUTO-SAVE") @Getter private AutoSave autoSave = new AutoSave();

    /**
     * INTERVAL is in minutes. If a scheduler needs ticks, the default works out to 10 × 60 × 20 =
     * 12000 ticks, using the 20 ticks per second stated for the sidebar. ALERT is a separate
     * switch that is read alongside ENABLED.
     */
    public static class AutoSave {
        @Comment("It is recommended to enable this, as the plugin is only saved during automatic backups and when the server is shut down. If it crashes and auto-save is disabled, all progress will be lost.")
        @JsonProperty("ENABLED") @Getter private boolean enabled = true;

        @JsonProperty("ALERT") @Getter private boolean alert = true;

        @Comment("minutes") @JsonProperty("INTERVAL") @Getter private int interval = 10;
    }

    /**
     * The MATCH-SETTINGS block is bound to its own MatchSettings type rather than a class nested
     * here. Like the other sections, it starts from a new instance.
     */
    @Comment("Match settings")
    @JsonProperty("MATCH-SETTINGS") @Getter private MatchSettings matchSettings = new MatchSettings();

    @Comment("FFA settings")
    @JsonProperty("FFA") @Getter private Ffa ffa = new Ffa();

    /**
     * FFA options are split into nested blocks (nametag, rollback, combat log) plus flat arena
     * defaults and timers directly on Ffa.
     */
    public static class Ffa {
        @JsonProperty("NAMETAG") @Getter private Nametag nametag = new Nametag();

        public static class Nametag {
            @Comment("If true, a drop shadow is drawn behind FFA players' nametags.")
            @JsonProperty("TEXT-SHADOW") @Getter private boolean textShadow = false;

            /**
             * Because Java ints are signed, an ARGB colour whose alpha byte is 0x80 or higher is
             * negative in decimal. For example, half-transparent black 0x80000000 must be written
             * as -2147483648.
             */
            @Comment("Background of FFA players' nametags as an ARGB value, 0 for none.")
            @JsonProperty("BACKGROUND") @Getter private int background = 0;

            @Comment("Line drawn above FFA players' nametags, supports PlaceholderAPI placeholders.")
            @JsonProperty("TOP-LINE") @Getter private String topLine = "";

            @Comment("Line drawn below FFA players' nametags, supports PlaceholderAPI placeholders.")
            @JsonProperty("BOTTOM-LINE") @Getter private String bottomLine = "";
        }

        @JsonProperty("ROLLBACK") @Getter private Rollback rollback = new Rollback();

        public static class Rollback {
            /**
             * At the default of 300, a build arena resets five minutes (300 / 60) after the timer
             * starts.
             */
            @Comment("After the seconds, the arena will be reseted back to its original state (only on build arenas).")
            @JsonProperty("SECONDS") @Getter private int seconds = 300;

            @Comment("If true, players are teleported back to the arena's spawn points once the reset has finished.")
            @JsonProperty("TELEPORT-TO-SPAWN") @Getter private boolean teleportToSpawn = false;
        }

        @Comment("Default for newly created FFA arenas. If enabled, killers are fully healed on kill.")
        @JsonProperty("HEALTH-RESET-ON-KILL") @Getter private boolean healthResetOnKill = false;

        @Comment("Default for newly created FFA arenas. If enabled, players see heart indicators below names.")
        @JsonProperty("HEALTH-BELOW-NAME") @Getter private boolean healthBelowName = false;

        @Comment("If true, the player will see the health of the player they hit.")
        @JsonProperty("DISPLAY-ARROW-HIT-HEALTH") @Getter private boolean displayArrowHitHealth = true;

        @Comment("If true, player can destroy the fixed blocks in the arena that their ladder has.")
        @JsonProperty("ALLOW-DESTROYABLE-BLOCK") @Getter private boolean allowDestroyableBlock = true;

        @Comment("Default for newly created FFA arenas. If true, players can drop items from their inventory.")
        @JsonProperty("ALLOW-DROP-ITEMS") @Getter private boolean allowDropItems = false;

        /**
         * The time is in seconds, so the default 10 corresponds to 200 ticks at 20 ticks per
         * second.
         */
        @Comment("In seconds. Only applies to players with custom kits. If a player doesn't select a custom kit within this time, the default kit is applied (prevents staying invincible forever).")
        @JsonProperty("CUSTOM-KIT-SELECTION-TIME") @Getter private int customKitSelectionTime = 10;

        @JsonProperty("COMBAT-LOG") @Getter private CombatLog combatLog = new CombatLog();

        /**
         * Each combat-log behaviour has its own flag, so blocking /ffa kit, blocking /ffa leave,
         * counting a quit as a kill and the action bar can each be switched independently. They
         * all sit under ENABLED.
         */
        public static class CombatLog {
            @Comment("If true, combat log is enabled for FFA (tagging players in combat).")
            @JsonProperty("ENABLED") @Getter private boolean enabled = true;

            /**
             * With the default of 15, a tag set at the moment of a hit lasts until 15 seconds
             * after it.
             */
            @Comment("In seconds. How long a player remains \"in combat\" after dealing or taking damage.")
            @JsonProperty("TAG-DURATION") @Getter private int tagDuration = 15;

            @Comment("If true, players cannot use /ffa kit while in combat (prevents health restore).")
            @JsonProperty("BLOCK-KIT") @Getter private boolean blockKit = true;

            @Comment("If true, players cannot use /ffa leave while in combat (prevents escaping).")
            @JsonProperty("BLOCK-LEAVE") @Getter private boolean blockLeave = true;

            @Comment("If true, disconnecting while in combat counts as a kill for their opponent.")
            @JsonProperty("COUNT-AS-KILL-ON-QUIT") @Getter private boolean countAsKillOnQuit = true;

            @Comment("If true, shows a countdown action bar while the player is in combat.")
            @JsonProperty("ACTION-BAR") @Getter private boolean actionBar = true;

            /**
             * The letter s after %remaining% is literal text, so a remaining value of 7 renders as
             * "In Combat: 7s" in the colours given by the tags.
             */
            @JsonProperty("ACTION-BAR-MSG") @Getter
            private String actionBarMsg = "<red><bold>In Combat: <yellow><bold>%remaining%s";

            @Comment("If true, killing a player clears the killer's \"in combat\" status.")
            @JsonProperty("CLEAR-ON-KILL") @Getter private boolean clearOnKill = false;
        }
    }

    @Comment("Spectator settings")
    @JsonProperty("SPECTATOR-SETTINGS") @Getter private SpectatorSettings spectatorSettings = new SpectatorSettings();

    /**
     * The two cooldowns are whole seconds, but spectatorSpeed is a double, so fractional speeds
     * such as 2.5 load as written.
     */
    public static class SpectatorSettings {
        @Comment("If false, player can't use spectator mode, only watch single matches.")
        @JsonProperty("SPECTATOR-MODE") @Getter private boolean spectatorMode = true;

        @Comment("Turn on/off the spectator menu.") @JsonProperty("SPECTATOR-MENU")
        @Getter private boolean spectatorMenu = true;

        @Comment("Between vanish toggles this many seconds has to pass.")
        @JsonProperty("VANISH-COOLDOWN") @Getter private int vanishCooldown = 5;

        @Comment("Between random match searches, this many seconds has to pass.")
        @JsonProperty("RANDOM-MATCH-COOLDOWN") @Getter private int randomMatchCooldown = 10;

        /**
         * The field accepts any double. The 1 to 10 range in the comment is not enforced in this
         * class.
         */
        @Comment("The spectators flying speed. Between 1 and 10")
        @JsonProperty("SPECTATOR-SPEED") @Getter private double spectatorSpeed = 2.0;
    }

    @Comment("Party settings")
    @JsonProperty("PARTY") @Getter private Party party = new Party();

    /**
     * Party options combine a nested SETTINGS tree, built by factory methods, with flat timer and
     * behaviour values.
     */
    public static class Party {
        /**
         * The default comes from Settings.party() rather than new Settings(), because Settings has
         * no field initializers of its own.
         */
        @JsonProperty("SETTINGS") @Getter private Settings settings = Settings.party();

        /**
         * Both fields have no initializer, so a Settings created through new Settings() holds null
         * for maxPartyMembers and defaultValue. Only party() fills them.
         */
        public static class Settings {
            @JsonProperty("MAX-PARTY-MEMBERS") @Getter private MaxPartyMembers maxPartyMembers;

            /**
             * The file key is DEFAULT, a Java reserved word, so the field uses another name and
             * the JsonProperty maps it to that key.
             */
            @JsonProperty("DEFAULT") @Getter private Default defaultValue;

            /**
             * Builds each child through its own factory. Every call therefore returns a new, fully
             * populated tree that shares no objects with earlier calls.
             */
            static Settings party() {
                Settings value = new Settings();
                value.maxPartyMembers = MaxPartyMembers.party();
                value.defaultValue = Default.party();
                return value;
            }
            /**
             * Without party(), defaultValue is the int default 0. party() sets it to 6.
             */
            public static class MaxPartyMembers {
                @Comment("Maximum party members, if the owner doesn't have permission to change it.")
                @JsonProperty("DEFAULT") @Getter private int defaultValue;

                static MaxPartyMembers party() {
                    MaxPartyMembers value = new MaxPartyMembers();
                    value.defaultValue = 6;
                    return value;
                }
            }
            /**
             * All four flags default to false as Java primitives. party() then switches partyChat
             * and duelRequests to true and leaves the other two false.
             */
            public static class Default {
                @JsonProperty("PUBLIC-PARTY") @Getter private boolean publicParty;

                @JsonProperty("ALL-INVITE") @Getter private boolean allInvite;

                @JsonProperty("PARTY-CHAT") @Getter private boolean partyChat;

                @JsonProperty("DUEL-REQUESTS") @Getter private boolean duelRequests;

                static Default party() {
                    Default value = new Default();
                    value.publicParty = false;
                    value.allInvite = false;
                    value.partyChat = true;
                    value.duelRequests = true;
                    return value;
                }
            }
        }
        /**
         * With the defaults, a public party is announced five times at 20-second intervals.
         */
        @Comment("The party will be advertised at these intervals (seconds).")
        @JsonProperty("PUBLIC-BROADCAST-TIME")
        @Getter private int publicBroadcastTime = 20;

        @Comment("This many times the party will broadcast in the chat.")
        @JsonProperty("BROADCAST-TIMES")
        @Getter private int broadcastTimes = 5;

        /**
         * The value is in seconds. 60 means an unanswered party invite lasts one minute.
         */
        @Comment("After these seconds, the party invite will expire.")
        @JsonProperty("PARTY-INVITE-COOLDOWN") @Getter private int partyInviteCooldown = 60;

        @Comment("After the seconds the party vs party request will expire.")
        @JsonProperty("REQUEST-EXPIRY") @Getter private int requestExpiry = 60;

        @Comment("If the party is disbanded, the ongoing match will end.")
        @JsonProperty("END-MATCH-ON-DISBAND") @Getter private boolean endMatchOnDisband = true;
    }

    @Comment("Staff mode")
    @JsonProperty("STAFF-MODE") @Getter private StaffMode staffMode = new StaffMode();

    /**
     * Staff flying speed is a separate double from SpectatorSettings.spectatorSpeed, so staff and
     * regular spectators can fly at different speeds.
     */
    public static class StaffMode {
        @Comment("When a staff joins, the server instantly hides them from other players.")
        @JsonProperty("JOIN-HIDE-FROM-PLAYERS") @Getter private boolean joinHideFromPlayers = false;

        @Comment("Staff mode spectation flying speed.")
        @JsonProperty("STAFF-SPECTATOR-SPEED") @Getter private double staffSpectatorSpeed = 2.0;
    }

    /**
     * The map's keys are event names, and each value is a Sound. Entries can be added to or
     * removed from the file freely, because the field is a Map and not a fixed class.
     */
    @Comment("Sounds - You can find the sound list here: https://minecraft.wiki/w/Sound")
    @JsonProperty("SOUNDS") @Getter private Map<String, Sound> sounds = defaultSounds();

    /**
     * Each factory call builds a new Sound. MATCH_START_COUNTDOWN, EVENT_QUEUE_COUNTDOWN and
     * EVENT_START_COUNTDOWN therefore hold three separate objects with equal values, and changing
     * one does not change the others. LinkedHashMap keeps the ten entries in the order they are
     * put.
     */
    private static Map<String, Sound> defaultSounds() {
        Map<String, Sound> values = new LinkedHashMap<>();
        values.put("MATCH_START_COUNTDOWN", Sound.matchStartCountdown());
        values.put("MATCH_STARTED", Sound.matchStarted());
        values.put("BED_BREAK", Sound.bedBreak());
        values.put("MATCH_PLAYER_TEMP_DEATH", Sound.matchStarted());
        values.put("MATCH_PLAYER_DEATH", Sound.matchPlayerDeath());
        values.put("TOTEM_SAVE_PLAYER", Sound.totemSavePlayer());
        values.put("EVENT_QUEUE_COUNTDOWN", Sound.matchStartCountdown());
        values.put("EVENT_START_COUNTDOWN", Sound.matchStartCountdown());
        values.put("GUI_CLICK_ADVANCE", Sound.guiClickAdvance());
        values.put("GUI_CLICK_BACK", Sound.guiClickBack());
        return values;
    }

    /**
     * The fields are boxed types with no initializers, so a Sound created without a factory, for
     * example for a file entry that lacks VOLUME, holds null there. Lombok names the Boolean
     * getter getEnabled rather than isEnabled.
     */
    public static class Sound {
        @JsonProperty("ENABLED") @Getter private Boolean enabled;

        @JsonProperty("SOUND") @Getter private String sound;

        @JsonProperty("VOLUME") @Getter private Double volume;

        @JsonProperty("PITCH") @Getter private Double pitch;

        /**
         * The Sound names are the platform's dotted sound keys. The match, bed, death and totem
         * sounds all use volume 1.0 and pitch 1.0.
         */
        static Sound matchStartCountdown() {
            Sound value = new Sound();
            value.enabled = true;
            value.sound = "block.note_block.pling";
            value.volume = 1.0;
            value.pitch = 1.0;
            return value;
        }
        static Sound matchStarted() {
            Sound value = new Sound();
            value.enabled = true;
            value.sound = "entity.player.levelup";
            value.volume = 1.0;
            value.pitch = 1.0;
            return value;
        }
        static Sound bedBreak() {
            Sound value = new Sound();
            value.enabled = true;
            value.sound = "entity.ender_dragon.growl";
            value.volume = 1.0;
            value.pitch = 1.0;
            return value;
        }
        static Sound matchPlayerDeath() {
            Sound value = new Sound();
            value.enabled = true;
            value.sound = "entity.blaze.death";
            value.volume = 1.0;
            value.pitch = 1.0;
            return value;
        }
        static Sound totemSavePlayer() {
            Sound value = new Sound();
            value.enabled = true;
            value.sound = "item.totem.use";
            value.volume = 1.0;
            value.pitch = 1.0;
            return value;
        }
        /**
         * The two GUI clicks are much quieter than the game sounds. This one uses volume 0.15 and
         * pitch 0.8.
         */
        static Sound guiClickAdvance() {
            Sound value = new Sound();
            value.enabled = true;
            value.sound = "block.stone_button.click_on";
            value.volume = 0.15;
            value.pitch = 0.8;
            return value;
        }
        /**
         * The back click is slightly quieter and lower than the advance click: 0.12 against 0.15
         * in volume and 0.75 against 0.8 in pitch. It also uses a different sound key.
         */
        static Sound guiClickBack() {
            Sound value = new Sound();
            value.enabled = true;
            value.sound = "block.note_block.bass";
            value.volume = 0.12;
            value.pitch = 0.75;
            return value;
        }
    }

    @Comment("Leaderboard settings")
    @JsonProperty("LEADERBOARD") @Getter private Leaderboard leaderboard = new Leaderboard();

    public static class Leaderboard {
        @JsonProperty("HOLOGRAM") @Getter private Hologram hologram = new Hologram();

        /**
         * Both update periods are in seconds. With the defaults, a dynamic hologram refreshes
         * three times for every refresh of a static one (30 / 10).
         */
        public static class Hologram {
            @Comment("Sec. This type of hologram is switching between ladders.")
            @JsonProperty("DYNAMIC-UPDATE") @Getter private int dynamicUpdate = 10;

            @Comment("Sec. This type of hologram is always show one ladder or global elo stats.")
            @JsonProperty("STATIC-UPDATE") @Getter private int staticUpdate = 30;

            @Comment("Also placeholders: %division%, %division_short%, %group%, %ladder_name%")
            @JsonProperty("FORMAT") @Getter private Format format = new Format();

            /**
             * The statistic keys use underscores (WIN_STREAK, BEST_LOSE_STREAK) while the keys
             * around them use hyphens (NULL-LINE, SETUP-HOLO). A file must match each spelling
             * exactly. Each HologramFormat comes from its own factory.
             */
            public static class Format {
                /**
                 * %number% is the rank position token. It is shown with N/A when no entry fills
                 * that rank.
                 */
                @JsonProperty("NULL-LINE") @Getter private String nullLine = "<gold>%number%. <red>N/A";
                @JsonProperty("NOTHING-TO-DISPLAY") @Getter private String nothingToDisplay = "<red>There is nothing to display.";
                @JsonProperty("ELO") @Getter private HologramFormat elo = HologramFormat.elo();
                @JsonProperty("WIN") @Getter private HologramFormat win = HologramFormat.win();
                @JsonProperty("KILLS") @Getter private HologramFormat kills = HologramFormat.kills();
                @JsonProperty("DEATHS") @Getter private HologramFormat deaths = HologramFormat.deaths();
                @JsonProperty("WIN_STREAK") @Getter private HologramFormat winStreak = HologramFormat.winStreak();
                @JsonProperty("BEST_WIN_STREAK") @Getter private HologramFormat bestWinStreak = HologramFormat.bestWinStreak();
                @JsonProperty("LOSE_STREAK") @Getter private HologramFormat loseStreak = HologramFormat.loseStreak();
                @JsonProperty("BEST_LOSE_STREAK") @Getter private HologramFormat bestLoseStreak = HologramFormat.bestLoseStreak();
                @JsonProperty("SETUP-HOLO") @Getter private SetupHolo setupHolo = new SetupHolo();

                public static class SetupHolo {
                    @JsonProperty("TITLE") @Getter private String title = "<red>This hologram must be set.";
                    @JsonProperty("LINE") @Getter private String line = "<gold>Hologram Name: <yellow>%name%";
                }
            }
        }
    }

    @Comment("Sidebar settings")
    @JsonProperty("SIDEBAR") @Getter private Sidebar sidebar = new Sidebar();

    /**
     * This top-level Sidebar is separate from Queue.Multi.Sidebar, even though the two classes
     * share a simple name.
     */
    public static class Sidebar {
        @Comment("If false, the sidebar is fully disabled for all players regardless of profile setting.")
        @JsonProperty("ENABLED") @Getter private boolean enabled = true;

        /**
         * A value of 10 would refresh twice per second, and 40 would refresh every two seconds.
         */
        @Comment("In ticks. 20 ticks = 1 second") @JsonProperty("UPDATE-TIME")
        @Getter private int updateTime = 20;
    }

    @Comment("Arena settings")
    @JsonProperty("ARENA") @Getter private Arena arena = new Arena();

    /**
     * The arena block holds chunk loading, copying, default icon and world options.
     */
    public static class Arena {
        @Comment("If true, the server will load the enabled arena's chunks.")
        @JsonProperty("LOAD-CHUNKS") @Getter private boolean loadChunks = true;

        @Comment("Recommend: false,  If you copy an arena, the server will teleport you there, so you can watch it happening.")
        @JsonProperty("TELEPORT-TO-COPY") @Getter private boolean teleportToCopy = false;


        /**
         * The arena in the comment contains 100 × 50 × 65 = 325000 blocks. MULTIPLIER is a plain
         * int with no bounds in this class.
         */
        @Comment("If true, the server more likely to be slow, but it triples the copy performance. 100x50x65 arena copy takes 1,5 minutes with fast copy.")
        @JsonProperty("FAST-COPY") @Getter private FastCopy fastCopy = new FastCopy();

        public static class FastCopy {
            @JsonProperty("USE-FAWE") @Getter private boolean useFawe = false;
            @JsonProperty("ENABLED") @Getter private boolean enabled = true;
            @Comment("Be careful with this value.") @JsonProperty("MULTIPLIER") @Getter private int multiplier = 10;
        }

        @Comment("If default icon is enabled it won't be necessary to set an arena icon, but you still can.")
        @JsonProperty("DEFAULT-ICON") @Getter private DefaultIcon defaultIcon = new DefaultIcon();

        /**
         * The default icon is built by chaining ItemConfig.of with name. %arena% is the token in
         * its display name.
         */
        public static class DefaultIcon {
            @JsonProperty("ENABLED") @Getter private boolean enabled = false;
            @JsonProperty("ICON") @Getter private ItemConfig icon = ItemConfig.of("FIREWORK_STAR").name("<gold>%arena%");
        }

        @JsonProperty("WORLDS") @Getter private Worlds worlds = new Worlds();

        /**
         * copyWorld is a world name held as text. This class does not check that a world by that
         * name exists.
         */
        public static class Worlds {
            @Comment("Automatically create and manage the default empty \"arenas\" world.")
            @JsonProperty("CREATE-DEFAULT") @Getter private boolean createDefault = true;
            @Comment("The world where arena copies are created for matches.") @JsonProperty("COPY-WORLD")
            @Getter private String copyWorld = "arenas_copy";
        }
    }

    @Comment("Event settings")
    @JsonProperty("EVENT") @Getter private Event event = new Event();

    /**
     * Event options hold global switches first, then one nested class per event type. Most of
     * those classes repeat the NAME, WINNER-COMMAND and AUTO-EVENTS keys.
     */
    public static class Event {
        @Comment("If true, multiple events can happen in the same time. But only one can be in the collecting phase.")
        @JsonProperty("MULTIPLE") @Getter private boolean multiple = false;

        @JsonProperty("AUTO-EVENTS") @Getter private boolean autoEvents = true;

        @JsonProperty("DUEL") @Getter private Duel duel = new Duel();

        public static class Duel {
            @Comment("Seconds to wait after a duel-event elimination before forwarding/next round. (alias: event-post-kill-delay)")
            @JsonProperty("POST-KILL-DELAY") @Getter private int postKillDelay = 3;
        }

        /**
         * The cooldown is in seconds, so the default 10 corresponds to 200 ticks.
         */
        @Comment("In sec.") @JsonProperty("ENDERPEARL-COOLDOWN") @Getter private int enderpearlCooldown = 10;

        @JsonProperty("BROADCAST") @Getter private Broadcast broadcast = new Broadcast();

        /**
         * By default, broadcasts reach players in parties, unranked matches and other events, but
         * not players in ranked matches.
         */
        public static class Broadcast {
            @JsonProperty("ENABLE") @Getter private boolean enable = true;

            @JsonProperty("MESSAGE-TO") @Getter private MessageTo messageTo = new MessageTo();

            public static class MessageTo {
                @Comment("If true and the player is a member of a party, he will receive the broadcast message.")
                @JsonProperty("IN-PARTY") @Getter private boolean inParty = true;

                @Comment("If true and the player is in an unranked match, he will receive the broadcast message.")
                @JsonProperty("IN-UNRANKED-MATCH") @Getter private boolean inUnrankedMatch = true;

                @Comment("If true and the player is in a ranked match, he will receive the broadcast message.")
                @JsonProperty("IN-RANKED-MATCH") @Getter private boolean inRankedMatch = false;

                @Comment("If true and the player is in another event, he will receive the broadcast message.")
                @JsonProperty("IN-EVENT") @Getter private boolean inEvent = true;
            }
        }

        /**
         * The tracker item is built by chaining ItemConfig.of with name, starting from the COMPASS
         * material.
         */
        @Comment("Shows the nearest player.")
        @JsonProperty("PLAYER-TRACKER") @Getter private ItemConfig playerTracker = ItemConfig
                .of("COMPASS").name("<red>Player Tracker <gray>(Right-Click)");

        @Comment("Please be aware that building is not yet supported for the event.") @JsonProperty("LMS")
        @Getter private Lms lms = new Lms();

        public static class Lms {
            @JsonProperty("NAME") @Getter private String name = "LMS";
            @JsonProperty("SETTINGS") @Getter private Settings settings = new Settings();

            public static class Settings {
                @Comment("If a player dies, drop his inventory.")
                @JsonProperty("DROP-INVENTORY") @Getter private boolean dropInventory = true;
            }

            /**
             * List.of returns an unmodifiable list, so code calling add on the default list gets
             * UnsupportedOperationException. %player% is the token in each command line.
             */
            @JsonProperty("WINNER-COMMAND") @Getter private List<String> winnerCommand = List.of("practice ranked add %player% 3");

            /**
             * Times of day are held as plain strings like "18:30". This class does not parse or
             * check them.
             */
            @Comment("At this time of the day an automatic lms event is going to start. You can extend the list, and add it to other events as well. If you have any question about this, please join the discord server.")
            @JsonProperty("AUTO-EVENTS") @Getter private List<String> autoEvents = List.of("18:30");
        }

        @JsonProperty("OITC") @Getter private Oitc oitc = new Oitc();

        public static class Oitc {
            @JsonProperty("NAME") @Getter private String name = "OITC";
            @JsonProperty("SETTINGS") @Getter private Settings settings = new Settings();

            public static class Settings {
                /**
                 * Each player starts with 5 lives, so a player is out after five deaths.
                 */
                @Comment("Every player gets this many lives. When they die, they loose 1 life.")
                @JsonProperty("PLAYER-LIFE") @Getter private int playerLife = 5;
            }

            @JsonProperty("WINNER-COMMAND") @Getter private List<String> winnerCommand = List.of("practice ranked add %player% 3", "eco give %player% 10");

            @Comment("At these times of the day an automatic event of this type is going to start.")
            @JsonProperty("AUTO-EVENTS") @Getter private List<String> autoEvents = List.of();
        }

        @JsonProperty("TNTTAG") @Getter private Tnttag tnttag = new Tnttag();

        public static class Tnttag {
            @JsonProperty("NAME") @Getter private String name = "TNT Tag";
            @JsonProperty("WINNER-COMMAND") @Getter private List<String> winnerCommand = List.of("practice ranked add %player% 3");
            @Comment("At these times of the day an automatic event of this type is going to start.")
            @JsonProperty("AUTO-EVENTS") @Getter private List<String> autoEvents = List.of();
            /**
             * The tagged item is built by chaining ItemConfig.of with name, starting from the TNT
             * material.
             */
            @JsonProperty("TAGGED-ITEM") @Getter private ItemConfig taggedItem = ItemConfig
                    .of("TNT").name("<red>You're IT, tag someone!");
        }

        @Comment("Please be aware that building is not yet supported for the event.") @JsonProperty("BRACKETS")
        @Getter private Brackets brackets = new Brackets();

        public static class Brackets {
            @JsonProperty("NAME") @Getter private String name = "Brackets";

            @JsonProperty("WINNER-COMMAND") @Getter private List<String> winnerCommand = List.of("practice ranked add %player% 3");

            @Comment("At these times of the day an automatic event of this type is going to start.")
            @JsonProperty("AUTO-EVENTS") @Getter private List<String> autoEvents = List.of();
        }

        @JsonProperty("SUMO") @Getter private Sumo sumo = new Sumo();

        public static class Sumo {
            @JsonProperty("NAME") @Getter private String name = "Sumo";

            @JsonProperty("WINNER-COMMAND") @Getter private List<String> winnerCommand = List.of("practice ranked add %player% 3");

            @Comment("At these times of the day an automatic event of this type is going to start.")
            @JsonProperty("AUTO-EVENTS") @Getter private List<String> autoEvents = List.of();
        }

        @Comment("Please be aware that building is not yet supported for the event.") @JsonProperty("SPLEGG")
        @Getter private Splegg splegg = new Splegg();

        public static class Splegg {
            @JsonProperty("NAME") @Getter private String name = "Splegg";

            @JsonProperty("WINNER-COMMAND") @Getter private List<String> winnerCommand = List.of("practice ranked add %player% 3");

            @Comment("At these times of the day an automatic event of this type is going to start.")
            @JsonProperty("AUTO-EVENTS") @Getter private List<String> autoEvents = List.of();

            @Comment("Generic entries like WOOL or TERRACOTTA also match colored variants.")
            @JsonProperty("BREAKABLE-MATERIALS") @Getter private List<String> breakableMaterials = List.of("WOOL");

            @JsonProperty("EGG-LAUNCHER-ITEM") @Getter private ItemConfig eggLauncherItem = ItemConfig
                .of("IRON_SHOVEL").name("<green>Shoot The Blocks <gray>(Right-Click)");
        }

        @Comment("Please be aware that building is not yet supported for the event.") @JsonProperty("JUGGERNAUT")
        @Getter private Juggernaut juggernaut = new Juggernaut();

        public static class Juggernaut {
            @JsonProperty("NAME") @Getter private String name = "Juggernaut";

            @JsonProperty("WINNER-COMMAND") @Getter private List<String> winnerCommand = List.of("practice ranked add %player% 3");

            @Comment("At these times of the day an automatic event of this type is going to start.")
            @JsonProperty("AUTO-EVENTS") @Getter private List<String> autoEvents = List.of();
        }
    }

    @Comment("Player settings")
    @JsonProperty("PLAYER") @Getter private Player player = new Player();

    /**
     * Player options include profile cleanup, lobby behaviour, nickname rules, nametags and the
     * default personal settings.
     */
    public static class Player {
        @JsonProperty("DELETE-INACTIVE-USER") @Getter private DeleteInactiveUser deleteInactiveUser = new DeleteInactiveUser();
        public static class DeleteInactiveUser {
            @JsonProperty("ENABLED") @Getter private boolean enabled = true;
            /**
             * With the default of 30, a profile becomes eligible for deletion after a month
             * without activity, as long as ENABLED stays true.
             */
            @Comment("After this number of days, the inactive player profiles will be deleted.")
            @JsonProperty("DAYS") @Getter private int days = 30;
        }

        @Comment("Sec between settings can be changed. It can be bypassed.")
        @JsonProperty("SETTINGS-DELAY") @Getter private int settingsDelay = 3;

        /**
         * Unlike most keys here, these map keys are lowercase and hyphenated. Map.get returns null
         * for a key not in the map, so a lookup of a removed key yields null rather than false.
         */
        @JsonProperty("LOBBY-PROTECTION") @Getter private Map<String, Boolean> lobbyProtection = defaultLobbyProtection();

        /**
         * All nine protections default to false. LinkedHashMap keeps them in the order they are
         * put.
         */
        private static Map<String, Boolean> defaultLobbyProtection() {
            Map<String, Boolean> values = new LinkedHashMap<>();
            values.put("allow-velocity", false);
            values.put("allow-damage", false);
            values.put("allow-inventory-interact", false);
            values.put("allow-item-drop", false);
            values.put("allow-item-pickup", false);
            values.put("allow-hunger", false);
            values.put("allow-block-break", false);
            values.put("allow-block-place", false);
            values.put("allow-lobby-interact", false);
            return values;
        }

        @JsonProperty("NICKNAME") @Getter private Nickname nickname = new Nickname();

        public static class Nickname {
            @Comment("Regex pattern for allowed characters and length in nicknames.")
            @JsonProperty("VALIDATION-PATTERN") @Getter private String validationPattern = "^[a-zA-Z0-9_]{3,16}$";

            @Comment("Regex pattern for blocked characters or tags in nicknames. Set empty to disable.")
            @JsonProperty("BLOCKED-PATTERN") @Getter private String blockedPattern = "(?i)</?obf(?:uscated)?[^>]*>|[&§]k";
        }

        @JsonProperty("LOBBY-NAMETAG") @Getter private LobbyNametag lobbyNametag = new LobbyNametag();

        /**
         * This class has the same keys as Ffa.Nametag plus ENABLED, but it is a separate class, so
         * lobby and FFA nametags are configured independently.
         */
        public static class LobbyNametag {
            @JsonProperty("ENABLED") @Getter private boolean enabled = true;

            @Comment("If true, a drop shadow is drawn behind lobby players' nametags.")
            @JsonProperty("TEXT-SHADOW") @Getter private boolean textShadow = false;

            /**
             * The same signed-int rule as the FFA background applies: an alpha of 0x80 or more
             * must be written as a negative decimal.
             */
            @Comment("Background of lobby players' nametags as an ARGB value, 0 for none.")
            @JsonProperty("BACKGROUND") @Getter private int background = 0;

            @Comment("Line drawn above lobby players' nametags, supports PlaceholderAPI placeholders.")
            @JsonProperty("TOP-LINE") @Getter private String topLine = "";

            @Comment("Line drawn below lobby players' nametags, supports PlaceholderAPI placeholders.")
            @JsonProperty("BOTTOM-LINE") @Getter private String bottomLine = "";
        }

        @JsonProperty("NAMETAG-MANAGEMENT") @Getter private NametagManagement nametagManagement = new NametagManagement();

        public static class NametagManagement {
            @Comment("If false, AstralPractice will not manage nametags (above-head prefix/suffix/color) or the tab-list at all.")
            @JsonProperty("ENABLED") @Getter private boolean enabled = true;
        }

        @Comment("If true, the player will be teleported to the lobby when they join the server.")
        @JsonProperty("JOIN-TELEPORT-LOBBY") @Getter private boolean joinTeleportLobby = true;

        @Comment("If true, the default Minecraft join message will be shown when a player joins.")
        @JsonProperty("JOIN-MESSAGE") @Getter private boolean joinMessage = false;

        @JsonProperty("GROUP-CHAT") @Getter private GroupChat groupChat = new GroupChat();

        public static class GroupChat {
            @Comment("If enabled, the player's chat will be formatted by their group. It is only viable if \"SERVER-CHAT\" is also enabled.")
            @JsonProperty("ENABLED") @Getter private boolean enabled = true;
        }

        @JsonProperty("DEFAULT-SETTINGS") @Getter private DefaultSettings defaultSettings = new DefaultSettings();
        /**
         * Eight boolean toggles and two strings seed new players' personal settings. WORLD-TIME
         * and PREFIX-VISIBILITY are free text, so a value outside the listed options loads without
         * error.
         */
        public static class DefaultSettings {
            @JsonProperty("DUELREQUEST") @Getter private boolean duelrequest = true;
            @JsonProperty("AUTOQUEUE") @Getter private boolean autoqueue = false;
            @JsonProperty("SIDEBAR") @Getter private boolean sidebar = true;
            @JsonProperty("HIDEPLAYERS") @Getter private boolean hideplayers = false;
            @JsonProperty("PARTYINVITES") @Getter private boolean partyinvites = true;
            @JsonProperty("ALLOWSPECTATE") @Getter private boolean allowspectate = true;
            @JsonProperty("PRIVATEMESSAGE") @Getter private boolean privatemessage = true;
            @JsonProperty("FLYING") @Getter private boolean flying = false;
            @Comment("Options: SUNRISE, DAY, SUNSET, NIGHT") @JsonProperty("WORLD-TIME") @Getter private String worldTime = "DAY";
            @Comment("Options: NONE, PREFIX, SUFFIX, PREFIX_AND_SUFFIX") @JsonProperty("PREFIX-VISIBILITY")
            @Getter private String prefixVisibility = "PREFIX_AND_SUFFIX";
        }
    }

    @Comment("Division settings")
    @JsonProperty("DIVISIONS") @Getter private Divisions divisions = new Divisions();

    public static class Divisions {
        @JsonProperty("ENABLED") @Getter private boolean enabled = true;

        @JsonProperty("NEW-DIVISION-MESSAGE") @Getter private boolean newDivisionMessage = true;

        /**
         * The value is held as text, so this class does not check it against any configured
         * division.
         */
        @Comment("Have to give the config name, not the full name") @JsonProperty("MIN-DIVISION-FOR-RANKED")
        @Getter private String minDivisionForRanked = "SILVER2";
    }

    @Comment("Chat settings")
    @JsonProperty("CHAT") @Getter private Chat chat = new Chat();

    /**
     * With both defaults true, fighters only see messages from their own fight, and that fight's
     * spectators see them as well.
     */
    public static class Chat {
        @JsonProperty("SERVER-CHAT-ENABLED") @Getter private boolean serverChatEnabled = true;

        @Comment("If true, active match/FFA players only see messages from fighters in their own ongoing fight.")
        @JsonProperty("ISOLATE-MATCH-CHAT") @Getter private boolean isolateMatchChat = true;

        @Comment("If true, spectators of a fight also see the messages of the fighters they are watching.")
        @JsonProperty("SHOW-MATCH-CHAT-TO-SPECTATORS") @Getter private boolean showMatchChatToSpectators = true;

        @JsonProperty("PARTY-CHAT") @Getter private PartyChat partyChat = new PartyChat();
        /**
         * The party shortcut is a String, while the staff shortcut below is a boolean, so the two
         * keys take different kinds of values in a file.
         */
        public static class PartyChat {
            @JsonProperty("ENABLED") @Getter private boolean enabled = true;
            @Comment("Prefix a message with this symbol to send it to your party instead of the server, like @hello world. Set to \"\" or false to disable the shortcut, then only /party chat works.")
            @JsonProperty("SHORTCUT") @Getter private String shortcut = "@";
        }

        @JsonProperty("STAFF-CHAT") @Getter private StaffChat staffChat = new StaffChat();
        public static class StaffChat {
            @JsonProperty("ENABLED") @Getter private boolean enabled = true;
            @Comment("If true, you can use send message like #hello world instead of enabling staff chat each time.")
            @JsonProperty("SHORTCUT") @Getter private boolean shortcut = true;
        }

        @Comment("Private message system /message (/m) and /reply (/re, /r).")
        @JsonProperty("PRIVATE-CHAT-ENABLED") @Getter private boolean privateChatEnabled = true;
    }

    @JsonProperty("DEBUG") @Getter private Debug debug = new Debug();

    /**
     * Debug options are kept in a separate block. Action-bar logging is off by default.
     */
    public static class Debug {
        @JsonProperty("ACTIONBAR") @Getter private Actionbar actionbar = new Actionbar();

        public static class Actionbar {
            @Comment("Enables detailed action-bar lifecycle logs and in-memory history.")
            @JsonProperty("ENABLED") @Getter private boolean enabled = false;

            @Comment("Optional player-name list. Empty = all players.")
            @JsonProperty("TARGETS") @Getter private List<String> targets = List.of();
        }
    }

    @Comment("Update checker")
    @JsonProperty("UPDATE-CHECKER") @Getter private UpdateChecker updateChecker = new UpdateChecker();

    public static class UpdateChecker {
        @Comment("Checks the repository VERSION file on startup and tells you when a newer release is out.")
        @JsonProperty("ENABLED") @Getter private boolean enabled = true;
    }

    @JsonProperty("RANKED") @Getter private Ranked ranked = new Ranked();

    /**
     * The RANKED block holds only the LIMIT switch, and it is off by default.
     */
    public static class Ranked {
        @JsonProperty("LIMIT") @Getter private Limit limit = new Limit();

        public static class Limit {
            @Comment({"Resets the daily limits of the groups (UNRANKED-PER-DAY, RANKED-PER-DAY, ...)", "every midnight."})
            @JsonProperty("ENABLED") @Getter private boolean enabled = false;
        }
    }
}
