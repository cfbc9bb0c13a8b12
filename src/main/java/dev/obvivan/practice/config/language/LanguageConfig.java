/*
 * Holds player-facing message texts as a tree of plain objects, with Jackson's @JsonProperty
 * naming the file key for each field and each nested static class forming a nested section. Every
 * field gets its default from an initializer or a small static factory, so an instance made by the
 * no-arg constructor already carries a usable set of texts, and a key present in the language file
 * replaces the matching default. Lombok's @Getter on each class generates the only accessors and
 * there are no setters, so other code reads a text through chained getters such as
 * getArena().getCreate().getNameTaken(). The strings mix angle-bracket color and style tags with
 * %name% tokens that other code fills in.
 */
package dev.obvivan.practice.config.language;

import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;

@Getter
public class LanguageConfig {

    /**
     * A file entry for CONSOLE-NAME replaces the whole default, tags included. A translation that
     * drops the leading red tag therefore also drops the color; the same holds for every string in
     * this class.
     */
    @JsonProperty("CONSOLE-NAME")
    private String consoleName = "<red>Console";

    /**
     * Fixed text with no tokens. Only the file can change it, because no setter exists.
     */
    @JsonProperty("CANT-USE-CONSOLE")
    private String cantUseConsole = "<red>You can't use this command from the console.";

    /**
     * Plain notice with no tokens, held at the root rather than under a section, so its key path
     * is just RELOAD-DISABLED.
     */
    @JsonProperty("RELOAD-DISABLED")
    private String reloadDisabled = "<red>Reload is disabled. Please completely restart the server.";

    /**
     * The plugin name is literal text inside this default, not a token, so changing it means
     * editing the string itself.
     */
    @JsonProperty("STARTUP-NOT-READY")
    private String startupNotReady = "<red>AstralPractice has not yet loaded all the necessary data.";

    @JsonProperty("PLUGIN-LOADING-MESSAGE")
    private String pluginLoadingMessage = "<red>The server is still loading, please wait...";

    /**
     * Fixed text with no tokens; it sits at the root next to the other startup and login notices.
     */
    @JsonProperty("DUPLICATE-USERNAME-KICK")
    private String duplicateUsernameKick = "<red>A player with your username is already logged in on this server!";

    /**
     * Top-level key whose text names a setup file; no token carries the file name.
     */
    @JsonProperty("CANT-READ-DATABASE-FILE")
    private String cantReadDatabaseFile = "<red>Could not read database setup file";

    @JsonProperty("CANT-USE-COMMAND")
    private String cantUseCommand = "<red>You can't use this command right now.";

    /**
     * Takes %seconds% and %secondName%. If other code fills them with 5 and the plural from
     * SECOND-NAME, the line reads "You have to wait 5 seconds before using this again." The count
     * and word are yellow, and the color switches back to red after them.
     */
    @JsonProperty("WAIT-FOR-COOLDOWN")
    private String waitForCooldown = "<red>You have to wait <yellow>%seconds% %secondName% <red>before using this again.";

    /**
     * Initialized here so that a file leaving out AUTO-SAVE still yields a filled object. Every
     * object field in this class follows the same pattern, so a section missing from the file
     * keeps its defaults.
     */
    @JsonProperty("AUTO-SAVE")
    private AutoSave autoSave = new AutoSave();

    /**
     * Takes %unranked% and %ranked% with no color tag in front of either, so whatever tags those
     * values bring decide their look; only the fixed words after each token are yellow.
     */
    @JsonProperty("GAMES-RESET")
    private String gamesReset = "%unranked% <yellow>and %ranked% <yellow>have been reset.";

    /**
     * Fixed warning text with no tokens, kept at the root of the file.
     */
    @JsonProperty("SET-SERVER-LOBBY")
    private String setServerLobby = "<red>You should set the server lobby. Until you do, most of the plugin features won't work.";

    /**
     * Section holding the singular and plural time words; see the SecondName class for the unusual
     * keys.
     */
    @JsonProperty("SECOND-NAME")
    private SecondName secondName = new SecondName();

    /**
     * Section holding the chat line formats, whose tokens use doubled percent signs.
     */
    @JsonProperty("GENERAL-CHAT")
    private GeneralChat generalChat = new GeneralChat();

    @JsonProperty("COMMAND")
    private Command command = new Command();

    /**
     * ARENA section; its nested Create and Selector classes are separate from Ladder's classes of
     * the same names.
     */
    @JsonProperty("ARENA")
    private Arena arena = new Arena();

    /**
     * LADDER section, holding creation, status, selector, ladder-type and kit-editor texts.
     */
    @JsonProperty("LADDER")
    private Ladder ladder = new Ladder();

    @JsonProperty("DUEL-ROUND-SELECTOR")
    private DuelRoundSelector duelRoundSelector = new DuelRoundSelector();

    /**
     * EVENT section, including the round titles under DUEL and the map scanning texts.
     */
    @JsonProperty("EVENT")
    private Event event = new Event();

    /**
     * PARTY section. Inside Arena.Selector and Ladder.Selector, the simple name Party refers to
     * their own nested classes instead of this one.
     */
    @JsonProperty("PARTY")
    private Party party = new Party();

    /**
     * SPECTATE section. Its nested Match class is a different type from the one behind the root
     * field match.
     */
    @JsonProperty("SPECTATE")
    private Spectate spectate = new Spectate();

    @JsonProperty("LEADERBOARD")
    private Leaderboard leaderboard = new Leaderboard();

    @JsonProperty("PROFILE")
    private Profile profile = new Profile();

    /**
     * CUSTOM-PLAYER-KIT section, holding the kit share block and the /copykit texts.
     */
    @JsonProperty("CUSTOM-PLAYER-KIT")
    private CustomPlayerKit customPlayerKit = new CustomPlayerKit();

    /**
     * QUEUES section, split into unranked, ranked, custom and multi parts plus shared queue texts.
     */
    @JsonProperty("QUEUES")
    private Queues queues = new Queues();

    @JsonProperty("MATCH")
    private Match match = new Match();

    /**
     * FFA section. Within Arena.ArenaTypes, the name Ffa refers to that class's own nested Ffa,
     * not to this type.
     */
    @JsonProperty("FFA")
    private Ffa ffa = new Ffa();

    /**
     * FIGHT section; at present its only content is the death message set.
     */
    @JsonProperty("FIGHT")
    private Fight fight = new Fight();

    /**
     * Start and end notices for an auto save. In both, the trailing yellow tag colors only the
     * final period.
     */
    @Getter
    public static class AutoSave {
        @JsonProperty("STARTED")
        private String started = "<gold>AstralPractice auto save has <green>started<yellow>.";

        @JsonProperty("ENDED")
        private String ended = "<gold>AstralPractice auto save has <green>ended<yellow>.";
    }

    /**
     * The keys 1SEC and 1<SEC must appear in the file exactly like this, including the leading
     * digit and the '<' character, or the entries will not map onto these fields. The field named
     * moreThanOneSecond holds the plural word.
     */
    @Getter
    public static class SecondName {
        /**
         * A Java field name can't start with a digit, so the key 1SEC maps to a differently named
         * field. Callers read it through getOneSecond().
         */
        @JsonProperty("1SEC")
        private String oneSecond = "second";
        /**
         * Read through getMoreThanOneSecond(). Several messages in this class put a %secondName%
         * token right after %seconds%, so both words here need to read correctly after a number.
         */
        @JsonProperty("1<SEC")
        private String moreThanOneSecond = "seconds";
    }

    /**
     * Chat line formats. Unlike the rest of this class, their tokens use doubled percent signs,
     * such as %%player%% and %%message%%. A replacement text must keep that doubled form, because
     * a single-percent %player% is different text.
     */
    @Getter
    public static class GeneralChat {

        /**
         * Takes %%division%%, %%player%% and %%message%%. A reset tag sits between the division
         * part and the gray name, and the message itself is white.
         */
        @Comment("Group chat overwrites this.")
        @JsonProperty("SERVER-CHAT")
        private String serverChat = "%%division%% <dark_gray>| <reset><gray>%%player%%: <white>%%message%%";

        /**
         * Party chat format using the same doubled-percent tokens. The bracketed label is bold
         * dark aqua, and a reset tag follows it before the name.
         */
        @JsonProperty("PARTY-CHAT")
        private String partyChat = "<dark_gray>[<dark_aqua><bold>Party<dark_gray>] <reset><aqua>%%player%%<white>: <gray>%%message%%";

        /**
         * Staff chat format using the same doubled-percent tokens, with a yellow bracketed label.
         */
        @JsonProperty("STAFF-CHAT")
        private String staffChat = "<dark_gray>[<yellow>StaffChat<dark_gray>] <reset><gray>%%player%%: <white>%%message%%";
    }

    /**
     * Arena setup, copying and editing texts plus five subsections. Its nested Create and Selector
     * share names with Ladder's nested classes but are separate types with different defaults. For
     * example, FEW-CHAR says 4 letters here and 2 in Ladder.Create.
     */
    @Getter
    public static class Arena {

        /**
         * Takes %arena%. It pairs with LAST-COPY-DELETED below as the before and after texts of
         * removing a copy.
         */
        @JsonProperty("DELETE-LAST-COPY")
        private String deleteLastCopy = "<yellow>Deleting last copy for arena <red>%arena%<yellow>. This may take a while..";

        @JsonProperty("LAST-COPY-DELETED")
        private String lastCopyDeleted = "<yellow>Last copy for arena <red>%arena% <yellow>has been successfully deleted.";

        /**
         * Takes %arena%. This is the opening text of the copy flow that ends in either
         * COPY-GENERATED or ERROR-DURING-COPY-GENERATE.
         */
        @JsonProperty("GENERATE-COPY")
        private String generateCopy = "<yellow>Generating copy for arena <red>%arena%<yellow>. This may take a while..";

        /**
         * Takes %arena%, %progress_bar% and %progress_percent%. One more percent sign follows the
         * percent token before the closing parenthesis, so with the token replaced by 40 the tail
         * reads "(40%)".
         */
        @JsonProperty("ACTION-BAR-MSG")
        private String actionBarMsg = "<yellow>Generating copy for <gold>%arena%<yellow>. Progress: <green>%progress_bar% <reset><white>(%progress_percent%%)";

        /**
         * Takes %arena%. Its key differs from the success text's key only in wording, so the two
         * are easy to swap by mistake when editing the file.
         */
        @JsonProperty("ERROR-DURING-COPY-GENERATE")
        private String errorDuringCopyGenerate = "<red>There was an error happened, while generating the arena copy for <yellow>%arena%<red>.";

        @JsonProperty("COPY-GENERATED")
        private String copyGenerated = "<green>New copy for arena <yellow>%arena% <green>has been successfully generated.";

        /**
         * Section holding coordinate formatting and the placeholder texts for absent or unneeded
         * locations.
         */
        @JsonProperty("LOCATION-CONVERSION")
        private LocationConversion locationConversion = new LocationConversion();

        @JsonProperty("STATUS-CHANGE")
        private StatusChange statusChange = new StatusChange();

        /**
         * Fixed text with no tokens, shown under the ARENA section rather than in STATUS-CHANGE.
         */
        @JsonProperty("NO-AVAILABLE-LOCATION")
        private String noAvailableLocation = "<red>Arena has no available location.";

        /**
         * Section holding the name validation texts used when an arena is created.
         */
        @JsonProperty("CREATE")
        private Create create = new Create();

        /**
         * Fixed text with no tokens. It differs from CANT-EDIT-ARENA-WITH-COPIES below, which
         * names the arena.
         */
        @JsonProperty("CANT-EDIT-COPIES")
        private String cantEditCopies = "<red>You can't edit anything in the arena copy world!";

        /**
         * Takes %arena%. A red tag follows the token, so the closing parenthesis is red whatever
         * tags the arena name carries.
         */
        @JsonProperty("CANT-EDIT-ARENA-WITH-COPIES")
        private String cantEditArenaWithCopies = "<red>You can't edit arenas that have copies. (%arena%<red>)";

        /**
         * Fixed text with no tokens about editing an arena that has a running match.
         */
        @JsonProperty("CANT-EDIT-ARENA-WITH-MATCH")
        private String cantEditArenaWithMatch = "<red>You cannot edit an arena that is currently hosting a match.";

        /**
         * Fixed text with no tokens about saving chest contents during regeneration.
         */
        @JsonProperty("ARENA-REGEN-FAILED-CHEST")
        private String arenaRegenFailedChest = "<red>Arena regen failed to save chest contents.";

        /**
         * Section holding the ladder and arena picking texts, with duel and party subsections.
         */
        @JsonProperty("SELECTOR")
        private Selector selector = new Selector();

        /**
         * Section holding the display name and description for each arena type.
         */
        @JsonProperty("ARENA-TYPES")
        private ArenaTypes arenaTypes = new ArenaTypes();

        /**
         * Location display texts. CONVERSION lays out coordinates through %x%, %y% and %z%, so the
         * values 10, 64 and -3 give "10, 64, -3". LOCATION-NULL and LOCATION-NOT-REQUIRED are
         * whole texts with no tokens.
         */
        @Getter
        public static class LocationConversion {
            @JsonProperty("CONVERSION")
            private String conversion = "%x%, %y%, %z%";
            @JsonProperty("LOCATION-NULL")
            private String locationNull = "<red>NULL";
            @JsonProperty("LOCATION-NOT-REQUIRED")
            private String locationNotRequired = "<dark_gray>Not Required";
        }

        /**
         * Reasons an arena can't be enabled or disabled. The digits in CANT-DISABLE1 and
         * CANT-DISABLE2 are part of the keys. A Java field can be renamed without touching
         * existing files, but changing a key string breaks the mapping to them.
         */
        @Getter
        public static class StatusChange {
            @JsonProperty("NO-ICON")
            private String noIcon = "<red>You have to set the arenas icon before enabling.";
            @JsonProperty("NO-CUBOID")
            private String noCuboid = "<red>You have to set both corners before enabling the arena.";
            @JsonProperty("NO-SPAWN-POSITIONS")
            private String noSpawnPositions = "<red>You have to set the spawn positions before enabling the arena.";
            /**
             * Counterpart of NO-SPAWN-POSITIONS for the FFA positions.
             */
            @JsonProperty("NO-FFA-POSITIONS")
            private String noFfaPositions = "<red>You have to add FFA spawn positions before enabling the arena.";
            @JsonProperty("NO-LADDER-ASSIGNED")
            private String noLadderAssigned = "<red>At least one ladder must be assigned to the arena before enabling the arena.";
            /**
             * Both this text and NO-PORTAL speak of exactly two locations as fixed words, not
             * tokens.
             */
            @JsonProperty("NO-BED")
            private String noBed = "<red>You must set the two bed locations before enabling the arena.";
            @JsonProperty("NO-PORTAL")
            private String noPortal = "<red>You must set the two portal locations before enabling the arena.";
            /**
             * Refers to a running match. Its sibling CANT-DISABLE2 covers an arena that is being
             * copied.
             */
            @JsonProperty("CANT-DISABLE1")
            private String cantDisable1 = "<red>You can't disable an arena that currently has a match in it.";
            @JsonProperty("CANT-DISABLE2")
            private String cantDisable2 = "<red>You can't disable an arena while it is copying.";
        }

        /**
         * Name validation texts for arena creation. The limits 4 and 16 in FEW-CHAR and MANY-CHAR
         * are literal words, not tokens, so they won't follow a change to the actual checks.
         */
        @Getter
        public static class Create {
            /**
             * Takes %arena%. The name is yellow and the rest of the text is green.
             */
            @JsonProperty("ARENA-CREATED")
            private String arenaCreated = "<yellow>%arena% <green>arena has been created.";
            @JsonProperty("NO-NAME")
            private String noName = "<red>Please type the name in the second line.";
            @JsonProperty("ONLY-ALPHANUMERIC")
            private String onlyAlphanumeric = "<red>You can only use alphanumeric characters.";
            /**
             * Separate from ONLY-ALPHANUMERIC, so each of the two name rules has its own text.
             */
            @JsonProperty("NO-ACCENTS")
            private String noAccents = "<red>You cannot use accents in the name.";
            @JsonProperty("FEW-CHAR")
            private String fewChar = "<red>The name must have at least 4 letters.";
            @JsonProperty("MANY-CHAR")
            private String manyChar = "<red>The name cannot be longer than 16 letters.";
            /**
             * Fixed text with no tokens; Ladder.Create has its own NAME-TAKEN with the word
             * Ladder.
             */
            @JsonProperty("NAME-TAKEN")
            private String nameTaken = "<red>Arena name is already in use.";
        }

        /**
         * Inside this class the simple names Duel and Party mean the nested classes below, not
         * LanguageConfig.Party. Java resolves a simple type name to the innermost enclosing
         * declaration first.
         */
        @Getter
        public static class Selector {
            /**
             * Same default as the matching key in Ladder.Selector and DuelRoundSelector, but each
             * lives at its own key path and is edited separately.
             */
            @JsonProperty("LADDER-NOT-AVAILABLE")
            private String ladderNotAvailable = "<red>This ladder is not available anymore.";
            @JsonProperty("LADDER-FROZEN")
            private String ladderFrozen = "<red>This ladder is frozen, so you cannot start a new game with it.";
            @JsonProperty("DUEL")
            private Duel duel = new Duel();
            /**
             * Typed as Arena.Selector.Party, whose six texts differ from the root PARTY section.
             */
            @JsonProperty("PARTY")
            private Party party = new Party();

            /**
             * Duel-side selector texts, with no tokens in either of them.
             */
            @Getter
            public static class Duel {
                @JsonProperty("TARGET-LEFT")
                private String targetLeft = "<red>Player has left the server.";
                @JsonProperty("ARENA-NOT-AVAILABLE")
                private String arenaNotAvailable = "<red>This arena is not available anymore.";
            }

            /**
             * Party-side selector texts. ARENA-NOT-AVAILABLE and ARENA-CURRENTLY-NOT-AVAILABLE are
             * distinct keys with distinct defaults.
             */
            @Getter
            public static class Party {
                @JsonProperty("NOT-ENOUGH-PLAYERS")
                private String notEnoughPlayers = "<red>The party needs at least two players to be able to start a game.";
                @JsonProperty("NO-AVAILABLE-ARENA")
                private String noAvailableArena = "<red>There is no available arena for your game.";
                @JsonProperty("ARENA-NOT-AVAILABLE")
                private String arenaNotAvailable = "<red>This arena is not available anymore.";
                /**
                 * A generic fallback text with no tokens.
                 */
                @JsonProperty("ERROR")
                private String error = "<red>Something went wrong.";
                @JsonProperty("TARGET-PARTY-DISBANDED")
                private String targetPartyDisbanded = "<red>The target party has been disbanded.";
                @JsonProperty("ARENA-CURRENTLY-NOT-AVAILABLE")
                private String arenaCurrentlyNotAvailable = "<red>This arena is currently not available.";
            }
        }

        /**
         * Display name and description for each arena type under BASIC, BUILD and FFA. The nested
         * Ffa shadows LanguageConfig.Ffa inside this class, so the field ffa has the two-field
         * type declared below.
         */
        @Getter
        public static class ArenaTypes {
            @JsonProperty("BASIC")
            private Basic basic = new Basic();
            @JsonProperty("BUILD")
            private Build build = new Build();
            @JsonProperty("FFA")
            private Ffa ffa = new Ffa();

            @Getter
            public static class Basic {
                /**
                 * NAME is plain text with no tags, unlike the description lines.
                 */
                @JsonProperty("NAME")
                private String name = "Basic (NonBuild)";
                /**
                 * The first and last entries are dark-gray strikethrough rules framing the body.
                 * The fourth body line joins two literals with + at compile time and is still a
                 * single list element. List.of makes the default unmodifiable, so modifying the
                 * list returned by the getter throws UnsupportedOperationException.
                 */
                @JsonProperty("DESCRIPTION")
                private List<String> description = List.of("<dark_gray><st>----------------------------------",
                        "<gray>This type of arena is a normal arena,",
                        "<gray>which cannot be duplicated, as several",
                        "<gray>matches can take place in it at the same",
                        "<gray>time. Non-build ladders can be " +
                                "assigned to it.",
                        "<dark_gray><st>----------------------------------");
            }

            @Getter
            public static class Build {
                /**
                 * Plain name with no tags, as with the other arena types.
                 */
                @JsonProperty("NAME")
                private String name = "Build";
                /**
                 * Seven entries: two frame rules and five gray body lines. Like the other
                 * defaults, it is an unmodifiable List.of.
                 */
                @JsonProperty("DESCRIPTION")
                private List<String> description = List.of("<dark_gray><st>----------------------------------",
                        "<gray>This type of arena allows building",
                        "<gray>for players, so copies can be created,",
                        "<gray>as only one match can take place in",
                        "<gray>it at a time. Ladders that allow",
                        "<gray>building can be assigned to it.",
                        "<dark_gray><st>----------------------------------");
            }

            @Getter
            public static class Ffa {
                /**
                 * Plain name text, matching the key FFA under ARENA-TYPES.
                 */
                @JsonProperty("NAME")
                private String name = "FFA";
                /**
                 * Five entries: two frame rules and three gray body lines.
                 */
                @JsonProperty("DESCRIPTION")
                private List<String> description = List.of("<dark_gray><st>----------------------------------",
                        "<gray>This type of arena allows players",
                        "<gray>to join a match individually.",
                        "<gray>They fight with a set up ladder.",
                        "<dark_gray><st>----------------------------------");
            }
        }
    }

    /**
     * Ladder creation, enable checks, selection, per-type texts and kit editor texts. Its Create,
     * StatusChange and Selector are distinct from Arena's classes of the same names.
     */
    @Getter
    public static class Ladder {

        @JsonProperty("CREATE")
        private Create create = new Create();

        @JsonProperty("STATUS-CHANGE")
        private StatusChange statusChange = new StatusChange();

        @JsonProperty("SELECTOR")
        private Selector selector = new Selector();

        @JsonProperty("LADDER-TYPES")
        private LadderTypes ladderTypes = new LadderTypes();

        @JsonProperty("KIT-EDITOR")
        private KitEditor kitEditor = new KitEditor();

        /**
         * Name validation for ladders. The limits here, 2 and 20, are literal words that differ
         * from Arena.Create's 4 and 16.
         */
        @Getter
        public static class Create {
            /**
             * Takes %ladder%, yellow, with the rest of the text green.
             */
            @JsonProperty("LADDER-CREATED")
            private String ladderCreated = "<yellow>%ladder% <green>ladder has been created.";
            @JsonProperty("NO-NAME")
            private String noName = "<red>Please type the name in the second line.";
            @JsonProperty("ONLY-ALPHANUMERIC")
            private String onlyAlphanumeric = "<red>You can only use alphanumeric characters.";
            @JsonProperty("NO-ACCENTS")
            private String noAccents = "<red>You cannot use accents in the name.";
            /**
             * The number is fixed text; it doesn't follow any real length check.
             */
            @JsonProperty("FEW-CHAR")
            private String fewChar = "<red>The name must have at least 2 letters.";
            @JsonProperty("MANY-CHAR")
            private String manyChar = "<red>The name cannot be longer than 20 letters.";
            @JsonProperty("NAME-TAKEN")
            private String nameTaken = "<red>Ladder name is already in use.";
        }

        /**
         * Reasons a ladder can't be enabled or disabled. SkyWars-specific checks sit in their own
         * SKYWARS subsection.
         */
        @Getter
        public static class StatusChange {
            @JsonProperty("NO-ICON")
            private String noIcon = "<red>You have to set the ladders icon before enabling.";
            @JsonProperty("NO-CONTENT")
            private String noContent = "<red>You have to set the inventory content before enabling the ladder.";
            @JsonProperty("NO-MATCHTYPE-ASSIGNED")
            private String noMatchtypeAssigned = "<red>At least one match type must be assigned to the ladder before enabling.";
            /**
             * Subsection holding the SkyWars-only enable requirement.
             */
            @JsonProperty("SKYWARS")
            private Skywars skywars = new Skywars();
            /**
             * Two sentences with a newline tag between them, kept in one string and one key.
             */
            @JsonProperty("CANT-DISABLE")
            private String cantDisable = "<red>You can't disable a ladder that is currently used in a match. <newline>You should freeze it so the players can't start new matches with it.";

            /**
             * SkyWars-only enable requirement about chest loot.
             */
            @Getter
            public static class Skywars {
                @JsonProperty("NO-LOOT")
                private String noLoot = "<red>You must set the SkyWars chest loot content before enabling the ladder.";
            }
        }

        /**
         * Ladder picking texts. Compared with Arena.Selector, it adds three custom kit texts, and
         * its Duel subsection has only TARGET-LEFT.
         */
        @Getter
        public static class Selector {
            @JsonProperty("LADDER-NOT-AVAILABLE")
            private String ladderNotAvailable = "<red>This ladder is not available anymore.";
            @JsonProperty("LADDER-FROZEN")
            private String ladderFrozen = "<red>This ladder is frozen, so you cannot start a new game with it.";

            /**
             * One of three custom kit refusals; the other two cover an unready kit and a match
             * type the kit can't play.
             */
            @JsonProperty("CANT-PLAY-CUSTOM-KIT")
            private String cantPlayCustomKit = "<red>You don't have permission to play with your custom kit.";
            @JsonProperty("CUSTOM-LADDER-NOT-READY")
            private String customLadderNotReady = "<red>Your custom kit is not playable, set up before playing.";
            @JsonProperty("CUSTOM-LADDER-CANT-PLAY-MATCHTYPE")
            private String customLadderCantPlayMatchtype = "<red>You can't play this match type with your custom kit.";

            /**
             * Typed as Ladder.Selector.Duel, which shadows any outer Duel inside this class.
             */
            @JsonProperty("DUEL")
            private Duel duel = new Duel();
            /**
             * Typed as Ladder.Selector.Party, not the root PARTY section type.
             */
            @JsonProperty("PARTY")
            private Party party = new Party();

            /**
             * Holds only the text for a target that left the server.
             */
            @Getter
            public static class Duel {
                @JsonProperty("TARGET-LEFT")
                private String targetLeft = "<red>Player has left the server.";
            }

            /**
             * Party-side texts for ladder selection. Compared with Arena.Selector.Party, it lacks
             * the arena availability keys and adds NO-CUSTOM-KIT-SELECTED.
             */
            @Getter
            public static class Party {
                @JsonProperty("NOT-ENOUGH-PLAYERS")
                private String notEnoughPlayers = "<red>The party needs at least two players to be able to start a game.";
                @JsonProperty("NO-AVAILABLE-ARENA")
                private String noAvailableArena = "<red>There is no available arena for your game.";
                @JsonProperty("ERROR")
                private String error = "<red>Something went wrong.";
                @JsonProperty("TARGET-PARTY-DISBANDED")
                private String targetPartyDisbanded = "<red>The target party has been disbanded.";
                @JsonProperty("NO-CUSTOM-KIT-SELECTED")
                private String noCustomKitSelected = "<red>You need to select a custom kit first.";
            }
        }

        /**
         * Fifteen keys, each set by a static call on LadderTypeMessages named after its field.
         * Every ladder type therefore starts with its own default set. A new ladder type here
         * needs both a key and an initializer call.
         */
        @Getter
        public static class LadderTypes {
            @JsonProperty("BASIC")
            private LadderTypeMessages basic = LadderTypeMessages.basic();
            @JsonProperty("BUILD")
            private LadderTypeMessages build = LadderTypeMessages.build();
            @JsonProperty("COMBO")
            private LadderTypeMessages combo = LadderTypeMessages.combo();
            @JsonProperty("SUMO")
            private LadderTypeMessages sumo = LadderTypeMessages.sumo();
            /**
             * The hyphenated key TNT-SUMO maps to the camel-case field tntSumo; the key, not the
             * field name, is what the file uses.
             */
            @JsonProperty("TNT-SUMO")
            private LadderTypeMessages tntSumo = LadderTypeMessages.tntSumo();
            @JsonProperty("BOXING")
            private LadderTypeMessages boxing = LadderTypeMessages.boxing();
            @JsonProperty("PEARL-FIGHT")
            private LadderTypeMessages pearlFight = LadderTypeMessages.pearlFight();
            @JsonProperty("SPLEEF")
            private LadderTypeMessages spleef = LadderTypeMessages.spleef();
            @JsonProperty("SKYWARS")
            private LadderTypeMessages skywars = LadderTypeMessages.skywars();
            @JsonProperty("BEDWARS")
            private LadderTypeMessages bedwars = LadderTypeMessages.bedwars();
            @JsonProperty("FIREBALL-FIGHT")
            private LadderTypeMessages fireballFight = LadderTypeMessages.fireballFight();
            @JsonProperty("MLG-RUSH")
            private LadderTypeMessages mlgRush = LadderTypeMessages.mlgRush();
            @JsonProperty("BRIDGES")
            private LadderTypeMessages bridges = LadderTypeMessages.bridges();
            @JsonProperty("BATTLE-RUSH")
            private LadderTypeMessages battleRush = LadderTypeMessages.battleRush();
            /**
             * Last of the fifteen ladder types. Its default comes from
             * LadderTypeMessages.creeper().
             */
            @JsonProperty("CREEPER")
            private LadderTypeMessages creeper = LadderTypeMessages.creeper();
        }

        /**
         * Kit editor texts in three subsections. The class behind KIT-EDITOR is named
         * KitEditorSection because Java forbids a nested class from sharing its enclosing class's
         * name.
         */
        @Getter
        public static class KitEditor {
            @JsonProperty("LADDER-SELECTOR")
            private LadderSelector ladderSelector = new LadderSelector();
            @JsonProperty("KIT-SELECTOR")
            private KitSelector kitSelector = new KitSelector();
            @JsonProperty("KIT-EDITOR")
            private KitEditorSection kitEditor = new KitEditorSection();

            /**
             * Takes %ladder% in both texts, for a ladder that is no longer available and for a
             * frozen one.
             */
            @Getter
            public static class LadderSelector {
                @JsonProperty("NOT-AVAILABLE")
                private String notAvailable = "<red>%ladder% ladder is no longer available to edit.";
                @JsonProperty("LADDER-FROZEN")
                private String ladderFrozen = "<red>%ladder% ladder is frozen so you can't edit your custom kit.";
            }

            /**
             * Holds a single text; its default matches the other two NOT-AVAILABLE keys in this
             * section.
             */
            @Getter
            public static class KitSelector {
                @JsonProperty("NOT-AVAILABLE")
                private String notAvailable = "<red>%ladder% ladder is no longer available to edit.";
            }

            /**
             * Texts shown while editing a kit.
             */
            @Getter
            public static class KitEditorSection {
                @JsonProperty("NOT-AVAILABLE")
                private String notAvailable = "<red>%ladder% ladder is no longer available to edit.";
                /**
                 * Uses %timeLeft% rather than %seconds%, and the word seconds is fixed text here,
                 * so SECOND-NAME doesn't apply to this message.
                 */
                @JsonProperty("WEIGHT-CLASS-CHANGE-COOLDOWN")
                private String weightClassChangeCooldown = "<red>You have to wait another <yellow>%timeLeft% seconds.";
            }
        }
    }

    /**
     * Texts for the round and arena picking step of a duel. Party and player cases share this one
     * flat section instead of separate subsections.
     */
    @Getter
    public static class DuelRoundSelector {
        @JsonProperty("LADDER-NOT-AVAILABLE")
        private String ladderNotAvailable = "<red>This ladder is not available anymore.";
        @JsonProperty("LADDER-FROZEN")
        private String ladderFrozen = "<red>This ladder is frozen, so you cannot start a new game with it.";
        /**
         * Unlike the other arena availability texts, this one tells the player that the game
         * continues with a random arena.
         */
        @JsonProperty("ARENA-NOT-AVAILABLE")
        private String arenaNotAvailable = "<red>The arena you selected is disabled or frozen. Continuing with random arena.";
        @JsonProperty("ENEMY-OFFLINE")
        private String enemyOffline = "<red>Enemy player is offline.";

        /**
         * Same default as the party NOT-ENOUGH-PLAYERS texts elsewhere, but this is a separate key
         * that must be translated on its own.
         */
        @JsonProperty("PARTY-NOT-ENOUGH-PLAYERS")
        private String partyNotEnoughPlayers = "<red>The party needs at least two players to be able to start a game.";
        @JsonProperty("PARTY-RANDOM-ERROR")
        private String partyRandomError = "<red>There was an error happened contact discord.";
        /**
         * Fixed text with no tokens, the party counterpart of ENEMY-OFFLINE.
         */
        @JsonProperty("ENEMY-PARTY-OFFLINE")
        private String enemyPartyOffline = "<red>Enemy party not available.";
    }

    /**
     * Event lifecycle texts, plus DUEL for round titles and MAP-SCAN for map scanning.
     */
    @Getter
    public static class Event {
        @JsonProperty("DUEL")
        private Duel duel = new Duel();
        /**
         * Takes %player% and %event%. Clicking "Join Event" runs /event join, and hovering shows
         * the quoted text. Single quotes delimit that hover text inside the tag, so quotes added
         * in a translation must stay balanced.
         */
        @JsonProperty("EVENT-QUEUE-STARTED-PLAYER")
        private String eventQueueStartedPlayer = "<red>%player% <gray>started the <yellow>%event% <gray>event. <click:run_command:/event join><hover:show_text:'<green>Click here <yellow>to join the event.'><yellow>Join Event</hover></click>";
        /**
         * Console variant of the previous text. It takes %consoleName% instead of %player%, while
         * the root CONSOLE-NAME key holds a console display text.
         */
        @JsonProperty("EVENT-QUEUE-STARTED-CONSOLE")
        private String eventQueueStartedConsole = "<red>%consoleName% <gray>started the <yellow>%event% <gray>event. <click:run_command:/event join><hover:show_text:'<green>Click here <yellow>to join the event.'><yellow>Join Event</hover></click>";
        @JsonProperty("EVENT-CANT-START-ONTIME")
        private String eventCantStartOntime = "<red>Unfortunately the event could not start on time, so it was cancelled.";
        /**
         * Takes %player%, %playerSize% and %maxPlayerSize%. With the values 3 and 16 the count
         * renders as "(3/16)".
         */
        @JsonProperty("PLAYER-JOINED")
        private String playerJoined = "<gray>%player% <yellow>has joined (<aqua>%playerSize%<yellow>/<aqua>%maxPlayerSize%<yellow>)!";
        @JsonProperty("EVENT-FULL")
        private String eventFull = "<red>The event is full.";
        @JsonProperty("EVENT-ALREADY-STARTED")
        private String eventAlreadyStarted = "<red>The event has already started.";
        /**
         * Takes %player%, gray, followed by yellow fixed text.
         */
        @JsonProperty("PLAYER-QUIT")
        private String playerQuit = "<gray>%player% <yellow>has quit the event!";
        @JsonProperty("EVENT-START-COUNTDOWN-STOPPED")
        private String eventStartCountdownStopped = "<red>Event start countdown has been stopped.";
        @JsonProperty("PLAYER-STOPPED-SPECTATING")
        private String playerStoppedSpectating = "<red>%player% <yellow>has stopped spectating!";
        /**
         * Takes %event%, the event name.
         */
        @JsonProperty("CANT-START-MULTIPLE-EVENTS-AUTOMATICALLY")
        private String cantStartMultipleEventsAutomatically = "<red>Can't start %event% because multiple events are disabled.";
        /**
         * Takes %event%, which is yellow inside red text.
         */
        @JsonProperty("CANT-START-EVENT")
        private String cantStartEvent = "<red>There is already a <yellow>%event% <red>ongoing. You can't start another one.";
        /**
         * Takes %seconds% and %secondName%. With 10 and the plural word, it reads "The event
         * starts in 10 seconds", with no closing period.
         */
        @JsonProperty("QUEUE-START-COUNTDOWN")
        private String queueStartCountdown = "<yellow>The event starts in <red>%seconds% <yellow>%secondName%";
        @JsonProperty("CANT-ENABLE-EVENT")
        private String cantEnableEvent = "<red>Event doesn't meet the requirements for it to be enabled.";
        @JsonProperty("EVENT-ENABLED")
        private String eventEnabled = "<yellow>You successfully <green>enabled <yellow>the <gold>%event% <yellow>event.";
        @JsonProperty("CANT-DISABLE-ONGOING")
        private String cantDisableOngoing = "<red>You cannot edit the event while it is ongoing.";
        @JsonProperty("EVENT-DISABLED")
        private String eventDisabled = "<yellow>You successfully <red>disabled <yellow>the <gold>%event% <yellow>event.";
        /**
         * Takes %target% and %distance%, the only tokens in this class about distance.
         */
        @JsonProperty("COMPASS-TRACKER-ACTIONBAR")
        private String compassTrackerActionbar = "<red>Nearest player: <gold>%target% <gray>- <red>Distance: <gold>%distance%";

        @JsonProperty("ONLY-ONE-EVENT")
        private String onlyOneEvent = "<red>There can only be one event happening at a time.";
        /**
         * Takes %event%. CANT-HOST-EVENT-TODAY below has no tokens.
         */
        @JsonProperty("CANT-HOST-EVENT")
        private String cantHostEvent = "<red>You don't have permission to host <yellow>%event% <red>event.";
        @JsonProperty("CANT-HOST-EVENT-TODAY")
        private String cantHostEventToday = "<red>You can't host any more events today.";
        /**
         * Section holding the map scanning texts; it also holds an ender pearl cooldown text.
         */
        @JsonProperty("MAP-SCAN")
        private MapScan mapScan = new MapScan();

        /**
         * Title and subtitle pairs for round and event outcomes, plus the countdown shown between
         * rounds.
         */
        @Getter
        public static class Duel {
            @JsonProperty("EVENT-ROUND-WON-TITLE")
            private String eventRoundWonTitle = "<green><bold>VICTORY!";
            @JsonProperty("EVENT-ROUND-WON-SUBTITLE")
            private String eventRoundWonSubtitle = "<gray>You won this round!";
            @JsonProperty("EVENT-ROUND-LOST-TITLE")
            private String eventRoundLostTitle = "<red><bold>DEFEAT...";
            @JsonProperty("EVENT-ROUND-LOST-SUBTITLE")
            private String eventRoundLostSubtitle = "<gray>Better luck next time!";
            @JsonProperty("EVENT-MATCH-WON-TITLE")
            private String eventMatchWonTitle = "<gold><bold>TOURNAMENT WINNER!";
            @JsonProperty("EVENT-MATCH-WON-SUBTITLE")
            private String eventMatchWonSubtitle = "<yellow>Congratulations on winning the event!";
            /**
             * Takes %winner%, and has no subtitle key of its own.
             */
            @JsonProperty("EVENT-FIGHT-WON-TITLE")
            private String eventFightWonTitle = "<aqua>%winner% <gray>won the round";
            @JsonProperty("POST-KILL-COUNTDOWN-TITLE")
            private String postKillCountdownTitle = "<yellow>Next round in";
            /**
             * Takes %seconds% and %secondName%, pairing with the POST-KILL-COUNTDOWN-TITLE above.
             */
            @JsonProperty("POST-KILL-COUNTDOWN-SUBTITLE")
            private String postKillCountdownSubtitle = "<red>%seconds% <gray>%secondName%";
        }

        /**
         * Map scanning texts, each except POSITION-MARKERS-DELETED taking %event%.
         */
        @Getter
        public static class MapScan {
            @JsonProperty("NO-EVENT-MAP")
            private String noEventMap = "<red>You have to select the <yellow>%event% event <red>map.";
            @JsonProperty("SCAN-STARTED")
            private String scanStarted = "<gold>%event% <yellow>event map scanning process has been started. Depends on the size of the map, but it could take a while...";
            @JsonProperty("SCAN-ERROR")
            private String scanError = "<red>There was an error happened, while scanning the <yellow>%event% <red>event map.";
            /**
             * Takes %event% and %spawnPositionSize%. A count of 12 reads "Found: 12 player spawn
             * positions."
             */
            @JsonProperty("SCAN-DONE")
            private String scanDone = "<yellow>%event% <green>event map scan is done. Found: <gold>%spawnPositionSize% <yellow>player spawn positions.";
            @JsonProperty("POSITION-MARKERS-DELETED")
            private String positionMarkersDeleted = "<red>The position markers have been deleted!";
            @JsonProperty("ALREADY-SCANNING")
            private String alreadyScanning = "<red>The <yellow>%event% <red>event's map is already being scanned.";

            /**
             * Its key path is EVENT, then MAP-SCAN, then ENDERPEARL-COOLDOWN. The same default
             * text also sits under FFA's game cooldowns as a separate key.
             */
            @JsonProperty("ENDERPEARL-COOLDOWN")
            private String enderpearlCooldown = "<red>You cannot use this for another <yellow>%seconds% <red>%secondName%.";
        }
    }

    /**
     * Party management texts. Party announcements start with a dark-aqua bracketed Party label,
     * while refusals are plain red.
     */
    @Getter
    public static class Party {
        @JsonProperty("NO-PERMISSION")
        private String noPermission = "<red>You don't have permission.";
        @JsonProperty("ALREADY-PARTY")
        private String alreadyParty = "<red>You are already in a different party.";
        @JsonProperty("CANT-CREATE-PARTY")
        private String cantCreateParty = "<red>You can't create a party right now.";
        /**
         * Every party announcement below repeats this bracketed label as literal text, so changing
         * the label means editing each key.
         */
        @JsonProperty("PARTY-CREATED")
        private String partyCreated = "<dark_gray>[<dark_aqua>Party<dark_gray>] <green>You have created a party.";
        /**
         * Takes %player%, gold, for the new leader.
         */
        @JsonProperty("NEW-LEADER")
        private String newLeader = "<dark_gray>[<dark_aqua>Party<dark_gray>] <gold>%player% <gray>is the new leader of the party.";
        @JsonProperty("PLAYER-JOINED")
        private String playerJoined = "<dark_gray>[<dark_aqua>Party<dark_gray>] <aqua>%player% <green>joined the party.";
        @JsonProperty("PLAYER-KICKED")
        private String playerKicked = "<dark_gray>[<dark_aqua>Party<dark_gray>] <red>%player% <gray>has been kicked out of the party.";
        @JsonProperty("PLAYER-LEFT")
        private String playerLeft = "<dark_gray>[<dark_aqua>Party<dark_gray>] <red>%player% <gray>has left the party.";
        @JsonProperty("PARTY-DISBANDED")
        private String partyDisbanded = "<dark_gray>[<dark_aqua>Party<dark_gray>] <red>The party has been disbanded.";
        @JsonProperty("MATCH-END")
        private String matchEnd = "<red>The fight was forced to end because the party has been disbanded!";
        /**
         * %player% appears twice: once in the visible text and once inside the click command
         * /party join %player%, so the command carries the same name. The hover tag wraps the
         * click tag, and both close before " to join."
         */
        @JsonProperty("BROADCAST-MSG")
        private String broadcastMsg = "<gold>%player%'s <gray>party is <green>public<gray>. <hover:show_text:'<yellow>Click here to <green>join <yellow>the party.'><click:run_command:/party join %player%><yellow><u>Click here</click></hover> <gray>to join.";

        @JsonProperty("NOT-ENOUGH-PLAYER-FOR-GAME")
        private String notEnoughPlayerForGame = "<red>The party needs at least two players to be able to start a game.";
        /**
         * Fixed text about replacing a running party match with a new one.
         */
        @JsonProperty("PREVIOUS-MATCH-ENDED")
        private String previousMatchEnded = "<red>Your previous party match was ended because a new one was started!";

        @JsonProperty("NOT-LEADER")
        private String notLeader = "<red>You are not the leader of the party.";
        /**
         * Fixed text with no tokens; it doesn't show the current member count.
         */
        @JsonProperty("CANT-DECREASE-LIMIT")
        private String cantDecreaseLimit = "<red>You can't decrease the limit further than the number of players in the party.";
        @JsonProperty("PARTY-NOT-PUBLIC")
        private String partyNotPublic = "<red>You have to have a public party for that.";
        @JsonProperty("NO-BROADCAST-LEFT")
        private String noBroadcastLeft = "<red>You have reached your daily party broadcast limit.";
        @JsonProperty("CANT-DUEL-OWN-PARTY")
        private String cantDuelOwnParty = "<red>You can't duel your own party.";
        @JsonProperty("PARTY-CHAT-DISABLED-BY-LEADER")
        private String partyChatDisabledByLeader = "<red>The party leader has disabled party chat.";
        @JsonProperty("CANT-DUEL-PARTY")
        private String cantDuelParty = "<red>You can't duel this party.";
        @JsonProperty("NO-JOINABLE-PARTY")
        private String noJoinableParty = "<red>There are no public parties right now.";
        /**
         * Default comes from PartySplit.party(), not from a no-arg constructor, because PartySplit
         * declares no field initializer.
         */
        @JsonProperty("PARTY-SPLIT")
        private PartySplit partySplit = PartySplit.party();
        /**
         * Default comes from MatchRequestMessage.party(), for the same reason as PARTY-SPLIT.
         */
        @JsonProperty("MATCH-REQUEST-MESSAGE")
        private MatchRequestMessage matchRequestMessage = MatchRequestMessage.party();
        @JsonProperty("ARENA-BUSY")
        private String arenaBusy = "<red>Unfortunately the arena you choose is busy.";
        @JsonProperty("NO-AVAILABLE-ARENA")
        private String noAvailableArena = "<red>Unfortunately there are no available arenas for your match.";

        /**
         * Its field has no initializer, so an instance made by the no-arg constructor holds null.
         * Only party() sets the default text.
         */
        @Getter
        public static class PartySplit {
            @JsonProperty("BOTH-TEAMS-NEEDED")
            private String bothTeamsNeeded;

            /**
             * Builds the default instance and assigns its single field. It has no access modifier,
             * so only code in this package can call it.
             */
            static PartySplit party() {
                PartySplit value = new PartySplit();
                value.bothTeamsNeeded = "<red>Both teams need at least one player to start the match.";
                return value;
            }
        }

        /**
         * Texts for party duel requests, with SENDER and TARGET as multi-line lists. Like
         * PartySplit, all four fields start as null and are set only by party().
         */
        @Getter
        public static class MatchRequestMessage {
            @JsonProperty("RANDOM-ARENA-NAME")
            private String randomArenaName;
            @JsonProperty("ALREADY-REQUESTED")
            private String alreadyRequested;
            @JsonProperty("SENDER")
            private List<String> sender;
            @JsonProperty("TARGET")
            private List<String> target;

            /**
             * Fills all four fields. Both lists take %ladder%, %arena% and %rounds%, while the
             * opponent tokens swap sides: target_ tokens in SENDER and sender_ tokens in TARGET.
             */
            static MatchRequestMessage party() {
                MatchRequestMessage value = new MatchRequestMessage();
                value.randomArenaName = "<light_purple>Random";
                value.alreadyRequested = "<red>You already sent a duel request to this party.";
                // Lines shown on the sending side. The empty strings are blank lines, and each
                // detail line starts with a space before the gray dash.
                value.sender = List.of(
                        "<gray><st>-------------------------------",
                        "<dark_aqua><bold>Party Match Request Sent!",
                        "",
                        " <gray>- <white>Kit: <aqua>%ladder%",
                        " <gray>- <white>Map: <aqua>%arena%",
                        " <gray>- <white>Rounds: <aqua>%rounds%",
                        " <gray>- <white>Opponent Party Leader: <aqua>%target_leader%",
                        " <gray>- <white>Opponent Party Players: <aqua>%target_members%",
                        "<gray><st>-------------------------------"
                );
                // Receiving-side lines, two longer than SENDER. After a blank line comes an accept
                // line whose click runs /accept %sender_leader%; the command is quoted inside the
                // tag because it contains a space.
                value.target = List.of(
                        "<gray><st>-------------------------------",
                        "<dark_aqua><bold>Party Match Request Received!",
                        "",
                        " <gray>- <white>Kit: <aqua>%ladder%",
                        " <gray>- <white>Map: <aqua>%arena%",
                        " <gray>- <white>Rounds: <aqua>%rounds%",
                        " <gray>- <white>Opponent Party Leader: <aqua>%sender_leader%",
                        " <gray>- <white>Opponent Party Players: <aqua>%sender_members%",
                        "",
                        "<green><click:run_command:'/accept %sender_leader%'><hover:show_text:'<yellow>Click here to <green>accept <red>%sender_leader%s <yellow>invite.'><u>Accept</u></hover></click> the request!",
                        "<gray><st>-------------------------------"
                );
                return value;
            }
        }
    }

    /**
     * Spectating texts. Inside this class, Match means the nested Spectate.Match, so this match
     * field is not the same type as the root field match.
     */
    @Getter
    public static class Spectate {
        @JsonProperty("NO-PERMISSIONS")
        private String noPermissions = "<red>You don't have permission.";
        /**
         * Takes %seconds% and %secondName%. Its default equals RANDOM-MATCH-COOLDOWN's, but the
         * two are separate keys.
         */
        @JsonProperty("VANISH-COOLDOWN")
        private String vanishCooldown = "<red>You have to wait <yellow>%seconds% <red>%secondName% before using this again.";
        @JsonProperty("RANDOM-MATCH-COOLDOWN")
        private String randomMatchCooldown = "<red>You have to wait <yellow>%seconds% <red>%secondName% before using this again.";
        /**
         * Fixed text with no tokens for when nothing can be watched.
         */
        @JsonProperty("NO-MATCH")
        private String noMatch = "<red>There are no available match to watch.";
        @JsonProperty("MATCH")
        private Match match = new Match();

        /**
         * Refusal and notice texts for spectating one match; only SPECTATE-START takes a token.
         */
        @Getter
        public static class Match {
            @JsonProperty("ALREADY-SPECTATING")
            private String alreadySpectating = "<red>You are already spectating this match.";
            @JsonProperty("ONLY-ONE-TO-SPECTATE")
            private String onlyOneToSpectate = "<red>There are no more matches to spectate.";
            @JsonProperty("MATCH-ENDED")
            private String matchEnded = "<red>Match is already ended.";
            /**
             * Fixed text with no tokens; it doesn't name which player lacks spectating.
             */
            @JsonProperty("CANT-SPECTATE")
            private String cantSpectate = "<red>You can't spectate this match, because not every player has spectate enabled.";
            @JsonProperty("SPECTATE-START")
            private String spectateStart = "<gold>%player% <yellow>started spectating the match.";
        }
    }

    /**
     * Holds one cooldown text that takes %seconds% and %secondName%.
     */
    @Getter
    public static class Leaderboard {
        @JsonProperty("REFRESH-COOLDOWN")
        private String refreshCooldown = "<red>You have to wait another <yellow>%seconds% <red>%secondName%.";
    }

    /**
     * Profile settings and removal texts, plus name lists for world time and prefix visibility.
     */
    @Getter
    public static class Profile {

        @JsonProperty("NO-PERMISSION")
        private String noPermission = "<red>You don't have permission.";
        /**
         * Takes %target%, followed directly by the literal 's.
         */
        @JsonProperty("CANT-CHANGE-TARGET-SETTINGS")
        private String cantChangeTargetSettings = "<red>You can't change %target%'s settings.";
        @JsonProperty("SIDEBAR-GLOBALLY-DISABLED")
        private String sidebarGloballyDisabled = "<red>Sidebar is disabled globally by the server configuration.";
        @JsonProperty("PRIVATE-MSG-OFF")
        private String privateMsgOff = "<red>Private message system is disabled, you cannot toggle it.";
        /**
         * Same cooldown shape as the leaderboard refresh text, at its own key.
         */
        @JsonProperty("TOGGLE-COOLDOWN")
        private String toggleCooldown = "<red>You have to wait another <yellow>%seconds% <red>%secondName%.";

        /**
         * The PLAYER-REMOVED keys speak to the player who removed someone ("You removed"), while
         * the REMOVED-PLAYER keys state the removal in the third person.
         */
        @JsonProperty("PLAYER-REMOVED-MATCH")
        private String playerRemovedMatch = "<yellow>You removed <red>%target% <yellow>from the match.";
        @JsonProperty("REMOVED-PLAYER-MATCH")
        private String removedPlayerMatch = "<red>%target% <yellow>got removed from the match.";

        /**
         * Event counterpart of PLAYER-REMOVED-MATCH, with the same %target% token.
         */
        @JsonProperty("PLAYER-REMOVED-EVENT")
        private String playerRemovedEvent = "<yellow>You removed <red>%target% <yellow>from the event.";
        @JsonProperty("REMOVED-PLAYER-EVENT")
        private String removedPlayerEvent = "<red>%target% <yellow>got removed from the event.";

        /**
         * Has no third-person counterpart key, unlike the match and event pairs.
         */
        @JsonProperty("PLAYER-REMOVED-SPECTATOR")
        private String playerRemovedSpectator = "<yellow>You removed <red>%target% <yellow>from the spectate.";

        /**
         * Section of four plain display names for times of day, with no tags.
         */
        @JsonProperty("WORLD-TIME-NAMES")
        private WorldTimeNames worldTimeNames = new WorldTimeNames();
        /**
         * Section of four plain display names for prefix and suffix visibility.
         */
        @JsonProperty("PREFIX-VISIBILITY-NAMES")
        private PrefixVisibilityNames prefixVisibilityNames = new PrefixVisibilityNames();
        /**
         * Takes %group%, with no color tags.
         */
        @JsonProperty("GROUP-PERMISSION-NAME")
        private String groupPermissionName = "Permission for the %group% player group.";

        /**
         * Takes %count%, in red, before fixed yellow text.
         */
        @JsonProperty("INACTIVITY-REMOVED")
        private String inactivityRemoved = "<red>%count% <yellow>profile got removed because of inactivity.";

        @JsonProperty("NO-GROUP")
        private String noGroup = "<red>You don't have a group.";

        /**
         * Plain word names for four times of day; the key decides which time each name belongs to.
         */
        @Getter
        public static class WorldTimeNames {
            @JsonProperty("SUNRISE")
            private String sunrise = "Sunrise";
            @JsonProperty("DAY")
            private String day = "Day";
            @JsonProperty("SUNSET")
            private String sunset = "Sunset";
            @JsonProperty("NIGHT")
            private String night = "Night";
        }

        /**
         * Plain names for four visibility choices. PREFIX-AND-SUFFIX maps to the field
         * prefixAndSuffix.
         */
        @Getter
        public static class PrefixVisibilityNames {
            @JsonProperty("NONE")
            private String none = "None";
            @JsonProperty("PREFIX")
            private String prefix = "Prefix";
            @JsonProperty("SUFFIX")
            private String suffix = "Suffix";
            @JsonProperty("PREFIX-AND-SUFFIX")
            private String prefixAndSuffix = "Prefix and Suffix";
        }
    }

    /**
     * Custom kit access texts, the kit share block and the /copykit subsection.
     */
    @Getter
    public static class CustomPlayerKit {

        @JsonProperty("NO-PERMISSION")
        private String noPermission = "<red>You don't have permission.";
        @JsonProperty("NO-CUSTOM-KIT")
        private String noCustomKit = "<red>You don't have access to custom kits.";
        @JsonProperty("NO-CUSTOM-KIT-SELECTED")
        private String noCustomKitSelected = "<red>You don't have a custom kit selected.";
        @JsonProperty("ONLY-SELECT-ENABLED-CUSTOMS")
        private String onlySelectEnabledCustoms = "<red>You can only select enabled custom kits.";
        /**
         * Three lines, blank before and after. The middle line shows /copykit %code%, and clicking
         * it suggests that command instead of running it, so the player can still edit it before
         * sending. %code% appears three times and stays consistent only if all three are kept.
         */
        @JsonProperty("CUSTOM-KIT-SHARE")
        private List<String> customKitShare = List.of("",
                "<gray>Command: <hover:show_text:'<white>/copykit %code%'><click:SUGGEST_COMMAND:'/copykit %code%'><aqua>/copykit %code%</click></hover>",
                "");

        @JsonProperty("COPYKIT")
        private Copykit copykit = new Copykit();

        /**
         * Texts for /copykit. NO-CUSTOM-KIT here differs in wording from the key of the same name
         * one level up.
         */
        @Getter
        public static class Copykit {
            @JsonProperty("HELP")
            private String help = "<red>/copykit <code>";
            @JsonProperty("NO-CODE")
            private String noCode = "<red>There is no such code.";
            @JsonProperty("NO-CUSTOM-KIT")
            private String noCustomKit = "<red>You don't have access to custom kits. Upgrade your group.";
            /**
             * Takes %name%, the name of the copied kit.
             */
            @JsonProperty("COPY-SUCCESS")
            private String copySuccess = "<green>Successfully copied the kit named %name%.";
        }
    }

    /**
     * Queue texts, with UNRANKED, RANKED, CUSTOM and MULTI subsections followed by texts shared
     * across queue types.
     */
    @Getter
    public static class Queues {
        @JsonProperty("UNRANKED")
        private Unranked unranked = new Unranked();
        @JsonProperty("RANKED")
        private Ranked ranked = new Ranked();
        @JsonProperty("CUSTOM")
        private Custom custom = new Custom();
        @JsonProperty("MULTI")
        private Multi multi = new Multi();

        /**
         * Takes %weightClass% and %ladder% with no tags between them. With the values Light and
         * Sumo it reads "queued for Light Sumo."
         */
        @JsonProperty("QUEUE-START")
        private String queueStart = "<green>You are now queued for %weightClass% %ladder%<green>.";
        @JsonProperty("QUEUE-STOPPED")
        private String queueStopped = "<green>You are no longer queued for %weightClass% %ladder%<green>.";
        @JsonProperty("LADDER-FROZEN")
        private String ladderFrozen = "<red>%ladder% ladder is no longer available.";
        /**
         * Takes %from% and %to%. With 1000 and 1200 it reads "Elo range: 1000 -> 1200".
         */
        @JsonProperty("ELO-RANGE")
        private String eloRange = "<red>Elo range: <yellow>%from% <red>-> <yellow>%to%";
        @JsonProperty("NO-AVAILABLE-ARENA")
        private String noAvailableArena = "<red>Can't find available arena!";
        /**
         * Takes %maxTime%. The unit minutes is fixed text after it.
         */
        @JsonProperty("NO-MATCH-IN-TIME")
        private String noMatchInTime = "<red>We couldn't find a match in %maxTime% minutes.";

        /**
         * Unranked queue texts. The searching texts take %division_fullName%, or %from_fullName%
         * and %to_fullName%, each followed by a yellow tag that restores the surrounding color.
         */
        @Getter
        public static class Unranked {
            @JsonProperty("LADDER-FROZEN")
            private String ladderFrozen = "<red>This ladder is frozen, so you cannot start a new game with it.";
            @JsonProperty("LADDER-DISABLED")
            private String ladderDisabled = "<red>This ladder is disabled, you cannot start a new game with it.";
            @JsonProperty("SEARCHING-OWN-DIVISION")
            private String searchingOwnDivision = "<yellow>Currently searching in %division_fullName%<yellow>.";
            @JsonProperty("SEARCHING-IN-RANGE")
            private String searchingInRange = "<yellow>Currently searching between %from_fullName% <yellow>and %to_fullName%<yellow>.";
        }

        /**
         * Ranked queue refusals. BANNED takes %reason%.
         */
        @Getter
        public static class Ranked {
            @JsonProperty("LADDER-FROZEN")
            private String ladderFrozen = "<red>This ladder is frozen, so you cannot start a new game with it.";
            @JsonProperty("LADDER-DISABLED")
            private String ladderDisabled = "<red>This ladder is disabled, you cannot start a new game with it.";
            @JsonProperty("HIGH-PING")
            private String highPing = "<red>Your ping is too high for ranked queue.";
            @JsonProperty("BANNED")
            private String banned = "<red>You are banned from playing ranked matches. Reason: <yellow>%reason%";
            /**
             * Plain text with no tags, stored next to BANNED. In this class it is the only default
             * that is a bare word in upper case.
             */
            @JsonProperty("NO-REASON")
            private String noReason = "NULL";
        }

        /**
         * Hosted custom kit queue texts. The two action bar texts take %elapsed%, and the host and
         * join texts take %kit% and %player%.
         */
        @Getter
        public static class Custom {
            @JsonProperty("NO-PERMISSION")
            private String noPermission = "<red>You don't have permission.";
            @JsonProperty("NO-SAVED-KITS")
            private String noSavedKits = "<red>You do not have any saved custom kits ready to host.";
            @JsonProperty("KIT-NOT-READY")
            private String kitNotReady = "<red>This custom kit is not ready for queueing.";
            @JsonProperty("HOSTED")
            private String hosted = "<green>You are now hosting a custom queue with <yellow>%kit%<green>.";
            @JsonProperty("CANCELLED")
            private String cancelled = "<yellow>You cancelled your hosted custom queue.";
            @JsonProperty("WAITING-FOR-HOST")
            private String waitingForHost = "<yellow>Waiting in queue for someone to host a custom kit...";
            @JsonProperty("SEARCH-CANCELLED")
            private String searchCancelled = "<yellow>You left the custom-kit host queue.";
            @JsonProperty("SEARCHING-ACTIONBAR")
            private String searchingActionbar = "<yellow>Searching hosted custom kits... <gray>%elapsed%";
            /**
             * Takes %kit% and %elapsed%; the searching counterpart SEARCHING-ACTIONBAR takes only
             * %elapsed%.
             */
            @JsonProperty("HOSTING-ACTIONBAR")
            private String hostingActionbar = "<yellow>Hosting custom kit <gold>%kit% <gray>%elapsed%";
            @JsonProperty("JOINED")
            private String joined = "<green>You joined <yellow>%player%<green>'s hosted queue using <yellow>%kit%<green>.";
            @JsonProperty("MATCH-FOUND")
            private String matchFound = "<green><yellow>%player% <green>joined your hosted custom queue.";
        }

        /**
         * Multi-ladder queue texts. MAX-LADDERS takes %max%, and SIDEBAR-MULTIPLE is plain text
         * with no tags.
         */
        @Getter
        public static class Multi {
            @JsonProperty("CANT-MIX-TYPES")
            private String cantMixTypes = "<red>You cannot mix ranked and unranked ladders in multi-queue.";
            @JsonProperty("MAX-LADDERS")
            private String maxLadders = "<red>You can only queue for <yellow>%max% <red>ladders at once.";
            @JsonProperty("SIDEBAR-MULTIPLE")
            private String sidebarMultiple = "Multiple Ladders";
        }
    }

    /**
     * FFA texts: three top-level notices plus COMMAND and GAME subsections. Inside CommandSection,
     * the name Spectate means CommandSection.Spectate, not LanguageConfig.Spectate.
     */
    @Getter
    public static class Ffa {
        @JsonProperty("LADDER-DISABLED-REMOVED")
        private String ladderDisabledRemoved = "<red>The ladder you were in has been disabled.";
        @JsonProperty("ALL-LADDERS-DISABLED")
        private String allLaddersDisabled = "<red>All ladders have been disabled. You have been removed from the FFA.";
        @JsonProperty("FFA-CLOSED")
        private String ffaClosed = "<red>FFA has been closed.";
        /**
         * The key COMMAND appears at two depths, here under FFA and at the root. Each maps to a
         * different type.
         */
        @JsonProperty("COMMAND")
        private CommandSection command = new CommandSection();
        @JsonProperty("GAME")
        private Game game = new Game();

        /**
         * Texts for the FFA command's subcommands, plus a help block and the arena list.
         */
        @Getter
        public static class CommandSection {
            @JsonProperty("JOIN")
            private Join join = new Join();
            @JsonProperty("SPECTATE")
            private Spectate spectate = new Spectate();
            @JsonProperty("LEAVE")
            private Leave leave = new Leave();
            @JsonProperty("KIT")
            private Kit kit = new Kit();
            /**
             * Nine lines between two frame rules. Each usage line uses %label% for the command
             * name, and the empty string is a blank line.
             */
            @JsonProperty("HELP")
            private List<String> help = List.of("<gray><st>----------------------------------------",
                    "<dark_aqua><bold>FFA Commands",
                    "",
                    " <yellow>» <white>/%label% join [arena] <gray>- <white>Join a FFA or choose an arena.",
                    " <yellow>» <white>/%label% leave <gray>- <white>Leave a FFA.",
                    " <yellow>» <white>/%label% kit <gray>- <white>Open FFA kit selector.",
                    " <yellow>» <white>/%label% spectate <arena> <gray>- <white>Spectate FFA.",
                    " <yellow>» <white>/%label% list <gray>- <white>List all available arenas.",
                    "<gray><st>----------------------------------------"
            );
            /**
             * Named ListSection because a nested class called List would shadow java.util.List
             * inside CommandSection, changing what the List<String> field above refers to.
             */
            @JsonProperty("LIST")
            private ListSection list = new ListSection();

            /**
             * Join subcommand texts. HELP takes %label% and shows the optional arena in square
             * brackets.
             */
            @Getter
            public static class Join {
                @JsonProperty("HELP")
                private String help = "<red>/%label% join [arena]";
                @JsonProperty("ARENA-NOT-FOUND")
                private String arenaNotFound = "<red>Couldn't find the arena you specified.";
                @JsonProperty("ARENA-CLOSED")
                private String arenaClosed = "<red>The arena you specified is closed.";
                @JsonProperty("CANT-JOIN-FFA")
                private String cantJoinFfa = "<red>You can't join the FFA right now.";
            }

            /**
             * Spectate subcommand texts; each key matches one in Join, with a different default.
             */
            @Getter
            public static class Spectate {
                @JsonProperty("HELP")
                private String help = "<red>/ffa spectate <arena>";
                @JsonProperty("ARENA-NOT-FOUND")
                private String arenaNotFound = "<red>Couldn't find the arena you specified.";
                @JsonProperty("ARENA-CLOSED")
                private String arenaClosed = "<red>The arena you specified is closed.";
                @JsonProperty("CANT-JOIN-FFA")
                private String cantJoinFfa = "<red>You can't spectate the FFA right now.";
            }

            /**
             * Leave refusals, with no tokens.
             */
            @Getter
            public static class Leave {
                @JsonProperty("NOT-IN-FFA")
                private String notInFfa = "<red>You are not in a FFA.";
                @JsonProperty("IN-COMBAT")
                private String inCombat = "<red>You can't leave the FFA while in combat.";
            }

            /**
             * Kit switch refusals, with no tokens.
             */
            @Getter
            public static class Kit {
                @JsonProperty("NOT-IN-FFA")
                private String notInFfa = "<red>You are not in a FFA.";
                @JsonProperty("ALREADY-IN-KIT")
                private String alreadyInKit = "<red>You are already in this kit.";
                @JsonProperty("IN-COMBAT")
                private String inCombat = "<red>You can't switch your kit while in combat.";
            }

            /**
             * FORMAT takes %arena% and %players% for one arena. LIST frames a block around
             * %arenas%, and EMPTY is the text with no arenas to show.
             */
            @Getter
            public static class ListSection {
                @JsonProperty("FORMAT")
                private String format = "<yellow>%arena% <gray>- <yellow>%players% <gray>players.";
                @JsonProperty("EMPTY")
                private String empty = "<red>There are no available arenas.";
                @JsonProperty("LIST")
                private List<String> list = List.of("<gray><st>----------------------------------------",
                        "<dark_aqua><bold>Available Arenas",
                        "",
                        "<yellow>%arenas%",
                        "<gray><st>----------------------------------------"
                );
            }
        }

        /**
         * In-game FFA texts, with item cooldowns in their own COOLDOWN subsection.
         */
        @Getter
        public static class Game {
            @JsonProperty("PLAYER-JOIN")
            private String playerJoin = "<gold>%player% <yellow>joined the FFA.";
            @JsonProperty("PLAYER-LEAVE")
            private String playerLeave = "<gold>%player% <yellow>left the FFA.";
            @JsonProperty("COOLDOWN")
            private Cooldown cooldown = new Cooldown();
            /**
             * Takes %player% and %health%. The heart is a non-ASCII character, so the source must
             * be compiled with a matching encoding such as UTF-8 for the default to come out
             * intact.
             */
            @JsonProperty("ARROW-HIT-PLAYER")
            private String arrowHitPlayer = "<red>%player% is now at %health% ♥";
            @JsonProperty("CANT-BUILD-OVER-LIMIT")
            private String cantBuildOverLimit = "<red>You can't build there.";
            @JsonProperty("CANT-BUILD-OUTSIDE-ARENA")
            private String cantBuildOutsideArena = "<red>You can't build outside the arena.";
            @JsonProperty("CANT-CRAFT")
            private String cantCraft = "<red>You can't craft in non build FFA.";
            @JsonProperty("SPECTATE-START")
            private String spectateStart = "<gold>%player% <yellow>started spectating the match.";

            /**
             * Item cooldown texts. Both take %seconds% and %secondName%.
             */
            @Getter
            public static class Cooldown {
                @JsonProperty("ENDER-PEARL")
                private String enderPearl = "<red>You cannot use this for another <yellow>%seconds% <red>%secondName%.";
                @JsonProperty("GOLDEN-APPLE")
                private String goldenApple = "<red>You cannot eat another <gold>golden apple<red> for another <yellow>%seconds% <red>%secondName%.";
            }
        }
    }

    /**
     * Fight texts. At present it holds only the DEATH-MESSAGES section.
     */
    @Getter
    public static class Fight {
        @JsonProperty("DEATH-MESSAGES")
        private DeathMessages deathMessages = new DeathMessages();

        /**
         * One text per death cause. The BY-PLAYER variants and PLAYER, PROJECTILE and
         * COMBAT-LOG-QUIT add %killer% to %player%, and DEFAULT covers any other cause.
         */
        @Getter
        public static class DeathMessages {
            /**
             * The field is named voidValue because void is a reserved word in Java; the key VOID
             * maps to it.
             */
            @JsonProperty("VOID")
            private String voidValue = "<red>%player% <yellow>fell into the void.";
            /**
             * Takes %player% and %killer%; the killer is gold.
             */
            @JsonProperty("VOID-BY-PLAYER")
            private String voidByPlayer = "<red>%player% <yellow>was knocked into the void by <gold>%killer%<yellow>.";
            @JsonProperty("WATER")
            private String water = "<red>%player% <yellow>drowned.";
            @JsonProperty("LAVA")
            private String lava = "<red>%player% <yellow>burned in lava.";
            @JsonProperty("FIRE")
            private String fire = "<red>%player% <yellow>burned to death.";
            @JsonProperty("FALL")
            private String fall = "<red>%player% <yellow>fell to their death.";
            @JsonProperty("EXPLOSION")
            private String explosion = "<red>%player% <yellow>blew up.";
            @JsonProperty("EXPLOSION-BY-PLAYER")
            private String explosionByPlayer = "<red>%player% <yellow>was blown up by <gold>%killer%<yellow>.";
            @JsonProperty("PLAYER")
            private String player = "<red>%player% <yellow>was killed by <gold>%killer%<yellow>.";
            @JsonProperty("PROJECTILE")
            private String projectile = "<red>%player% <yellow>was shot by <gold>%killer%<yellow>.";
            /**
             * Takes %player% and %killer%, with fixed text about logging out at the end.
             */
            @JsonProperty("COMBAT-LOG-QUIT")
            private String combatLogQuit = "<red>%player% <yellow>was killed by <gold>%killer%<yellow> for logging out.";
            @JsonProperty("SUMO-FALL")
            private String sumoFall = "<red>%player% <yellow>fell out of the sumo circle.";
            @JsonProperty("SPLEEF-FALL")
            private String spleefFall = "<red>%player% <yellow>fell out of the spleef arena.";
            /**
             * Takes only %player%; it has no killer token.
             */
            @JsonProperty("OWN-PORTAL-JUMP")
            private String ownPortalJump = "<red>%player% <yellow>jumped into their own portal and died.";
            /**
             * Named defaultValue because default is a reserved word in Java. It takes only
             * %player%.
             */
            @JsonProperty("DEFAULT")
            private String defaultValue = "<red>%player% <yellow>died.";
        }
    }
}
