/*
 * Supplies the default message texts for the arena administration commands as a tree of plain
 * objects that Jackson fills from a configuration source. Each top-level field is one command
 * section, built eagerly from a static nested class, so a freshly constructed instance already
 * holds every default. When a source is read, each @JsonProperty key overwrites its matching
 * field, and any key left out keeps its initializer value. Lombok's @Getter supplies read-only
 * accessors, so callers walk the tree, for example getCorner().getSavedCorner(). The %...% tokens
 * are left unfilled here for callers to replace before sending.
 */
package dev.obvivan.practice.config.language;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;

@Getter
public class CommandArenaArguments {

    /**
     * The quoted keys, not the Java names, are what appear in the configuration. Renaming a field
     * is invisible to the file, but changing a key string means an existing file's entry under the
     * old key no longer lands here, and the default is used instead. An explicit null under a key
     * would replace the eager instance, and the getter would then return null.
     */
    @JsonProperty("HELP")
    private Help help = new Help();

    /**
     * Nested sections are static so Jackson can create them without an enclosing
     * CommandArenaArguments instance; the same holds for every nested class below.
     */
    @Getter
    public static class Help {
        /**
         * Each list element is one output line. The staff list is a subset of the admin list
         * below: its freeze and stop lines are duplicated text, so editing one list leaves the
         * other unchanged. In each command line, the click and hover tags wrap the visible
         * command, and the suggested text ends with a space so the user can type the argument
         * straight after it.
         */
        @JsonProperty("STAFF")
        private List<String> staff = List.of(
                "<red><st>------------------------------------------",
                " <red>Arena Help",
                "<red><st>------------------------------------------",
                " <red>» <click:suggest_command:'/%label% freeze '><hover:show_text:'<gray>Freeze an arena.'>/%label% freeze <arena>",
                " <red>» <click:suggest_command:'/%label% stop '><hover:show_text:'<gray>Stop all the games in an arena.'>/%label% stop <arena>",
                "<red><st>------------------------------------------"
        );
        /**
         * %label% sits inside the single-quoted click argument as well as in the visible text, so
         * it has to be replaced in the raw string for the suggested command to be the real one.
         * For example, with label arena the first command line suggests '/arena info '.
         */
        @JsonProperty("ADMIN")
        private List<String> admin = List.of(
                "<red><st>------------------------------------------",
                " <red>Arena Help",
                "<red><st>------------------------------------------",
                " <red>» <click:suggest_command:'/%label% info '><hover:show_text:'<gray>Detailed information of the arena.'>/%label% info <arena>",
                " <red>» <click:suggest_command:'/%label% create '><hover:show_text:'<gray>Create a new arena.'>/%label% create <name>",
                " <red>» <click:suggest_command:'/%label% setup '><hover:show_text:'<gray>Setup an arena.'>/%label% setup <name>",
                " <red>» <click:suggest_command:'/%label% delete '><hover:show_text:'<gray>Delete an arena.'>/%label% delete <arena>",
                " <red>» <click:suggest_command:'/%label% set '><hover:show_text:'<gray>Set up various details of the arena.'>/%label% set <sub_command>",
                " <red>» <click:suggest_command:'/%label% freeze '><hover:show_text:'<gray>Freeze an arena.'>/%label% freeze <arena>",
                " <red>» <click:suggest_command:'/%label% stop '><hover:show_text:'<gray>Stop all the games in an arena.'>/%label% stop <arena>",
                "<red><st>------------------------------------------"
        );
        /**
         * Unlike the two lists above, this one has no title line between its rule lines. Every
         * suggested command starts with '/%label% set ' followed by the subcommand name.
         */
        @JsonProperty("SET-COMMAND")
        private List<String> setCommand = List.of(
                "<red><st>------------------------------------------",
                " <red>» <click:suggest_command:'/%label% set icon '><hover:show_text:'<gray>Set the icon.'>/%label% set icon <arena>",
                " <red>» <click:suggest_command:'/%label% set pos '><hover:show_text:'<gray>Set the teleport positions.'>/%label% set pos <arena> <1/2>",
                " <red>» <click:suggest_command:'/%label% set ffapos '><hover:show_text:'<gray>Set the ffa positions.'>/%label% set ffapos <arena>",
                " <red>» <click:suggest_command:'/%label% set bed '><hover:show_text:'<gray>Set the beds of a bedwars arena.'>/%label% set bed <arena> <1/2>",
                " <red>» <click:suggest_command:'/%label% set portal '><hover:show_text:'<gray>Set the portals for portal arena.'>/%label% set portal <arena> <1/2>",
                " <red>» <click:suggest_command:'/%label% set buildmax '><hover:show_text:'<gray>Set the maximum build height.'>/%label% set buildmax <arena>",
                " <red>» <click:suggest_command:'/%label% set deadzone '><hover:show_text:'<gray>Set the deadzone Y level.'>/%label% set deadzone <arena>",
                " <red>» <click:suggest_command:'/%label% set sidebuildlimit '><hover:show_text:'<gray>Set the side building limit.'>/%label% set sidebuildlimit <arena>",
                " <red>» <click:suggest_command:'/%label% set partyffacenter '><hover:show_text:'<gray>Set Party FFA center to your location.'>/%label% set partyffacenter <arena>",
                " <red>» <click:suggest_command:'/%label% set spectator '><hover:show_text:'<gray>Set spectator position to your location.'>/%label% set spectator <arena>",
                "<red><st>------------------------------------------"
        );
    }

    /**
     * Groups the texts used when inspecting a single arena.
     */
    @JsonProperty("INFO")
    private Info info = new Info();

    @Getter
    public static class Info {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% info <name>";
        @JsonProperty("NOT-EXISTS")
        private String notExists = "<red>Arena %arena% doesn't exists.";
        /**
         * Empty entries are spacer lines that split the listing into identity, region, spawn and
         * status groups. Every value token follows <white> except %status%, which follows <gold>,
         * so a status string without its own color tag would show in gold.
         */
        @JsonProperty("ARENA-INFO")
        private List<String> arenaInfo = List.of(
                "<gray><st>-----------------------------------",
                " <gold>Arena: <white>%arena%",
                "<gray><st>-----------------------------------",
                " <gray>» <gold>Type: <white>%type%",
                " <gray>» <gold>Icon: <white>%icon%",
                " <gray>» <gold>Display Name: <white>%displayName%",
                " <gray>» <gold>Ladders: <white>%ladders%",
                "",
                " <gray>» <gold>Corner 1: <white>%corner1%",
                " <gray>» <gold>Corner 2: <white>%corner2%",
                "",
                " <gray>» <gold>Player 1 Position: <white>%position1%",
                " <gray>» <gold>Player 2 Position: <white>%position2%",
                " <gray>» <gold>Party FFA Center: <white>%partyFfaCenter%",
                " <gray>» <gold>Spectator Position: <white>%spectatorPosition%",
                "",
                " <gray>» <gold>Status: %status%",
                "<gray><st>-----------------------------------"
        );
        /**
         * Holds color-tagged state words. Each default begins with <green> or <red>, which
         * overrides the <gold> before %status% in ARENA-INFO when one of them is substituted
         * there.
         */
        @JsonProperty("STATUS-NAMES")
        private StatusNames statusNames = new StatusNames();

        @Getter
        public static class StatusNames {
            @JsonProperty("ENABLED")
            private String enabled = "<green>Enabled";
            @JsonProperty("DISABLED")
            private String disabled = "<red>Disabled";

            /**
             * A second pair beside ENABLED/DISABLED; the getters are getSet() and getNotSet().
             */
            @JsonProperty("SET")
            private String set = "<green>Set";
            @JsonProperty("NOT-SET")
            private String notSet = "<red>Not-Set";
        }
    }

    @JsonProperty("CREATE")
    private Create create = new Create();

    @Getter
    public static class Create {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% create <name>";
        /**
         * Unlike most texts here, this one carries no %...% token; its figures are fixed literal
         * text.
         */
        @JsonProperty("REACHED-MAX")
        private String reachedMax = "<red>The server has reached the maximum number of arenas. (243/243)";
    }

    /**
     * Texts for removing an arena; ARENA-ENABLED is the refusal while the arena is still enabled.
     */
    @JsonProperty("DELETE")
    private Delete delete = new Delete();

    @Getter
    public static class Delete {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% delete <arena>";
        @JsonProperty("NOT-EXISTS")
        private String notExists = "<red>Arena %arena% doesn't exists.";
        @JsonProperty("ARENA-ENABLED")
        private String arenaEnabled = "<red>You can't delete an enabled arena.";
        @JsonProperty("DELETE-SUCCESS")
        private String deleteSuccess = "<green>You successfully <red>deleted <green>arena <gold>%arena%<green>.";
    }

    /**
     * Texts for storing a held item as an arena's icon. NO-DISPLAYNAME and ICON-IN-HAND describe
     * the two conditions the user must meet: the item must be named and held in hand.
     */
    @JsonProperty("ICON")
    private Icon icon = new Icon();

    @Getter
    public static class Icon {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% set icon <arena>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        @JsonProperty("CANT-EDIT")
        private String cantEdit = "<red>You can't edit a enabled arena.";
        @JsonProperty("NO-DISPLAYNAME")
        private String noDisplayname = "<red>You should name the icon before set it for the arena.";
        @JsonProperty("ICON-IN-HAND")
        private String iconInHand = "<red>You must hold the icon item in your hand.";
        @JsonProperty("SAVED-ICON")
        private String savedIcon = "<green>You saved the <yellow>icon <green>for <gold>%arena% <green>arena.";
    }

    /**
     * Setup has only the three texts needed to reject a call: usage, unknown arena and enabled
     * arena.
     */
    @JsonProperty("SETUP")
    private Setup setup = new Setup();

    @Getter
    public static class Setup {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% setup <arena>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        @JsonProperty("CANT-EDIT")
        private String cantEdit = "<red>You can't edit a enabled arena.";

    }

    /**
     * Corner texts cover both rejecting a corner and reporting what was cleaned up after the cube
     * changed.
     */
    @JsonProperty("CORNER")
    private Corner corner = new Corner();

    @Getter
    public static class Corner {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% set corner <arena> <1/2>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        /**
         * In this section CANT-EDIT is the copies refusal and CANT-EDIT2 the enabled refusal. Icon
         * and Setup use plain CANT-EDIT for the enabled case, and FfaPositions swaps the pair, so
         * choose by text, not by key suffix. The <red> after %arena% makes the closing parenthesis
         * red again if the inserted name carries another color.
         */
        @JsonProperty("CANT-EDIT")
        private String cantEdit = "<red>You can't edit arenas that have copies. (%arena%<red>)";
        @JsonProperty("CANT-EDIT2")
        private String cantEdit2 = "<red>You can't edit a enabled arena.";
        @JsonProperty("NO-BLOCK")
        private String noBlock = "<red>Block location can not be found!";
        @JsonProperty("CORNER-WORLD")
        private String cornerWorld = "<red>The corner must be located in the arenas world.";
        @JsonProperty("INVALID-NUMBER")
        private String invalidNumber = "<red>Invalid corner number!";
        @JsonProperty("SAVED-CORNER")
        private String savedCorner = "<green>You saved the <yellow>%corner% <green>corner for arena <gold>%arena%<green>.";

        /**
         * POSITION-REMOVED through BED-REMOVED report properties that were dropped or moved when
         * new corners left them outside the cube. Each one names the arena through %arena%.
         */
        @JsonProperty("POSITION-REMOVED")
        private String positionRemoved = "<red>Position <yellow>%position% <red>got removed from arena %arena% <red>because it was out of the arena cube.";
        @JsonProperty("BUILD-MAX-REMOVED")
        private String buildMaxRemoved = "<red>BuildMax Y level has been removed from arena %arena% because it was no longer inside the arena cube.";
        /**
         * Takes two extra tokens. With %arena% as Dust, %old% as 120 and %new% as 100, it reads
         * 'BuildMax for arena Dust has been adjusted from Y=120 to Y=100 to fit within arena
         * bounds.'
         */
        @JsonProperty("BUILD-MAX-ADJUSTED")
        private String buildMaxAdjusted = "<yellow>BuildMax for arena %arena% has been adjusted from Y=%old% to Y=%new% to fit within arena bounds.";
        @JsonProperty("DEAD-ZONE-REMOVED")
        private String deadZoneRemoved = "<red>DeadZone Y level has been removed from arena %arena% because it was no longer inside the arena cube.";
        @JsonProperty("BED-REMOVED")
        private String bedRemoved = "<red>Bed location %bed% got removed from arena %arena% <red>because it was out of the arena cube.";
    }

    /**
     * Texts for the two player spawn positions, which the admin help lists under the pos
     * subcommand.
     */
    @JsonProperty("POSITION")
    private Position position = new Position();

    @Getter
    public static class Position {
        /**
         * Needs two tokens, %label% and %label2%, both filled before sending. The second takes the
         * place where other usage lines spell out the subcommand name.
         */
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% set %label2% <arena> <1/2>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        @JsonProperty("CANT-EDIT")
        private String cantEdit = "<red>You can't edit arenas that have copies. (%arena%)";
        @JsonProperty("CANT-EDIT2")
        private String cantEdit2 = "<red>You can't edit a enabled arena.";
        @JsonProperty("NO-REGION")
        private String noRegion = "<red>First you have to set the two corner of the arena.";
        @JsonProperty("INVALID-NUMBER")
        private String invalidNumber = "<red>Invalid number.";
        @JsonProperty("POS-OUTSIDE-REGION")
        private String posOutsideRegion = "<red>The position must be inside the arena cube.";
        /**
         * A notice rather than a refusal: it reports that the dead zone was dropped because the
         * new spawn sits below it. It is the counterpart of LOWER-THAN-SPAWN in Setdeadzone.
         */
        @JsonProperty("DEADZONE-TO-HIGH")
        private String deadzoneToHigh = "<red>Arena DeadZone's Y level was higher than the new spawn position so it got removed.";
        /**
         * %position% comes before the yellow word, so it shows in green. For example, position 1
         * for arena Dust reads 'You saved the 1 position for arena Dust.'
         */
        @JsonProperty("SAVED-POSITION")
        private String savedPosition = "<green>You saved the %position% <yellow>position <green>for arena <gold>%arena%<green>.";
    }

    /**
     * FFA spawn texts; spawns are added one at a time and cleared together by the add and reset
     * actions named in COMMAND-HELP.
     */
    @JsonProperty("FFA-POSITIONS")
    private FfaPositions ffaPositions = new FfaPositions();

    @Getter
    public static class FfaPositions {
        /**
         * The only usage text stored as a list, one line per action. It is read as List<String>,
         * while every other COMMAND-HELP entry is a single String.
         */
        @JsonProperty("COMMAND-HELP")
        private List<String> commandHelp = List.of(
                "<red>/%label% set ffapos <arena> add - Add a FFA spawn position.",
                "<red>/%label% set ffapos <arena> reset - Reset all the FFA spawn positions."
        );
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        @JsonProperty("CANT-EDIT")
        private String cantEdit = "<red>You can't edit a enabled arena.";
        @JsonProperty("CANT-EDIT2")
        private String cantEdit2 = "<red>You can't edit arenas that have copies. (%arena%)";
        @JsonProperty("NO-REGION")
        private String noRegion = "<red>You must set the two corners of the arena first.";
        @JsonProperty("POS-OUTSIDE-REGION")
        private String posOutsideRegion = "<red>The position must be inside the arena cube.";
        /**
         * The limit of 18 exists here only as text and in the key name. This class holds no number
         * that enforces it, so a different limit also needs this text edited.
         */
        @JsonProperty("MAX-18")
        private String max18 = "<red>You can't have more than 18 FFA spawn positions in an arena.";
        /**
         * %posCount% is the count after the add. With three spawns saved, the text ends 'It has
         * now 3 positions.'
         */
        @JsonProperty("SET-FFAPOS")
        private String setFfapos = "<yellow>You added the FFA spawn position for the arena <gold>%arena%<yellow>. It has now <red>%posCount% <yellow>positions.";
        @JsonProperty("RESET-FFAPOS")
        private String resetFfapos = "<yellow>You reset all the FFA spawn positions for the arena <gold>%arena%<yellow>.";
    }

    /**
     * Bed and Portal share the same kinds of refusal: unknown arena, enabled arena, arena not a
     * build arena, no corners, no target block, and a target outside the cube.
     */
    @JsonProperty("BED")
    private Bed bed = new Bed();

    @Getter
    public static class Bed {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% set bed <arena> <1/2>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        @JsonProperty("ARENA-ENABLED")
        private String arenaEnabled = "<red>You can't edit an enabled arena.";
        @JsonProperty("NOT-BUILD")
        private String notBuild = "<red>Arena must be build to set this property.";
        @JsonProperty("NO-REGION")
        private String noRegion = "<red>You must set the two corners of the arena first.";
        @JsonProperty("NO-BED")
        private String noBed = "<red>You must be looking at a bed right now.";
        @JsonProperty("NOT-IN-REGION")
        private String notInRegion = "<red>The bed must be in the arena world inside the arenas cube.";
        @JsonProperty("INVALID-NUMBER")
        private String invalidNumber = "<red>Invalid team number!";
        /**
         * There is one success text per team number instead of a token, so SET-BED1 pairs with
         * argument 1 and SET-BED2 with argument 2.
         */
        @JsonProperty("SET-BED1")
        private String setBed1 = "<green>You set the first bed location for the arena %arena%";
        @JsonProperty("SET-BED2")
        private String setBed2 = "<green>You set the second bed location for the arena %arena%";
    }

    @JsonProperty("PORTAL")
    private Portal portal = new Portal();

    @Getter
    public static class Portal {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% set portal <arena> <1/2>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        @JsonProperty("ARENA-ENABLED")
        private String arenaEnabled = "<red>You can't edit an enabled arena.";
        @JsonProperty("NOT-BUILD")
        private String notBuild = "<red>Arena must be build to set this property.";
        @JsonProperty("NO-REGION")
        private String noRegion = "<red>You must set the two corners of the arena first.";
        @JsonProperty("NO-BLOCK")
        private String noBlock = "<red>You must be look at a block right now.";
        @JsonProperty("NOT-IN-REGION")
        private String notInRegion = "<red>The portal must be in the arena world inside the arenas cube.";
        @JsonProperty("INVALID-NUMBER")
        private String invalidNumber = "<red>Invalid team number!";
        @JsonProperty("PORTAL-OVERLAP")
        private String portalOverlap = "<red>Portals cannot overlap with X and Z coordinates.";
        /**
         * Uses the underscore tokens %floor_type% and %floor_y%, while other sections use
         * camelCase (%posCount%) or hyphens (%y-level%). Whatever fills them has to match each
         * spelling exactly.
         */
        @JsonProperty("TOO-LOW-FOR-FLOOR")
        private String tooLowForFloor = "<red>The portal must be at least 1 block above the %floor_type% (Y: <yellow>%floor_y%<red>).";
        @JsonProperty("SET-PORTAL1")
        private String setPortal1 = "<green>You set the first portal location for the arena %arena%";
        @JsonProperty("SET-PORTAL2")
        private String setPortal2 = "<green>You set the second portal location for the arena %arena%";
    }

    /**
     * The portal protection value is entered as a number. NOT-INTEGER states a range of 0 to 20 as
     * text only, and this class holds no bound.
     */
    @JsonProperty("PORTAL-PROTECTION")
    private PortalProtection portalProtection = new PortalProtection();

    @Getter
    public static class PortalProtection {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% set portalprot <arena> <number>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        @JsonProperty("ARENA-ENABLED")
        private String arenaEnabled = "<red>You can't edit a enabled arena.";
        @JsonProperty("NOT-BUILD")
        private String notBuild = "<red>Arena must be build to set this property.";
        @JsonProperty("NOT-INTEGER")
        private String notInteger = "<red>Please give me a correctly formatted number between 0 and 20";
        @JsonProperty("SET-PORTALPROT")
        private String setPortalprot = "<green>You set the portal protection for the arena <yellow>%arena%<green>. Portal Protection: <red>%portalProt%";
    }

    /**
     * Build-max and dead-zone texts both report the chosen height through %y-level%, shown after
     * 'Y level:' as a coordinate.
     */
    @JsonProperty("SETBUILDMAX")
    private Setbuildmax setbuildmax = new Setbuildmax();

    @Getter
    public static class Setbuildmax {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% set buildmax <arena>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        /**
         * Only this section and the bed, portal, portal-protection and side-build-limit sections
         * carry a refusal for an arena that is not a build arena.
         */
        @JsonProperty("ARENA-NOT-BUILD")
        private String arenaNotBuild = "<red>You can't set build-max property to a non build arena.";
        @JsonProperty("CANT-EDIT")
        private String cantEdit = "<red>You can't edit arenas that have copies. (%arena%)";
        @JsonProperty("CANT-EDIT2")
        private String cantEdit2 = "<red>You can't edit a enabled arena.";
        @JsonProperty("NO-REGION")
        private String noRegion = "<red>First you have to set the two corner of the arena.";
        @JsonProperty("POS-OUTSIDE-REGION")
        private String posOutsideRegion = "<red>The position must be inside the arena cube.";
        @JsonProperty("SET-BUILDMAX")
        private String setBuildmax = "<green>You set the build max for the arena <yellow>%arena%<green>. Y level: <red>%y-level%";
    }

    @JsonProperty("SETDEADZONE")
    private Setdeadzone setdeadzone = new Setdeadzone();

    @Getter
    public static class Setdeadzone {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% set deadzone <arena>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        @JsonProperty("CANT-EDIT")
        private String cantEdit = "<red>You can't edit arenas that have copies. (%arena%)";
        @JsonProperty("CANT-EDIT2")
        private String cantEdit2 = "<red>You can't edit a enabled arena.";
        @JsonProperty("NO-REGION")
        private String noRegion = "<red>First you have to set the two corner of the arena.";
        @JsonProperty("POS-OUTSIDE-REGION")
        private String posOutsideRegion = "<red>The position must be inside the arena cube.";
        /**
         * Sets the ordering rule for the dead zone: it must lie below the lowest spawn Y.
         * DEADZONE-TO-HIGH in Position covers the reverse case, when a spawn is moved below it.
         */
        @JsonProperty("LOWER-THAN-SPAWN")
        private String lowerThanSpawn = "<red>You have to set the <yellow>DeadZone <red>lower than the lowest spawn position's Y level.";
        @JsonProperty("SET-DEADZONE")
        private String setDeadzone = "<green>You set the dead zone for the arena <yellow>%arena%<green>. Y level: <red>%y-level%";
    }

    /**
     * Freeze serves both directions, FREEZE-SUCCESS and UNFREEZE-SUCCESS, under one usage line.
     */
    @JsonProperty("FREEZE")
    private Freeze freeze = new Freeze();

    @Getter
    public static class Freeze {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% freeze <arena>";
        @JsonProperty("NOT-EXISTS")
        private String notExists = "<red>Arena %arena% doesn't exists.";
        /**
         * Looked up through getArenaFrozen(); its text is the refusal for a disabled arena.
         */
        @JsonProperty("ARENA-FROZEN")
        private String arenaFrozen = "<red>You can't freeze a disabled arena.";
        @JsonProperty("FREEZE-SUCCESS")
        private String freezeSuccess = "<yellow>You have successfully <aqua>frozen <yellow>the <gold>%arena% <yellow>arena.";
        @JsonProperty("UNFREEZE-SUCCESS")
        private String unfreezeSuccess = "<yellow>You have successfully <green>defrost <yellow>the <gold>%arena% <yellow>arena.";
    }

    /**
     * Enable and Disable mirror each other. Each has a refusal for an arena already in that state
     * and a success text, and both name the arena through %arena%.
     */
    @JsonProperty("ENABLE")
    private Enable enable = new Enable();

    @Getter
    public static class Enable {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% enable <arena>";
        @JsonProperty("NOT-EXISTS")
        private String notExists = "<red>Arena %arena% doesn't exists.";
        @JsonProperty("ALREADY-ENABLED")
        private String alreadyEnabled = "<yellow>%arena% <red>arena is already enabled.";
        @JsonProperty("ARENA-ENABLED")
        private String arenaEnabled = "<gold>%arena% <yellow>arena is now <green>enabled<yellow>.";
    }

    @JsonProperty("DISABLE")
    private Disable disable = new Disable();

    @Getter
    public static class Disable {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% disable <arena>";
        @JsonProperty("NOT-EXISTS")
        private String notExists = "<red>Arena %arena% doesn't exists.";
        @JsonProperty("ALREADY-DISABLED")
        private String alreadyDisabled = "<yellow>%arena% <red>arena is already disabled.";
        @JsonProperty("ARENA-DISABLED")
        private String arenaDisabled = "<gold>%arena% <yellow>arena is now <red>disabled<yellow>.";
    }

    /**
     * Texts for ending every live match in one arena.
     */
    @JsonProperty("STOP")
    private Stop stop = new Stop();

    @Getter
    public static class Stop {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% stop <arena>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        /**
         * Read through getArenaEnabled(); the text itself is the refusal for a disabled arena,
         * where no match can run.
         */
        @JsonProperty("ARENA-ENABLED")
        private String arenaEnabled = "<red>The arena is disabled, so there can be no matches in it.";
        @JsonProperty("NO-MATCHES")
        private String noMatches = "<red>There are currently no live matches in the arena.";
        /**
         * Carries %player%, the only token in this section that names a person rather than an
         * arena; PLAYER-ENDED has no token.
         */
        @JsonProperty("MATCH-END-MESSAGE")
        private String matchEndMessage = "<red>The match has been ended by %player%.";
        @JsonProperty("PLAYER-ENDED")
        private String playerEnded = "<red>You successfully ended all the matches in the arena.";
    }

    /**
     * Teleport writes <name> in its usage line, like info and create, where most sections write
     * <arena>.
     */
    @JsonProperty("TELEPORT")
    private Teleport teleport = new Teleport();

    @Getter
    public static class Teleport {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% teleport <name>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        @JsonProperty("NO-POSITION")
        private String noPosition = "<red>Arena does not have any available positions.";
    }

    /**
     * The side build limit is entered as a number. INVALID-NUMBER states 0 to 10 as text only, and
     * SET-SIDEBUILDLIMIT reports the stored value through %sideBuildLimit%.
     */
    @JsonProperty("SIDEBUILDLIMIT")
    private Sidebuildlimit sidebuildlimit = new Sidebuildlimit();

    @Getter
    public static class Sidebuildlimit {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% set sidebuildlimit <arena> <number>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        @JsonProperty("ARENA-ENABLED")
        private String arenaEnabled = "<red>You can't edit a enabled arena.";
        @JsonProperty("NOT-BUILD")
        private String notBuild = "<red>Arena must be build to set this property.";
        @JsonProperty("INVALID-NUMBER")
        private String invalidNumber = "<red>Please give a correctly formatted number between 0 and 10";
        @JsonProperty("SET-SIDEBUILDLIMIT")
        private String setSidebuildlimit = "<green>You set the side build limit for the arena <yellow>%arena%<green>. Side Build Limit: <red>%sideBuildLimit%";
    }

    /**
     * Party FFA center and spectator position both come from the user's own location, per the set
     * help lines. They share the same refusals: enabled arena, arena with copies, no corners, and
     * a point outside the cube.
     */
    @JsonProperty("PARTYFFACENTER")
    private Partyffacenter partyffacenter = new Partyffacenter();

    @Getter
    public static class Partyffacenter {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% set partyffacenter <arena>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        @JsonProperty("ARENA-ENABLED")
        private String arenaEnabled = "<red>You can't edit an enabled arena.";
        @JsonProperty("CANT-EDIT")
        private String cantEdit = "<red>You can't edit arenas that have copies. (%arena%)";
        @JsonProperty("NO-REGION")
        private String noRegion = "<red>You must set the two corners of the arena first.";
        @JsonProperty("POS-OUTSIDE-REGION")
        private String posOutsideRegion = "<red>The center must be inside the arena cube.";
        /**
         * The key SET is reused in Spectator and StatusNames. Each sits in its own nested object,
         * so the keys do not collide.
         */
        @JsonProperty("SET")
        private String set = "<green>You set the Party FFA center for arena <yellow>%arena%<green>.";
    }

    @JsonProperty("SPECTATOR")
    private Spectator spectator = new Spectator();

    @Getter
    public static class Spectator {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% set spectator <arena>";
        @JsonProperty("ARENA-NOT-EXISTS")
        private String arenaNotExists = "<red>%arena% arena doesn't exists.";
        @JsonProperty("ARENA-ENABLED")
        private String arenaEnabled = "<red>You can't edit an enabled arena.";
        @JsonProperty("CANT-EDIT")
        private String cantEdit = "<red>You can't edit arenas that have copies. (%arena%)";
        @JsonProperty("NO-REGION")
        private String noRegion = "<red>You must set the two corners of the arena first.";
        @JsonProperty("POS-OUTSIDE-REGION")
        private String posOutsideRegion = "<red>The spectator position must be inside the arena cube.";
        @JsonProperty("SET")
        private String set = "<green>You set the spectator position for arena <yellow>%arena%<green>.";
    }
}
