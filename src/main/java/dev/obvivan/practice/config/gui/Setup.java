/*
 * Holds the default titles and menu items for a tree of administration screens, grouped into hub,
 * FFA arena, arena, ladder, event, hologram and server sections. Each @JsonProperty names the key
 * a Jackson mapper reads or writes. Each field initializer is the value that stays when that key
 * is absent, because Jackson first builds every object through its no-argument constructor and
 * then overwrites only the keys it finds. Nested static classes mirror the key nesting, so a path
 * such as EVENT > EVENT-MAIN > ICONS > STATUS is reached through the matching chain of Lombok
 * getters. Strings keep angle-bracket color tags and %name% tokens as literal text, and nothing in
 * this class fills the tokens in.
 */
package dev.obvivan.practice.config.gui;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;

@Getter
public class Setup {

    /**
     * Every section field starts with a fresh instance, so a file that leaves out a section key
     * still produces a complete section filled with the defaults below. An explicit null in the
     * file would replace it with null.
     */
    @JsonProperty("HUB")
    private Hub hub = new Hub();

    /**
     * The FFA-ARENA, ARENA and LADDER sections get their defaults from the constructors of their
     * own types, SetupFfaArena, SetupArena and SetupLadder.
     */
    @JsonProperty("FFA-ARENA")
    private SetupFfaArena ffaArena = new SetupFfaArena();

    @JsonProperty("ARENA")
    private SetupArena arena = new SetupArena();

    @JsonProperty("LADDER")
    private SetupLadder ladder = new SetupLadder();

    /**
     * The EVENT, HOLOGRAM and SERVER sections each group several screens. Each screen follows the
     * same TITLE plus ICONS pattern.
     */
    @JsonProperty("EVENT")
    private Event event = new Event();

    @JsonProperty("HOLOGRAM")
    private Hologram hologram = new Hologram();

    @JsonProperty("SERVER")
    private Server server = new Server();

    /**
     * Top-level screen: one title plus one icon per manager screen. Each icon is an ItemConfig
     * built from a material name through ItemConfig.of, with the display name chained on.
     */
    @Getter
    public static class Hub {

        /**
         * The default text matches the SERVER-MANAGER icon name below, but the two are separate
         * keys, so editing one in the file leaves the other unchanged.
         */
        @JsonProperty("TITLE")
        private String title = "<red>Server Manager";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            /**
             * The filler's name is a single space, not an empty string. It is independent of the
             * two filler items in LobbyArmors, so each filler is configured on its own.
             */
            @JsonProperty("GENERAL-FILLER-ITEM")
            private ItemConfig generalFillerItem = ItemConfig.of("ORANGE_STAINED_GLASS_PANE").name(" ");

            @JsonProperty("ARENA-MANAGER")
            private ItemConfig arenaManager = ItemConfig.of("NETHER_STAR").name("<gold>Arena Manager");

            @JsonProperty("LADDER-MANAGER")
            private ItemConfig ladderManager = ItemConfig.of("GOLDEN_SWORD").name("<yellow>Ladder Manager");

            @JsonProperty("HOLOGRAM-MANAGER")
            private ItemConfig hologramManager = ItemConfig.of("PAPER").name("<aqua>Hologram Manager");

            @JsonProperty("EVENT-MANAGER")
            private ItemConfig eventManager = ItemConfig.of("IRON_HELMET").name("<dark_green>Event Manager");

            @JsonProperty("SERVER-MANAGER")
            private ItemConfig serverManager = ItemConfig.of("NAME_TAG").name("<red>Server Manager");
        }
    }

    @Getter
    public static class Event {

        /**
         * Three screens for events: EVENT-MANAGER holds one reusable event icon template,
         * EVENT-MAIN is the per-event screen, and EVENT-SETTINGS holds the timing and player-count
         * items.
         */
        @JsonProperty("EVENT-MANAGER")
        private EventManager eventManager = new EventManager();

        @JsonProperty("EVENT-MAIN")
        private EventMain eventMain = new EventMain();

        @JsonProperty("EVENT-SETTINGS")
        private EventSettings eventSettings = new EventSettings();

        @Getter
        public static class EventManager {

            /**
             * This title has no tokens, unlike the EVENT-MAIN and EVENT-SETTINGS titles, which
             * both contain %eventName%.
             */
            @JsonProperty("TITLE")
            private String title = "<dark_gray>Event Manager";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();

            @Getter
            public static class Icons {

                /**
                 * The same BACK-TO key appears in most screens, each with its own default.
                 * Changing the text here affects only this screen.
                 */
                @JsonProperty("BACK-TO")
                private ItemConfig backTo = ItemConfig.of("ARROW").name("<red>Back to Server Manager");

                @JsonProperty("EVENT-ICON")
                private EventIcon eventIcon = new EventIcon();

                /**
                 * Extends ItemConfig, so this icon's item keys and the extra STATUS-NAMES key sit
                 * in one JSON object. The constructor sets only the name and lore, so the material
                 * stays at whatever ItemConfig starts with. HologramIcon, by contrast, sets PAPER
                 * explicitly.
                 */
                @Getter
                public static class EventIcon extends ItemConfig {

                    /**
                     * Jackson calls this no-argument constructor before applying keys from the
                     * file. The name and lore set here are therefore the defaults that any
                     * matching keys in the file replace.
                     */
                    public EventIcon() {
                        name("<yellow>%eventName%");
                        // Lore lines are kept in the given order, and empty strings act as spacer
                        // lines between the groups of text.
                        lore(
                                "",
                                "<gold>Event Information:",
                                " <gray>» <yellow>State: %state%",
                                "",
                                "<aqua><bold>LEFT-CLICK <aqua>to open event settings.",
                                "<green><bold>RIGHT-CLICK <green>to teleport to the event."
                        );
                    }

                    /**
                     * Two plain text labels rather than items. These strings can stand wherever a
                     * state word is needed, such as the %state% token above.
                     */
                    @JsonProperty("STATUS-NAMES")
                    private StatusNames statusNames = new StatusNames();

                    @Getter
                    public static class StatusNames {

                        @JsonProperty("ENABLED")
                        private String enabled = "<green>Enabled";

                        @JsonProperty("DISABLED")
                        private String disabled = "<red>Disabled";
                    }
                }
            }
        }

        @Getter
        public static class EventMain {

            /**
             * %eventName% comes before the dark-gray suffix. Renaming the token here without
             * changing the code that fills it would leave the raw token text visible in the title.
             */
            @JsonProperty("TITLE")
            private String title = "%eventName% <dark_gray>- Event";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();

            @Getter
            public static class Icons {

                @JsonProperty("BACK-TO")
                private ItemConfig backTo = ItemConfig.of("ARROW").name("<red>Go Back");

                /**
                 * Built with new ItemConfig() rather than ItemConfig.of. No material is given, so
                 * only the name and lore are set on top of ItemConfig's own starting values.
                 */
                @JsonProperty("EVENT-NAME")
                private ItemConfig eventName = new ItemConfig()
                        .name("<yellow>%eventName%")
                        .lore(
                                "",
                                "<gray><bold>Icon Customization:",
                                "<aqua>» LEFT-CLICK <gray>with an item to set as icon",
                                "",
                                "<gray><bold>Quick Teleport:",
                                "<aqua>» RIGHT-CLICK <gray>to teleport to event arena",
                                "",
                                "<gray>Change the visual icon shown in the",
                                "<gray>Event Host GUI by clicking with any item."
                        );

                /**
                 * The lore lists six settings, which correspond to the broadcast, wait, queue,
                 * duration, start and player-count items under EVENT-SETTINGS. The list is display
                 * text only.
                 */
                @JsonProperty("SETTINGS")
                private ItemConfig settings = ItemConfig.of("REDSTONE").name("<dark_red>Settings")
                        .lore(
                                "",
                                "<yellow><bold>CLICK <gray>to configure event settings:",
                                "",
                                " <dark_gray>» <red>Broadcast Interval <gray>(chat announcements)",
                                " <dark_gray>» <red>Queue Wait Time <gray>(before start)",
                                " <dark_gray>» <red>Max Queue Time <gray>(before cancel)",
                                " <dark_gray>» <red>Game Duration <gray>(match length)",
                                " <dark_gray>» <red>Start Countdown <gray>(game start delay)",
                                " <dark_gray>» <red>Min/Max Players <gray>(requirements)",
                                "",
                                "<gray>Fine-tune event behavior and timings."
                        );

                /**
                 * Holds two complete items, one per state, rather than one item with a changing
                 * label. Each item's lore describes switching to the opposite state.
                 */
                @JsonProperty("STATUS")
                private Status status = new Status();

                @Getter
                public static class Status {

                    @JsonProperty("ENABLED")
                    private ItemConfig enabled = ItemConfig.of("LIME_STAINED_GLASS_PANE")
                            .name("<gray>Status: <green>Enabled")
                            .lore(
                                    "",
                                    "<yellow><bold>Click here <gray>to <red>disable <gray>the event.",
                                    "",
                                    "<yellow>You can only edit the event if its disabled."
                            );

                    /**
                     * The listed requirements (two corners, at least 2 spawn points, all settings
                     * configured) are display text. Nothing in this class checks them.
                     */
                    @JsonProperty("DISABLED")
                    private ItemConfig disabled = ItemConfig.of("RED_STAINED_GLASS_PANE")
                            .name("<gray>Status: <red>Disabled")
                            .lore(
                                    "",
                                    "<yellow><bold>CLICK <gray>to <green>enable <gray>the event.",
                                    "",
                                    "<red><bold>Requirements to Enable:",
                                    " <dark_gray>» <yellow>Event region (2 corners) must be set",
                                    " <dark_gray>» <yellow>At least 2 spawn points must be set",
                                    " <dark_gray>» <yellow>All settings must be configured",
                                    "",
                                    "<gray><i>Use the LOCATION button to set these up!"
                            );
                }

                /**
                 * The %corner1%, %corner2% and %spawnPositions% tokens show the current setup,
                 * while the numbered steps are fixed text. Reordering or editing the steps changes
                 * only what is displayed.
                 */
                @JsonProperty("LOCATION")
                private ItemConfig location = ItemConfig.of("COMPASS").name("<dark_purple>Locations")
                        .lore(
                                "",
                                "<light_purple><bold>LEFT-CLICK <gray>to start interactive setup mode.",
                                "",
                                "<dark_purple><bold>Setup Process:",
                                "<gray>1. <light_purple>Receive Event Wand <gray>to configure locations",
                                "<gray>2. <light_purple>Set Corners: <gray>Left/Right click to mark region",
                                "<gray>3. <light_purple>Add Spawns: <gray>Right click blocks to add spawn points",
                                "<gray>4. <light_purple>Cycle Modes: <gray>Shift + Left/Right click",
                                "<gray>5. <light_purple>Exit Setup: <gray>Drop (Q) the wand",
                                "",
                                "<dark_purple><bold>Currently Configured:",
                                " <dark_purple>» <light_purple>Corner 1: <gray>%corner1%",
                                " <dark_purple>» <light_purple>Corner 2: <gray>%corner2%",
                                " <dark_purple>» <light_purple>Spawn Points: <gray>%spawnPositions% set",
                                "",
                                "<gray><i>No commands needed - use the wand!"
                        );
            }
        }

        @Getter
        public static class EventSettings {

            /**
             * Same %eventName% token as the EVENT-MAIN title, with a different color prefix and
             * suffix.
             */
            @JsonProperty("TITLE")
            private String title = "<dark_blue>%eventName% <dark_gray>- Settings";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();

            @Getter
            public static class Icons {

                @JsonProperty("BACK-TO")
                private ItemConfig backTo = ItemConfig.of("ARROW").name("<red>Go Back");

                /**
                 * Each settings item pairs a value token in its name, here %broadcastInterval% in
                 * seconds, with lore saying that left-click lowers the value and right-click
                 * raises it. The items that follow use the same layout.
                 */
                @JsonProperty("BROADCAST-INTERVAL")
                private ItemConfig broadcastInterval = ItemConfig.of("CLOCK").name("<gray>Broadcast Interval: <gold>%broadcastInterval% <gray>sec")
                        .lore(
                                "",
                                "<gray>The event will be announced",
                                "<gray>every so often on the chat.",
                                "",
                                "<green><bold>LEFT-CLICK <green>to reduce the time.",
                                "<aqua><bold>RIGHT-CLICK <aqua>to increase the time."
                        );

                /**
                 * The value is shown in seconds through %waitBeforeStart%. The lore describes the
                 * wait that applies once the minimum number of players is reached.
                 */
                @JsonProperty("WAIT-BEFORE-START")
                private ItemConfig waitBeforeStart = ItemConfig.of("ANVIL").name("<gray>Wait before event start: <gold>%waitBeforeStart% <gray>sec")
                        .lore(
                                "",
                                "<gray>The event waits up to this number",
                                "<gray>of seconds before starts the game",
                                "<gray>if it reaches the minimum number of players.",
                                "",
                                "<green><bold>LEFT-CLICK <green>to reduce the time.",
                                "<aqua><bold>RIGHT-CLICK <aqua>to increase the time."
                        );

                /**
                 * Unlike the two second-based items above, this name shows minutes. Its token is
                 * %queueTime%, while the key is MAX-QUEUE-TIME.
                 */
                @JsonProperty("MAX-QUEUE-TIME")
                private ItemConfig maxQueueTime = ItemConfig.of("BOOK").name("<gray>Maximum Queue Time: <gold>%queueTime% <gray>min")
                        .lore(
                                "",
                                "<gray>The event waits up to this number",
                                "<gray>of minutes before it stops the",
                                "<gray>queue if the game does not start.",
                                "",
                                "<green><bold>LEFT-CLICK <green>to reduce the time.",
                                "<aqua><bold>RIGHT-CLICK <aqua>to increase the time."
                        );

                /**
                 * Groups three duration items keyed by game kind instead of a single duration
                 * item.
                 */
                @JsonProperty("DURATION")
                private Duration duration = new Duration();

                /**
                 * TNTTAG shows %explodeTime% in seconds, SUMO&BRACKETS shows %roundDuration% in
                 * minutes, and OTHER shows %duration% in minutes. Each key carries its own token,
                 * so the token names differ between the three.
                 */
                @Getter
                public static class Duration {

                    @JsonProperty("TNTTAG")
                    private ItemConfig tnttag = ItemConfig.of("TNT").name("<gray>Tnt Explode Time: <gold>%explodeTime% <gray>sec")
                            .lore(
                                    "",
                                    "<gray>After all this time, the tnt explodes.",
                                    "",
                                    "<green><bold>LEFT-CLICK <green>to reduce the time.",
                                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the time."
                            );

                    /**
                     * The key contains an ampersand. That is an ordinary JSON key, but the file
                     * must spell it exactly as SUMO&BRACKETS for Jackson to match it to this
                     * field.
                     */
                    @JsonProperty("SUMO&BRACKETS")
                    private ItemConfig sumoAndBrackets = ItemConfig.of("BLAZE_ROD").name("<gray>Duel Duration: <gold>%roundDuration% <gray>min")
                            .lore(
                                    "",
                                    "<gray>This is how long 1 game session lasts.",
                                    "",
                                    "<green><bold>LEFT-CLICK <green>to reduce the time.",
                                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the time."
                            );

                    /**
                     * Uses the same BLAZE_ROD material as SUMO&BRACKETS. The two differ only in
                     * label, token and the wording of the lore.
                     */
                    @JsonProperty("OTHER")
                    private ItemConfig other = ItemConfig.of("BLAZE_ROD").name("<gray>Game Duration: <gold>%duration% <gray>min")
                            .lore(
                                    "",
                                    "<gray>That's how long the game lasts.",
                                    "",
                                    "<green><bold>LEFT-CLICK <green>to reduce the time.",
                                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the time."
                            );
                }

                /**
                 * Seconds, shown through %startTime%. The clock phrasing matches
                 * BROADCAST-INTERVAL and WAIT-BEFORE-START, not the minute-based items.
                 */
                @JsonProperty("START-TIME")
                private ItemConfig startTime = ItemConfig.of("FEATHER").name("<gray>Start Countdown: <gold>%startTime% <gray>sec")
                        .lore(
                                "",
                                "<gray>The game starts after this time.",
                                "",
                                "<green><bold>LEFT-CLICK <green>to reduce the time.",
                                "<aqua><bold>RIGHT-CLICK <aqua>to increase the time."
                        );

                /**
                 * The lore for MIN-PLAYER and MAX-PLAYER says "amount" instead of "time".
                 * Otherwise these items follow the same click layout as the timing items.
                 */
                @JsonProperty("MIN-PLAYER")
                private ItemConfig minPlayer = ItemConfig.of("SNOWBALL").name("<gray>Min Player: <gold>%minPlayer%")
                        .lore(
                                "",
                                "<gray>At least this many players must",
                                "<gray>join the event for it to start.",
                                "",
                                "<green><bold>LEFT-CLICK <green>to reduce the amount.",
                                "<aqua><bold>RIGHT-CLICK <aqua>to increase the amount."
                        );

                /**
                 * MIN-PLAYER and MAX-PLAYER are independent templates. No relation between the two
                 * counts, such as minimum not above maximum, is held in this class.
                 */
                @JsonProperty("MAX-PLAYER")
                private ItemConfig maxPlayer = ItemConfig.of("GHAST_TEAR").name("<gray>Max Player: <gold>%maxPlayer%")
                        .lore(
                                "",
                                "<gray>Maximum number of players",
                                "<gray>allowed to join the event.",
                                "",
                                "<green><bold>LEFT-CLICK <green>to reduce the amount.",
                                "<aqua><bold>RIGHT-CLICK <aqua>to increase the amount."
                        );
            }
        }
    }

    @Getter
    public static class Hologram {

        /**
         * Three hologram screens: a manager with a paged list of hologram icons, a per-hologram
         * main screen, and a paged list of ladder toggles.
         */
        @JsonProperty("HOLOGRAM-MANAGER")
        private HologramManager hologramManager = new HologramManager();

        @JsonProperty("HOLOGRAM-MAIN")
        private HologramMain hologramMain = new HologramMain();

        @JsonProperty("HOLOGRAM-LADDERS")
        private HologramLadders hologramLadders = new HologramLadders();

        @Getter
        public static class HologramManager {

            @JsonProperty("TITLE")
            private String title = "<dark_gray>Hologram Manager";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();

            @Getter
            public static class Icons {

                @JsonProperty("BACK-TO")
                private ItemConfig backTo = ItemConfig.of("ARROW").name("<red>Back to Server Manager");

                @JsonProperty("HOLOGRAM-ICON")
                private HologramIcon hologramIcon = new HologramIcon();

                /**
                 * Unlike EventIcon, this constructor sets the material to PAPER as well as the
                 * name and lore. Its STATUS-NAMES adds a third label, TYPE-NULL.
                 */
                @Getter
                public static class HologramIcon extends ItemConfig {

                    public HologramIcon() {
                        material("PAPER");
                        name("<gold>%hologramName%");
                        // The lore carries three tokens, %state%, %type% and %statsShow%. %state%
                        // matches the one in EventIcon, so both icons can use the same kind of
                        // state label.
                        lore(
                                "",
                                "<gold>Hologram Information:",
                                " <gray>» <yellow>State: %state%",
                                " <gray>» <yellow>Type: <white>%type%",
                                " <gray>» <yellow>Stats Show: <white>%statsShow%",
                                "",
                                "<aqua><bold>LEFT-CLICK <aqua>to open hologram settings.",
                                "<green><bold>RIGHT-CLICK <green>to teleport to the hologram."
                        );
                    }

                    /**
                     * This class is declared before the field that uses it. Declaration order has
                     * no effect on the JSON keys or on how they are read.
                     */
                    @Getter
                    public static class StatusNames {

                        @JsonProperty("ENABLED")
                        private String enabled = "<green>Enabled";

                        @JsonProperty("DISABLED")
                        private String disabled = "<red>Disabled";

                        /**
                         * A third label, shown as <red>N/A by default, alongside the enabled and
                         * disabled pair. It has no counterpart in EventIcon's StatusNames.
                         */
                        @JsonProperty("TYPE-NULL")
                        private String typeNull = "<red>N/A";
                    }

                    @JsonProperty("STATUS-NAMES")
                    private StatusNames statusNames = new StatusNames();
                }

                /**
                 * PAGE-LEFT and PAGE-RIGHT have identical defaults, so only the key tells them
                 * apart. %page% is not filled in here.
                 */
                @JsonProperty("PAGE-LEFT")
                private ItemConfig pageLeft = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");

                @JsonProperty("PAGE-RIGHT")
                private ItemConfig pageRight = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");
            }
        }

        @Getter
        public static class HologramMain {

            /**
             * Uses %hologram% rather than %hologramName%, the token in the HologramIcon name. The
             * two titles in this section share this token.
             */
            @JsonProperty("TITLE")
            private String title = "<dark_blue>%hologram% <dark_gray>- Hologram";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();

            @Getter
            public static class Icons {

                @JsonProperty("BACK-TO")
                private ItemConfig backTo = ItemConfig.of("ARROW").name("<red>Go Back");

                @JsonProperty("DELETE")
                private ItemConfig delete = ItemConfig.of("RED_DYE").name("<red>Delete Hologram");

                /**
                 * The lore holds a lone %eventTypes% token between blank lines, followed by a
                 * click hint. All the type text comes from that one token.
                 */
                @JsonProperty("EVENT-TYPE")
                private ItemConfig eventType = ItemConfig.of("NETHER_STAR").name("<gold>Hologram Type")
                        .lore(
                                "",
                                "%eventTypes%",
                                "",
                                "<aqua><bold>Click here <aqua>to change the hologram's type."
                        );

                /**
                 * Two alternative items for the same kind of slot. NO-LADDER-SETTINGS is a red
                 * pane stating there are no ladder settings, and HAS-LADDER-SETTINGS invites a
                 * click to open them.
                 */
                @JsonProperty("LADDER")
                private Ladder ladder = new Ladder();

                @Getter
                public static class Ladder {

                    @JsonProperty("NO-LADDER-SETTINGS")
                    private ItemConfig noLadderSettings = ItemConfig.of("RED_STAINED_GLASS_PANE").name("<red>This hologram type has no ladder settings!");

                    @JsonProperty("HAS-LADDER-SETTINGS")
                    private ItemConfig hasLadderSettings = ItemConfig.of("GOLDEN_SWORD").name("<dark_aqua>Ladder Settings")
                            .lore(
                                    "",
                                    "<aqua><bold>Click here <aqua>to open the hologram's",
                                    "<aqua>ladder settings."
                            );
                }

                /**
                 * %showStats% sits in the name, and the lore describes it as how many of the first
                 * statistics the hologram shows.
                 */
                @JsonProperty("SHOW-STATS")
                private ItemConfig showStats = ItemConfig.of("PLAYER_HEAD").name("<red>Show Statistics: <white>%showStats%")
                        .lore(
                                "",
                                "<gray>The hologram will show the",
                                "<gray>first this many statistics.",
                                "",
                                "<green><bold>LEFT-CLICK <green>to decrease the number.",
                                "<aqua><bold>RIGHT-CLICK <aqua>to increase the number."
                        );

                /**
                 * Same ENABLED/DISABLED two-item pattern as the event Status, each item describing
                 * a switch to the opposite state.
                 */
                @JsonProperty("STATUS")
                private Status status = new Status();

                @Getter
                public static class Status {

                    @JsonProperty("ENABLED")
                    private ItemConfig enabled = ItemConfig.of("LIME_STAINED_GLASS_PANE")
                            .name("<gray>Status: <green>Enabled")
                            .lore(
                                    "",
                                    "<yellow><bold>Click here <gray>to <red>disable <gray>the hologram."
                            );

                    /**
                     * The requirements listed (a set type, and ladders where needed) are text
                     * only. They match the EVENT-TYPE and LADDER items above but are not checked
                     * here.
                     */
                    @JsonProperty("DISABLED")
                    private ItemConfig disabled = ItemConfig.of("RED_STAINED_GLASS_PANE")
                            .name("<gray>Status: <red>Disabled")
                            .lore(
                                    "",
                                    "<yellow><bold>Click here <gray>to <green>enable <gray>the hologram.",
                                    "",
                                    "<red><bold>Note: <gray>The hologram has to meet some",
                                    "<gray>requirements to be enabled:",
                                    " <dark_gray>» <yellow>Set a type.",
                                    " <dark_gray>» <yellow>Set the ladder(s) if necessary."
                            );
                }
            }
        }

        @Getter
        public static class HologramLadders {

            /**
             * Shares the %hologram% token with the HologramMain title and differs only in the
             * suffix.
             */
            @JsonProperty("TITLE")
            private String title = "<dark_blue>%hologram% <dark_gray>- Ladders";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();

            @Getter
            public static class Icons {

                /**
                 * This screen names its back item GO-BACK, while the other screens use BACK-TO, so
                 * a file must use GO-BACK in this section.
                 */
                @JsonProperty("GO-BACK")
                private ItemConfig goBack = ItemConfig.of("ARROW").name("<red>Go Back");

                /**
                 * ENABLED-LADDER and DISABLED-LADDER both use %ladder% in the name. They differ in
                 * pane color and in which action the lore offers.
                 */
                @JsonProperty("ENABLED-LADDER")
                private ItemConfig enabledLadder = ItemConfig.of("LIME_STAINED_GLASS_PANE")
                        .name("<green>%ladder%")
                        .lore(
                                "",
                                "<gray>This ladder is <green>enabled<gray>.",
                                "",
                                "<yellow>Click here <gray>to <red>disable<gray>."
                        );

                @JsonProperty("DISABLED-LADDER")
                private ItemConfig disabledLadder = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<red>%ladder%")
                        .lore(
                                "",
                                "<gray>This ladder is <red>disabled<gray>.",
                                "",
                                "<yellow>Click here <gray>to <green>enable<gray>."
                        );

                /**
                 * Same identical left and right page defaults as in HologramManager, but these are
                 * separate keys under a different section.
                 */
                @JsonProperty("PAGE-LEFT")
                private ItemConfig pageLeft = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");

                @JsonProperty("PAGE-RIGHT")
                private ItemConfig pageRight = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");
            }
        }
    }

    @Getter
    public static class Server {

        /**
         * Five server screens: the server manager itself, lobby armors, live events, live matches
         * and data saving.
         */
        @JsonProperty("SERVER-MANAGER")
        private ServerManager serverManager = new ServerManager();

        @JsonProperty("LOBBY-ARMORS")
        private LobbyArmors lobbyArmors = new LobbyArmors();

        @JsonProperty("EVENTS")
        private Events events = new Events();

        @JsonProperty("MATCHES")
        private Matches matches = new Matches();

        @JsonProperty("FILE-SAVE")
        private FileSave fileSave = new FileSave();

        @Getter
        public static class ServerManager {

            @JsonProperty("TITLE")
            private String title = "<dark_gray>Server Manager";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();

            @Getter
            public static class Icons {

                /**
                 * The back item here points to the hub, while the sub-screens below point back to
                 * the Server Manager.
                 */
                @JsonProperty("BACK-TO")
                private ItemConfig backTo = ItemConfig.of("ARROW").name("<yellow>Back to hub");

                @JsonProperty("INFORMATIONS")
                private Informations informations = new Informations();

                /**
                 * Extends ItemConfig like the icon classes above. The constructor sets BOOK, a
                 * name and twelve lore lines framed by strike-through dividers, a framing repeated
                 * on most Server screen items.
                 */
                @Getter
                public static class Informations extends ItemConfig {

                    public Informations() {
                        material("BOOK");
                        name("<yellow>Informations");
                        // Seven tokens fill this lore, from %onlinePlayers% to %enabledEvents%.
                        // %lobbyStatus% is the one shown without a fixed color, which leaves room
                        // for the colored SET and UNSET labels below.
                        lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Online players: <yellow>%onlinePlayers%",
                                "<gray>Online staff: <yellow>%onlineStaffs%",
                                "",
                                "<gray>Required unranked for ranked matches: <yellow>%requiredDivision%",
                                "",
                                "<gray>Lobby status: %lobbyStatus%",
                                "",
                                "<gray>Enabled arenas: <yellow>%enabledArena%",
                                "<gray>Enabled ladders: <yellow>%enabledLadder%",
                                "<gray>Enabled events: <yellow>%enabledEvents%",
                                "<dark_gray><st>------------------------"
                        );
                    }

                    /**
                     * SET and UNSET are two text labels, colored green and red by default.
                     */
                    @Getter
                    public static class StatusNames {

                        @JsonProperty("SET")
                        private String set = "<green>Set";

                        @JsonProperty("UNSET")
                        private String unset = "<red>Not-Set";
                    }

                    @JsonProperty("STATUS-NAMES")
                    private StatusNames statusNames = new StatusNames();
                }

                @JsonProperty("LOBBY-ARMORS")
                private ItemConfig lobbyArmors = ItemConfig.of("DIAMOND_CHESTPLATE").name("<yellow>Lobby Armors")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Click here to edit the lobby armors.",
                                "<dark_gray><st>------------------------"
                        );

                /**
                 * One item offers two actions: left click opens a GUI for saving data by section,
                 * and right click saves all data. The FILE-SAVE screen holds the per-section
                 * items.
                 */
                @JsonProperty("SAVE")
                private ItemConfig save = ItemConfig.of("SUGAR").name("<yellow>Save Data")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<green>Left Click <gray>to open a GUI",
                                "<gray>where you can save your",
                                "<gray>server data in sections.",
                                "",
                                "<aqua>Right Click <gray>to save all",
                                "<gray>the server data manually.",
                                "<dark_gray><st>------------------------"
                        );

                /**
                 * %liveMatches% and the %liveEvents% token on the next item show counts inside
                 * otherwise fixed lore.
                 */
                @JsonProperty("MATCHES")
                private ItemConfig matches = ItemConfig.of("IRON_SWORD").name("<yellow>Live Matches")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Click here to view the",
                                "<gray>live matches.",
                                "",
                                "<gray>Live matches: <yellow>%liveMatches%",
                                "<dark_gray><st>------------------------"
                        );

                @JsonProperty("EVENTS")
                private ItemConfig events = ItemConfig.of("BOW").name("<yellow>Live Events")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Click here to view the",
                                "<gray>live events.",
                                "",
                                "<gray>Live events: <yellow>%liveEvents%",
                                "<dark_gray><st>------------------------"
                        );
            }
        }

        @Getter
        public static class LobbyArmors {

            /**
             * The LobbyArmors screen uses two fillers and a name item, but no page or refresh
             * items.
             */
            @JsonProperty("TITLE")
            private String title = "<dark_gray>Lobby Armors";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();

            @Getter
            public static class Icons {

                @JsonProperty("BACK-TO")
                private ItemConfig backTo = ItemConfig.of("ARROW").name("<red>Back to Server Manager");

                /**
                 * Neither filler sets a name, so both keep whatever name ItemConfig.of leaves. The
                 * two panes differ only by material.
                 */
                @JsonProperty("FILLER-ITEM")
                private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE");

                @JsonProperty("FILLER-ITEM2")
                private ItemConfig fillerItem2 = ItemConfig.of("ORANGE_STAINED_GLASS_PANE");

                /**
                 * %inventoryName% is the only token on this screen.
                 */
                @JsonProperty("NAME-ITEM")
                private ItemConfig nameItem = ItemConfig.of("NAME_TAG").name("<yellow>%inventoryName%");
            }
        }

        @Getter
        public static class Events {

            @JsonProperty("TITLE")
            private String title = "<dark_gray>Events";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();

            @Getter
            public static class Icons {

                @JsonProperty("BACK-TO")
                private ItemConfig backTo = ItemConfig.of("ARROW").name("<red>Back to Server Manager");

                /**
                 * Its lore uses the same divider framing as the Server Manager items.
                 */
                @JsonProperty("REFRESH-PAGE")
                private ItemConfig refreshPage = ItemConfig.of("NETHER_STAR").name("<green>Refresh Page")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Click here to refresh the page.",
                                "<dark_gray><st>------------------------"
                        );

                @JsonProperty("EVENT-ITEM")
                private EventItem eventItem = new EventItem();

                /**
                 * Not an ItemConfig: only NAME and LORE strings are held, so no material is
                 * configured for event entries.
                 */
                @Getter
                public static class EventItem {

                    @JsonProperty("NAME")
                    private String name = "%eventName%";

                    /**
                     * List.of returns an immutable list, so any code that edits this default lore
                     * in place has to copy it first.
                     */
                    @JsonProperty("LORE")
                    private List<String> lore = List.of(
                            "<dark_gray><st>------------------------",
                            "<yellow>Event Type: <white>%type%",
                            "",
                            "<yellow>Players: <white>%players%",
                            "<yellow>Spectators: <white>%spectators%",
                            "",
                            "<green>Left Click <gray>to spectate the event.",
                            "<aqua>Right Click <gray>to <red>end <gray>the event.",
                            "<dark_gray><st>------------------------"
                    );
                }
            }
        }

        @Getter
        public static class Matches {

            /**
             * This is the only Server screen title with a token. %page% appears in the title as
             * well as in the two page items below.
             */
            @JsonProperty("TITLE")
            private String title = "<dark_gray>Matches - Page %page%";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();

            @Getter
            public static class Icons {

                @JsonProperty("BACK-TO")
                private ItemConfig backTo = ItemConfig.of("ARROW").name("<red>Back to Server Manager");

                /**
                 * GO-PAGE-LEFT and GO-PAGE-RIGHT are named differently from the PAGE-LEFT and
                 * PAGE-RIGHT keys in the hologram screens, so keys cannot be copied between
                 * sections unchanged.
                 */
                @JsonProperty("GO-PAGE-LEFT")
                private ItemConfig goPageLeft = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");

                @JsonProperty("GO-PAGE-RIGHT")
                private ItemConfig goPageRight = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");

                @JsonProperty("REFRESH")
                private ItemConfig refresh = ItemConfig.of("NETHER_STAR").name("<green>Refresh Pages")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Click here to refresh the pages.",
                                "<dark_gray><st>------------------------"
                        );

                @JsonProperty("MATCH-ICON")
                private MatchIcon matchIcon = new MatchIcon();

                /**
                 * Like EventItem, this is a plain name and lore pair with no material.
                 */
                @Getter
                public static class MatchIcon {

                    @JsonProperty("NAME")
                    private String name = "%matchType%";

                    /**
                     * %matchType% appears both here and in NAME. %weightClass% takes a whole line
                     * with no label, and %roundDuration% reuses the token of the SUMO&BRACKETS
                     * duration item.
                     */
                    @JsonProperty("LORE")
                    private List<String> lore = List.of(
                            "<dark_gray><st>------------------------",
                            "<dark_gray>#%matchId%",
                            "%weightClass%",
                            "",
                            "<yellow>Match Type: <white>%matchType%",
                            "<yellow>Kit: <white>%ladder%",
                            "<yellow>Arena: <white>%arena%",
                            "<yellow>Duration: <white>%roundDuration%",
                            "<yellow>Spectators: <white>%spectators%",
                            "",
                            "<green>Left Click <gray>to spectate the match.",
                            "<aqua>Right Click <gray>to <red>end <gray>the match.",
                            "<dark_gray><st>------------------------"
                    );
                }
            }
        }

        @Getter
        public static class FileSave {

            /**
             * The data-save screen holds a back item and one DATA-SAVE template.
             */
            @JsonProperty("TITLE")
            private String title = "<dark_gray>Data Saver";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();

            @Getter
            public static class Icons {

                @JsonProperty("BACK-TO")
                private ItemConfig backTo = ItemConfig.of("ARROW").name("<red>Back to Server Manager");

                /**
                 * %data% appears in both the name and the lore, so one value names the data
                 * section in both places. The single template can be reused for each section.
                 */
                @JsonProperty("DATA-SAVE")
                private ItemConfig dataSave = ItemConfig.of("PAPER").name("<yellow>%data% Data Save")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Click here to manually",
                                "<gray>save the %data% data.",
                                "<dark_gray><st>------------------------"
                        );
            }
        }
    }
}
