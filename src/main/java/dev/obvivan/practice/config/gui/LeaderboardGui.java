/*
 * Describes two leaderboard menus, one ranked by ELO and one by wins, as a tree of titles, icons
 * and lore settings bound to upper-case hyphenated keys by JsonProperty and exposed through Lombok
 * getters. No field has an initial value, so a plain new instance has every field null. Complete
 * trees come only from the package-private static factories eloLeaderboard and winLeaderboard.
 * Each factory fills its own level and calls the factory of the same name on each nested type, so
 * LeaderboardGui.eloLeaderboard reaches Icons, GlobalLeaderboard, LadderLeaderboard and both Lore
 * classes through their elo variants.
 */
package dev.obvivan.practice.config.gui;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;

/**
 * Getter covers only the TITLE and ICONS fields; the nested classes carry their own annotations.
 */
@Getter
public class LeaderboardGui {

    @JsonProperty("TITLE")
    private String title;
    @JsonProperty("ICONS")
    private Icons icons;

    /**
     * Package-private, so only code in dev.obvivan.practice.config.gui can build this default
     * tree.
     */
    static LeaderboardGui eloLeaderboard() {
        LeaderboardGui value = new LeaderboardGui();
        value.title = "<yellow>Top ELO Leaderboard";
        value.icons = Icons.eloLeaderboard();
        return value;
    }

    static LeaderboardGui winLeaderboard() {
        LeaderboardGui value = new LeaderboardGui();
        value.title = "<gold>Top Wins Leaderboards";
        value.icons = Icons.winLeaderboard();
        return value;
    }

    @Getter
    public static class Icons {

        /**
         * These fields stay null until a factory or deserialized input assigns them.
         */
        @JsonProperty("FILLER-ITEM")
        private ItemConfig fillerItem;
        @JsonProperty("BACK-TO-HUB")
        private ItemConfig backToHub;
        @JsonProperty("REFRESH-ITEM")
        private ItemConfig refreshItem;
        @JsonProperty("GLOBAL-LEADERBOARD")
        private GlobalLeaderboard globalLeaderboard;
        @JsonProperty("LADDER-LEADERBOARD")
        private LadderLeaderboard ladderLeaderboard;


        /**
         * Builds the ELO icon set: yellow filler, back arrow, refresh item, and the elo variants
         * of both leaderboard icons.
         */
        static Icons eloLeaderboard() {
            Icons value = new Icons();
            value.fillerItem = ItemConfig.of("YELLOW_STAINED_GLASS_PANE").name(" ");
            value.backToHub = ItemConfig.of("ARROW").name("<yellow>Back to hub");
            // The refresh lore has seven lines: two separators, two lines of text, one blank line
            // and a two-line note.
            value.refreshItem = ItemConfig.of("CLAY_BALL").name("<red>Refresh").lore("<dark_gray><st>------------------------",
                    "<gray>Click here to refresh",
                    "<gray>the leaderboard",
                    "",
                    "<red><bold>NOTE: <gray>The leaderboards automatically",
                    "<gray>refresh every time you open the GUI.",
                    "<dark_gray><st>------------------------"
                    );

            value.globalLeaderboard = GlobalLeaderboard.eloLeaderboard();
            value.ladderLeaderboard = LadderLeaderboard.eloLeaderboard();
            return value;
        }

        /**
         * The win icon set uses an orange filler and never assigns refreshItem, so getRefreshItem
         * returns null on this object unless input later supplies a REFRESH-ITEM value.
         */
        static Icons winLeaderboard() {
            Icons value = new Icons();
            value.fillerItem = ItemConfig.of("ORANGE_STAINED_GLASS_PANE").name(" ");
            value.backToHub = ItemConfig.of("ARROW").name("<yellow>Back to hub");
            value.globalLeaderboard = GlobalLeaderboard.winLeaderboard();
            value.ladderLeaderboard = LadderLeaderboard.winLeaderboard();
            return value;
        }

        @Getter
        public static class GlobalLeaderboard {

            /**
             * Name and material are bare strings rather than an ItemConfig, and both factories use
             * NETHER_STAR.
             */
            @JsonProperty("NAME")
            private String name;
            @JsonProperty("MATERIAL")
            private String material;
            @JsonProperty("LORE")
            private Lore lore;

            static GlobalLeaderboard eloLeaderboard() {
                GlobalLeaderboard value = new GlobalLeaderboard();
                value.name = "<yellow>Global Elo Leaderboard <gray>- <white>Top %number%";
                value.material = "NETHER_STAR";
                value.lore = Lore.eloLeaderboard();
                return value;
            }

            static GlobalLeaderboard winLeaderboard() {
                GlobalLeaderboard value = new GlobalLeaderboard();
                value.name = "<yellow>Global Win Leaderboard <gray>- <white>Top %number%";
                value.material = "NETHER_STAR";
                value.lore = Lore.winLeaderboard();
                return value;
            }

            /**
             * This Lore is a separate type from LadderLeaderboard.Lore even though the keys are
             * identical, so a change to one layout does not affect the other.
             */
            @Getter
            public static class Lore {

                @JsonProperty("FORMAT")
                private String format;
                /**
                 * FORMAT-NULL keeps only the %number% token and shows N/A where FORMAT would show
                 * division, player and score.
                 */
                @JsonProperty("FORMAT-NULL")
                private String formatNull;
                /**
                 * LEADERBOARD wraps a single %top% line in separators; NO-LEADERBOARD holds fixed
                 * text with no tokens.
                 */
                @JsonProperty("LEADERBOARD")
                private List<String> leaderboard;
                @JsonProperty("NO-LEADERBOARD")
                private List<String> noLeaderboard;

                static Lore eloLeaderboard() {
                    Lore value = new Lore();
                    // The elo line ends with %global_elo%, while the win variant below ends with
                    // %global_win%; the rest of the two lines is identical.
                    value.format = "<gold>%number%. %division% | %player%<dark_gray>: <yellow>%global_elo%";
                    value.formatNull = "<gold>%number%. <gray>| <red>N/A";
                    value.leaderboard = List.of("<dark_gray><st>------------------------",
                            "%top%",
                            "<dark_gray><st>------------------------"
                    );
                    value.noLeaderboard = List.of("<dark_gray><st>------------------------",
                            "<red>There is no leaderboard to display",
                            "<dark_gray><st>------------------------"
                    );
                    return value;
                }

                static Lore winLeaderboard() {
                    Lore value = new Lore();
                    value.format = "<gold>%number%. %division% | %player%<dark_gray>: <yellow>%global_win%";
                    value.formatNull = "<gold>%number%. <gray>| <red>N/A";
                    value.leaderboard = List.of("<dark_gray><st>------------------------",
                            "%top%",
                            "<dark_gray><st>------------------------"
                            );
                    value.noLeaderboard = List.of("<dark_gray><st>------------------------",
                            "<red>There is no leaderboard to display",
                            "<dark_gray><st>------------------------"
                    );
                    return value;
                }
            }
        }

        @Getter
        public static class LadderLeaderboard {


            /**
             * Unlike GlobalLeaderboard, this icon has no MATERIAL key.
             */
            @JsonProperty("NAME")
            private String name;
            @JsonProperty("LORE")
            private Lore lore;


            static LadderLeaderboard eloLeaderboard() {
                LadderLeaderboard value = new LadderLeaderboard();
                // The name starts with the %ladder% token, followed by the coloured metric and the
                // Top %number% suffix.
                value.name = "%ladder% <yellow>ELO <gray>- <white>Top %number%";
                value.lore = Lore.eloLeaderboard();
                return value;
            }

            static LadderLeaderboard winLeaderboard() {
                LadderLeaderboard value = new LadderLeaderboard();
                value.name = "%ladder% <gold>Win <gray>- <white>Top %number%";
                value.lore = Lore.winLeaderboard();
                return value;
            }

            @Getter
            public static class Lore {

                @JsonProperty("FORMAT")
                private String format;
                @JsonProperty("FORMAT-NULL")
                private String formatNull;
                @JsonProperty("LEADERBOARD")
                private List<String> leaderboard;
                @JsonProperty("NO-LEADERBOARD")
                private List<String> noLeaderboard;

                static Lore eloLeaderboard() {
                    Lore value = new Lore();
                    // The ladder elo line matches the global elo layout but ends with
                    // %ladder_elo%.
                    value.format = "<gold>%number%. %division% | %player%<dark_gray>: <yellow>%ladder_elo%";
                    value.formatNull = "<gold>%number%. <gray>| <red>N/A";
                    value.leaderboard = List.of("<dark_gray><st>------------------------",
                            "%top%",
                            "<dark_gray><st>------------------------"
                    );
                    value.noLeaderboard = List.of("<dark_gray><st>------------------------",
                            "<red>There is no leaderboard to display",
                            "<dark_gray><st>------------------------"
                    );
                    return value;
                }

                static Lore winLeaderboard() {
                    Lore value = new Lore();
                    // This is the only one of the four FORMAT lines without %division%: it shows
                    // the player in yellow and %ladder_win% in white after a gray separator.
                    value.format = "<gold>%number%. <gray>| <yellow>%player%<dark_gray>: <white>%ladder_win%";
                    value.formatNull = "<gold>%number%. <gray>| <red>N/A";
                    value.leaderboard = List.of("<dark_gray><st>------------------------",
                            "%top%",
                            "<dark_gray><st>------------------------"
                    );
                    value.noLeaderboard = List.of("<dark_gray><st>------------------------",
                            "<red>There is no leaderboard to display",
                            "<dark_gray><st>------------------------"
                    );
                    return value;
                }
            }
        }
    }
}
