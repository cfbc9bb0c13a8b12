/*
 * Holds the default text and item settings for the arena setup menus as a tree of plain objects
 * that Jackson fills from keyed config data. Each field's key comes from its @JsonProperty and
 * each field starts with a default from its initializer, so a key missing from the data keeps that
 * default and a key that is present replaces it. Lombok creates a getter for every field and no
 * setters, so callers walk the tree through getters, for example
 * getArenaMain().getIcons().getStatus().getEnabled(). Each of the five top-level sections pairs a
 * title string with its own Icons group. Placeholders in percent signs and the angle-bracket tags
 * are stored as plain text and are not handled here.
 */
package dev.obvivan.practice.config.gui;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public class SetupArena {

    /**
     * The data key is the annotation string, not the field name. Renaming the Java field keeps
     * existing config data working, but changing "ARENA-MANAGER" means the old key no longer maps
     * to this field.
     */
    @JsonProperty("ARENA-MANAGER")
    private ArenaManager arenaManager = new ArenaManager();

    /**
     * Nested classes here are static, so Jackson can create them with their implicit no-argument
     * constructor and no outer instance. A non-static inner class could not be built that way.
     */
    @Getter
    public static class ArenaManager {

        /**
         * %page% is kept as a literal token in the default; whatever reads this title has to
         * substitute the page number itself.
         */
        @JsonProperty("TITLE")
        private String title = "<dark_gray>Arena Manager - Page %page%";

        /**
         * An explicit null under "ICONS" in the data replaces this default object, so the getter
         * would then return null instead of the built defaults.
         */
        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            /**
             * PAGE-LEFT and PAGE-RIGHT share the same default material and text, and only the key
             * tells them apart, so swapping the annotation strings swaps which arrow a user's
             * settings apply to.
             */
            @JsonProperty("PAGE-LEFT")
            private ItemConfig pageLeft = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");

            /**
             * Shares the ARROW default with the paging buttons; only the display name sets it
             * apart.
             */
            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW")
                    .name("<red>Back to Server Manager");

            @JsonProperty("PAGE-RIGHT")
            private ItemConfig pageRight = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");

            /**
             * Groups the per-arena list icons: a choice of status text plus one item layout for
             * each arena kind (build, non-build and FFA).
             */
            @JsonProperty("ARENA-ICON")
            private ArenaIcon arenaIcon = new ArenaIcon();

            @Getter
            public static class ArenaIcon {

                /**
                 * Holds only the two words for an arena's state. They are separate from the
                 * ENABLED/DISABLED items under ARENA-MAIN, so changing one does not change the
                 * other.
                 */
                @JsonProperty("STATUS-NAMES")
                private StatusNames statusNames = new StatusNames();

                @Getter
                public static class StatusNames {

                    /**
                     * The colour tag is part of the value, so a user-supplied value without a tag
                     * shows in the default colour.
                     */
                    @JsonProperty("ENABLED")
                    private String enabled = "<green>Enabled";

                    @JsonProperty("DISABLED")
                    private String disabled = "<red>Disabled";

                }

                /**
                 * The BUILD layout differs from NON-BUILD only by the Copies line. "64" in
                 * "%copies%/64" is literal lore text, not a value read from anywhere. Empty
                 * strings in the lore list become blank spacer lines between sections.
                 */
                @JsonProperty("BUILD")
                private ItemConfig build = ItemConfig.of("BEDROCK")
                        .name("<gold>%arenaName%")
                        .lore("",
                                "<gold>Arena Information:",
                                " <gray>» <yellow>Type: <aqua>%type%",
                                " <gray>» <yellow>State: <aqua>%state%",
                                " <gray>» <yellow>Copies: <gray>%copies%/64",
                                " <gray>» <yellow>Ladders: <gray>%assigned_ladders%/%assignable_ladders%",
                                "",
                                "<green><bold>Left-Click <green>to open arena settings.",
                                "<aqua><bold>Right-Click <aqua>to to teleport to arena.");

                /**
                 * Same as BUILD without the Copies line, so a caller that fills %copies% finds no
                 * such token in this layout.
                 */
                @JsonProperty("NON-BUILD")
                private ItemConfig nonBuild = ItemConfig.of("BEDROCK")
                        .name("<gold>%arenaName%")
                        .lore("",
                                "<gold>Arena Information:",
                                " <gray>» <yellow>Type: <aqua>%type%",
                                " <gray>» <yellow>State: <aqua>%state%",
                                " <gray>» <yellow>Ladders: <gray>%assigned_ladders%/%assignable_ladders%",
                                "",
                                "<green><bold>Left-Click <green>to open arena settings.",
                                "<aqua><bold>Right-Click <aqua>to to teleport to arena.");

                /**
                 * Here the type line is the fixed text "FFA" instead of %type%, and the ladders
                 * line is replaced by a Build line using %build%.
                 */
                @JsonProperty("FFA")
                private ItemConfig ffa = ItemConfig.of("BEDROCK")
                        .name("<gold>%arenaName%")
                        .lore("",
                                "<gold>Arena Information:",
                                " <gray>» <yellow>Type: <aqua>FFA",
                                " <gray>» <yellow>State: <aqua>%state%",
                                " <gray>» <yellow>Build: <aqua>%build%",
                                "",
                                "<green><bold>Left-Click <green>to open arena settings.",
                                "<aqua><bold>Right-Click <aqua>to to teleport to arena.");

            }

        }

    }

    /**
     * Settings for the menu of one chosen arena; its title and several icons use %arenaName% or
     * %arenaDisplayName% as separate tokens.
     */
    @JsonProperty("ARENA-MAIN")
    private ArenaMain arenaMain = new ArenaMain();

    @Getter
    public static class ArenaMain {

        /**
         * The title uses %arenaName%, while the ARENA-NAME icon's name uses %arenaDisplayName%, so
         * the two can be filled with different values.
         */
        @JsonProperty("TITLE")
        private String title = "<dark_red>%arenaName% <dark_gray>- Arena";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            /**
             * Uses the plain "Go Back" text, unlike ARENA-MANAGER's BACK-TO, which names the
             * Server Manager.
             */
            @JsonProperty("GO-BACK")
            private ItemConfig goBack = ItemConfig.of("ARROW")
                    .name("<red>Go Back");

            @JsonProperty("DELETE")
            private ItemConfig delete = ItemConfig.of("RED_DYE")
                    .name("<red>Delete Arena");

            /**
             * The lore mixes two placeholders: %arenaType% in the info line and %arenaName% inside
             * the command hint, so filling only one leaves the other as literal text.
             */
            @JsonProperty("ARENA-NAME")
            private ItemConfig arenaName = ItemConfig.of("BEDROCK")
                    .name("<gold>%arenaDisplayName%")
                    .lore("",
                            "<yellow>Arena Type: <aqua>%arenaType%",
                            "",
                            "<yellow><bold>Left-Click here <gray>to get detailed information.",
                            "<gold><bold>Right-Click here <gray>to get a setup item for the arena.",
                            "",
                            "<gray>You can set the arenas icon by using the",
                            "<gray><bold>/arena set icon %arenaName% <gray>command.",
                            "",
                            "<red><bold>Note: <gray>You have to hold the item in your hand",
                            "<gray>and name it first with the <gray><bold>/prac rename <gray>command.");

            /**
             * Two mutually exclusive items; the reader picks ENABLED or DISABLED to show the
             * current state, so both must stay present.
             */
            @JsonProperty("STATUS")
            private Status status = new Status();

            @Getter
            public static class Status {

                /**
                 * The lore's click hint says "disable" because this item shows while the arena is
                 * enabled.
                 */
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("LIME_STAINED_GLASS_PANE")
                        .name("<gray>Status: <green>Enabled")
                        .lore("",
                                "<yellow><bold>Click here <gray>to <red>disable <gray>the arena.");

                /**
                 * The three requirement lines are only display text; this class checks none of
                 * them.
                 */
                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<gray>Status: <red>Disabled")
                        .lore("",
                                "<yellow><bold>Click here <gray>to <green>enable <gray>the arena.",
                                "",
                                "<red><bold>Note: <gray>The arena has to meet some",
                                "<gray>requirements to be enable:",
                                " <dark_gray>» <yellow>Mark all the corners.",
                                " <dark_gray>» <yellow>Set all the positions.",
                                " <dark_gray>» <yellow>Set an icon.");

            }

            /**
             * Offers BUILD and NOT-BUILD layouts because the two kinds of arena list different
             * marked points.
             */
            @JsonProperty("LOCATION")
            private Location location = new Location();

            @Getter
            public static class Location {

                /**
                 * The build layout adds Side Build Limit, Build Max Y, both beds and both portals
                 * on top of the corners, death zone Y and player positions shared with NOT-BUILD.
                 */
                @JsonProperty("BUILD")
                private ItemConfig build = ItemConfig.of("COMPASS")
                        .name("<dark_purple>Locations")
                        .lore("",
                                "<dark_purple><bold>Currently Marked:",
                                " <dark_purple>» <light_purple>Corner 1: <gray>%corner1%",
                                " <dark_purple>» <light_purple>Corner 2: <gray>%corner2%",
                                "",
                                " <dark_purple>» <light_purple>Side Build Limit: <gray>%sideBuildLimit%",
                                " <dark_purple>» <light_purple>Build Max Y: <gray>%buildMaxY%",
                                " <dark_purple>» <light_purple>Death Zone Y: <gray>%deathZoneY%",
                                "",
                                " <dark_purple>» <light_purple>Player 1 Position: <gray>%position1%",
                                " <dark_purple>» <light_purple>Player 2 Position: <gray>%position2%",
                                "",
                                " <dark_purple>» <light_purple>Bed 1: <gray>%bed1%",
                                " <dark_purple>» <light_purple>Bed 2: <gray>%bed2%",
                                " <dark_purple>» <light_purple>Portal 1: <gray>%portal1%",
                                " <dark_purple>» <light_purple>Portal 2: <gray>%portal2%");

                /**
                 * Keeps just corners, death zone Y and the two player positions; a caller that
                 * fills %bed1% or %portal1% finds no such token here.
                 */
                @JsonProperty("NOT-BUILD")
                private ItemConfig notBuild = ItemConfig.of("COMPASS")
                        .name("<dark_purple>Locations")
                        .lore("",
                                "<dark_purple><bold>Currently Marked:",
                                " <dark_purple>» <light_purple>Corner 1: <gray>%corner1%",
                                " <dark_purple>» <light_purple>Corner 2: <gray>%corner2%",
                                "",
                                " <dark_purple>» <light_purple>Death Zone Y: <gray>%deathZoneY%",
                                "",
                                " <dark_purple>» <light_purple>Player 1 Position: <gray>%position1%",
                                " <dark_purple>» <light_purple>Player 2 Position: <gray>%position2%");

            }

            /**
             * The two Note blocks are display text only; no rule about ladders is enforced in this
             * class.
             */
            @JsonProperty("LADDER")
            private ItemConfig ladder = ItemConfig.of("GOLDEN_SWORD")
                    .name("<red>Ladder Types")
                    .lore("",
                            "<yellow><bold>Click here <gray>to open the ladder type setup gui.",
                            "",
                            "<red><bold>Note: <gray>You won't be able to enable",
                            "<gray>non-build ladders for build arenas and vice versa.",
                            "",
                            "<red><bold>Note: <gray>You have to add at least",
                            "<gray>one ladder before enabling.");

            /**
             * The four task lines are a fixed list inside the lore and do not depend on any
             * placeholder.
             */
            @JsonProperty("COPIES")
            private ItemConfig copies = ItemConfig.of("HOPPER")
                    .name("<yellow>Arena Copies")
                    .lore("",
                            "<yellow><bold>Click here <gray>to complete the following",
                            "<gray>tasks with the arena copies:",
                            " <dark_gray>» <gray>Create",
                            " <dark_gray>» <gray>Delete",
                            " <dark_gray>» <gray>Look through",
                            " <dark_gray>» <gray>Teleport");

            /**
             * Like STATUS, a pair of exclusive items chosen by the arena's frozen state.
             */
            @JsonProperty("FREEZE")
            private Freeze freeze = new Freeze();

            @Getter
            public static class Freeze {

                /**
                 * The click hint says "defrost" because this item shows when the arena is already
                 * frozen.
                 */
                @JsonProperty("FROZEN")
                private ItemConfig frozen = ItemConfig.of("SNOWBALL")
                        .name("<yellow>The arena is <aqua>frozen<yellow>.")
                        .lore("",
                                "<gray>Click here to <green>defrost<gray>.",
                                "",
                                "<gray>The players will be able to",
                                "<gray>play in this arena again.");

                /**
                 * A different material (SUNFLOWER) from FROZEN (SNOWBALL), so the two states look
                 * different even if their names are changed.
                 */
                @JsonProperty("NOT-FROZEN")
                private ItemConfig notFrozen = ItemConfig.of("SUNFLOWER")
                        .name("<yellow>The arena is <green>not frozen<yellow>.")
                        .lore("",
                                "<yellow>Click here to <aqua>freeze <yellow>it.",
                                "",
                                "<gray>This means that the players won't be",
                                "<gray>able to start a new match in this arena.");

            }

        }

    }

    /**
     * Settings for the paged list of an arena's copies. The title has both %arenaName% and %page%.
     */
    @JsonProperty("ARENA-COPY")
    private ArenaCopy arenaCopy = new ArenaCopy();

    @Getter
    public static class ArenaCopy {

        @JsonProperty("TITLE")
        private String title = "<dark_red>%arenaName% <dark_gray>- Copies, Page %page%";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            /**
             * Uses %arenaDisplayName% and %copies%; as elsewhere, "/64" is literal text in the
             * lore.
             */
            @JsonProperty("NAV-MAIN")
            private ItemConfig navMain = ItemConfig.of("REDSTONE")
                    .name("<red>%arenaDisplayName% <gray>Arena Copies Manager")
                    .lore("",
                            "<gray>Copies: <yellow>%copies%<gray>/64",
                            "",
                            "<red>Note: <gray>You can't change anything in the",
                            "<gray>copies, nor the arena, if it has copies.");

            /**
             * One such item is shown for each copy; %copyNumber% tells the entries apart, for
             * example a copy numbered 3 would read "(3)" once filled.
             */
            @JsonProperty("COPY-ARENA")
            private ItemConfig copyArena = ItemConfig.of("HOPPER")
                    .name("<red>%arenaDisplayName% <gray>(<yellow>%copyNumber%<gray>)")
                    .lore("",
                            "<yellow><bold>Click here <gray>to teleport to the copy arena.");

            @JsonProperty("PAGE-LEFT")
            private ItemConfig pageLeft = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");

            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW")
                    .name("<red>Go Back");

            @JsonProperty("PAGE-RIGHT")
            private ItemConfig pageRight = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");

            /**
             * DELETE and GENERATE both default to ARROW, like the paging and back buttons, so only
             * their names tell these five arrows apart.
             */
            @JsonProperty("DELETE")
            private ItemConfig delete = ItemConfig.of("ARROW")
                    .name("<yellow>Click here to <red>delete <yellow>the <gold>last <yellow>copy.");

            /**
             * The name carries the whole instruction, and no lore is set on this item.
             */
            @JsonProperty("GENERATE")
            private ItemConfig generate = ItemConfig.of("ARROW")
                    .name("<yellow>Click here to <green>generate <yellow>a <gold>new <yellow>copy.");

        }

    }

    /**
     * Settings for the arena's ladder-type toggle menu; it is separate from ARENA-LADDERS-SINGLE,
     * which lists single ladders.
     */
    @JsonProperty("ARENA-LADDERS-TYPE")
    private ArenaLaddersType arenaLaddersType = new ArenaLaddersType();

    @Getter
    public static class ArenaLaddersType {

        /**
         * Same default title as ARENA-LADDERS-SINGLE, so both menus show the same heading unless
         * one is changed in the data.
         */
        @JsonProperty("TITLE")
        private String title = "<dark_red>%arenaName% <dark_gray>- Ladders";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW")
                    .name("<red>Go Back");

            /**
             * The lore note describes behavior outside this class; nothing here assigns ladders.
             */
            @JsonProperty("GO-TO-LADDERS")
            private ItemConfig goToLadders = ItemConfig.of("GOLDEN_CARROT")
                    .name("<red>Ladders")
                    .lore("",
                            "<yellow><bold>Click here <gray>to open the ladder setup gui.",
                            "",
                            "<red><bold>Note: <gray>The plugin automatically assign",
                            "<gray>every ladder of which type is enabled.");

            /**
             * A pair of exclusive items for each ladder type, filled with %ladderTypeName%.
             */
            @JsonProperty("LADDER-TYPE-ICONS")
            private LadderTypeIcons ladderTypeIcons = new LadderTypeIcons();

            @Getter
            public static class LadderTypeIcons {

                /**
                 * Built with new ItemConfig() and no material name, unlike the other icons here,
                 * which all start from ItemConfig.of with a material.
                 */
                @JsonProperty("ENABLED")
                private ItemConfig enabled = new ItemConfig()
                        .name("<green>%ladderTypeName%")
                        .lore("",
                                "<gray>Ladder type is <green>enabled<gray>.",
                                "",
                                "<yellow>Click here <gray>to <red>disable <gray>it.");

                @JsonProperty("DISABLED")
                private ItemConfig disabled = new ItemConfig()
                        .name("<red>%ladderTypeName%")
                        .lore("",
                                "<gray>Ladder type is <red>disabled<gray>.",
                                "",
                                "<yellow>Click here <gray>to <green>enable <gray>it.");

            }

            /**
             * Holds one item whose %status% token carries the state, instead of separate enabled
             * and disabled items like the groups above.
             */
            @JsonProperty("CUSTOM-KIT-ICONS")
            private CustomKitIcons customKitIcons = new CustomKitIcons();

            @Getter
            public static class CustomKitIcons {

                /**
                 * "%status%" sits in the name, so a caller must put the on or off text, with any
                 * colour tag, into that token.
                 */
                @JsonProperty("ICON")
                private ItemConfig icon = ItemConfig.of("ARROW")
                        .name("<yellow>Custom Kit: %status%")
                        .lore("",
                                "<gray>This setting decides if the players",
                                "<gray>can use their custom kits in this arena.");

            }

        }

    }

    /**
     * Settings for the paged list of single ladders an arena can take; unlike ARENA-MANAGER and
     * ARENA-COPY, its title has no %page% token.
     */
    @JsonProperty("ARENA-LADDERS-SINGLE")
    private ArenaLaddersSingle arenaLaddersSingle = new ArenaLaddersSingle();

    @Getter
    public static class ArenaLaddersSingle {

        /**
         * The title has no %page%, even though this menu has PAGE-LEFT and PAGE-RIGHT buttons that
         * use it.
         */
        @JsonProperty("TITLE")
        private String title = "<dark_red>%arenaName% <dark_gray>- Ladders";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW")
                    .name("<red>Go Back");

            @JsonProperty("PAGE-LEFT")
            private ItemConfig pageLeft = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");

            @JsonProperty("PAGE-RIGHT")
            private ItemConfig pageRight = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");

            /**
             * Four exclusive states for one ladder entry: assigned, not assigned, disabled, and
             * not compatible with the arena's build status.
             */
            @JsonProperty("LADDER-ICONS")
            private LadderIcons ladderIcons = new LadderIcons();

            @Getter
            public static class LadderIcons {

                /**
                 * ASSIGNED and NOT-ASSIGNED use lime and red panes and click hints, while the last
                 * two states have no click hint.
                 */
                @JsonProperty("ASSIGNED")
                private ItemConfig assigned = ItemConfig.of("LIME_STAINED_GLASS_PANE")
                        .name("<green>%ladderDisplayName%")
                        .lore("",
                                "<gray>This ladder is <green>assigned<gray> for the arena.",
                                "",
                                "<yellow>Click here <gray>to <red>unassign<gray>.");

                @JsonProperty("NOT-ASSIGNED")
                private ItemConfig notAssigned = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<red>%ladderDisplayName%")
                        .lore("",
                                "<gray>This ladder is <red>unassigned<gray> for the arena.",
                                "",
                                "<yellow>Click here <gray>to <green>assign<gray>.");

                /**
                 * DISABLED and NOT-COMPATIBLE share the same gray pane and name, so only their
                 * lore tells a player which state applies.
                 */
                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("GRAY_STAINED_GLASS_PANE")
                        .name("<gray>%ladderDisplayName%")
                        .lore("",
                                "<gray>This ladder or it's ladder type",
                                "<gray>is currently <red>disabled<gray>.");

                /**
                 * The lore mentions the build status, matching the ladder note under ARENA-MAIN,
                 * but no check is made here.
                 */
                @JsonProperty("NOT-COMPATIBLE")
                private ItemConfig notCompatible = ItemConfig.of("GRAY_STAINED_GLASS_PANE")
                        .name("<gray>%ladderDisplayName%")
                        .lore("",
                                "<gray>This ladder is <red>not compatible",
                                "<gray>with the arena because of the",
                                "<gray>build status.");

            }

        }

    }

}
