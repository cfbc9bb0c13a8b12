/*
 * Holds the default titles, item icons, slot numbers and toggles for the game's inventory menus as
 * one tree of nested configuration objects. Each @JsonProperty key names a section or entry of the
 * configuration file. Each field initializer supplies the value a freshly built tree starts with,
 * so all defaults live in these initializers and nowhere else. Nested static classes mirror nested
 * sections: Statistics.Selector.Icons, for instance, maps to STATISTICS → SELECTOR → ICONS. Lombok
 * @Getter supplies the read accessors and no setters are declared, so Jackson fills the annotated
 * private fields directly when a file is read.
 */
package dev.obvivan.practice.config.gui;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

@Getter
public class Guis {
    /**
     * Create arena GUI
     */
    @JsonProperty("ARENA-CREATE")
    private ArenaCreate arenaCreate = new ArenaCreate();
    /**
     * ARENA-CREATE holds only the menu title. The %arena% token in it is plain text here, because
     * nothing in this class parses or replaces tokens.
     */
    @Getter
    public static class ArenaCreate {
        /**
         * Colour tags in angle brackets and the %arena% token are stored as one raw string.
         * Formatting and substitution happen outside this class.
         */
        @JsonProperty("TITLE")
        private String title = "<gold>What type for <red>%arena%<gold>?";
    }

    /**
     * Create ladder gui
     */
    @JsonProperty("LADDER-CREATE")
    private LadderCreate ladderCreate = new LadderCreate();
    /**
     * Same shape as ArenaCreate, stored under LADDER-CREATE, with %ladder% in place of %arena%.
     */
    @Getter
    public static class LadderCreate {
        @JsonProperty("TITLE")
        private String title = "<gold>What type for <red>%ladder%<gold>?";
    }

    /**
     * Validation GUI to approve or cancel
     */
    @JsonProperty("VALIDATION-GUI")
    private ValidationGui validationGui = new ValidationGui();
    /**
     * Confirmation menu: a title plus two answer icons grouped under ICONS.
     */
    @Getter
    public static class ValidationGui {
        @JsonProperty("TITLE")
        private String title = "<dark_gray>Validation";

        /**
         * The nested Icons class puts the item definitions one level deeper, at VALIDATION-GUI →
         * ICONS, instead of beside TITLE.
         */
        @JsonProperty("ICONS")
        private Icons icons = new Icons();
        @Getter
        public static class Icons {
            /**
             * ItemConfig.of takes the material as a plain string and name(...) is chained on the
             * result. A material name in the file is therefore not checked against any enum in
             * this class.
             */
            @JsonProperty("CANCEL")
            private ItemConfig cancel = ItemConfig.of("RED_STAINED_GLASS_PANE").name("<red>Cancel");

            /**
             * Built the same way as CANCEL. Only the material string and the label colour differ.
             */
            @JsonProperty("APPROVE")
            private ItemConfig approve = ItemConfig.of("LIME_STAINED_GLASS_PANE").name("<green>Approve");
        }
    }

    @Comment("%ladder% display the Display Name of the ladder (official icon name), but you can also use %ladderOriginal% which is the given name of the ladder.")
    @JsonProperty("KIT-EDITOR")
    private KitEditor kitEditor = new KitEditor();

    /**
     * Public Statistics Gui
     */
    @JsonProperty("STATISTICS")
    private Statistics statistics = new Statistics();
    /**
     * Groups the statistics menus: a selector hub, two leaderboard sections and a per-player
     * breakdown, each under its own key.
     */
    @Getter
    public static class Statistics {
        /**
         * The hub whose icons, going by their lore, open the other statistics views.
         */
        @JsonProperty("SELECTOR")
        private Selector selector = new Selector();
        @Getter
        public static class Selector {
            @JsonProperty("TITLE")
            private String title = "<red>Select statistics to view";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();
            @Getter
            public static class Icons {
                /**
                 * Only a material is set here. Several other fillers in this file also call name("
                 * ") to give the item a single-space name.
                 */
                @JsonProperty("FILLER-ITEM")
                private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE");

                /**
                 * OwnPlayerStats keeps only a name and a lore as plain fields, not an ItemConfig,
                 * so this section has no material key.
                 */
                @JsonProperty("OWN-PLAYER-STATS")
                private OwnPlayerStats ownPlayerStats = new OwnPlayerStats();

                @Getter
                public static class OwnPlayerStats {

                    @JsonProperty("NAME")
                    private String name = "<red>%player% <gray>- <white>Statistic";

                    /**
                     * List.of returns an unmodifiable list, so calling add or set on this default
                     * list throws. A LORE list read from the file replaces the field as a whole.
                     */
                    @JsonProperty("LORE")
                    private List<String> lore = List.of(
                            "<dark_gray><st>------------------------",
                            "<gray>Click here to view your personal",
                            "<gray>statistics for each kit.",
                            "<dark_gray><st>------------------------"
                    );
                }

                /**
                 * Icon for viewing another player's statistics. The name and lore refer to
                 * %target%, not %player%.
                 */
                @JsonProperty("PLAYER-STATS")
                private PlayerStats playerStats = new PlayerStats();

                @Getter
                public static class PlayerStats {

                    @JsonProperty("NAME")
                    private String name = "<red>%target% <gray>- <white>Statistic";

                    /**
                     * Mirrors OwnPlayerStats.lore line for line, with the wording changed to refer
                     * to %target%.
                     */
                    @JsonProperty("LORE")
                    private List<String> lore = List.of(
                            "<dark_gray><st>------------------------",
                            "<gray>Click here to view",
                            "<red>%target%'s <gray>kit statistics.",
                            "<dark_gray><st>------------------------"
                    );
                }

                /**
                 * Lombok makes one getEloLeaderboard() whether the annotation sits on the field,
                 * on the class, or on both. The lore follows the file's common pattern: a
                 * struck-through separator, the text lines, then a closing separator.
                 */
                @Getter
                @JsonProperty("ELO-LEADERBOARD")
                private ItemConfig eloLeaderboard = ItemConfig.of("SNOWBALL").name("<yellow>ELO Leaderboards").lore("<dark_gray><st>------------------------", "<gray>Click here to view the", "<yellow>elo <gray>leaderboards.", "<dark_gray><st>------------------------");
                /**
                 * Same pattern as ELO-LEADERBOARD, with a SLIME_BALL material and gold wording.
                 */
                @Getter
                @JsonProperty("TOP-WIN-LEADERBOARD")
                private ItemConfig topWinLeaderboard = ItemConfig.of("SLIME_BALL").name("<gold>Top Win Leaderboard").lore("<dark_gray><st>------------------------", "<gray>Click here to view the", "<gold>top win <gray>leaderboards.", "<dark_gray><st>------------------------");

                /**
                 * Groups two alternative versions of one BOOK icon under VIEW-DIVISIONS.
                 */
                @JsonProperty("VIEW-DIVISIONS")
                private ViewDivisions viewDivisions = new ViewDivisions();

                /**
                 * HAS-NEXT carries progress toward a next division; NO-NEXT swaps those lines for
                 * a notice that the last division has been reached. The two share material and
                 * name, and differ in lore only.
                 */
                @Getter
                public static class ViewDivisions {
                    /**
                     * Empty strings in the lore act as blank spacer lines between groups of lines.
                     * The tokens cover current division, experience, wins and elo, then the next
                     * division's name and a progress bar with its percentage.
                     */
                    @JsonProperty("HAS-NEXT")
                    private ItemConfig hasNext = ItemConfig.of("BOOK").name("<red>Divisions").lore(
                        "",
                        " <red>\u2503 <white>Current Division: %division_fullName%",
                        " <red>\u2503 <white>Experience: <red>%exp%",
                        " <red>\u2503 <white>Wins: <red>%wins%",
                        " <red>\u2503 <white>Elo: <red>%elo%",
                        "",
                        " <red>\u2503 <white>Next Division: %nextDivision_fullName%",
                        " <red>\u2503 <white>Progress: <green>%progress_bar% <white>(%progress_percent%%)",
                        "",
                        "<green>Left Click <gray>to view all division."
                    );

                    /**
                     * Keeps the division, experience, wins and elo lines but drops
                     * %nextDivision_fullName% and every progress token. Its lore is therefore two
                     * lines shorter than HAS-NEXT's.
                     */
                    @JsonProperty("NO-NEXT")
                    private ItemConfig noNext = ItemConfig.of("BOOK").name("<red>Divisions").lore(
                        "",
                        " <red>\u2503 <white>Your Division: %division_fullName%",
                        " <red>\u2503 <white>Experience: <red>%exp%",
                        " <red>\u2503 <white>Wins: <red>%wins%",
                        " <red>\u2503 <white>Elo: <red>%elo%",
                        "",
                        "<yellow>You have reached the last division."
                    );
                }

            }
        }

        /**
         * The default comes from the static factory LeaderboardGui.eloLeaderboard() rather than a
         * constructor. This lets both leaderboard sections share the LeaderboardGui type while
         * starting from different values.
         */
        @JsonProperty("ELO-LEADERBOARD")
        private LeaderboardGui eloLeaderboard = LeaderboardGui.eloLeaderboard();

        /**
         * Paired with ELO-LEADERBOARD. Its default comes from the sibling factory
         * winLeaderboard().
         */
        @JsonProperty("WIN-LEADERBOARD")
        private LeaderboardGui winLeaderboard = LeaderboardGui.winLeaderboard();

        /**
         * Stats GUI for each player where you can see all of the stats for each player from elo to ladder stats
         */
        @JsonProperty("PLAYER-STATISTICS")
        private PlayerStatistics playerStatistics = new PlayerStatistics();
        /**
         * The stats menu for one player: a title, a filler, a back button, an all-stats summary,
         * and three per-ladder item templates.
         */
        @Getter
        public static class PlayerStatistics {
            /**
             * %player% in the title stands for the player whose stats are shown. Colour tags
             * surround it as raw text.
             */
            @JsonProperty("TITLE")
            private String title = "<red>%player%'s <dark_gray>Stats";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();
            @Getter
            public static class Icons {

                /**
                 * Sets an orange pane with a single-space name, whereas the Selector filler above
                 * sets a black pane and no name.
                 */
                @JsonProperty("FILLER-ITEM")
                private ItemConfig fillerItem = ItemConfig.of("ORANGE_STAINED_GLASS_PANE").name(" ");

                /**
                 * An ARROW item that, by its label, returns to the hub. It has no lore.
                 */
                @JsonProperty("BACK-TO-HUB")
                private ItemConfig backToHub = ItemConfig.of("ARROW").name("<yellow>Back to hub");
                @JsonProperty("ALL-STAT")
                private AllStat allStat = new AllStat();

                /**
                 * Like the OwnPlayerStats class, AllStat keeps its name and lore as separate plain
                 * fields, so no material is configured for it.
                 */
                @Getter
                public static class AllStat {
                    @JsonProperty("NAME")
                    private String name = "<red>%player% <gray>- <white>Statistics";

                    /**
                     * The lore has four blocks separated by empty strings: unranked totals, ranked
                     * totals, combined totals, and global elo with division. Each block repeats
                     * the wins, losses and ratio pattern with its own token prefix.
                     */
                    @JsonProperty("LORE")
                    private List<String> lore = List.of(
                            "<dark_gray><st>------------------------",
                            "<yellow>Unranked Wins: <white>%unranked_wins%",
                            "<yellow>Unranked Losses: <white>%unranked_losses%",
                            "<yellow>Unranked W/L Ratio: <white>%unranked_w/l_ratio%",
                            "",
                            "<yellow>Ranked Wins: <white>%ranked_wins%",
                            "<yellow>Ranked Losses: <white>%ranked_losses%",
                            "<yellow>Ranked W/L Ratio: <white>%ranked_w/l_ratio%",
                            "",
                            "<yellow>Wins: <white>%global_wins%",
                            "<yellow>Losses: <white>%global_losses%",
                            "<yellow>W/L Ratio: <white>%w/l_ratio%",
                            "",
                            "<yellow>Global ELO: <white>%global_elo%",
                            "<yellow>Division: %division%",
                            "<dark_gray><st>------------------------"
                    );
                }

                /**
                 * Created with new ItemConfig() rather than ItemConfig.of, so the default sets
                 * only name and lore and no material. The name is just the %ladder% token.
                 */
                @Getter
                @JsonProperty("UNRANKED-LADDER-STATS")
                private ItemConfig unrankedLadderStats = new ItemConfig()
                        .name("%ladder%")
                        .lore("<dark_gray><st>------------------------",
                                "<yellow>Unranked Wins: <white>%unranked_wins%",
                                "<yellow>Unranked Losses: <white>%unranked_losses%",
                                "<yellow>Unranked W/L Ratio: <white>%unranked_w/l_ratio%",
                                "<dark_gray><st>------------------------");

                /**
                 * Same construction as UNRANKED-LADDER-STATS, using the ranked tokens plus an ELO
                 * line after a blank spacer.
                 */
                @Getter
                @JsonProperty("RANKED-LADDER-STATS")
                private ItemConfig rankedLadderStats = new ItemConfig()
                        .name("%ladder%")
                        .lore("<dark_gray><st>------------------------",
                                "<yellow>Ranked Wins: <white>%ranked_wins%",
                                "<yellow>Ranked Losses: <white>%ranked_losses%",
                                "<yellow>Ranked W/L Ratio: <white>%ranked_w/l_ratio%",
                                "",
                                "<yellow>ELO: <white>%elo%",
                                "<dark_gray><st>------------------------");

                /**
                 * Combines the unranked and ranked blocks of the two templates above, then adds an
                 * overall ratio and a division line. It is the longest of the three per-ladder
                 * templates.
                 */
                @Getter
                @JsonProperty("UNRANKED-RANKED-STATS")
                private ItemConfig unrankedRankedStats = new ItemConfig()
                        .name("%ladder%")
                        .lore("<dark_gray><st>------------------------",
                                "<yellow>Unranked Wins: <white>%unranked_wins%",
                                "<yellow>Unranked Losses: <white>%unranked_losses%",
                                "<yellow>Unranked W/L Ratio: <white>%unranked_w/l_ratio%",
                                "",
                                "<yellow>Ranked Wins: <white>%ranked_wins%",
                                "<yellow>Ranked Losses: <white>%ranked_losses%",
                                "<yellow>Ranked W/L Ratio: <white>%ranked_w/l_ratio%",
                                "",
                                "<yellow>ELO: <white>%elo%",
                                "",
                                "<yellow>Overall W/L Ratio: <white>%overall_w/l_ratio%",
                                "<yellow>Division: %division%",
                                "<dark_gray><st>------------------------");
            }
        }
    }

    /**
     * Places the Party section under the PARTY key. This class sets nothing further in it.
     */
    @JsonProperty("PARTY")
    private Party party = new Party();

    /**
     * GUI used for FFA
     */
    @JsonProperty("FFA")
    private Ffa ffa = new Ffa();
    /**
     * Menus for free-for-all play: one to pick an arena and one to pick a ladder. Both have the
     * same title, ROWS, slot map and ICONS layout.
     */
    @Getter
    public static class Ffa {
        /**
         * GUI used when picking a arena for the ffa to join
         */
        @JsonProperty("ARENA-SELECTOR")
        private ArenaSelector arenaSelector = new ArenaSelector();
        /**
         * Arena picker. Its slot positions come from ARENA-SLOTS and its size from ROWS.
         */
        @Getter
        public static class ArenaSelector {
            @JsonProperty("TITLE")
            private String title = "<dark_gray>Select an <gold>FFA Arena";

            /**
             * Number of rows. With nine slots per row, as the MatchHistory size note implies, 3
             * rows give slots 0 to 26.
             */
            @JsonProperty("ROWS")
            private int rows = 3;

            /**
             * Maps an arena name to a slot index. In a nine-wide grid, the example slot 11 sits in
             * row 1, column 2 (1 × 9 + 2), counting both from zero. The default LinkedHashMap
             * starts empty and keeps entries in insertion order. Keys are unique, but nothing in
             * this class stops two arenas from mapping to the same slot.
             */
            @Comment({
                "Arena slots (0-based, 0 = top-left), for example:",
                "ARENA-SLOTS:",
                "  plains: 11"
            })
            @JsonProperty("ARENA-SLOTS")
            private Map<String, Integer> arenaSlots = new LinkedHashMap<>();

            /**
             * ICONS holds the arena item template and the filler.
             */
            @JsonProperty("ICONS")
            private Icons icons = new Icons();
            @Getter
            public static class Icons {
                /**
                 * Typed as the subclass Arena, so the ARENA section can carry BUILD-STATUS next to
                 * the usual item keys.
                 */
                @JsonProperty("ARENA")
                private Arena arena = new Arena();

                /**
                 * Extends ItemConfig so the extra BUILD-STATUS key sits in the same section as the
                 * inherited item keys. Since the defaults are set in the constructor, any new
                 * Arena starts with this name and lore, including one that Jackson creates with
                 * the no-argument constructor before applying file values.
                 */
                public static class Arena extends ItemConfig {
                    /**
                     * Calls the inherited name and lore methods on this and discards what they
                     * return. The defaults therefore take effect only because those methods change
                     * the instance they are called on.
                     */
                    public Arena() {
                        this.name("<gold>%arena%");
                        // Each line pairs a label with a token for one arena rule or count. An
                        // empty string at each end frames the lines with blank spacers before the
                        // closing call to action.
                        this.lore(
                            "",
                            "<yellow>Build: <white>%build_status%",
                            "<yellow>Re-Kit After Kill: <white>%rekit_after_kill%",
                            "<yellow>Health Reset On Kill: <white>%health_reset_on_kill%",
                            "<yellow>Lobby After Death: <white>%lobby_after_death%",
                            "<yellow>Ladders: <white>%ladders%",
                            "<yellow>Players: <white>%players%",
                            "",
                            "<green>Click to join this arena!"
                        );
                    }

                    @Getter
                    @JsonProperty("BUILD-STATUS")
                    private BuildStatus buildStatus = new BuildStatus();

                    /**
                     * Holds the two labels that can fill %build_status% in the lore above: green
                     * text for enabled, red for disabled.
                     */
                    @Getter
                    public static class BuildStatus {
                        @JsonProperty("ENABLED")
                        private String enabled = "<green>Enabled";

                        @JsonProperty("DISABLED")
                        private String disabled = "<red>Disabled";
                    }
                }

                /**
                 * Orange filler pane with no name set, unlike the orange filler in
                 * PlayerStatistics, which sets name(" ").
                 */
                @JsonProperty("FILLER")
                private ItemConfig filler = ItemConfig.of("ORANGE_STAINED_GLASS_PANE");
            }
        }

        /**
         * GUI used when picking a ladder for the free-for-all
         */
        @JsonProperty("LADDER-SELECTOR")
        private LadderSelector ladderSelector = new LadderSelector();
        /**
         * Ladder picker, with the same layout as ArenaSelector: TITLE, ROWS, a slot map, and
         * ICONS.
         */
        @Getter
        public static class LadderSelector {
            @JsonProperty("TITLE")
            private String title = "<dark_gray>Select a <gold>ladder <dark_gray>to join";

            /**
             * Also 3 rows by default, giving slots 0 to 26.
             */
            @JsonProperty("ROWS")
            private int rows = 3;

            /**
             * Maps a ladder name to a slot index, using the same zero-based, nine-wide numbering
             * as ARENA-SLOTS. The example ladder at 11 lands in row 1, column 2. The map starts
             * empty.
             */
            @Comment({
                "Ladder slots (0-based, 0 = top-left), for example:",
                "LADDER-SLOTS:",
                "  NoDebuff: 11"
            })
            @JsonProperty("LADDER-SLOTS")
            private Map<String, Integer> ladderSlots = new LinkedHashMap<>();

            @JsonProperty("ICONS")
            private Icons icons = new Icons();
            @Getter
            public static class Icons {
                /**
                 * No material is set. %ladder% appears in both the name and the second lore line,
                 * so the ladder's display name also shows in the click prompt.
                 */
                @JsonProperty("LADDER")
                private ItemConfig ladder = new ItemConfig()
                        .name("%ladder%")
                        .lore("", "<green>Click here to select %ladder%<green>.");

                @JsonProperty("FILLER")
                private ItemConfig filler = ItemConfig.of("ORANGE_STAINED_GLASS_PANE");
            }
        }
    }

    /**
     * GUI used to display the stats of a division
     */
    @JsonProperty("DIVISION")
    private Division division = new Division();
    /**
     * Division viewer: a title plus an ICONS group with navigation, two fillers, and one item
     * template for each of three division states.
     */
    @Getter
    public static class Division {
        @JsonProperty("TITLE")
        private String title = "<dark_gray>Division";

        /**
         * Every icon in the group below is an ItemConfig field, with no nested classes of its own.
         */
        @JsonProperty("ICONS")
        private Icons icons = new Icons();
        @Getter
        public static class Icons {
            /**
             * Back to item
             */
            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW").name("<red>Back to");

            /**
             * Filler item
             */
            @JsonProperty("FILLER-ITEM")
            private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE");

            /**
             * Second filler item
             */
            @JsonProperty("FILLER-ITEM2")
            private ItemConfig fillerItem2 = ItemConfig.of("ORANGE_STAINED_GLASS_PANE");


            /**
             * Item that will be displayed when the division is passed
             */
            @Getter
            @JsonProperty("PAST-DIVISION")
            private ItemConfig pastDivision = new ItemConfig()
                    .name("%fullName% <red>(Past)")
                    .lore("",
                            " %color%\u2503 <white>Progress: <green>%progress_bar% <white>(%progress_percent%%)",
                            "",
                            " <red>\u2503 <white>You have passed this division.");

            /**
             * Item that will be displayed when the division is the current one showed
             */
            @Getter
            @JsonProperty("CURRENT-DIVISION")
            private ItemConfig currentDivision = new ItemConfig()
                    .name("%fullName% <green>(Current)")
                    .lore("",
                            " %color%\u2503 <white>Progress: <green>%progress_bar% <white>(%progress_percent%%)",
                            "",
                            " <red>\u2503 <white>This is your current division.");

            /**
             * Item that will be displayed on the next division to reach
             */
            @Getter
            @JsonProperty("NEXT-DIVISION")
            private ItemConfig nextDivision = new ItemConfig()
                    .name("%fullName%")
                    .lore("",
                            " %color%\u2503 <white>Wins: %color%%current_wins%/%required_wins% <white>(%win_progress_percent%%)",
                            " %color%\u2503 <white>Elo: %color%%current_elo%/%required_elo% <white>(%elo_progress_percent%%)",
                            " %color%\u2503 <white>Experience: %color%%current_exp%/%required_exp% <white>(%exp_progress_percent%%)",
                            "",
                            " %color%\u2503 <white>Progress: <green>%progress_bar% <white>(%progress_percent%%)",
                            ""
                    );
        }
    }

    /**
     * GUI used to feed information the player about his account settings, configurations, etc...
     */
    @JsonProperty("PLAYER-SETTINGS")
    private PlayerSettings playerSettings = new PlayerSettings();
    /**
     * Player settings menu: a title and a set of toggle icons, most of which come as an
     * ENABLED/DISABLED pair of items.
     */
    @Getter
    public static class PlayerSettings {
        /**
         * The attached note names %player% as the token for this title, but the default text shown
         * does not use it.
         */
        @Comment("%player%")
        @JsonProperty("TITLE")
        private String title = "<dark_gray>Player Settings";

        /**
         * Filling, icons, etc...
         */
        @JsonProperty("ICONS")
        private Icons icons = new Icons();
        /**
         * Icons holds the filler, the DUEL-REQUEST, AUTO-QUEUE and SIDEBAR toggle sections, and,
         * nested inside SIDEBAR, the remaining toggles and two single items.
         */
        @Getter
        public static class Icons {
            /**
             * Black filler pane with a single-space name.
             */
            @JsonProperty("FILLER-ITEM")
            private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE").name(" ");

            /**
             * Toggle for receiving duel requests
             */
            @JsonProperty("DUEL-REQUEST")
            private DuelRequest duelRequest = new DuelRequest();

            /**
             * Both variants share the sword material, name and first lines of text. They differ
             * only in bullet colour: ENABLED marks the allow line green and greys the deny line,
             * while DISABLED greys the allow line and marks the deny line red.
             */
            @Getter
            public static class DuelRequest {
                /**
                 * One complete item per state. Changing the wording therefore means editing both
                 * ENABLED and DISABLED, or the two will read differently.
                 */
                @Getter
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("DIAMOND_SWORD").name("<red>Toggle Duel Requests").lore(
                    "<dark_gray><st>--------------------------------",
                    "<gray>If enabled, player will be",
                    "<gray>able to send you duel requests.",
                    "",
                    " <green><bold>\u25BA <gray>Allow other players to duel you.",
                    " <gray><bold>\u25BA <gray>Don't allow other players to duel you.",
                    "<dark_gray><st>--------------------------------"
                );

                @Getter
                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("DIAMOND_SWORD").name("<red>Toggle Duel Requests").lore(
                    "<dark_gray><st>--------------------------------",
                    "<gray>If enabled, player will be",
                    "<gray>able to send you duel requests.",
                    "",
                    " <gray><bold>\u25BA <gray>Allow other players to duel you.",
                    " <red><bold>\u25BA <gray>Don't allow other players to duel you.",
                    "<dark_gray><st>--------------------------------"
                );
            }

            /**
             * Toggle for re-queueing into the same ladder after a match
             */
            @JsonProperty("AUTO-QUEUE")
            private AutoQueue autoQueue = new AutoQueue();
            /**
             * Same ENABLED/DISABLED pattern as DuelRequest, with a golden sword and wording about
             * re-queueing after a match.
             */
            @Getter
            public static class AutoQueue {
                @Getter
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("GOLDEN_SWORD").name("<aqua>Toggle Auto-Queue").lore(
                    "<dark_gray><st>--------------------------------",
                    "<gray>If enabled, you will be",
                    "<gray>automatically re-queued into",
                    "<gray>the same ladder after a match.",
                    "",
                    " <green><bold>\u25BA <gray>Auto-queue after matches.",
                    " <gray><bold>\u25BA <gray>Return to the lobby after matches.",
                    "<dark_gray><st>--------------------------------"
                );

                /**
                 * Mirrors ENABLED except for the bullet colours: grey on the auto-queue line and
                 * red on the return-to-lobby line.
                 */
                @Getter
                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("GOLDEN_SWORD").name("<aqua>Toggle Auto-Queue").lore(
                    "<dark_gray><st>--------------------------------",
                    "<gray>If enabled, you will be",
                    "<gray>automatically re-queued into",
                    "<gray>the same ladder after a match.",
                    "",
                    " <gray><bold>\u25BA <gray>Auto-queue after matches.",
                    " <red><bold>\u25BA <gray>Return to the lobby after matches.",
                    "<dark_gray><st>--------------------------------"
                );
            }

            /**
             * Show or not the sidebar
             */
            @JsonProperty("SIDEBAR")
            private Sidebar sidebar = new Sidebar();
            /**
             * Scoreboard toggle pair. Its class body also contains PARTY-INVITE, PRIVATE-MESSAGE,
             * HIDE-PLAYERS, ALLOW-SPECTATORS, FLYING, WORLD-TIME and PREFIX-VISIBILITY, so all of
             * those keys live under PLAYER-SETTINGS → ICONS → SIDEBAR.
             */
            @Getter
            public static class Sidebar {
                /**
                 * The PAINTING item with the "show" bullet green, the same pattern as the other
                 * ENABLED items.
                 */
                @Getter
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("PAINTING").name("<gold>Toggle Scoreboard").lore(
                    "<dark_gray><st>--------------------------------",
                    "<gray>If enabled, you will be able",
                    "<gray>to see the scoreboard.",
                    "",
                    " <green><bold>\u25BA <gray>Show scoreboard.",
                    " <gray><bold>\u25BA <gray>Hide scoreboard.",
                    "<dark_gray><st>--------------------------------"
                );

                @Getter
                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("PAINTING").name("<gold>Toggle Scoreboard").lore(
                    "<dark_gray><st>--------------------------------",
                    "<gray>If enabled, you will be able",
                    "<gray>to see the scoreboard.",
                    "",
                    " <gray><bold>\u25BA <gray>Show scoreboard.",
                    " <red><bold>\u25BA <gray>Hide scoreboard.",
                    "<dark_gray><st>--------------------------------"
                );

                /**
                 * Because it is declared inside Sidebar, the getter chain is
                 * getSidebar().getPartyInvite(), and the key path runs through SIDEBAR.
                 */
                @JsonProperty("PARTY-INVITE")
                private PartyInvite partyInvite = new PartyInvite();
                /**
                 * FEATHER toggle pair. The lines differ only in the colour of the two bullets.
                 */
                @Getter
                public static class PartyInvite {
                    @Getter
                    @JsonProperty("ENABLED")
                    private ItemConfig enabled = ItemConfig.of("FEATHER").name("<light_purple>Party Invite Requests").lore(
                        "<dark_gray><st>--------------------------------",
                        "<gray>If enabled, players will be able",
                        "<gray>to send you party invites.",
                        "",
                        " <green><bold>\u25BA <gray>Allow party leaders to invite you.",
                        " <gray><bold>\u25BA <gray>Don't allow party leaders to invite you.",
                        "<dark_gray><st>--------------------------------"
                    );

                    /**
                     * Grey "allow" bullet and red "don't allow" bullet, mirroring ENABLED.
                     */
                    @Getter
                    @JsonProperty("DISABLED")
                    private ItemConfig disabled = ItemConfig.of("FEATHER").name("<light_purple>Party Invite Requests").lore(
                        "<dark_gray><st>--------------------------------",
                        "<gray>If enabled, players will be able",
                        "<gray>to send you party invites.",
                        "",
                        " <gray><bold>\u25BA <gray>Allow party leaders to invite you.",
                        " <red><bold>\u25BA <gray>Don't allow party leaders to invite you.",
                        "<dark_gray><st>--------------------------------"
                    );
                }

                /**
                 * Also nested under SIDEBAR, so it is read through
                 * getSidebar().getPrivateMessage().
                 */
                @JsonProperty("PRIVATE-MESSAGE")
                private PrivateMessage privateMessage = new PrivateMessage();
                /**
                 * PAPER toggle pair with the same two-bullet colour scheme.
                 */
                @Getter
                public static class PrivateMessage {
                    @Getter
                    @JsonProperty("ENABLED")
                    private ItemConfig enabled = ItemConfig.of("PAPER").name("<blue>Private Messages").lore(
                        "<dark_gray><st>--------------------------------",
                        "<gray>If enabled, players will be",
                        "<gray>able to message you.",
                        "",
                        " <green><bold>\u25BA <gray>Let players send messages to you.",
                        " <gray><bold>\u25BA <gray>Don't let players send messages to you.",
                        "<dark_gray><st>--------------------------------"
                    );

                    @Getter
                    @JsonProperty("DISABLED")
                    private ItemConfig disabled = ItemConfig.of("PAPER").name("<blue>Private Messages").lore(
                        "<dark_gray><st>--------------------------------",
                        "<gray>If enabled, players will be",
                        "<gray>able to message you.",
                        "",
                        " <gray><bold>\u25BA <gray>Let players send messages to you.",
                        " <red><bold>\u25BA <gray>Don't let players send messages to you.",
                        "<dark_gray><st>--------------------------------"
                    );
                }

                /**
                 * Nested under SIDEBAR like the toggles before it.
                 */
                @JsonProperty("HIDE-PLAYERS")
                private HidePlayers hidePlayers = new HidePlayers();
                /**
                 * GHAST_TEAR toggle pair for lobby player visibility. The texts match apart from
                 * the bullet colours.
                 */
                @Getter
                public static class HidePlayers {
                    @Getter
                    @JsonProperty("ENABLED")
                    private ItemConfig enabled = ItemConfig.of("GHAST_TEAR").name("<blue>Player Visibility").lore(
                        "<dark_gray><st>--------------------------------",
                        "<gray>If enabled, you will be able to",
                        "<gray>see other players in the lobby.",
                        "",
                        " <green><bold>\u25BA <gray>See players in the lobby.",
                        " <gray><bold>\u25BA <gray>Don't see players in the lobby.",
                        "<dark_gray><st>--------------------------------"
                    );

                    @Getter
                    @JsonProperty("DISABLED")
                    private ItemConfig disabled = ItemConfig.of("GHAST_TEAR").name("<blue>Player Visibility").lore(
                        "<dark_gray><st>--------------------------------",
                        "<gray>If enabled, you will be able to",
                        "<gray>see other players in the lobby.",
                        "",
                        " <gray><bold>\u25BA <gray>See players in the lobby.",
                        " <red><bold>\u25BA <gray>Don't see players in the lobby.",
                        "<dark_gray><st>--------------------------------"
                    );
                }

                /**
                 * Nested under SIDEBAR.
                 */
                @JsonProperty("ALLOW-SPECTATORS")
                private AllowSpectators allowSpectators = new AllowSpectators();
                /**
                 * EMERALD toggle pair for letting others spectate. It follows the same green/grey
                 * versus grey/red bullet scheme.
                 */
                @Getter
                public static class AllowSpectators {
                    @Getter
                    @JsonProperty("ENABLED")
                    private ItemConfig enabled = ItemConfig.of("EMERALD").name("<gray>Allow Spectators").lore(
                        "<dark_gray><st>--------------------------------",
                        "<gray>If enabled, players can",
                        "<gray>spectate your matches.",
                        "",
                        " <green><bold>\u25BA <gray>Let players spectate your matches.",
                        " <gray><bold>\u25BA <gray>Don't let players spectate your matches.",
                        "<dark_gray><st>--------------------------------"
                    );

                    @Getter
                    @JsonProperty("DISABLED")
                    private ItemConfig disabled = ItemConfig.of("EMERALD").name("<gray>Allow Spectators").lore(
                        "<dark_gray><st>--------------------------------",
                        "<gray>If enabled, players can",
                        "<gray>spectate your matches.",
                        "",
                        " <gray><bold>\u25BA <gray>Let players spectate your matches.",
                        " <red><bold>\u25BA <gray>Don't let players spectate your matches.",
                        "<dark_gray><st>--------------------------------"
                    );
                }

                /**
                 * Nested under SIDEBAR.
                 */
                @JsonProperty("FLYING")
                private Flying flying = new Flying();
                /**
                 * ELYTRA toggle pair. Its explanation fits on one line, so the lore is one line
                 * shorter than the other toggles'.
                 */
                @Getter
                public static class Flying {
                    @Getter
                    @JsonProperty("ENABLED")
                    private ItemConfig enabled = ItemConfig.of("ELYTRA").name("<gray>Flying").lore(
                        "<dark_gray><st>--------------------------------",
                        "<gray>If enabled, you can fly in the lobby.",
                        "",
                        " <green><bold>\u25BA <gray>Enabled.",
                        " <gray><bold>\u25BA <gray>Disabled.",
                        "<dark_gray><st>--------------------------------"
                    );

                    @Getter
                    @JsonProperty("DISABLED")
                    private ItemConfig disabled = ItemConfig.of("ELYTRA").name("<gray>Flying").lore(
                        "<dark_gray><st>--------------------------------",
                        "<gray>If enabled, you can fly in the lobby.",
                        "",
                        " <gray><bold>\u25BA <gray>Enabled.",
                        " <red><bold>\u25BA <gray>Disabled.",
                        "<dark_gray><st>--------------------------------"
                    );
                }

                /**
                 * A single item rather than an ENABLED/DISABLED pair. The current value goes into
                 * the name through %worldTime% instead of being shown by a choice of item.
                 */
                @Getter
                @JsonProperty("WORLD-TIME")
                private ItemConfig worldTime = ItemConfig.of("BLAZE_POWDER").name("<yellow>World Time: <green>%worldTime%").lore(
                    "<dark_gray><st>--------------------------------",
                    "<gray>Click here to change time.",
                    "<dark_gray><st>--------------------------------"
                );

                /**
                 * The four modes listed in the lore are plain text. No enum or check in this class
                 * ties them to the value shown through %prefixVisibility%.
                 */
                @Getter
                @JsonProperty("PREFIX-VISIBILITY")
                private ItemConfig prefixVisibility = ItemConfig.of("NAME_TAG").name("<light_purple>Name Decorations: <white>%prefixVisibility%").lore(
                    "<dark_gray><st>--------------------------------",
                    "<gray>Choose what to show from your",
                    "<gray>chat/tab/sidebar/nametag decorations.",
                    "",
                    "<green>Modes: NONE, PREFIX, SUFFIX, BOTH",
                    "<dark_gray><st>--------------------------------"
                );
            }
        }
    }

    /**
     * GUI used to display information's about a player
     */
    @JsonProperty("PLAYER-INFORMATION")
    @Comment("/prac info <name> command")
    private PlayerInformation playerInformation = new PlayerInformation();
    /**
     * The info menu for one player, with two sections: MAIN-PAGE, an overview, and LADDER-STATS, a
     * paginated list of ladder statistics.
     */
    @Getter
    public static class PlayerInformation {
        /**
         * MAIN-PAGE holds the overview page's title and icons.
         */
        @JsonProperty("MAIN-PAGE")
        private MainPage mainPage = new MainPage();

        /**
         * Displayed information's about the player
         */
        @Getter
        public static class MainPage {
            /**
             * %player% names the player being inspected, not the viewer.
             */
            @JsonProperty("TITLE")
            private String title = "<red>%player%'s <dark_gray>info";

            @Getter
            @JsonProperty("ICONS")
            private Icons icons = new Icons();
            @Getter
            public static class Icons {
                /**
                 * NETHER_STAR refresh button. The same item is defined again under LADDER-STATS,
                 * so each page has its own copy to edit.
                 */
                @JsonProperty("REFRESH")
                private ItemConfig refresh = ItemConfig.of("NETHER_STAR").name("<green>Refresh Page").lore(
                    "<dark_gray><st>------------------------",
                    "<gray>Click here to refresh the page.",
                    "<dark_gray><st>------------------------"
                );

                /**
                 * BASIC-INFO keeps name, status label and lore as separate fields rather than one
                 * ItemConfig, so it has no material key.
                 */
                @JsonProperty("BASIC-INFO")
                private BasicInfo basicInfo = new BasicInfo();
                @Getter
                public static class BasicInfo {
                    @JsonProperty("NAME")
                    private String name = "<gold>Basic Informations";

                    /**
                     * A standalone label string, separate from the lore. Nothing in the lore
                     * defaults references it by token.
                     */
                    @JsonProperty("ONLINE-STATUS")
                    private String onlineStatus = "<green>Online";

                    /**
                     * Three blocks separated by blank lines: identity (name, UUID), join times,
                     * and remaining unranked and ranked counts. A division line follows them.
                     */
                    @JsonProperty("LORE")
                    private List<String> lore = List.of(
                        "<dark_gray><st>------------------------",
                        "<yellow>Name: <gray>%player%",
                        "<yellow>UUID: <gray>%uuid%",
                        "",
                        "<yellow>First Played: <gray>%first_played%",
                        "<yellow>Last Joined: <gray>%last_played%",
                        "",
                        "<yellow>Unranked Left: <gray>%unranked_left%",
                        "<yellow>Ranked Left: <gray>%ranked_left%",
                        "",
                        "<yellow>Division: <gray>%division_fullName%",
                        "<dark_gray><st>------------------------"
                    );
                }

                @JsonProperty("RANKED-BAN")
                private ItemConfig rankedBan = ItemConfig.of("EMERALD").name("<gold>%player% <gray>is banned from playing ranked.").lore(
                    "<dark_gray><st>------------------------",
                    "<yellow>Banner: <gray>%banner%",
                    "<yellow>Reason: <gray>%reason%",
                    "<yellow>Banned at: <gray>%time%",
                    "<dark_gray><st>------------------------",
                    "<green>Click here <gray>to <yellow>unban <gray>the player.",
                    "<dark_gray><st>------------------------"
                );

                @Getter
                public static class OnlineInfo {
                    /**
                     * Shown in place of PLAYER-ONLINE. It is a bare named FEATHER with no lore.
                     */
                    @JsonProperty("PLAYER-OFFLINE")
                    private ItemConfig playerOffline = ItemConfig.of("FEATHER").name("<red>Player is not online!");

                    /**
                     * Every lore line pairs a label with one live-state token, such as %world%,
                     * %health% or %ping%. The "ms" after %ping% is fixed text.
                     */
                    @JsonProperty("PLAYER-ONLINE")
                    private ItemConfig playerOnline = ItemConfig.of("FEATHER").name("<gold>Online Players Information's").lore(
                        "<dark_gray><st>------------------------",
                        "<yellow>In World: <gray>%world%",
                        "<yellow>Gamemode: <gray>%gamemode%",
                        "<yellow>Flying: <gray>%flying%",
                        "<yellow>Tablist Name: <gray>%tablist_name%",
                        "<yellow>Health: <gray>%health%",
                        "<yellow>Food Level: <gray>%food%",
                        "<yellow>Hit Delay: <gray>%hit_delay%",
                        "<yellow>Ping: <gray>%ping%ms",
                        "<dark_gray><st>------------------------"
                    );

                    /**
                     * GAME is nested inside OnlineInfo, so its path is ONLINE-INFO → GAME.
                     */
                    @JsonProperty("GAME")
                    private Game game = new Game();

                    /**
                     * One item per activity state. OFFLINE and NOTHING use REDSTONE and the four
                     * activity states use CLOCK, which sets the resting cases apart by material.
                     */
                    @Getter
                    public static class Game {

                        @JsonProperty("OFFLINE")
                        private ItemConfig offline = ItemConfig.of("REDSTONE").name("<red>Player is offline");

                        /**
                         * The lore spells out two click actions: left click to spectate, right
                         * click to remove the player.
                         */
                        @JsonProperty("IN-MATCH")
                        private ItemConfig inMatch = ItemConfig.of("CLOCK").name("<yellow>Player is in a match.").lore(
                            "<dark_gray><st>------------------------",
                            "<yellow>Left-Click <gray>to start spectating the match.",
                            "<gold>Right-Click <gray>to get the player out of the match.",
                            "<dark_gray><st>------------------------"
                        );

                        /**
                         * Same layout as IN-MATCH, worded for an event.
                         */
                        @JsonProperty("IN-EVENT")
                        private ItemConfig inEvent = ItemConfig.of("CLOCK").name("<yellow>Player is in a event.").lore(
                            "<dark_gray><st>------------------------",
                            "<yellow>Left-Click <gray>to start spectating the event.",
                            "<gold>Right-Click <gray>to get the player out of the event.",
                            "<dark_gray><st>------------------------"
                        );

                        /**
                         * Same layout as IN-MATCH, worded for FFA.
                         */
                        @JsonProperty("IN-FFA")
                        private ItemConfig inFfa = ItemConfig.of("CLOCK").name("<yellow>Player is in a FFA.").lore(
                            "<dark_gray><st>------------------------",
                            "<yellow>Left-Click <gray>to start spectating the FFA.",
                            "<gold>Right-Click <gray>to get the player out of the FFA.",
                            "<dark_gray><st>------------------------"
                        );

                        /**
                         * Same two-action layout. The right-click line here ends the player's
                         * spectating rather than removing them from a game.
                         */
                        @JsonProperty("SPECTATING")
                        private ItemConfig spectating = ItemConfig.of("CLOCK").name("<yellow>Player is spectating.").lore(
                            "<dark_gray><st>------------------------",
                            "<yellow>Left-Click <gray>to start spectating the same thing.",
                            "<gold>Right-Click <gray>to end the spectating.",
                            "<dark_gray><st>------------------------"
                        );

                        /**
                         * The fallback state for a player who is online but, per its lore, not
                         * playing or spectating anything.
                         */
                        @JsonProperty("NOTHING")
                        private ItemConfig nothing = ItemConfig.of("REDSTONE").name("<red>Player does nothing").lore(
                            "<dark_gray><st>------------------------",
                            "<gray>Player does not play in a",
                            "<gray>match or event and does not",
                            "<gray>spectate anything.",
                            "<dark_gray><st>------------------------"
                        );
                    }
                }

                /**
                 * Field for the OnlineInfo class declared above. Its section is ONLINE-INFO.
                 */
                @JsonProperty("ONLINE-INFO")
                private OnlineInfo onlineInfo = new OnlineInfo();

                /**
                 * The class is PartySection but the key is still PARTY. This does not clash with
                 * the top-level PARTY key because it sits deeper in the tree.
                 */
                @JsonProperty("PARTY")
                private PartySection party = new PartySection();
                /**
                 * Two name-only NAME_TAG items, one for each party state.
                 */
                @Getter
                public static class PartySection {
                    @JsonProperty("IN-PARTY")
                    private ItemConfig inParty = ItemConfig.of("NAME_TAG").name("<green>Player is in a party.");

                    @JsonProperty("NOT-IN-PARTY")
                    private ItemConfig notInParty = ItemConfig.of("NAME_TAG").name("<red>Player is not in a party.");
                }

                /**
                 * FIREWORK_STAR item whose lore, going by its text, leads to the player's
                 * statistics.
                 */
                @Getter
                @JsonProperty("STATISTICS")
                private ItemConfig statistics = ItemConfig.of("FIREWORK_STAR").name("<red>Statistics").lore(
                    "<dark_gray><st>------------------------",
                    "<gray>Click here to view the",
                    "<gray>player's statistics.",
                    "<dark_gray><st>------------------------"
                );
            }
        }

        /**
         * Paginated ladder stats of a player, with a reset option per ladder
         */
        @JsonProperty("LADDER-STATS")
        private LadderStats ladderStats = new LadderStats();
        /**
         * The paginated ladder-stats page. Besides the usual buttons, it holds a Ladder section
         * with separate unranked and ranked templates.
         */
        @Getter
        public static class LadderStats {
            /**
             * %player% again names the inspected player.
             */
            @JsonProperty("TITLE")
            private String title = "<dark_gray>%player% ladder stats";

            @JsonProperty("ICONS")
            private Icons icons = new Icons();
            @Getter
            public static class Icons {
                /**
                 * Same ARROW back button definition as in PlayerStatistics, kept as a separate
                 * copy under this section.
                 */
                @JsonProperty("BACK-TO-HUB")
                private ItemConfig backToHub = ItemConfig.of("ARROW").name("<yellow>Back to hub");

                @Getter
                @JsonProperty("REFRESH")
                private ItemConfig refresh = ItemConfig.of("NETHER_STAR").name("<green>Refresh Page")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Click here to refresh the page.",
                                "<dark_gray><st>------------------------"
                        );

                /**
                 * GHAST_TEAR button. Its lore states it restarts all of the player's ladder
                 * statistics at once.
                 */
                @Getter
                @JsonProperty("RESET-ALL-STATS")
                private ItemConfig resetAllStats = ItemConfig.of("GHAST_TEAR").name("<red>Reset ALL Stats")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Click here to restart all",
                                "<gray>the player's ladder statistics.",
                                "<dark_gray><st>------------------------"
                        );

                /**
                 * PAGE-LEFT and PAGE-RIGHT have identical defaults. Only their keys tell them
                 * apart, and %page% holds the page number each button leads to.
                 */
                @Getter
                @JsonProperty("PAGE-LEFT")
                private ItemConfig pageLeft = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");

                @Getter
                @JsonProperty("PAGE-RIGHT")
                private ItemConfig pageRight = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");

                public static class Ladder {
                    /**
                     * A plain string, not an item. Its N/A default is the only text defined here
                     * for a statistic that is absent.
                     */
                    @Getter
                    @JsonProperty("NULL-STAT")
                    private String nullStat = "<red>N/A";

                    /**
                     * Unranked template for one ladder. Its name, material and lore are three
                     * separate keys rather than one ItemConfig.
                     */
                    @Getter
                    public static class UnrankedLadderStats {
                        @JsonProperty("NAME")
                        private String name = "<yellow>%ladder% ladder";

                        /**
                         * The material is stored as a raw string, so a misspelt name in the file
                         * is not caught by this class. BEDROCK is the default.
                         */
                        @Getter
                        @JsonProperty("DEFAULT-MATERIAL")
                        private String defaultMaterial = "BEDROCK";

                        /**
                         * Wins, losses and custom-kit count, then a separate reset prompt below a
                         * separator.
                         */
                        @JsonProperty("LORE")
                        private List<String> lore =
                                List.of("<dark_gray><st>------------------------",
                                        "<yellow>Wins: <white>%wins%",
                                        "<yellow>Losses: <white>%losses%",
                                        "",
                                        "<yellow>Custom Kits: <white>%custom_kits%",
                                        "<dark_gray><st>------------------------",
                                        "<red>Click here <gray>to reset the ladder stats.",
                                        "<dark_gray><st>------------------------");
                    }

                    /**
                     * Ranked counterpart of UnrankedLadderStats, with the same three keys.
                     */
                    @Getter
                    public static class RankedLadderStats {
                        @JsonProperty("NAME")
                        private String name = "<yellow>%ladder% ladder";

                        @Getter
                        @JsonProperty("DEFAULT-MATERIAL")
                        private String defaultMaterial = "BEDROCK";

                        /**
                         * Lists unranked and ranked wins, losses and custom kits side by side,
                         * then elo. It ends with the same reset prompt as the unranked template.
                         */
                        @JsonProperty("LORE")
                        private List<String> lore =
                                List.of("<dark_gray><st>------------------------",
                                        "<yellow>Unranked Wins: <white>%unranked_wins%",
                                        "<yellow>Unranked Losses: <white>%unranked_losses%",
                                        "<yellow>Unranked Custom Kits: <white>%unranked_custom_kits%",
                                        "",
                                        "<yellow>Ranked Wins: <white>%ranked_wins%",
                                        "<yellow>Ranked Losses: <white>%ranked_losses%",
                                        "<yellow>Ranked Custom Kits: <white>%ranked_custom_kits%",
                                        "",
                                        "<yellow>ELO: <white>%elo%",
                                        "<dark_gray><st>------------------------",
                                        "<red>Click here <gray>to reset the ladder stats.",
                                        "<dark_gray><st>------------------------");
                    }

                    @Getter
                    @JsonProperty("UNRANKED-LADDER-STATS")
                    private UnrankedLadderStats unrankedLadderStats = new UnrankedLadderStats();

                    @Getter
                    @JsonProperty("RANKED-LADDER-STATS")
                    private RankedLadderStats rankedLadderStats = new RankedLadderStats();
                }

                @Getter
                @JsonProperty("LADDER")
                private Ladder ladder = new Ladder();
            }
        }
    }

    /**
     * GUI used to select an arena and a ladder
     */
    @JsonProperty("SELECTORS")
    private Selectors selectors = new Selectors();
    /**
     * Pickers used when choosing an arena and a ladder. The titles carry %matchType%, so one
     * definition serves every match type.
     */
    @Getter
    public static class Selectors {
        /**
         * Arena picker with paging, a random option, and a per-arena template.
         */
        @JsonProperty("ARENA-SELECTOR")
        private ArenaSelector arenaSelector = new ArenaSelector();
        @Getter
        public static class ArenaSelector {
            /**
             * The title starts with %matchType%, so whatever fills it also sets the leading
             * colour.
             */
            @JsonProperty("TITLE")
            private String title = "%matchType% <dark_gray>- Arena";

            @Getter
            @JsonProperty("ICONS")
            private Icons icons = new Icons();
            @Getter
            public static class Icons {
                /**
                 * By its label, returns to the kit selector. Under Selectors, the ladder choice
                 * therefore comes before the arena choice.
                 */
                @Getter
                @JsonProperty("BACK-TO-SELECTOR")
                private ItemConfig backToSelector = ItemConfig.of("ARROW").name("<yellow>Back to kit selector");

                /**
                 * A NETHER_STAR entry whose lore offers a random arena pick as an alternative to
                 * the listed arenas.
                 */
                @Getter
                @JsonProperty("RANDOM-ARENA")
                private ItemConfig randomArena = ItemConfig.of("NETHER_STAR").name("<gold>Random Arena").lore(
                        "<dark_gray><st>------------------------",
                        "<gray>Click here to pick a",
                        "<yellow>random <gray>arena for the match.",
                        "<dark_gray><st>------------------------"
                );

                @Getter
                @JsonProperty("ARENA-ICON")
                private ArenaIcon arenaIcon = new ArenaIcon();
                /**
                 * Name and lore only, with no material. Each arena entry's item comes from a
                 * source other than this template.
                 */
                @Getter
                public static class ArenaIcon {
                    @JsonProperty("NAME")
                    private String name = "%arena%";

                    /**
                     * %arena% appears in both the name and the lore, so an arena's display name
                     * shows twice on its entry.
                     */
                    @JsonProperty("LORE")
                    private List<String> lore = List.of(
                            "<dark_gray><st>------------------------",
                            "<gray>Click here to select",
                            "<gray>arena %arena%<gray>.",
                            "<dark_gray><st>------------------------"
                    );
                }

                /**
                 * Same default as PAGE-RIGHT. The key alone says which direction the button moves.
                 */
                @Getter
                @JsonProperty("PAGE-LEFT")
                private ItemConfig pageLeft = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");

                @Getter
                @JsonProperty("PAGE-RIGHT")
                private ItemConfig pageRight = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");
            }
        }

        @JsonProperty("LADDER-SELECTOR")
        private LadderSelector ladderSelector = new LadderSelector();
        /**
         * Ladder picker: a per-ladder template, a filler, a custom-kit entry and paging buttons.
         */
        @Getter
        public static class LadderSelector {
            @JsonProperty("TITLE")
            private String title = "%matchType% <dark_gray>- Kit";

            @Getter
            @JsonProperty("ICONS")
            private Icons icons = new Icons();
            @Getter
            public static class Icons {
                @Getter
                @JsonProperty("LADDER")
                private Ladder ladder = new Ladder();
                /**
                 * Like ArenaIcon, only name and lore with no material. The icon for each ladder is
                 * therefore not configured here.
                 */
                @Getter
                public static class Ladder {
                    @JsonProperty("NAME")
                    private String name = "%ladder%";

                    @JsonProperty("LORE")
                    private List<String> lore = List.of(
                            "<dark_gray><st>------------------------",
                            "<gray>Click here to select",
                            "<gray>ladder %ladder%<gray>.",
                            "<dark_gray><st>------------------------"
                    );
                }

                /**
                 * Grey filler, with no name set.
                 */
                @Getter
                @JsonProperty("FILLER-ITEM")
                private ItemConfig fillerItem = ItemConfig.of("GRAY_STAINED_GLASS_PANE");

                /**
                 * DIAMOND_SWORD entry that, by its lore, lets the player use their own custom kit.
                 */
                @Getter
                @JsonProperty("BASE-CUSTOM-PLAYER-KIT-ICON")
                private ItemConfig baseCustomPlayerKitIcon = ItemConfig.of("DIAMOND_SWORD").name("<gold>Custom Kit").lore(
                    "<dark_gray><st>------------------------",
                    "<gray>Click here to play",
                    "<gray>with your own custom kit.",
                    "<dark_gray><st>------------------------"
                );

                /**
                 * Identical defaults for the left and right buttons. %page% carries the page
                 * number.
                 */
                @Getter
                @JsonProperty("PAGE-LEFT")
                private ItemConfig pageLeft = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");

                @Getter
                @JsonProperty("PAGE-RIGHT")
                private ItemConfig pageRight = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");
            }
        }
    }

    /**
     * GUI used to select the event type the player wants to host
     */
    @Comment("You can set each event icon in the game.")
    @JsonProperty("EVENT-HOST")
    private EventHost eventHost = new EventHost();
    /**
     * Only a title is configured. Per the note on the field above, event icons are set in the game
     * rather than here.
     */
    @Getter
    public static class EventHost {
        @JsonProperty("TITLE")
        private String title = "<dark_red>Host Event";
    }

    /**
     * Lets an admin choose where the event kit source comes from before Brackets starts.
     */
    @JsonProperty("BRACKETS-KIT-SELECTOR")
    private BracketsKitSelector bracketsKitSelector = new BracketsKitSelector();
    /**
     * Menu for picking the kit source before Brackets starts: an admin preset, a custom kit, or a
     * notice when no custom kit exists.
     */
    @Getter
    public static class BracketsKitSelector {
        @JsonProperty("TITLE")
        private String title = "<dark_gray>Brackets Kit Source";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();
        @Getter
        public static class Icons {
            /**
             * CHEST item for the preset option. The click prompt sits between two separators after
             * a blank line.
             */
            @Getter
            @JsonProperty("DEFAULT-KIT")
            private ItemConfig defaultKit = ItemConfig.of("CHEST").name("<gold>Use Admin Preset").lore(
                "<dark_gray><st>------------------------",
                "<gray>Start Brackets with the",
                "<gray>configured admin event kit.",
                "",
                "<green>Click to select",
                "<dark_gray><st>------------------------"
            );

            /**
             * %kitName% fills the name, so one template serves each listed custom kit.
             */
            @Getter
            @JsonProperty("CUSTOM-KIT")
            private ItemConfig customKit = ItemConfig.of("BOOK").name("<green>%kitName%").lore(
                "<dark_gray><st>------------------------",
                "<gray>Use this custom player kit",
                "<gray>for the entire Brackets event.",
                "",
                "<green>Click to select",
                "<dark_gray><st>------------------------"
            );

            /**
             * BARRIER item that, by its lore, explains how to make custom kits appear in this
             * list.
             */
            @Getter
            @JsonProperty("NO-CUSTOM-KIT")
            private ItemConfig noCustomKit = ItemConfig.of("BARRIER").name("<red>No available custom kits").lore(
                "<dark_gray><st>------------------------",
                "<gray>Enable and configure your",
                "<gray>custom kits in the player kit menu",
                "<gray>to list them here.",
                "<dark_gray><st>------------------------"
            );
        }
    }

    /**
     * GUI used to have a preview of your ladder
     */
    @JsonProperty("LADDER-PREVIEW")
    private LadderPreview ladderPreview = new LadderPreview();
    /**
     * Preview of a ladder: a title with %ladder%, and two effect icons for ladders with and
     * without effects.
     */
    @Getter
    public static class LadderPreview {
        @JsonProperty("TITLE")
        private String title = "<dark_gray>Preview of %ladder%";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();
        @Getter
        public static class Icons {
            /**
             * Typed as the subclass NoEffect so it can carry an extra DAMAGE key.
             */
            @JsonProperty("NO-EFFECT")
            private NoEffect noEffect = new NoEffect();
            /**
             * Extends ItemConfig and sets its defaults in the constructor, so the material, name,
             * lore and flag apply to any new NoEffect before file values are read.
             */
            public static class NoEffect extends ItemConfig {
                /**
                 * Sets the material through material(...) because this path does not go through
                 * ItemConfig.of. As with Arena, return values are discarded, so these calls must
                 * change this instance.
                 */
                public NoEffect() {
                    this.material("POTION");
                    this.name("<dark_purple>Ladder Effects");
                    this.lore(
                        "<dark_gray><st>------------------------",
                        "<gray>This ladder has no effects.",
                        "<dark_gray><st>------------------------"
                    );
                    // The flag is passed by name as a string, in the same way as the material.
                    this.flags("HIDE_POTION_EFFECTS");
                }

                @Getter
                @JsonProperty("DAMAGE")
                private int damage = 8233;
            }

            @JsonProperty("HAS-EFFECT")
            private HasEffect hasEffect = new HasEffect();
            /**
             * Groups FORMAT with its ICON: FORMAT shapes one effect line, and ICON is the item
             * whose lore carries %effects%.
             */
            @Getter
            static public class HasEffect {
                /**
                 * A line pattern with %name%, %amplifier% and %time%, kept separate from ICON's
                 * lore. By the tokens, one such line is produced per effect.
                 */
                @JsonProperty("FORMAT")
                private String format = "<light_purple>%name% %amplifier% <gray>for %time%";

                @JsonProperty("ICON")
                private Icon icon = new Icon();
                /**
                 * Same subclass pattern as NoEffect: constructor defaults plus a DAMAGE key.
                 */
                public static class Icon extends ItemConfig {
                    public Icon() {
                        this.material("POTION");
                        this.name("<dark_purple>Ladder Effects");
                        // %effects% takes up a whole lore line between the fixed header and the
                        // separator. It is the slot that lines built from FORMAT can fill.
                        this.lore(
                            "<dark_gray><st>------------------------",
                            "<yellow>You will get these effects,",
                            "<yellow>when the game starts.",
                            "",
                            "%effects%",
                            "<dark_gray><st>------------------------"
                        );
                        this.flags("HIDE_POTION_EFFECTS");
                    }

                    /**
                     * Same default as NoEffect's DAMAGE, stored as an independent key.
                     */
                    @Getter
                    @JsonProperty("DAMAGE")
                    private int damage = 8233;
                }
            }
        }
    }

    /**
     * GUI used to display the match statistics, with round and potion informations.
     */
    @JsonProperty("MATCH-STATISTICS")
    private MatchStatistics matchStatistics = new MatchStatistics();
    /**
     * Post-match statistics: two title variants, plus icons for potions, health, hunger, effects,
     * combat stats and round navigation.
     */
    @Getter
    public static class MatchStatistics {
        /**
         * TITLE is an object here, not a string, because there are two variants keyed by round
         * count.
         */
        @JsonProperty("TITLE")
        private Title title = new Title();
        @Getter
        public static class Title {
            /**
             * Only the multiple-round variant includes %round%.
             */
            @JsonProperty("MULTIPLE-ROUND")
            private String multipleRound = "<dark_gray>%player%'s Stat - R: %round%";

            @JsonProperty("SINGLE-ROUND")
            private String singleRound = "<dark_gray>%player%'s Stat";
        }

        @JsonProperty("ICONS")
        private Icons icons = new Icons();
        @Getter
        public static class Icons {
            @JsonProperty("POTION")
            private Potion potion = new Potion();
            /**
             * Subclass pattern again: potion defaults set in the constructor, plus a DAMAGE key.
             */
            static public class Potion extends ItemConfig {
                /**
                 * The name carries %potion_left%, and the lore carries thrown, missed and accuracy
                 * tokens. The separators here are shorter than the 24-dash ones used elsewhere.
                 */
                public Potion() {
                    this.material("POTION");
                    this.name("<red>Health Potions: <white>%potion_left%");
                    this.lore(
                        "<dark_gray><st>--------------------",
                        "<red>Potions Thrown: <white>%potion_thrown%",
                        "<red>Potions Missed: <white>%potion_missed%",
                        "<red>Potion Accuracy: <white>%potion_accuracy%",
                        "<dark_gray><st>--------------------"
                    );
                }

                /**
                 * Default differs from the 8233 used by the effect icons. The number is kept as
                 * given and not interpreted here.
                 */
                @Getter
                @JsonProperty("DAMAGE")
                private int damage = 16421;
            }

            /**
             * The 20 before the slash is fixed text, and only the %end_hearth% token changes. The
             * token's spelling must stay exactly as written for it to be filled.
             */
            @Getter
            @JsonProperty("HEALTH")
            private ItemConfig health = ItemConfig.of("PLAYER_HEAD").name("<red>Health: <white>20/%end_hearth% <red>\u2665");

            /**
             * Same fixed-20 pattern as HEALTH, using %end_hunger%.
             */
            @Getter
            @JsonProperty("HUNGER")
            private ItemConfig hunger = ItemConfig.of("COOKED_BEEF").name("<red>Hunger: <white>20/%end_hunger%");

            /**
             * EFFECT holds a NO-EFFECT item and a HAS-EFFECT group, one for each end-of-game
             * state.
             */
            @JsonProperty("EFFECT")
            private Effect effect = new Effect();
            @Getter
            public static class Effect {
                /**
                 * BREWING_STAND item used when the player had no effects left when the game ended.
                 */
                @Getter
                @JsonProperty("NO-EFFECT")
                private ItemConfig noEffect = ItemConfig.of("BREWING_STAND").name("<red>Potion Effects").lore(
                    "<dark_gray><st>------------------------",
                    "<red>Player didn't have any effects",
                    "<red>left at the end of the game.",
                    "<dark_gray><st>------------------------"
                );

                @Getter
                @JsonProperty("HAS-EFFECT")
                private HasEffect hasEffect = new HasEffect();
                @Getter
                public static class HasEffect {
                    /**
                     * One line per effect. The bullet escape stays as written, and tokens name the
                     * effect, its level and its remaining time.
                     */
                    @JsonProperty("FORMAT")
                    private String format = " <white>\u2731 <red>%name% %amplifier% <gray>- <white> %time%";

                    @Getter
                    @JsonProperty("ICON")
                    private Icon icon = new Icon();
                    @Getter
                    public static class Icon extends ItemConfig {
                        /**
                         * Name and lore defaults with a POTION material. Unlike the LadderPreview
                         * icons, it sets no flags.
                         */
                        public Icon() {
                            this.material("POTION");
                            this.name("<red>Potion Effects");
                            this.lore(
                                "<dark_gray><st>------------------------",
                                "%effects%",
                                "<dark_gray><st>------------------------"
                            );
                        }

                        @Getter
                        @JsonProperty("DAMAGE")
                        private int damage = 8233;
                    }
                }
            }

            /**
             * Combat totals, longest combo and an average click-rate line. The token is spelled
             * %avarage_cps% and has to be filled under that exact spelling.
             */
            @Getter
            @JsonProperty("STATS")
            private ItemConfig stats = ItemConfig.of("DIAMOND_SWORD").name("<red>Match Statistics").lore(
                    "<dark_gray><st>------------------------",
                    " <white>\u2731 <red>Total Hits: <white>%total_hits%",
                    " <white>\u2731 <red>Total Hits Received: <white>%total_hits_received%",
                    "",
                    " <white>\u2731 <red>Longest Combo: <white>%longest_combo%",
                    " <white>\u2731 <red>Avarage CPS: <white>%avarage_cps%",
                    "<dark_gray><st>------------------------"
            );

            /**
             * PAPER button whose name carries %round%, by its text linking to one round's
             * statistics.
             */
            @Getter
            @JsonProperty("VIEW-ROUND")
            private ItemConfig viewRound = ItemConfig.of("PAPER").name("<gray><bold>Click-here <gray>to view your round <red>%round% <gray>statstics.");
        }
    }

    /**
     * GUI used to show the inventory of a player
     */
    @JsonProperty("PLAYER-INVENTORY")
    private PlayerInventory playerInventory = new PlayerInventory();
    /**
     * Inventory view of a player: a title, a filler, health and hunger items, and an effect
     * section.
     */
    @Getter
    public static class PlayerInventory {
        @JsonProperty("TITLE")
        private String title = "<red>%player%'s <dark_gray>inventory";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {
            /**
             * Black filler pane with a single-space name.
             */
            @JsonProperty("FILLER-ITEM")
            private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE").name(" ");

            /**
             * The layout matches MatchStatistics HEALTH, but the material is REDSTONE and the
             * token is %health% instead of %end_hearth%.
             */
            @Getter
            @JsonProperty("HEALTH")
            private ItemConfig health = ItemConfig.of("REDSTONE").name("<red>Health: <white>20/%health% <red>\u2665");

            /**
             * The hunger token here is %hunger%, not the %end_hunger% used in MatchStatistics.
             */
            @Getter
            @JsonProperty("HUNGER")
            private ItemConfig hunger = ItemConfig.of("COOKED_BEEF").name("<red>Hunger: <white>20/%hunger%");

            /**
             * This Effect is flatter than MatchStatistics' Effect: FORMAT and ICON sit directly
             * under EFFECT, with no NO-EFFECT or HAS-EFFECT level.
             */
            @JsonProperty("EFFECT")
            private Effect effect = new Effect();
            @Getter
            public static class Effect {
                /**
                 * Same default pattern as the match-statistics effect line, stored under a
                 * different key path.
                 */
                @JsonProperty("FORMAT")
                private String format = " <white>\u2731 <red>%name% %amplifier% <gray>- <white> %time%";

                @Getter
                @JsonProperty("ICON")
                private Icon icon = new Icon();
                /**
                 * The same Icon shape as in MatchStatistics, declared again as a separate class so
                 * each section has its own type.
                 */
                @Getter
                public static class Icon extends ItemConfig {
                    public Icon() {
                        this.material("POTION");
                        this.name("<red>Potion Effects");
                        this.lore(
                            "<dark_gray><st>------------------------",
                            "%effects%",
                            "<dark_gray><st>------------------------"
                        );
                    }

                    /**
                     * DAMAGE default shared with the other effect icons, held independently.
                     */
                    @Getter
                    @JsonProperty("DAMAGE")
                    private int damage = 8233;
                }
            }
        }
    }

    /**
     * Unranked and ranked queue GUIs
     */
    @JsonProperty("UNRANKED-GUI")
    private QueueGui unrankedGui = QueueGui.unrankedGui();

    /**
     * Built by the static factory QueueGui.rankedGui(), just as UNRANKED-GUI above uses
     * unrankedGui(), so both queue menus share one type and differ only in the factory that
     * creates them.
     */
    @JsonProperty("RANKED-GUI")
    private QueueGui rankedGui = QueueGui.rankedGui();

    /**
     * Three-step custom kit queue: choose hosting or joining, then pick your own kit or join
     * someone else's queue.
     */
    @JsonProperty("CUSTOM-KIT-QUEUE")
    private CustomKitQueue customKitQueue = new CustomKitQueue();
    /**
     * Each step has its own title, SIZE, SLOTS and ICONS. Positions are set by number rather than
     * by map.
     */
    @Getter
    public static class CustomKitQueue {
        /**
         * Where the player can choose if he wants to host a custom kit or if he wants to look for someone hosting
         */
        @JsonProperty("CHOOSE-TYPE")
        private ChooseType chooseType = new ChooseType();
        /**
         * First step, where the player chooses between hosting their own kit and joining others.
         */
        @Getter
        public static class ChooseType {
            @JsonProperty("TITLE")
            private String title = "<dark_gray>Custom Kit Queue";

            /**
             * 3, matching the ROWS count used elsewhere. Every slot default in this section stays
             * below 27, three rows of nine.
             */
            @JsonProperty("SIZE")
            private int size = 3;

            @JsonProperty("SLOTS")
            private Slots slots = new Slots();
            /**
             * In a nine-wide grid, HOST-OWN 11 is row 1, column 2 (1 × 9 + 2), JOIN-OTHERS 15 is
             * row 1, column 6, and BACK 18 is the first slot of row 2 (2 × 9). The three values
             * differ, so their icons do not overlap by default.
             */
            @Getter
            public static class Slots {
                @JsonProperty("HOST-OWN")
                private int hostOwn = 11;

                @JsonProperty("JOIN-OTHERS")
                private int joinOthers = 15;

                @JsonProperty("BACK")
                private int back = 18;
            }

            @JsonProperty("ICONS")
            private Icons icons = new Icons();
            @Getter
            public static class Icons {
                /**
                 * Black filler pane with a single-space name.
                 */
                @Getter
                @JsonProperty("FILLER-ITEM")
                private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE").name(" ");

                /**
                 * WRITABLE_BOOK item for the hosting branch. It matches HOST-OWN in SLOTS by
                 * meaning, though nothing here ties icon keys to slot keys.
                 */
                @Getter
                @JsonProperty("QUEUE-OWN-KIT")
                private ItemConfig queueOwnKit = ItemConfig.of("WRITABLE_BOOK").name("<green>Queue Your Own Kit").lore(
                    "<dark_gray><st>------------------------",
                    "<gray>Select one of your saved",
                    "<gray>custom kits and host it",
                    "",
                    "<yellow>Click to continue",
                    "<dark_gray><st>------------------------"
                );

                /**
                 * BOOK item for the joining branch, set apart from QUEUE-OWN-KIT by material and
                 * colour.
                 */
                @Getter
                @JsonProperty("QUEUE-OTHERS-KITS")
                private ItemConfig queueOthersKits = ItemConfig.of("BOOK").name("<yellow>Queue Others Kits").lore(
                    "<dark_gray><st>------------------------",
                    "<gray>Join the first available",
                    "<gray>hosted custom-kit queue",
                    "",
                    "<yellow>Click to search",
                    "<dark_gray><st>------------------------"
                );

                /**
                 * ARROW item with no lore, paired with the BACK slot 18.
                 */
                @Getter
                @JsonProperty("BACK")
                private ItemConfig back = ItemConfig.of("ARROW").name("<red>Back");
            }

        }

        /**
         * Where his custom kits will be displayed to be played and host
         */
        @JsonProperty("HOST-SELECTOR")
        private HostSelector hostSelector = new HostSelector();
        /**
         * Lists the player's own custom kits for hosting, with a fallback icon when there are
         * none.
         */
        @Getter
        public static class HostSelector {
            @JsonProperty("TITLE")
            private String title = "<dark_gray>Select Custom Kit To Host";

            @JsonProperty("SIZE")
            private int size = 3;

            @JsonProperty("SLOTS")
            private Slots slots = new Slots();
            @Getter
            public static class Slots {
                /**
                 * 22 is row 2, column 4 (2 × 9 + 4), the centre of the bottom row.
                 */
                @JsonProperty("BACK")
                private int back = 22;

                /**
                 * 13 is row 1, column 4 (1 × 9 + 4), the centre of the grid. It is also one of the
                 * KIT-SLOTS below.
                 */
                @JsonProperty("NO-KITS")
                private int noKits = 13;

                /**
                 * Seven slots, 10 to 16, span row 1 from column 1 to column 7, leaving columns 0
                 * and 8 for filler. The list is unmodifiable until a file value replaces it.
                 */
                @Getter
                @JsonProperty("KIT-SLOTS")
                private List<Integer> kitSlots = List.of(10, 11, 12, 13, 14, 15, 16);
            }

            @JsonProperty("ICONS")
            private Icons icons = new Icons();
            @Getter
            public static class Icons {
                @Getter
                @JsonProperty("FILLER-ITEM")
                private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE").name(" ");

                /**
                 * BARRIER item whose lore points the player to the custom kit editor.
                 */
                @Getter
                @JsonProperty("NO-KITS")
                private ItemConfig noKits = ItemConfig.of("BARRIER").name("<red>No Saved Custom Kits").lore(
                    "<dark_gray><st>------------------------",
                    "<gray>Create and enable a custom kit",
                    "<gray>first, then come back here.",
                    "",
                    "<yellow>Use custom kit editor",
                    "<dark_gray><st>------------------------"
                );

                @Getter
                @JsonProperty("BACK")
                private ItemConfig back = ItemConfig.of("ARROW").name("<red>Back");
            }
        }

        /**
         * Where the player can join a custom kit queue hosted by others
         */
        @JsonProperty("QUEUE-OTHERS")
        private QueueOthers queueOthers = new QueueOthers();
        /**
         * Lists queues hosted by others, with a fallback icon when none exist.
         */
        @Getter
        public static class QueueOthers {
            @JsonProperty("TITLE")
            private String title = "<dark_gray>Join Custom Kit Queue";

            @JsonProperty("SIZE")
            private int size = 3;

            @JsonProperty("SLOTS")
            private Slots slots = new Slots();
            @Getter
            public static class Slots {
                /**
                 * The same centre slot 13 as NO-KITS in HostSelector. This section has no list of
                 * kit slots.
                 */
                @JsonProperty("NO-HOSTED")
                private int noHosted = 13;

                /**
                 * Bottom-row centre, 22, as in HostSelector.
                 */
                @JsonProperty("BACK")
                private int back = 22;
            }

            @JsonProperty("ICONS")
            private Icons icons = new Icons();
            @Getter
            public static class Icons {
                @Getter
                @JsonProperty("FILLER-ITEM")
                private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE").name(" ");

                /**
                 * BARRIER item telling the player to wait for someone to host.
                 */
                @Getter
                @JsonProperty("NO-HOSTED")
                private ItemConfig noHosted = ItemConfig.of("BARRIER").name("<red>No One Hosting").lore(
                    "<dark_gray><st>------------------------",
                    "<gray>There are no custom kit",
                    "<gray>queues available at the moment.",
                    "",
                    "<yellow>Wait for others to host",
                    "<dark_gray><st>------------------------"
                );

                @Getter
                @JsonProperty("BACK")
                private ItemConfig back = ItemConfig.of("ARROW").name("<red>Back");
            }
        }
    }

    /**
     * GUI used to navigate in the spectator mod and pick some matches to look
     */
    @JsonProperty("SPECTATOR-MENU")
    private SpectatorMenu spectatorMenu = new SpectatorMenu();
    /**
     * Paged list of matches, events and FFA sessions that can be watched.
     */
    @Getter
    public static class SpectatorMenu {
        /**
         * %page% appears in the title as well as on the page buttons.
         */
        @JsonProperty("TITLE")
        private String title = "<dark_gray>Spectator Menu - Page %page%";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();
        @Getter
        public static class Icons {
            @Getter
            @JsonProperty("PAGE-LEFT")
            private ItemConfig pageLeft = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");

            /**
             * CLOSE uses the same ARROW material as the page buttons. Only the red name sets it
             * apart visually.
             */
            @Getter
            @JsonProperty("CLOSE")
            private ItemConfig close = ItemConfig.of("ARROW").name("<red>Close Spectator Menu");

            @Getter
            @JsonProperty("PAGE-RIGHT")
            private ItemConfig pageRight = ItemConfig.of("ARROW").name("<gold>Go to Page %page%");

            @Getter
            @JsonProperty("FILLER-ITEM")
            private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE").name(" ");

            /**
             * No material is set. %match_type% is both the name and a lore value, and lines such
             * as %weight_class% stand alone so a whole line can be filled.
             */
            @Getter
            @JsonProperty("MATCH-ICON")
            private ItemConfig matchIcon = new ItemConfig().name("%match_type%").lore(
                "<dark_gray>#%match_id%",
                "%weight_class%",
                "",
                "<yellow>Match Type: <white>%match_type%",
                "<yellow>Kit: <white>%ladder%",
                "<yellow>Arena: <white>%arena%",
                "<yellow>Round: <white>%round%",
                "<yellow>Duration: <white>%roundDuration%",
                "<yellow>Spectators: <white>%spectators%",
                "",
                "<green>» Click to spectate «"
            );

            /**
             * No material is set. Lore carries duration, player count and spectator count.
             */
            @Getter
            @JsonProperty("EVENT-ICON")
            private ItemConfig eventIcon = new ItemConfig().name("<yellow>%event_type%").lore(
                "<yellow>Duration: <white>%event_duration%",
                "<yellow>Players: <white>%players%",
                "<yellow>Spectators: <white>%spectators%",
                "",
                "<green>» Click to spectate «"
            );

            /**
             * Typed as the subclass FfaIcon, so the FFA section carries its own BUILD-STATUS
             * labels.
             */
            @Getter
            @JsonProperty("FFA-ICON")
            private FfaIcon ffaIcon = new FfaIcon();
            /**
             * Same pattern as the FFA Arena icon, with defaults in the constructor and an extra
             * BUILD-STATUS key, but with a shorter lore.
             */
            public static class FfaIcon extends ItemConfig {
                /**
                 * Sets only name and lore, not a material, so the default relies on whatever
                 * ItemConfig holds when none is set.
                 */
                public FfaIcon() {
                    this.name("<gold>FFA");
                    this.lore(
                        "<yellow>Build: <white>%build_status%",
                        "<yellow>Arena: <white>%arena%",
                        "<yellow>Players: <white>%players%",
                        "<yellow>Spectators: <white>%spectators%",
                        "",
                        "<green>» Click to spectate «"
                    );
                }

                @Getter
                @JsonProperty("BUILD-STATUS")
                private BuildStatus buildStatus = new BuildStatus();

                /**
                 * Same two labels as the Arena BuildStatus in the FFA arena picker, defined again
                 * under this section.
                 */
                @Getter
                public static class BuildStatus {
                    @JsonProperty("ENABLED")
                    private String enabled = "<green>Enabled";

                    @JsonProperty("DISABLED")
                    private String disabled = "<red>Disabled";
                }
            }
        }
    }

    /**
     * GUI used to show the players you can target
     */
    @JsonProperty("SPECTATOR-TARGETS")
    private SpectatorTargets spectatorTargets = new SpectatorTargets();
    /**
     * Menu listing the players that can be targeted by spectators, with one item template.
     */
    @Getter
    public static class SpectatorTargets {
        @JsonProperty("TITLE")
        private String title = "<dark_gray>Fighters";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();
        @Getter
        public static class Icons {
            /**
             * No material is set. %player%, %team% and %health% fill one entry per fighter, and
             * the last line invites a click to teleport.
             */
            @Getter
            @JsonProperty("TARGET-ITEM")
            private ItemConfig targetItem = new ItemConfig().name("<yellow>%player%").lore(
                    "<dark_gray><st>------------------------",
                    "<gray>Team: <white>%team%",
                    "<gray>Health: <white>%health%",
                    "",
                    "<green>» Click to teleport «"
            );
        }
    }

    /**
     * Places the Setup section under SETUP. No defaults are added here.
     */
    @JsonProperty("SETUP")
    private Setup setup = new Setup();

    /**
     * Places the Cosmetics section under COSMETICS.
     */
    @JsonProperty("COSMETICS")
    private Cosmetics cosmetics = new Cosmetics();

    /**
     * Per-player match history GUI. Title fields accept %player% for the target's name.
     */
    @Getter
    @JsonProperty("MATCH-HISTORY")
    private MatchHistory matchHistory = new MatchHistory();
    /**
     * Match history page: grid size, item placement rules, filler, a per-match template and result
     * labels.
     */
    @Getter
    public static class MatchHistory {
        @Comment("GUI title. %player% = the target player's name.")
        @JsonProperty("TITLE")
        private String title = "<dark_gray>Match History <gray>- <gold>%player%";

        /**
         * 27 is three rows of nine. Six rows, 54, is the upper limit stated in the note.
         */
        @Comment("Total number of slots. Must be a multiple of 9, max 54.")
        @JsonProperty("SIZE")
        private int size = 27;

        /**
         * True by default, so placement relies on centring unless START-SLOT holds a non-negative
         * value.
         */
        @Comment({
            "When true, match items are automatically centred inside the GUI.",
            "Set false to start them at slot 0 (or use START-SLOT)."
        })
        @JsonProperty("CENTER-ITEMS")
        private boolean centerItems = true;

        /**
         * -1 is the default sentinel. With the default SIZE of 27, valid slots run from 0 to 26.
         */
        @Comment("Override the first item slot. Set to -1 to use CENTER-ITEMS logic.")
        @JsonProperty("START-SLOT")
        private int startSlot = -1;

        /**
         * Black pane with a single-space name, placed in every slot no match item takes.
         */
        @Comment("Filler item placed in every unused slot.")
        @JsonProperty("FILLER-ITEM")
        private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE").name(" ");

        /**
         * Typed as the subclass MatchItem so the section also carries USE-PLAYER-HEAD and
         * GLOW-ON-WIN.
         */
        @Getter
        @JsonProperty("MATCH-ITEM")
        private MatchItem matchItem = new MatchItem();
        /**
         * Constructor defaults plus two boolean keys, following the same subclass pattern as the
         * other icons in this file.
         */
        public static class MatchItem extends ItemConfig {
            /**
             * Sets PAPER as the material. With USE-PLAYER-HEAD true by default, the note below
             * says the opponent's head is used instead, so PAPER applies only once that flag is
             * false.
             */
            public MatchItem() {
                this.material("PAPER");
                this.name("<yellow>Match vs <white>%opponent%");
                // %result% receives one of the MESSAGES labels. The other tokens cover score, kit,
                // arena, both health values, duration and date.
                this.lore(
                    "<dark_gray><st>--------------------",
                    "<gray>Result: %result%",
                    "<gray>Score: <white>%score%",
                    "<gray>Kit: <white>%kit%",
                    "<gray>Arena: <white>%arena%",
                    "",
                    "<gray>Your Health: %player_health%",
                    "<gray>Opp Health: %opponent_health%",
                    "",
                    "<gray>Duration: <white>%duration%",
                    "<gray>Played: <white>%date%",
                    "<dark_gray><st>--------------------"
                );
            }

            /**
             * Defaults to true, which means the MATERIAL set above is not the one shown unless
             * this is turned off.
             */
            @Getter
            @Comment({
                "Set to true to show the opponent's player head as the item.",
                "Set to false to use MATERIAL instead."
            })
            @JsonProperty("USE-PLAYER-HEAD")
            private boolean usePlayerHead = true;

            /**
             * Defaults to true. Per its note, it adds a glow only on matches the viewer won.
             */
            @Getter
            @Comment("Enchantment glow on the item when the viewer won this match.")
            @JsonProperty("GLOW-ON-WIN")
            private boolean glowOnWin = true;
        }

        /**
         * Three label strings for %result%, one for each possible outcome.
         */
        @Getter
        @Comment("Result label strings inserted into %result%.")
        @JsonProperty("MESSAGES")
        private Messages messages = new Messages();
        /**
         * WIN, LOSS and DRAW carry their own colour tags, so each result is coloured by its label
         * rather than by the lore line.
         */
        @Getter
        public static class Messages {
            @JsonProperty("WIN")
            private String win = "<green>Win";

            @JsonProperty("LOSS")
            private String loss = "<red>Loss";

            @JsonProperty("DRAW")
            private String draw = "<yellow>Draw";
        }
    }
}
