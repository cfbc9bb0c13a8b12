/*
 * Holds the default text and item settings for the kit-editing menus, with one nested class for
 * each of six menus: editor choice, player custom kit selector, ladder selector, duel round
 * selector, kit selector and the kit editor itself. Each of those classes pairs a TITLE string
 * with an ICONS holder. Every field is bound to an upper-case hyphenated key by JsonProperty, and
 * Lombok's Getter generates read accessors. Defaults come from field initializers and, for the two
 * potion icons, from constructors, so a freshly constructed KitEditor already carries a complete
 * tree. Words between percent signs are stored as literal text; nothing in this file replaces
 * them.
 */
package dev.obvivan.practice.config.gui;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;

/**
 * Getter here only generates accessors for the six section fields; each nested class needs its own
 * Getter because the annotation on an outer class does not reach nested types.
 */
@Getter
public class KitEditor {

    @JsonProperty("EDITOR-MENU")
    private EditorMenu editorMenu = new EditorMenu();

    @Getter
    public static class EditorMenu {

        /**
         * Angle-bracket formatting tags are kept exactly as written; this class stores the string
         * and does not parse it.
         */
        @JsonProperty("TITLE")
        private String title = "<gold><bold>Select what to edit";
        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            /**
             * This filler only sets a material and has no name, while the other fillers in this
             * file set a single-space name.
             */
            @JsonProperty("FILLER-ITEM")
            private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE");
            /**
             * Each lore argument becomes one lore line, so the struck-through dashes at the start
             * and end give two separator lines around the two lines of text.
             */
            @JsonProperty("PREMADE-LADDER")
            private ItemConfig premadeLadder = ItemConfig.of("GOLDEN_SWORD")
                    .name("<gold><bold>Premade Ladder")
                    .lore("<dark_gray><st>------------------------",
                            "<gray>Click here to edit a <gold>premade",
                            "<gray>ladder.",
                            "<dark_gray><st>------------------------");
            @JsonProperty("PLAYER-LADDER")
            private ItemConfig playerLadder = ItemConfig.of("FIRE_CHARGE")
                    .name("<green><bold>Own Ladder")
                    .lore("<dark_gray><st>------------------------",
                            "<gray>Click here to edit your <green>own",
                            "<gray>ladder.",
                            "<dark_gray><st>------------------------");

        }
    }

    @JsonProperty("PLAYER-CUSTOM-KIT-SELECTOR")
    private PlayerCustomKitSelector playerCustomKitSelector = new PlayerCustomKitSelector();

    @Getter
    public static class PlayerCustomKitSelector {

        @JsonProperty("TITLE")
        private String title = "<dark_gray>Select a kit to edit";
        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            /**
             * The %kit% token sits inside the bracketed name as plain text.
             */
            @JsonProperty("KIT")
            private ItemConfig kit = ItemConfig.of("WRITABLE_BOOK")
                    .name("<gray>[<white>%kit%<gray>]");
            /**
             * UNSELECTED and SELECTED share the bracket name layout and differ only in material
             * and inner text.
             */
            @JsonProperty("UNSELECTED")
            private ItemConfig unselected = ItemConfig.of("CYAN_TERRACOTTA")
                    .name("<gray>[<white>Unselected<gray>]");
            @JsonProperty("SELECTED")
            private ItemConfig selected = ItemConfig.of("LIME_TERRACOTTA")
                    .name("<gray>[<green>Selected<gray>]");
            @JsonProperty("GUIDE")
            private ItemConfig guide = ItemConfig.of("PAPER")
                    .name("<aqua>Guide")
                    .lore("<white>After selecting a kit, you can",
                            "<white>play with it by dueling other",
                            "<white>players or play in parties.");
        }
    }

    @JsonProperty("LADDER-SELECTOR")
    private LadderSelector ladderSelector = new LadderSelector();

    @Getter
    public static class LadderSelector {

        @JsonProperty("TITLE")
        private String title = "<blue><bold>Select a kit to edit.";
        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            /**
             * This selector keeps the ladder icon's name and lore as bare strings rather than an
             * ItemConfig, so no material is configured for it here.
             */
            @JsonProperty("NAME")
            private String name = "%ladder%";
            @JsonProperty("LORE")
            private List<String> lore = List.of("",
                    "<green>Click here to select <yellow>%ladder%<green>.");
            /**
             * PAGE-LEFT and PAGE-RIGHT have identical defaults, both with a %page% token, so they
             * can only be told apart by their keys.
             */
            @JsonProperty("PAGE-LEFT")
            private ItemConfig pageLeft = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");
            @JsonProperty("PAGE-RIGHT")
            private ItemConfig pageRight = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");

        }
    }

    @JsonProperty("DUEL-ROUND-SELECTOR")
    private DuelRoundSelector duelRoundSelector = new DuelRoundSelector();

    @Getter
    public static class DuelRoundSelector {

        @JsonProperty("TITLE")
        private String title = "<dark_gray>Select the amount of rounds";
        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW").name("<red>Back to");
            /**
             * The lore describes left and right clicks only as text; this class holds no click
             * handling.
             */
            @JsonProperty("ROUND-SELECTOR")
            private ItemConfig roundSelector = ItemConfig.of("FIREWORK_STAR")
                    .name("<gray>Rounds: <gold>%rounds%")
                    .lore("",
                            "<gray>The first player/team to reach",
                            "<gray>the, winning rounds wins.",
                            "",
                            "<gray>Recommended: <yellow>%recommended_rounds% rounds<gray>.",
                            "",
                            "<green><bold>LEFT-CLICK <green>to reduce the rounds.",
                            "<aqua><bold>RIGHT-CLICK <aqua>to increase the rounds.");
            /**
             * SHOW-ARENA and SHOW-LADDER both default to DIRT and differ in name and lore text.
             */
            @JsonProperty("SHOW-ARENA")
            private ItemConfig showArena = ItemConfig.of("DIRT")
                    .name("<yellow>Selected Arena: %arena%")
                    .lore("",
                            "<gray>You've selected this arena for the match.");
            @JsonProperty("SHOW-LADDER")
            private ItemConfig showLadder = ItemConfig.of("DIRT")
                    .name("<yellow>Selected Ladder: %ladder%")
                    .lore("",
                            "<gray>You've selected this ladder for the match.");
            @JsonProperty("START-MATCH")
            private ItemConfig startMatch = ItemConfig.of("EMERALD")
                    .name("<green>Start Match")
                    .lore("",
                            "<gray>Click here to start the match.",
                            "<gray>The match will start with the selected",
                            "<gray>arena and ladder.");
        }

    }

    @JsonProperty("KIT-SELECTOR")
    private KitSelector kitSelector = new KitSelector();

    @Getter
    public static class KitSelector {

        /**
         * The kit selector title carries a %ladder% token, unlike the other titles in this file.
         */
        @JsonProperty("TITLE")
        private String title = "<dark_gray>Viewing %ladder% kits";
        @JsonProperty("ICONS")
        private Icons icons = new Icons();


        @Getter
        public static class Icons {

            @JsonProperty("BACK-TO-KIT-SELECTOR")
            private ItemConfig backToKitSelector = ItemConfig.of("ARROW")
                    .name("<red>Back to kit selector");
            @JsonProperty("CREATE-KIT")
            private ItemConfig createKit = ItemConfig.of("STONE_SWORD")
                    .name("<green><bold>Create Kit");
            @JsonProperty("EXISTING-KIT")
            private ItemConfig existingKit = ItemConfig.of("GOLDEN_SWORD")
                    .name("<gold><bold>Kit %kit%");
            @JsonProperty("EDIT-KIT")
            private ItemConfig editKit = ItemConfig.of("BOOK")
                    .name("<green><bold>Edit Kit");
            @JsonProperty("DELETE-KIT")
            private ItemConfig deleteKit = ItemConfig.of("REDSTONE")
                    .name("<red><bold>Delete Kit")
                    .lore("<dark_gray><st>------------------------",
                            "<red><bold>You won't be able to",
                            "<red>recover this kit.",
                            "<dark_gray><st>------------------------");
            @JsonProperty("NO-PERMISSION")
            private ItemConfig noPermission = ItemConfig.of("WOODEN_SWORD")
                    .name("<red>You don't have permission");
            /**
             * The two fillers differ only in glass colour, and each has a single-space name.
             */
            @JsonProperty("FILLER-ITEM-1")
            private ItemConfig fillerItem1 = ItemConfig.of("RED_STAINED_GLASS_PANE")
                    .name(" ");
            @JsonProperty("FILLER-ITEM-2")
            private ItemConfig fillerItem2 = ItemConfig.of("BLACK_STAINED_GLASS_PANE")
                    .name(" ");
        }
    }

    @JsonProperty("KIT-EDITOR")
    private KitEditorSection kitEditor = new KitEditorSection();

    @Getter
    public static class KitEditorSection {

        /**
         * The Comment annotation from the configura library attaches its note to the TITLE key;
         * the note says that %weightClass% is also accepted alongside %kit%.
         */
        @Comment("Also available: %weightClass%")
        @JsonProperty("TITLE")
        private String title = "<dark_gray>Editing Kit %kit%";
        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("INFO")
            private ItemConfig info = ItemConfig.of("NAME_TAG")
                    .name("<dark_green>Informations")
                    .lore("<dark_gray><st>------------------------",
                            " <yellow>» <gray>Ladder: <yellow>%ladder%",
                            " <yellow>» <gray>Kit: <yellow>%kit%",
                            " <yellow>» <gray>WeightClass: <yellow>%weightClass%",
                            "<dark_gray><st>------------------------");
            @JsonProperty("SAVE")
            private ItemConfig save = ItemConfig.of("LIME_WOOL")
                    .name("<green><bold>Save")
                    .lore("<dark_gray><st>------------------------",
                            "<yellow><bold>Click here <yellow>to save",
                            "<yellow>the custom kit.",
                            "<dark_gray><st>------------------------");
            @JsonProperty("LOAD-DEFAULT")
            private ItemConfig loadDefault = ItemConfig.of("YELLOW_WOOL")
                    .name("<yellow><bold>Load Default Kit")
                    .lore("<dark_gray><st>------------------------",
                            "<yellow><bold>Click here <yellow>to load the default",
                            "<yellow>kit to your inventory.",
                            "<dark_gray><st>------------------------");
            @JsonProperty("CANCEL")
            private ItemConfig cancel = ItemConfig.of("RED_WOOL")
                    .name("<red><bold>Cancel")
                    .lore("<dark_gray><st>------------------------",
                            "<yellow><bold>Click here <yellow>to abort editing the",
                            "<yellow>kit, and return to the kit menu.",
                            "<dark_gray><st>------------------------");
            @JsonProperty("FILLER-ITEM")
            private ItemConfig fillerItem = ItemConfig.of("ORANGE_STAINED_GLASS_PANE")
                    .name(" ");
            /**
             * The two switch icons share the same name text and differ only in sword material.
             */
            @JsonProperty("SWITCH-TO-UNRANKED")
            private ItemConfig switchToUnranked = ItemConfig.of("WOODEN_SWORD")
                    .name("<green>Switch to %weightClass%");
            @JsonProperty("SWITCH-TO-RANKED")
            private ItemConfig switchToRanked = ItemConfig.of("IRON_SWORD")
                    .name("<green>Switch to %weightClass%");
            /**
             * ONLY-UNRANKED and ONLY-RANKED have identical defaults, both REDSTONE with the same
             * name, so only their keys distinguish them.
             */
            @JsonProperty("ONLY-UNRANKED")
            private ItemConfig onlyUnranked = ItemConfig.of("REDSTONE")
                    .name("<red>This ladder is only %weightClass%");
            @JsonProperty("ONLY-RANKED")
            private ItemConfig onlyRanked = ItemConfig.of("REDSTONE")
                    .name("<red>This ladder is only %weightClass%");
            /**
             * NoEffect subclasses ItemConfig, so this value holds the inherited item settings
             * together with an extra DAMAGE key in the same mapping.
             */
            @JsonProperty("NO-EFFECT")
            private NoEffect noEffect = new NoEffect();

            @Getter
            public static class NoEffect extends ItemConfig {

                /**
                 * An integer stored under DAMAGE next to the inherited item fields; this file does
                 * not read it.
                 */
                @JsonProperty("DAMAGE")
                private int damage = 8233;

                /**
                 * ItemConfig.of has the static type ItemConfig, and that cannot be assigned to a
                 * NoEffect field. The defaults are therefore applied by calling the inherited
                 * material, name and lore methods on this instance, and their return values are
                 * discarded.
                 */
                public NoEffect() {
                    material("POTION");
                    name("<dark_purple>Effects");
                    lore("<dark_gray><st>------------------------",
                            "<gray>This ladder has no effects.",
                            "<dark_gray><st>------------------------");
                }

            }


            @JsonProperty("HAS-EFFECT")
            private HasEffect hasEffect = new HasEffect();

            /**
             * HasEffect is not an ItemConfig; it groups a line FORMAT with a separate ICON item.
             */
            @Getter
            public static class HasEffect {

                /**
                 * The format holds %name%, %amplifier% and %time% tokens as literal text.
                 */
                @JsonProperty("FORMAT")
                private String format = "<light_purple>%name% %amplifier% <gray>for %time%";
                @JsonProperty("ICON")
                private Icon icon = new Icon();

                @Getter
                public static class Icon extends ItemConfig {

                    /**
                     * Same DAMAGE key and default as NoEffect, declared again because Icon extends
                     * ItemConfig directly and not NoEffect.
                     */
                    @JsonProperty("DAMAGE")
                    private int damage = 8233;

                    public Icon() {
                        super();
                        material("POTION");
                        name("<dark_purple>Effects");
                        // The %effects% line sits after a blank line and before the closing
                        // separator, which places the effect text inside the framed lore.
                        lore("<dark_gray><st>------------------------",
                                "<yellow>You will get these effects,",
                                "<yellow>when the game starts.",
                                "",
                                "%effects%",
                                "<dark_gray><st>------------------------");
                    }
                }
            }
        }
    }
}
