/*
 * Holds the default text and item definitions for three menus used to set up a free-for-all arena:
 * a main page, a settings page and a paged ladder-assignment page. Jackson maps each upper-case,
 * hyphenated key onto the field annotated with it. Every field is initialized inline, so a key
 * missing from the loaded file keeps the default written here. Each page pairs a title string with
 * a nested icon holder, and each two-state control is a small class holding one ItemConfig per
 * state. Nothing in this class reads arena state, picks between those states or fills in the %...%
 * placeholder tokens.
 */
package dev.obvivan.practice.config.gui;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public class SetupFfaArena {
    /**
     * Main is default-constructed here. If the file supplies MAIN with only some of its subkeys,
     * the omitted ones still hold the defaults from Main's own initializers.
     */
    @JsonProperty("MAIN")
    private Main main = new Main();

    @JsonProperty("SETTINGS")
    private Settings settings = new Settings();

    /**
     * The key keeps its hyphens while the field name is camel case, so the annotation, not the
     * field name, decides what the file has to contain.
     */
    @JsonProperty("ARENA-LADDERS-SINGLE")
    private ArenaLaddersSingle arenaLaddersSingle = new ArenaLaddersSingle();

    /**
     * Main page section. It is the only section with separate holders for two different two-state
     * controls, STATUS and OPEN-STATUS.
     */
    @Getter
    public static class Main {
        /**
         * The color tags and the %arenaName% token are stored as plain text; this class
         * substitutes nothing, so the token's spelling must match whatever replaces it.
         */
        @JsonProperty("TITLE")
        private String title = "<blue>%arenaName% <dark_gray>- Arena";

        /**
         * Default-constructing Icons means every main-page item exists even when ICONS is absent
         * from the file.
         */
        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {
            /**
             * Each default is built by chaining ItemConfig.of with a material name, then name and,
             * where needed, lore. The material is a string, so a misspelled material name is not
             * caught at compile time.
             */
            @JsonProperty("GO-BACK")
            private ItemConfig goBack = ItemConfig.of("ARROW")
                    .name("<red>Go Back");

            /**
             * Only a material and a name are set, so this default has no lore lines.
             */
            @JsonProperty("DELETE")
            private ItemConfig delete = ItemConfig.of("RED_DYE")
                    .name("<red>Delete Arena");

            /**
             * Three tokens appear here: %arenaDisplayName% in the name, and %arenaType% and
             * %arenaName% in the lore. The empty strings in the lore separate the text groups as
             * blank lines.
             */
            @JsonProperty("ARENA-NAME")
            private ItemConfig arenaName = ItemConfig.of("BEDROCK")
                    .name("<gold>%arenaDisplayName%")
                    .lore(
                            "",
                            "<yellow>Arena Type: <aqua>%arenaType%",
                            "",
                            "<yellow><bold>Left-Click here <gray>to get detailed information.",
                            "<gold><bold>Right-Click here <gray>to get a setup item for the arena.",
                            "",
                            "<gray>You can set the arenas icon by using the",
                            "<gray><bold>/arena set icon %arenaName% <gray>command.",
                            "",
                            "<red><bold>Note: <gray>You have to hold the item in your hand",
                            "<gray>and name it first with the <gray><bold>/prac rename <gray>command."
                    );

            /**
             * The lore names four settings: build, re-kit after kill, health reset on kill and
             * lobby after death. Settings.Icons defines seven toggle pairs, so this text must be
             * edited by hand if the list should match.
             */
            @JsonProperty("SETTINGS")
            private ItemConfig settings = ItemConfig.of("REDSTONE")
                    .name("<dark_purple>Settings")
                    .lore(
                            "",
                            "<yellow><bold>Click here <gray>to open the settings gui.",
                            "",
                            "<red><bold>Note: <gray>You can change the build setting,",
                            "<gray>re-kit after kill, health reset on kill",
                            "<gray>and the lobby after death setting."
                    );

            /**
             * STATUS holds two items rather than one, so the file can give the enabled and
             * disabled states different materials and wording.
             */
            @JsonProperty("STATUS")
            private Status status = new Status();

            @Getter
            public static class Status {
                /**
                 * The warning that disabling removes players is lore text only; nothing in this
                 * class acts on it.
                 */
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("LIME_STAINED_GLASS_PANE")
                        .name("<gray>Status: <green>Enabled")
                        .lore(
                                "",
                                "<yellow><bold>Click here <gray>to <red>disable <gray>the arena.",
                                "",
                                "<red><bold>Note: <gray>This will remove all the",
                                "<gray>players from the arena.");

                /**
                 * The three requirements are lore lines only and are not checked here. The leading
                 * space before each » indents those bullet lines under the note.
                 */
                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<gray>Status: <red>Disabled")
                        .lore(
                                "",
                                "<yellow><bold>Click here <gray>to <green>enable <gray>the arena.",
                                "",
                                "<red><bold>Note: <gray>The arena has to meet some",
                                "<gray>requirements to be enable:",
                                " <dark_gray>» <yellow>Mark all the corners.",
                                " <dark_gray>» <yellow>Add spawn positions.",
                                " <dark_gray>» <yellow>Set an icon."
                        );
            }

            /**
             * The name is fixed, but the lore shows the marked corners and the spawn count through
             * %corner1%, %corner2% and %ffa_pos_num%. These are stored unreplaced.
             */
            @JsonProperty("LOCATION")
            private ItemConfig location = ItemConfig.of("COMPASS")
                    .name("<dark_purple>Locations")
                    .lore(
                            "",
                            "<dark_purple><bold>Currently Marked:",
                            " <dark_purple>» <light_purple>Corner 1: <gray>%corner1%",
                            " <dark_purple>» <light_purple>Corner 2: <gray>%corner2%",
                            "",
                            " <dark_purple>» <light_purple>Spawn Positions: <gray>%ffa_pos_num%"
                    );

            /**
             * The lore says ladder choice depends on the build setting and that at least one
             * ladder is needed before enabling. Both are descriptions; this class enforces
             * neither.
             */
            @JsonProperty("LADDER")
            private ItemConfig ladder = ItemConfig.of("GOLDEN_SWORD")
                    .name("<red>Ladder Types")
                    .lore(
                            "",
                            "<yellow><bold>Click here <gray>to open the ladder assign gui.",
                            "",
                            "<red><bold>Note: <gray>You can only assign basic or build",
                            "<gray>ladders to your FFA arena depending on the arenas",
                            "<gray>build setting.",
                            "",
                            "<red><bold>Note: <gray>You have to assign at least",
                            "<gray>one ladder before enabling."
                    );

            /**
             * OPEN-STATUS is a second two-state pair, separate from STATUS. Its CLOSE lore states
             * that opening requires the arena to be enabled first.
             */
            @JsonProperty("OPEN-STATUS")
            private OpenStatus openStatus = new OpenStatus();

            @Getter
            public static class OpenStatus {
                @JsonProperty("OPEN")
                private ItemConfig open = ItemConfig.of("LIME_STAINED_GLASS_PANE")
                        .name("<gray>The <yellow>FFA <gray>is currently <green>open")
                        .lore(
                                "",
                                "<gray>This means that players can join",
                                "<gray>and play in the arena.",
                                "",
                                "<yellow><bold>Click here <gray>to <red>CLOSE <gray>the arena.",
                                "",
                                "<red><bold>Note: <gray>This will remove all the",
                                "<gray>players from the arena."
                        );

                /**
                 * The key is CLOSE, while the displayed text says closed, so a file entry must be
                 * spelled CLOSE to override this item.
                 */
                @JsonProperty("CLOSE")
                private ItemConfig close = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<gray>The <yellow>FFA <gray>is currently <red>closed")
                        .lore(
                                "",
                                "<yellow><bold>Click here <gray>to <green>OPEN <gray>the arena.",
                                "",
                                "<red><bold>Note: <gray>The arena has to be enabled."
                        );
            }
        }
    }

    /**
     * Settings page section: a title, a filler item and, for each toggle, a nested class with
     * ENABLED and DISABLED items.
     */
    @Getter
    public static class Settings {
        /**
         * Uses the same %arenaName% token as the main-page title, with a different color tag.
         */
        @JsonProperty("TITLE")
        private String title = "<dark_red>%arenaName% <dark_gray>- Settings";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {
            /**
             * Same default as the main page's GO-BACK, but under a separate key path, so the two
             * buttons can be set independently in the file.
             */
            @JsonProperty("GO-BACK")
            private ItemConfig goBack = ItemConfig.of("ARROW")
                    .name("<red>Go Back");

            /**
             * Only a material is given; the filler default sets neither a name nor lore.
             */
            @JsonProperty("FILLER")
            private ItemConfig filler = ItemConfig.of("BLACK_STAINED_GLASS_PANE");

            @JsonProperty("BUILD")
            private Build build = new Build();

            /**
             * Every toggle class in Settings follows this shape. Each DISABLED default is a red
             * stained glass pane, while the ENABLED defaults use a material tied to the setting.
             */
            @Getter
            public static class Build {
                /**
                 * Both build items carry the same note, because the lore describes toggling in
                 * either direction as clearing the assigned ladders.
                 */
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("IRON_PICKAXE")
                        .name("<gray>Build: <green>Enabled")
                        .lore(
                                "",
                                "<yellow><bold>Click here <gray>to <red>disable <gray>the",
                                "<dark_green>building <gray>in the arena.",
                                "",
                                "<red><bold>Note: <gray>This will remove all the",
                                "<gray>assigned ladders from the arena."
                        );

                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<gray>Build: <red>Disabled")
                        .lore(
                                "",
                                "<yellow><bold>Click here <gray>to <green>enable <gray>the",
                                "<dark_green>building <gray>in the arena.",
                                "",
                                "<red><bold>Note: <gray>This will remove all the",
                                "<gray>assigned ladders from the arena."
                        );
            }

            /**
             * Both MapBlowable items share the same explanation lines and differ only in the name
             * color and the enable or disable wording of the click line.
             */
            @JsonProperty("MAP-BLOWABLE")
            private MapBlowable mapBlowable = new MapBlowable();

            @Getter
            public static class MapBlowable {
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("TNT")
                        .name("<gray>Blowable: <green>Enabled")
                        .lore(
                                "",
                                "<yellow><bold>Click here <gray>to <red>disable <gray>map",
                                "<dark_green>blowable <gray>in the arena.",
                                "",
                                "<gray>When enabled, explosions can",
                                "<gray>blow up the entire arena map."
                        );

                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<gray>Blowable: <red>Disabled")
                        .lore(
                                "",
                                "<yellow><bold>Click here <gray>to <green>enable <gray>map",
                                "<dark_green>blowable <gray>in the arena.",
                                "",
                                "<gray>When enabled, explosions can",
                                "<gray>blow up the entire arena map."
                        );
            }

            @JsonProperty("RE-KIT-AFTER-KILL")
            private ReKitAfterKill reKitAfterKill = new ReKitAfterKill();

            @Getter
            public static class ReKitAfterKill {
                /**
                 * This item and LOBBY-AFTER-DEATH's enabled item both default to DIAMOND_SWORD.
                 * Unless the file changes one of them, the two are told apart only by name and
                 * lore.
                 */
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("DIAMOND_SWORD")
                        .name("<gray>Re-Kit After Kill: <green>Enabled")
                        .lore(
                                "",
                                "<yellow>After a player kills somebody",
                                "<yellow>they get a new kit.",
                                "",
                                "<yellow><bold>Click here <gray>to <red>disable <gray>the",
                                "<dark_green>re-kit after kill <gray>in the arena."
                        );

                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<gray>Re-Kit After Kill: <red>Disabled")
                        .lore(
                                "",
                                "<yellow>After a player kills somebody",
                                "<yellow>they get a new kit.",
                                "",
                                "<yellow><bold>Click here <gray>to <green>enable <gray>the",
                                "<dark_green>re-kit after kill <gray>in the arena."
                        );
            }

            /**
             * Allow-drop items follows the same pairing: CHEST when enabled, the red pane when
             * disabled, and the same description in both.
             */
            @JsonProperty("ALLOW-DROP-ITEMS")
            private AllowDropItems allowDropItems = new AllowDropItems();

            @Getter
            public static class AllowDropItems {
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("CHEST")
                        .name("<gray>Allow Drop Items: <green>Enabled")
                        .lore(
                                "",
                                "<yellow>Players can drop items",
                                "<yellow>from their inventory.",
                                "",
                                "<yellow><bold>Click here <gray>to <red>disable <gray>the",
                                "<dark_green>allow drop items <gray>in the arena."
                        );

                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<gray>Allow Drop Items: <red>Disabled")
                        .lore(
                                "",
                                "<yellow>Players can drop items",
                                "<yellow>from their inventory.",
                                "",
                                "<yellow><bold>Click here <gray>to <green>enable <gray>the",
                                "<dark_green>allow drop items <gray>in the arena."
                        );
            }

            /**
             * In the health-reset pair, the description lines repeat unchanged in both states;
             * only the status color and the click action differ.
             */
            @JsonProperty("HEALTH-RESET-ON-KILL")
            private HealthResetOnKill healthResetOnKill = new HealthResetOnKill();

            @Getter
            public static class HealthResetOnKill {
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("GOLDEN_APPLE")
                        .name("<gray>Health Reset On Kill: <green>Enabled")
                        .lore(
                                "",
                                "<yellow>After a player kills somebody",
                                "<yellow>they are fully healed.",
                                "",
                                "<yellow><bold>Click here <gray>to <red>disable <gray>the",
                                "<dark_green>health reset on kill <gray>in the arena."
                        );

                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<gray>Health Reset On Kill: <red>Disabled")
                        .lore(
                                "",
                                "<yellow>After a player kills somebody",
                                "<yellow>they are fully healed.",
                                "",
                                "<yellow><bold>Click here <gray>to <green>enable <gray>the",
                                "<dark_green>health reset on kill <gray>in the arena."
                        );
            }

            /**
             * Unlike the other toggles, this pair's click line ends with "this setting" instead of
             * naming the setting again.
             */
            @JsonProperty("HEALTH-BELOW-NAME")
            private HealthBelowName healthBelowName = new HealthBelowName();

            @Getter
            public static class HealthBelowName {
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("PLAYER_HEAD")
                        .name("<gray>Health Below Name: <green>Enabled")
                        .lore(
                                "",
                                "<yellow>Shows players' health under",
                                "<yellow>their name tags in this FFA.",
                                "",
                                "<yellow><bold>Click here <gray>to <red>disable <gray>this setting."
                        );

                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<gray>Health Below Name: <red>Disabled")
                        .lore(
                                "",
                                "<yellow>Shows players' health under",
                                "<yellow>their name tags in this FFA.",
                                "",
                                "<yellow><bold>Click here <gray>to <green>enable <gray>this setting."
                        );
            }

            /**
             * The enabled and disabled items share identical description lines. Changing the
             * wording means editing both entries, or both keys in the file.
             */
            @JsonProperty("LOBBY-AFTER-DEATH")
            private LobbyAfterDeath lobbyAfterDeath = new LobbyAfterDeath();

            @Getter
            public static class LobbyAfterDeath {
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("DIAMOND_SWORD")
                        .name("<gray>Lobby After Death: <green>Enabled")
                        .lore(
                                "",
                                "<yellow>After a player dies they get",
                                "<yellow>teleported back to the arena.",
                                "",
                                "<yellow><bold>Click here <gray>to <red>disable <gray>the",
                                "<dark_green>lobby after death <gray>setting in the arena."
                        );

                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<gray>Lobby After Death: <red>Disabled")
                        .lore(
                                "",
                                "<yellow>After a player dies they get",
                                "<yellow>teleported back to the arena.",
                                "",
                                "<yellow><bold>Click here <gray>to <green>enable <gray>the",
                                "<dark_green>lobby after death <gray>setting in the arena."
                        );
            }
        }
    }

    /**
     * Ladder-assignment page: a back button, two page arrows and three looks for a ladder entry.
     */
    @Getter
    public static class ArenaLaddersSingle {
        /**
         * Shares the %arenaName% token and the dark red color with the settings title and differs
         * only in the suffix text.
         */
        @JsonProperty("TITLE")
        private String title = "<dark_red>%arenaName% <dark_gray>- Ladders";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {
            /**
             * The back button's key is BACK-TO here, not GO-BACK as on the other two pages, so a
             * file entry for this page must use BACK-TO.
             */
            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW")
                    .name("<red>Go Back");

            /**
             * PAGE-LEFT and PAGE-RIGHT have identical defaults. Both rely on %page% in the name
             * for the page number, which this class stores unreplaced.
             */
            @JsonProperty("PAGE-LEFT")
            private ItemConfig pageLeft = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");

            @JsonProperty("PAGE-RIGHT")
            private ItemConfig pageRight = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");

            @JsonProperty("LADDER-ICONS")
            private LadderIcons ladderIcons = new LadderIcons();

            /**
             * Each ladder entry takes one of three looks. All of them put %ladderDisplayName% in
             * the name and differ in pane color, name color and lore.
             */
            @Getter
            public static class LadderIcons {
                /**
                 * Lime pane and green name for a ladder already assigned; the lore offers
                 * unassigning on click.
                 */
                @JsonProperty("ASSIGNED")
                private ItemConfig assigned = ItemConfig.of("LIME_STAINED_GLASS_PANE")
                        .name("<green>%ladderDisplayName%")
                        .lore(
                                "",
                                "<gray>This ladder is <green>assigned<gray> for the arena.",
                                "",
                                "<yellow>Click here <gray>to <red>unassign<gray>."
                        );

                /**
                 * Red pane and red name for a ladder not yet assigned; the lore offers assigning
                 * on click.
                 */
                @JsonProperty("NOT-ASSIGNED")
                private ItemConfig notAssigned = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<red>%ladderDisplayName%")
                        .lore(
                                "",
                                "<gray>This ladder is <red>unassigned<gray> for the arena.",
                                "",
                                "<yellow>Click here <gray>to <green>assign<gray>."
                        );

                /**
                 * Gray pane for a disabled ladder or ladder type. Unlike the other two looks, its
                 * lore has no click instruction, and its second and third text lines sit on one
                 * source line.
                 */
                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("GRAY_STAINED_GLASS_PANE")
                        .name("<gray>%ladderDisplayName%")
                        .lore(
                                "",
                                "<gray>This ladder or it's ladder type","<gray>is currently <red>disabled<gray>."
                        );
            }
        }
    }
}
