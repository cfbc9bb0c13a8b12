/*
 * Holds the default sidebar text for each player state as nested objects whose fields are filled
 * by their own initializers and mapped to upper-case keys through @JsonProperty. Each class has a
 * no-arg constructor and Lombok getters, so a freshly built instance already carries the full
 * default layout and is read only through those getters. Layouts are lists of styled lines with
 * %name% placeholders, grouped into lobby, match, event, FFA, spectating and per-group sections.
 * Keyed sections use LinkedHashMap so their defaults keep insertion order. Nested types reuse the
 * simple names Match and Spectate, so which type a field means depends on the class it sits in.
 */
package dev.obvivan.practice.config.sidebar;

import dev.obvivan.practice.dependencies.configura.annotation.merge.Merge;
import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.configura.type.merge.MissingEntries;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters only, no setters, so after construction a field changes only when
 * something writes it directly, such as a deserializer setting fields.
 */
@Getter
@NoArgsConstructor
public class SidebarConfig {

    /**
     * A single styled string rather than a list; its default combines a colour tag and a bold tag
     * in the same angle-bracket form the line lists use.
     */
    @JsonProperty("TITLE")
    private String title = "<gold><b>PRACTICE";

    /**
     * Stored as plain text rather than an enum, so a value outside the listed options is not
     * rejected when read into this field; any check must happen where the value is used.
     */
    @Comment({
            "Controls how player names are displayed in the sidebar.",
            "Options:",
            "  NAME_ONLY            - Just the player name (no prefix, no suffix)",
            "  PREFIX_NAME          - Prefix + Name (no suffix)",
            "  NAME_SUFFIX          - Name + Suffix (no prefix)",
            "  PREFIX_NAME_SUFFIX   - Full format: Prefix + Name + Suffix (default)"
    })
    @JsonProperty("SIDEBAR-NAME-FORMAT")
    private String sidebarNameFormat = "NAME_SUFFIX";

    /**
     * Nested object under the LOBBY key; its defaults come from Lobby's own field initializers,
     * not from this class.
     */
    @JsonProperty("LOBBY")
    private Lobby lobby = new Lobby();

    /**
     * The type here is the outer SidebarConfig.Match, not Spectate.Match; the two share a simple
     * name but hold different fields.
     */
    @Comment({
            "Available variables in every case:",
            "%arena% - Display name of the arena",
            "%ladder% - Display name of the ladder"
    })
    @JsonProperty("MATCH")
    private Match match = new Match();

    /**
     * Keyed by upper-case identifiers such as LMS and SUMO; the default comes from the outer
     * defaultEvent, which is a separate method from Spectate.defaultEvent despite the shared name.
     */
    @JsonProperty("EVENT")
    private Map<String, List<String>> event = defaultEvent();

    /**
     * Inside Ffa the name Spectate refers to Ffa.Spectate, so this object carries FFA spectator
     * lines, not the type used by the next field.
     */
    @JsonProperty("FFA")
    private Ffa ffa = new Ffa();

    /**
     * Resolves to SidebarConfig.Spectate, whose MATCH entry is Spectate.Match and whose EVENT
     * defaults differ from the top-level EVENT map.
     */
    @JsonProperty("SPECTATE")
    private Spectate spectate = new Spectate();

    /**
     * Each default value ends with the same struck-through divider line that closes the main
     * layouts, and the keys must match the group names the annotation text refers to.
     */
    @Comment({
            "First you have to set up the groups in the config.yml",
            "You can add/remove groups to this list",
            "The extension will always be added at the end of the sidebar."
    })
    @Merge(missingEntries = MissingEntries.OMIT)
    @JsonProperty("GROUP-EXTENSIONS")
    private Map<String, List<String>> groupExtensions = defaultGroupExtensions();

    /**
     * Builds a new map on every call, so each SidebarConfig gets its own mutable map, while the
     * line lists inside stay unmodifiable because they come from List.of.
     */
    private static Map<String, List<String>> defaultEvent() {
        // LinkedHashMap keeps the put order below, so iterating the default yields LMS first and
        // JUGGERNAUT last; a plain HashMap would not keep that order.
        Map<String, List<String>> values = new LinkedHashMap<>();
        // Every event list opens and closes with the same grey divider; only the lines between the
        // two dividers vary from entry to entry.
        values.put("LMS", List.of(
                "<gray><st>---------------------",
                "<gold>Last Man Standing",
                "",
                "<white>Alive: <gold>%players%<gray>/<yellow>%alivePlayers% players",
                "<white>Duration: <gold>%duration%",
                "<gray><st>---------------------"
        ));
        // Compared with the OITC entry in Spectate.defaultEvent, this one adds a Lives line with
        // %lives% and a blank line after it, making it 11 lines instead of 9.
        values.put("OITC", List.of(
                "<gray><st>---------------------",
                "<gold>One In The Chamber",
                "",
                "<white>Highest Point:",
                "<gold>%topPlayer% : <yellow>%topScore%",
                "",
                "<white>Lives: <green>%lives%",
                "",
                "<white>Alive: <gold>%players%<gray>/<yellow>%alivePlayers% players",
                "<white>Duration: <gold>%duration%",
                "<gray><st>---------------------"
        ));
        // The only entry using %explosionTime%, and its Alive line shows %alivePlayers% alone
        // instead of the %players%/%alivePlayers% pair the other entries use; the spectator TNTTAG
        // entry is identical.
        values.put("TNTTAG", List.of(
                "<gray><st>---------------------",
                "<gold>TNT Tag",
                "",
                "<white>Explosion in <gold>%explosionTime%s",
                "",
                "<white>Alive: <gold>%alivePlayers% players",
                "<gray><st>---------------------"
        ));
        // BRACKETS and SUMO have the same body apart from the heading: an Enemy line with %enemy%,
        // the alive count, %timeLeft% and a %round% counter.
        values.put("BRACKETS", List.of(
                "<gray><st>---------------------",
                "<gold>Brackets",
                "",
                "<red>Enemy: <white>%enemy%",
                "",
                "<white>Alive: <gold>%players%<gray>/<yellow>%alivePlayers% players",
                "<white>Time Left: <gold>%timeLeft%",
                "",
                "<gray>Round #%round%",
                "<gray><st>---------------------"
        ));
        // A separate List.of literal from BRACKETS, so editing one layout never changes the other.
        values.put("SUMO", List.of(
                "<gray><st>---------------------",
                "<gold>Sumo",
                "",
                "<red>Enemy: <white>%enemy%",
                "",
                "<white>Alive: <gold>%players%<gray>/<yellow>%alivePlayers% players",
                "<white>Time Left: <gold>%timeLeft%",
                "",
                "<gray>Round #%round%",
                "<gray><st>---------------------"
        ));
        // Adds %firedEggs% and %brokenBlocks% lines that the spectator SPLEGG entry leaves out.
        values.put("SPLEGG", List.of(
                "<gray><st>---------------------",
                "<gold>Splegg",
                "",
                "<white>Alive: <gold>%players%<gray>/<yellow>%alivePlayers% players",
                "<white>Time Left: <gold>%timeLeft%",
                "",
                "<white>Eggs fired: <gold>%firedEggs%",
                "<white>Blocks broken: <gold>%brokenBlocks%",
                "<gray><st>---------------------"
        ));
        // Identical to the LMS entry except for its heading line.
        values.put("JUGGERNAUT", List.of(
                "<gray><st>---------------------",
                "<gold>Juggernaut",
                "",
                "<white>Alive: <gold>%players%<gray>/<yellow>%alivePlayers% players",
                "<white>Duration: <gold>%duration%",
                "<gray><st>---------------------"
        ));
        // Hands back the mutable map itself; no copy or unmodifiable wrapper is applied.
        return values;
    }

    /**
     * Supplies two example groups in a new LinkedHashMap per call, so PREMIUM is iterated before
     * SUPREME; each value is a rank line followed by a closing divider.
     */
    private static Map<String, List<String>> defaultGroupExtensions() {
        Map<String, List<String>> values = new LinkedHashMap<>();
        values.put("PREMIUM", List.of(
                "<white>Rank: <red>Premium",
                "<gray><st>---------------------"
        ));
        values.put("SUPREME", List.of(
                "<white>Rank: <gold>Supreme",
                "<gray><st>---------------------"
        ));
        return values;
    }

    /**
     * Groups the lobby layouts: four flat line lists plus two nested objects for the custom-kit
     * and event queue variants.
     */
    @Getter
    @NoArgsConstructor
    public static class Lobby {

        /**
         * The first four lines here, the divider and the %onlinePlayers%, %inFightPlayers% and
         * %inQueuePlayer% counters, are repeated verbatim in PARTY, both duel queue lists and both
         * custom-kit lists, so a change to those counters must be made in each list separately.
         */
        @JsonProperty("NORMAL")
        private List<String> normal = List.of(
                "<gray><st>---------------------",
                "<white>Online: <gold>%onlinePlayers%",
                "<white>In Fights: <gold>%inFightPlayers%",
                "<white>In Queue: <gold>%inQueuePlayer%",
                "",
                "<white>Division: %division%",
                "",
                "<gold>play.mc-server.example",
                "<gray><st>---------------------"
        );

        /**
         * Drops the Division line that NORMAL has and appends a second block after a divider with
         * %partyLeaderNameOnly% and a %maxMember%/%members% count.
         */
        @JsonProperty("PARTY")
        private List<String> party = List.of(
                "<gray><st>---------------------",
                "<white>Online: <gold>%onlinePlayers%",
                "<white>In Fights: <gold>%inFightPlayers%",
                "<white>In Queue: <gold>%inQueuePlayer%",
                "",
                "<gold>play.mc-server.example",
                "<gray><st>---------------------",
                "<gold>Party",
                "<white>Leader: <gold>%partyLeaderNameOnly%",
                "<white>Members: <gold>%maxMember%<gray>/<yellow>%members%",
                "<gray><st>---------------------"
        );

        /**
         * After the shared counters a divider opens a block with %weightClass% and
         * %ladderDisplayName% on one line and an %elapsedTime% line, giving 10 lines in total.
         */
        @JsonProperty("DUEL-QUEUE")
        private List<String> duelQueue = List.of(
                "<gray><st>---------------------",
                "<white>Online: <gold>%onlinePlayers%",
                "<white>In Fights: <gold>%inFightPlayers%",
                "<white>In Queue: <gold>%inQueuePlayer%",
                "<gray><st>---------------------",
                "%weightClass% %ladderDisplayName%",
                "<white>Time: <gold>%elapsedTime%",
                "",
                "<gold>play.mc-server.example",
                "<gray><st>---------------------"
        );

        /**
         * Same as DUEL-QUEUE except %ladderDisplayName% is replaced by %multiQueueLabel% and an
         * extra %multiQueueCurrentLadder% line is added, so it runs 11 lines instead of 10.
         */
        @JsonProperty("DUEL-QUEUE-MULTI")
        private List<String> duelQueueMulti = List.of(
                "<gray><st>---------------------",
                "<white>Online: <gold>%onlinePlayers%",
                "<white>In Fights: <gold>%inFightPlayers%",
                "<white>In Queue: <gold>%inQueuePlayer%",
                "<gray><st>---------------------",
                "%weightClass% %multiQueueLabel%",
                "%multiQueueCurrentLadder%",
                "<white>Time: <gold>%elapsedTime%",
                "",
                "<gold>play.mc-server.example",
                "<gray><st>---------------------"
        );

        /**
         * Read through the Lombok getter getCustomKitQueue(); the nested object holds the HOSTING
         * and JOIN-SEARCH lists.
         */
        @Getter
        @JsonProperty("CUSTOM-KIT-QUEUE")
        private CustomKitQueue customKitQueue = new CustomKitQueue();

        /**
         * Read through getEventQueue(); the nested object holds the IDLE and STARTING lists.
         */
        @Getter
        @JsonProperty("EVENT-QUEUE")
        private EventQueue eventQueue = new EventQueue();

        /**
         * Both lists follow DUEL-QUEUE's shape but replace its %weightClass% line with a fixed
         * heading plus a labelled %ladderDisplayName% line, giving 11 lines each; they differ only
         * in that heading and label.
         */
        @Getter
        @NoArgsConstructor
        public static class CustomKitQueue {

            @JsonProperty("HOSTING")
            private List<String> hosting = List.of(
                    "<gray><st>---------------------",
                    "<white>Online: <gold>%onlinePlayers%",
                    "<white>In Fights: <gold>%inFightPlayers%",
                    "<white>In Queue: <gold>%inQueuePlayer%",
                    "<gray><st>---------------------",
                    "<gold>Custom Kit Host",
                    "<white>Kit: <gold>%ladderDisplayName%",
                    "<white>Time: <gold>%elapsedTime%",
                    "",
                    "<gold>play.mc-server.example",
                    "<gray><st>---------------------"
            );

            @JsonProperty("JOIN-SEARCH")
            private List<String> joinSearch = List.of(
                    "<gray><st>---------------------",
                    "<white>Online: <gold>%onlinePlayers%",
                    "<white>In Fights: <gold>%inFightPlayers%",
                    "<white>In Queue: <gold>%inQueuePlayer%",
                    "<gray><st>---------------------",
                    "<gold>Custom Kit Queue",
                    "<white>Searching: <gold>%ladderDisplayName%",
                    "<white>Time: <gold>%elapsedTime%",
                    "",
                    "<gold>play.mc-server.example",
                    "<gray><st>---------------------"
            );
        }

        /**
         * Unlike the other lobby lists these omit the three counter lines; STARTING is IDLE with a
         * %timeLeft% line and a blank line inserted, 10 lines against IDLE's 8.
         */
        @Getter
        @NoArgsConstructor
        public static class EventQueue {

            @JsonProperty("IDLE")
            private List<String> idle = List.of(
                    "<gray><st>---------------------",
                    "<gold>Event Queue",
                    "",
                    "<white>Event: <gold>%eventName%",
                    "<white>Players: <gold>%maxPlayer%<gray>/<yellow>%player%",
                    "",
                    "<gold>play.mc-server.example",
                    "<gray><st>---------------------"
            );

            @JsonProperty("STARTING")
            private List<String> starting = List.of(
                    "<gray><st>---------------------",
                    "<gold>Event Queue",
                    "",
                    "<white>Event: <gold>%eventName%",
                    "<white>Players: <gold>%maxPlayer%<gray>/<yellow>%player%",
                    "",
                    "<white>Starting in: <gold>%timeLeft%",
                    "",
                    "<gold>play.mc-server.example",
                    "<gray><st>---------------------"
            );
        }
    }

    /**
     * Holds the match layouts for DUEL and the three party modes, per-ladder overrides, and
     * single-string settings for round symbols and bed markers.
     */
    @Getter
    @NoArgsConstructor
    public static class Match {

        /**
         * Any string is accepted here, including one of several characters, since the field is a
         * plain String.
         */
        @JsonProperty("ROUND-SYMBOL")
        private String roundSymbol = "⬤";

        /**
         * By the rule in the annotation, with the default 3 a match needing 3 wins shows repeated
         * symbols while one needing 4 shows won/total; a value of 0 would send every match with at
         * least one win needed to the won/total form.
         */
        @Comment("If wins-needed is above this, show rounds as won/total instead of repeated symbols.")
        @JsonProperty("ROUND-SYMBOL-MAX-ROUNDS")
        private int roundSymbolMaxRounds = 3;

        /**
         * Holds its two markers as single styled strings rather than line lists.
         */
        @JsonProperty("BED-STATUS")
        private BedStatus bedStatus = new BedStatus();

        @Getter
        @NoArgsConstructor
        public static class BedStatus {

            @JsonProperty("NOT-DESTROYED")
            private String notDestroyed = "<green>✓";

            @JsonProperty("DESTROYED")
            private String destroyed = "<red>✗";
        }

        /**
         * The only match layout showing both %ping% and %enemyPing%; the party layouts show %ping%
         * alone.
         */
        @Comment("Basic sidebars if the ladder doesn't have a special one")
        @JsonProperty("DUEL")
        private List<String> duel = List.of(
                "<gray><st>---------------------",
                "<gold><b>Info",
                "  <white>Fighting: <yellow>%enemyNameOnly%",
                "  <white>Duration: <yellow>%roundDuration%",
                "  <white>Ping: <green>%ping%<gray>ms | <red>%enemyPing%<gray>ms",
                "",
                "<gold>play.mc-server.example",
                "<gray><st>---------------------"
        );

        /**
         * Replaces the opponent line with a %players%/%alivePlayers% count.
         */
        @JsonProperty("PARTY_FFA")
        private List<String> partyFfa = List.of(
                "<gray><st>---------------------",
                "<gold><b>Info",
                "  <white>Players: <gold>%players%<gray>/<yellow>%alivePlayers%",
                "  <white>Duration: <yellow>%roundDuration%",
                "  <white>Ping: <green>%ping% ms",
                "",
                "<gold>play.mc-server.example",
                "<gray><st>---------------------"
        );

        /**
         * Keys for the party layouts use underscores, unlike the hyphenated keys elsewhere, so a
         * file must spell them exactly this way; this layout uses the numbered %team1...% and
         * %team2...% placeholders.
         */
        @JsonProperty("PARTY_SPLIT")
        private List<String> partySplit = List.of(
                "<gray><st>---------------------",
                "<gold><b>Info",
                "  <white>Duration: <yellow>%roundDuration%",
                "  <white>Ping: <green>%ping% ms",
                "",
                " %team1name%<gray>: %team1color%%team1players%<gray>/<green>%team1alivePlayers%",
                " %team2name%<gray>: %team2color%%team2players%<gray>/<green>%team2alivePlayers%",
                "",
                "<gold>play.mc-server.example",
                "<gray><st>---------------------"
        );

        /**
         * Same shape as PARTY_SPLIT but with %partyTeam...% and %enemyTeam...% placeholders
         * instead of numbered teams.
         */
        @JsonProperty("PARTY_VS_PARTY")
        private List<String> partyVsParty = List.of(
                "<gray><st>---------------------",
                "<gold><b>Info",
                "  <white>Duration: <yellow>%roundDuration%",
                "  <white>Ping: <green>%ping% ms",
                "",
                " %partyTeamName%<gray>: %partyTeamColor%%partyTeamPlayers%<gray>/<green>%partyTeamAlivePlayers%",
                " %enemyTeamName%<gray>: %enemyTeamColor%%enemyTeamPlayers%<gray>/<green>%enemyTeamAlivePlayers%",
                "",
                "<gold>play.mc-server.example",
                "<gray><st>---------------------"
        );

        /**
         * Keyed by upper-case ladder identifiers; the default holds eight keys built from five
         * LadderLines factories.
         */
        @Comment({
                "Here you can set the sidebar for",
                "specific ladders."
        })
        @Merge(missingEntries = MissingEntries.OMIT)
        @JsonProperty("LADDER")
        private Map<String, LadderLines> ladder = defaultLadder();

        /**
         * Builds a new LinkedHashMap on each call, so each Match instance owns its map and the
         * entries iterate in the order put here.
         */
        private static Map<String, LadderLines> defaultLadder() {
            Map<String, LadderLines> values = new LinkedHashMap<>();
            values.put("SUMO", LadderLines.matchSumo());
            values.put("PEARLFIGHT", LadderLines.matchPearlfight());
            values.put("BOXING", LadderLines.matchBoxing());
            values.put("BEDWARS", LadderLines.matchBedwars());
            // FIREBALL takes its default from matchBedwars, the same factory BEDWARS uses.
            values.put("FIREBALL", LadderLines.matchBedwars());
            // BRIDGES, MLGRUSH and BATTLERUSH all draw from matchBridges, so changing that factory
            // changes all three defaults.
            values.put("BRIDGES", LadderLines.matchBridges());
            values.put("MLGRUSH", LadderLines.matchBridges());
            values.put("BATTLERUSH", LadderLines.matchBridges());
            return values;
        }
    }

    /**
     * Groups the FFA layouts into GAME and SPECTATE, each offering BUILD and NON-BUILD variants.
     */
    @Getter
    @NoArgsConstructor
    public static class Ffa {

        @Comment({
                "Available session placeholders:",
                "  %ffa_session_kills%, %ffa_session_deaths%, %ffa_session_streak%, %ffa_session_best_streak%",
                "Available global placeholders:",
                "  %ffa_global_kills%, %ffa_global_deaths%, %ffa_global_kdr%",
                "Other placeholders: %players%, %spectators%, %arena%, %ladder%, %nextReset%, %ping%"
        })
        @JsonProperty("GAME")
        private Game game = new Game();

        /**
         * BUILD and NON-BUILD are identical except for one FFA Info line: BUILD shows %nextReset%
         * where NON-BUILD shows %arena%.
         */
        @Getter
        @NoArgsConstructor
        public static class Game {

            @JsonProperty("BUILD")
            private List<String> build = List.of(
                    "<gray><st>---------------------",
                    "<gold><b>Session",
                    "  <white>Kills: <green>%ffa_session_kills% <gray>| <white>Deaths: <red>%ffa_session_deaths%",
                    "  <white>Streak: <yellow>%ffa_session_streak% <gray>(Best: <yellow>%ffa_session_best_streak%<gray>)",
                    "",
                    "<gold><b>Global",
                    "  <white>Kills: <green>%ffa_global_kills% <gray>| <white>Deaths: <red>%ffa_global_deaths%",
                    "  <white>KDR: <yellow>%ffa_global_kdr%",
                    "",
                    "<gold><b>FFA Info",
                    "  <white>Players: <yellow>%players%",
                    "  <white>Next Reset: <yellow>%nextReset%",
                    "",
                    "<gold>play.mc-server.example",
                    "<gray><st>---------------------"
            );

            @JsonProperty("NON-BUILD")
            private List<String> nonBuild = List.of(
                    "<gray><st>---------------------",
                    "<gold><b>Session",
                    "  <white>Kills: <green>%ffa_session_kills% <gray>| <white>Deaths: <red>%ffa_session_deaths%",
                    "  <white>Streak: <yellow>%ffa_session_streak% <gray>(Best: <yellow>%ffa_session_best_streak%<gray>)",
                    "",
                    "<gold><b>Global",
                    "  <white>Kills: <green>%ffa_global_kills% <gray>| <white>Deaths: <red>%ffa_global_deaths%",
                    "  <white>KDR: <yellow>%ffa_global_kdr%",
                    "",
                    "<gold><b>FFA Info",
                    "  <white>Players: <yellow>%players%",
                    "  <white>Arena: <green>%arena%",
                    "",
                    "<gold>play.mc-server.example",
                    "<gray><st>---------------------"
            );
        }

        /**
         * Inside Ffa this Spectate means Ffa.Spectate, because a member type of the enclosing
         * class shadows the outer SidebarConfig.Spectate.
         */
        @JsonProperty("SPECTATE")
        private Spectate spectate = new Spectate();

        /**
         * Spectator FFA layouts have no session or global stat blocks; BUILD again differs from
         * NON-BUILD only by its %nextReset% line.
         */
        @Getter
        @NoArgsConstructor
        public static class Spectate {

            @JsonProperty("BUILD")
            private List<String> build = List.of(
                    "<gray><st>---------------------",
                    "<gold><b>FFA Info",
                    "  <white>Player: <yellow>%players%",
                    "  <white>Spectators: <yellow>%spectators%",
                    "  <white>Next Reset: <yellow>%nextReset%",
                    "",
                    "  <white>Arena: <green>%arena%",
                    "",
                    "<gold>play.mc-server.example",
                    "<gray><st>---------------------"
            );

            @JsonProperty("NON-BUILD")
            private List<String> nonBuild = List.of(
                    "<gray><st>---------------------",
                    "<gold><b>FFA Info",
                    "  <white>Player: <yellow>%players%",
                    "  <white>Spectators: <yellow>%spectators%",
                    "",
                    "  <white>Arena: <green>%arena%",
                    "",
                    "<gold>play.mc-server.example",
                    "<gray><st>---------------------"
            );
        }
    }

    /**
     * Spectator layouts; by Java's scoping, the names Match and defaultEvent inside this class
     * find its own members before the outer ones.
     */
    @Getter
    @NoArgsConstructor
    public static class Spectate {

        /**
         * Match here means Spectate.Match, which holds only line lists and a ladder map, without
         * the round-symbol and bed-status settings of the outer Match.
         */
        @JsonProperty("MATCH")
        private Match match = new Match();

        /**
         * This unqualified call resolves to Spectate.defaultEvent, the nearest declaration, so
         * this map gets the reduced event lines rather than the outer ones.
         */
        @JsonProperty("EVENT")
        private Map<String, List<String>> event = defaultEvent();

        /**
         * A two-line block ending with the divider, the same form as the GROUP-EXTENSIONS values.
         */
        @Comment("Permission: ap.admin.scoreboard")
        @JsonProperty("ADMIN-EXTENSION")
        private List<String> adminExtension = List.of(
                "<white>Arenas: <gold>%arenas%<gray>/<yellow>%enabledArenas%",
                "<gray><st>---------------------"
        );

        /**
         * Same seven keys in the same order as the outer defaultEvent, but with no Enemy line in
         * BRACKETS or SUMO, no Lives line in OITC and no egg or block counts in SPLEGG; LMS,
         * TNTTAG and JUGGERNAUT match the outer entries.
         */
        private static Map<String, List<String>> defaultEvent() {
            Map<String, List<String>> values = new LinkedHashMap<>();
            values.put("LMS", List.of(
                    "<gray><st>---------------------",
                    "<gold>Last Man Standing",
                    "",
                    "<white>Alive: <gold>%players%<gray>/<yellow>%alivePlayers% players",
                    "<white>Duration: <gold>%duration%",
                    "<gray><st>---------------------"
            ));
            values.put("OITC", List.of(
                    "<gray><st>---------------------",
                    "<gold>One In The Chamber",
                    "",
                    "<white>Highest Point:",
                    "<gold>%topPlayer% : <yellow>%topScore%",
                    "",
                    "<white>Alive: <gold>%players%<gray>/<yellow>%alivePlayers% players",
                    "<white>Duration: <gold>%duration%",
                    "<gray><st>---------------------"
            ));
            values.put("TNTTAG", List.of(
                    "<gray><st>---------------------",
                    "<gold>TNT Tag",
                    "",
                    "<white>Explosion in <gold>%explosionTime%s",
                    "",
                    "<white>Alive: <gold>%alivePlayers% players",
                    "<gray><st>---------------------"
            ));
            values.put("BRACKETS", List.of(
                    "<gray><st>---------------------",
                    "<gold>Brackets",
                    "",
                    "<white>Alive: <gold>%players%<gray>/<yellow>%alivePlayers% players",
                    "<white>Time Left: <gold>%timeLeft%",
                    "",
                    "<gray>Round #%round%",
                    "<gray><st>---------------------"
            ));
            values.put("SUMO", List.of(
                    "<gray><st>---------------------",
                    "<gold>Sumo",
                    "",
                    "<white>Alive: <gold>%players%<gray>/<yellow>%alivePlayers% players",
                    "<white>Time Left: <gold>%timeLeft%",
                    "",
                    "<gray>Round #%round%",
                    "<gray><st>---------------------"
            ));
            values.put("SPLEGG", List.of(
                    "<gray><st>---------------------",
                    "<gold>Splegg",
                    "",
                    "<white>Alive: <gold>%players%<gray>/<yellow>%alivePlayers% players",
                    "<white>Time Left: <gold>%timeLeft%",
                    "<gray><st>---------------------"
            ));
            values.put("JUGGERNAUT", List.of(
                    "<gray><st>---------------------",
                    "<gold>Juggernaut",
                    "",
                    "<white>Alive: <gold>%players%<gray>/<yellow>%alivePlayers% players",
                    "<white>Duration: <gold>%duration%",
                    "<gray><st>---------------------"
            ));
            // Like the outer version, returns a new mutable map on every call.
            return values;
        }

        /**
         * Every list here opens its Info block with Kit (%ladder%) and Arena (%arena%) lines, and
         * none shows ping.
         */
        @Getter
        @NoArgsConstructor
        public static class Match {

            @JsonProperty("DUEL")
            private List<String> duel = List.of(
                    "<gray><st>---------------------",
                    "<gold><b>Info",
                    "  <white>Kit: <yellow>%ladder%",
                    "  <white>Arena: <yellow>%arena%",
                    "  <white>Duration: <yellow>%roundDuration%",
                    "",
                    "<gold>play.mc-server.example",
                    "<gray><st>---------------------"
            );

            @JsonProperty("PARTY_FFA")
            private List<String> partyFfa = List.of(
                    "<gray><st>---------------------",
                    "<gold><b>Info",
                    "  <white>Kit: <yellow>%ladder%",
                    "  <white>Arena: <yellow>%arena%",
                    "  <white>Duration: <yellow>%roundDuration%",
                    "",
                    "  <white>Players: <gold>%players%<gray>/<yellow>%alivePlayers%",
                    "",
                    "<gold>play.mc-server.example",
                    "<gray><st>---------------------"
            );

            /**
             * PARTY_SPLIT and PARTY_VS_PARTY here are line-for-line identical, both using
             * %team1...% and %team2...%, unlike the outer Match, where PARTY_VS_PARTY uses
             * %partyTeam...% and %enemyTeam...%.
             */
            @JsonProperty("PARTY_SPLIT")
            private List<String> partySplit = List.of(
                    "<gray><st>---------------------",
                    "<gold><b>Info",
                    "  <white>Kit: <yellow>%ladder%",
                    "  <white>Arena: <yellow>%arena%",
                    "  <white>Duration: <yellow>%roundDuration%",
                    "",
                    " %team1name%<gray>: %team1color%%team1players%<gray>/<green>%team1alivePlayers%",
                    " %team2name%<gray>: %team2color%%team2players%<gray>/<green>%team2alivePlayers%",
                    "",
                    "<gold>play.mc-server.example",
                    "<gray><st>---------------------"
            );

            @JsonProperty("PARTY_VS_PARTY")
            private List<String> partyVsParty = List.of(
                    "<gray><st>---------------------",
                    "<gold><b>Info",
                    "  <white>Kit: <yellow>%ladder%",
                    "  <white>Arena: <yellow>%arena%",
                    "  <white>Duration: <yellow>%roundDuration%",
                    "",
                    " %team1name%<gray>: %team1color%%team1players%<gray>/<green>%team1alivePlayers%",
                    " %team2name%<gray>: %team2color%%team2players%<gray>/<green>%team2alivePlayers%",
                    "",
                    "<gold>play.mc-server.example",
                    "<gray><st>---------------------"
            );

            /**
             * Same eight ladder keys as the outer Match LADDER map, filled from the spectate
             * factories instead, and carrying the same merge annotation.
             */
            @Merge(missingEntries = MissingEntries.OMIT)
            @JsonProperty("LADDER")
            private Map<String, LadderLines> ladder = defaultLadder();

            /**
             * As in the outer defaultLadder, FIREBALL reuses spectateBedwars and MLGRUSH and
             * BATTLERUSH reuse spectateBridges, in a new LinkedHashMap per call.
             */
            private static Map<String, LadderLines> defaultLadder() {
                Map<String, LadderLines> values = new LinkedHashMap<>();
                values.put("SUMO", LadderLines.spectateSumo());
                values.put("PEARLFIGHT", LadderLines.spectatePearlfight());
                values.put("BOXING", LadderLines.spectateBoxing());
                values.put("BEDWARS", LadderLines.spectateBedwars());
                values.put("FIREBALL", LadderLines.spectateBedwars());
                values.put("BRIDGES", LadderLines.spectateBridges());
                values.put("MLGRUSH", LadderLines.spectateBridges());
                values.put("BATTLERUSH", LadderLines.spectateBridges());
                return values;
            }
        }
    }

}
