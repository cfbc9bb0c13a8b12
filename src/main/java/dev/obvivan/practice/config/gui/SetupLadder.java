/*
 * Defines the default titles and items for the menus used to set up a ladder, as a tree of
 * Jackson-bound objects. The top level holds one group per menu, and most groups pair a title
 * string with an Icons object of ItemConfig entries. Every field starts with a default value, so
 * an instance built by its no-argument constructor keeps those defaults for any key that reading
 * does not set. Lombok's @Getter gives each class read-only getters. The upper-case @JsonProperty
 * names, not the Java field names, are the keys the file must use.
 */
package dev.obvivan.practice.config.gui;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public class SetupLadder {

    /**
     * Changing a key string changes what the file must contain. Renaming the Java field changes
     * only the getter name, not the file layout.
     */
    @JsonProperty("LADDER-MANAGER")
    private LadderManager ladderManager = new LadderManager();

    @JsonProperty("LADDER-MAIN")
    private LadderMain ladderMain = new LadderMain();

    /**
     * The settings menu lives in its own class, SetupLadderSettings, and nests under SETTINGS here
     * like the other groups.
     */
    @JsonProperty("SETTINGS")
    private SetupLadderSettings settings = new SetupLadderSettings();

    @JsonProperty("INVENTORY")
    private Inventory inventory = new Inventory();

    @JsonProperty("DESTROYABLE-BLOCKS")
    private DestroyableBlocks destroyableBlocks = new DestroyableBlocks();

    @JsonProperty("CUSTOM-KIT")
    private CustomKit customKit = new CustomKit();

    @JsonProperty("MATCH-TYPE")
    private MatchType matchType = new MatchType();

    @JsonProperty("SKYWARS-LOOT")
    private SkywarsLoot skywarsLoot = new SkywarsLoot();

    /**
     * Config for the paged list of all ladders. It holds a title, paging and back arrows, and the
     * per-ladder icon.
     */
    @Getter
    public static class LadderManager {

        @JsonProperty("TITLE")
        private String title = "<dark_gray>Ladder Manager";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        /**
         * PAGE-LEFT and PAGE-RIGHT default to the same material and the same %page% name. The two
         * differ only by the key they are read from.
         */
        @Getter
        public static class Icons {

            @JsonProperty("PAGE-LEFT")
            private ItemConfig pageLeft = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");

            /**
             * Unlike the other groups' back buttons, this one names the server manager as its
             * target.
             */
            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW")
                    .name("<red>Back to Server Manager");

            @JsonProperty("PAGE-RIGHT")
            private ItemConfig pageRight = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");

            @JsonProperty("LADDER-ICON")
            private LadderIcon ladderIcon = new LadderIcon();

            /**
             * Extends ItemConfig instead of using ItemConfig.of, so it can carry STATUS-NAMES
             * beside the normal item fields. The same pattern is used by HasEffect and NoEffect
             * further down.
             */
            @Getter
            public static class LadderIcon extends ItemConfig {

                /**
                 * The inherited material, name and lore calls fill in the defaults. Field
                 * initializers such as statusNames run before this body, so both parts are set
                 * once construction ends.
                 */
                public LadderIcon() {
                    material("BEDROCK");
                    name("<gold>%ladder%");
                    // %ladderState%, %rankedState% and %freezeState% follow their labels with no
                    // colour tag of their own. The STATUS-NAMES strings below each begin with one,
                    // green or red.
                    lore(
                            "",
                            "<gold>Ladder Information:",
                            " <gray>» <yellow>Type: <aqua>%type%",
                            " <gray>» <yellow>State: %ladderState%",
                            " <gray>» <yellow>Ranked: %rankedState%",
                            " <gray>» <yellow>Freeze: %freezeState%",
                            "",
                            "<aqua><bold>Click here <aqua>to open ladder settings."
                    );
                }

                @JsonProperty("STATUS-NAMES")
                private StatusNames statusNames = new StatusNames();

                /**
                 * Two display words, ENABLED and DISABLED, each carrying its own colour tag rather
                 * than inheriting one from the lore line.
                 */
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

    /**
     * Config for one ladder's main menu. Its title holds a %ladder% token, and its icons cover
     * name, status, freeze, inventory, destroyable blocks, settings, match types and deletion.
     */
    @Getter
    public static class LadderMain {

        @JsonProperty("TITLE")
        private String title = "<dark_blue>%ladder% <dark_gray>- Ladder";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW")
                    .name("<red>Go Back");

            /**
             * The lore embeds the command text /ladder set icon %ladder% and /prac rename as plain
             * text. Changing those commands elsewhere does not update these lines.
             */
            @Getter
            @JsonProperty("LADDER-NAME")
            private ItemConfig ladderName = ItemConfig.of("BEDROCK")
                    .name("<gold>%ladder%")
                    .lore(
                            "",
                            "<yellow>Ladder Type: <aqua>%type%",
                            "",
                            "<gray>You can set the ladders icon by using the",
                            "<gray><bold>/ladder set icon %ladder% <gray>command.",
                            "",
                            "<aqua><bold>Note: <gray>You have to hold the item in your hand and",
                            "<gray>you have to name it first with the <bold>/prac rename <gray>command."
                    );

            @JsonProperty("STATUS")
            private Status status = new Status();

            /**
             * Holds one item per enabled state. Each lore offers the opposite action: ENABLED
             * describes disabling and its permanent loss of custom kits, while DISABLED lists the
             * icon and inventory as requirements for enabling.
             */
            @Getter
            public static class Status {

                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("LIME_STAINED_GLASS_PANE")
                        .name("<gray>Status: <green>Enabled")
                        .lore(
                                "",
                                "<yellow><bold>Click here <gray>to <red>disable <gray>the ladder.",
                                "",
                                "<red><bold>Note: <red>This will delete all the players",
                                "<red>custom kits with this ladder.",
                                "<red><bold>You won't be able to reverse this action."
                        );

                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("RED_STAINED_GLASS_PANE")
                        .name("<gray>Status: <red>Disabled")
                        .lore(
                                "",
                                "<yellow><bold>Click here <gray>to <green>enable <gray>the ladder.",
                                "",
                                "<red><bold>Note: <gray>The ladder has to meet some",
                                "<gray>requirements to be enable:",
                                " <dark_gray>» <yellow>Set an icon.",
                                " <dark_gray>» <yellow>Set the inventory."
                        );
            }

            @JsonProperty("FREEZE")
            private Freeze freeze = new Freeze();

            /**
             * Holds one item per freeze state, a SNOWBALL when frozen and a SUNFLOWER when not. As
             * with Status, each lore offers the action that leaves its state.
             */
            @Getter
            public static class Freeze {

                @JsonProperty("FROZEN")
                private ItemConfig frozen = ItemConfig.of("SNOWBALL")
                        .name("<yellow>The ladder is <aqua>frozen<yellow>.")
                        .lore(
                                "",
                                "<gray>Click here to <green>defrost<gray>.",
                                "",
                                "<gray>The players will be able to edit",
                                "<gray>and play with this ladder again."
                        );

                @JsonProperty("NOT-FROZEN")
                private ItemConfig notFrozen = ItemConfig.of("SUNFLOWER")
                        .name("<yellow>The ladder is <green>not frozen<yellow>.")
                        .lore(
                                "",
                                "<yellow>Click here to <aqua>freeze <yellow>it.",
                                "",
                                "<gray>This means that the players",
                                "<gray>won't be able to start a new match",
                                "<gray>and edit this ladder."
                        );
            }

            /**
             * The lore also mentions viewing effects, matching the EFFECTS entries in the
             * Inventory group below.
             */
            @Getter
            @JsonProperty("INVENTORY")
            private ItemConfig inventory = ItemConfig.of("DIAMOND_CHESTPLATE")
                    .name("<dark_aqua>Inventory & Armor")
                    .lore(
                            "",
                            "<aqua><bold>Click here <gray>to edit the inventory",
                            "<gray>and armor content of the ladder.",
                            "<gray>You can also view the added effects as well."
                    );
            @Getter
            @JsonProperty("DESTROYABLE-BLOCKS")
            private ItemConfig destroyableBlocks = ItemConfig.of("END_STONE")
                    .name("<red>Destroyable Blocks")
                    .lore(
                            "",
                            "<red><bold>Click here <gray>to edit the blocks",
                            "<gray>that can be destroyed during the game",
                            "<gray>and are already placed in the arena."
                    );

            /**
             * The lore lists only some settings and ends with "etc...", so it needs no update when
             * settings are added.
             */
            @Getter
            @JsonProperty("SETTINGS")
            private ItemConfig settings = ItemConfig.of("REDSTONE")
                    .name("<dark_red>Settings")
                    .lore(
                            "",
                            "<yellow><bold>Click here <gray>to adjust the ladders",
                            "<gray>other settings, such as:",
                            " <dark_gray>» <red>Rounds",
                            " <dark_gray>» <red>Ranked",
                            " <dark_gray>» <red>Player Regeneration",
                            " <dark_gray>» <red>Player Hunger",
                            "   <red>etc..."
                    );

            @Getter
            @JsonProperty("MATCH-TYPE")
            private ItemConfig matchType = ItemConfig.of("BOOK")
                    .name("<gold>Match Types")
                    .lore(
                            "",
                            "<gold><bold>Click here <gray>to set which",
                            "<gray>match types should be available",
                            "<gray>for the ladder."
                    );

            /**
             * Like BACK-TO, this item has a name and no lore lines.
             */
            @Getter
            @JsonProperty("DELETE")
            private ItemConfig delete = ItemConfig.of("RED_DYE")
                    .name("<red>Delete Ladder");

        }
    }

    /**
     * Config for the inventory menu of one ladder, with a back arrow, the custom kit editor toggle
     * and the effects display.
     */
    @Getter
    public static class Inventory {

        @JsonProperty("TITLE")
        private String title = "<dark_blue>%ladder% <dark_gray>- Inventory";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW")
                    .name("<red>Go Back");

            @JsonProperty("CUSTOM-KIT-EDITOR")
            private CustomKitEditor customKitEditor = new CustomKitEditor();

            /**
             * Both entries use a BOOK with the same name. Only the lore shows whether players may
             * customize this ladder's kit.
             */
            @Getter
            public static class CustomKitEditor {

                @JsonProperty("EDITABLE")
                private ItemConfig editable = ItemConfig.of("BOOK")
                        .name("<gold>Custom Kit <gray>Editor")
                        .lore(
                                "",
                                "<gold><bold>Click here <gray>to customize",
                                "<gray>what extra items the players",
                                "<gray>can add to the custom kit."
                        );

                @JsonProperty("NOT-EDITABLE")
                private ItemConfig notEditable = ItemConfig.of("BOOK")
                        .name("<gold>Custom Kit <gray>Editor")
                        .lore(
                                "",
                                "<red>This ladder is not editable",
                                "<red>by the players."
                        );
            }

            @JsonProperty("EFFECTS")
            private Effects effects = new Effects();

            @Getter
            public static class Effects {

                @JsonProperty("HAS-EFFECT")
                private HasEffect hasEffect = new HasEffect();

                /**
                 * Item for a ladder that has effects. Its lore holds a %effects% line by itself,
                 * and EFFECT-FORMAT is a per-entry template with %name%, %amplifier% and %time%
                 * tokens.
                 */
                @Getter
                public static class HasEffect extends ItemConfig {

                    public HasEffect() {
                        material("POTION");
                        name("<dark_purple>Effects");
                        lore(
                                "<dark_gray><st>------------------------",
                                "<red><bold>Note: <gray>You can set the effects by using",
                                "<gray>the <gray><bold>/ladder seteffects %ladder% <gray>command.",
                                "",
                                "<green>Currently set effects:",
                                "%effects%",
                                "<dark_gray><st>------------------------"
                        );
                    }

                    /**
                     * The leading <light_purple> tag belongs to each formatted entry, not to the
                     * lore line that holds %effects%.
                     */
                    @JsonProperty("EFFECT-FORMAT")
                    private String effectFormat = "<light_purple>%name% %amplifier% <gray>for %time%";

                    /**
                     * Integer read from DAMAGE beside the inherited item fields. It shares its
                     * default with NoEffect's DAMAGE, but each can be set on its own.
                     */
                    @JsonProperty("DAMAGE")
                    private int damage = 8233;
                }

                @JsonProperty("NO-EFFECT")
                private NoEffect noEffect = new NoEffect();

                /**
                 * Counterpart of HasEffect with the same material and name. It has fixed lore and
                 * no EFFECT-FORMAT, since there are no entries to format.
                 */
                @Getter
                public static class NoEffect extends ItemConfig {

                    public NoEffect() {
                        material("POTION");
                        name("<dark_purple>Effects");
                        lore(
                                "<dark_gray><st>------------------------",
                                "<gray>This ladder has no effects.",
                                "<dark_gray><st>------------------------"
                        );
                    }

                    @JsonProperty("DAMAGE")
                    private int damage = 8233;
                }
            }
        }
    }

    /**
     * Config for the destroyable blocks menu, holding only a title and a back arrow. The title
     * uses the short form D-Blocks.
     */
    @Getter
    public static class DestroyableBlocks {

        @JsonProperty("TITLE")
        private String title = "<dark_blue>%ladder% <dark_gray>- D-Blocks";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW")
                    .name("<red>Go Back");
        }
    }

    /**
     * Config for the custom kit editor menu. Its back button uses the key GO-BACK, not BACK-TO as
     * in the groups above, so the file must match that spelling.
     */
    @Getter
    public static class CustomKit {

        @JsonProperty("TITLE")
        private String title = "<dark_blue>%ladder% <dark_gray>- Custom Kit";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("GO-BACK")
            private ItemConfig goBack = ItemConfig.of("ARROW")
                    .name("<red>Go Back");

            /**
             * SAVE, LOAD and CANCEL all default to the same lore, which calls them showcase items.
             * Only the wool colour and name set them apart.
             */
            @JsonProperty("SAVE")
            private ItemConfig save = ItemConfig.of("LIME_WOOL")
                    .name("<green><bold>Save")
                    .lore(
                            "",
                            "<red>This is just a showcase item, which",
                            "<red>currently has no functionality, but",
                            "<red>it demonstrates how the kit editor will look like."
                    );

            @JsonProperty("LOAD")
            private ItemConfig load = ItemConfig.of("YELLOW_WOOL")
                    .name("<yellow><bold>Load default kit")
                    .lore(
                            "",
                            "<red>This is just a showcase item, which",
                            "<red>currently has no functionality, but",
                            "<red>it demonstrates how the kit editor will look like."
                    );

            @JsonProperty("CANCEL")
            private ItemConfig cancel = ItemConfig.of("RED_WOOL")
                    .name("<red><bold>Cancel")
                    .lore(
                            "",
                            "<red>This is just a showcase item, which",
                            "<red>currently has no functionality, but",
                            "<red>it demonstrates how the kit editor will look like."
                    );

            @JsonProperty("SWITCH-WEIGHTCLASS")
            private SwitchWeightclass switchWeightclass = new SwitchWeightclass();

            /**
             * ONLY-UNRANKED and ONLY-RANKED have identical defaults. The two SWITCH-TO entries
             * differ only by sword material. Any wording difference is carried by %weightClass%,
             * so the keys alone tell these items apart.
             */
            @Getter
            public static class SwitchWeightclass {

                @JsonProperty("ONLY-UNRANKED")
                private ItemConfig onlyUnranked = ItemConfig.of("REDSTONE")
                        .name("<red>This ladder is only %weightClass%.");

                @JsonProperty("ONLY-RANKED")
                private ItemConfig onlyRanked = ItemConfig.of("REDSTONE")
                        .name("<red>This ladder is only %weightClass%.");

                @JsonProperty("SWITCH-TO-UNRANKED")
                private ItemConfig switchToUnranked = ItemConfig.of("WOODEN_SWORD")
                        .name("<green>Switch to %weightClass%");

                @JsonProperty("SWITCH-TO-RANKED")
                private ItemConfig switchToRanked = ItemConfig.of("IRON_SWORD")
                        .name("<green>Switch to %weightClass%");
            }
        }
    }

    /**
     * Config for the match type menu. ENABLED and DISABLED both take their name from %matchType%
     * and differ by dye colour and by whether the lore offers to disable or to enable.
     */
    @Getter
    public static class MatchType {

        @JsonProperty("TITLE")
        private String title = "<dark_blue>%ladder% <dark_gray>- Match Types";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("GO-BACK")
            private ItemConfig goBack = ItemConfig.of("ARROW")
                    .name("<red>Go Back");

            @JsonProperty("ENABLED")
            private ItemConfig enabled = ItemConfig.of("LIME_DYE")
                    .name("%matchType%")
                    .lore(
                            "",
                            "<yellow>Click here <gray>to <red>disable %matchType%",
                            "<gray>match type for the ladder."
                    );

            @JsonProperty("DISABLED")
            private ItemConfig disabled = ItemConfig.of("GRAY_DYE")
                    .name("%matchType%")
                    .lore(
                            "",
                            "<yellow>Click here <gray>to <green>enable %matchType%",
                            "<gray>match type for the ladder."
                    );
        }
    }

    /**
     * Config for the SkyWars loot menu, holding only a title and a GO-BACK arrow.
     */
    @Getter
    public static class SkywarsLoot {

        @JsonProperty("TITLE")
        private String title = "<dark_blue>%ladder% <dark_gray>- SkyWars loot";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("GO-BACK")
            private ItemConfig goBack = ItemConfig.of("ARROW")
                    .name("<red>Go Back");
        }
    }
}
