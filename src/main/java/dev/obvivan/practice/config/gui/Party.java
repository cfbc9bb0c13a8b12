/*
 * Holds the default titles and item settings for the party menus as a tree of nested objects: game
 * choice, party settings toggles, the other-parties list, the paged public-parties list and the
 * team split screen. Jackson binds each field to the uppercase key given in its @JsonProperty.
 * Every field starts from its initializer, so a newly built Party is complete before any file is
 * read, and keys missing from a loaded file keep those defaults. Lombok's @Getter on each class
 * gives read access, and nothing here has setters or logic beyond building defaults. Strings keep
 * their colour tags and %token% placeholders as written; this class does no substitution.
 */
package dev.obvivan.practice.config.gui;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

@Getter
public class Party {

    /**
     * Each top-level section is created eagerly with its own defaults, so the section getters
     * return a non-null object before anything is loaded, unless a loaded file sets that key to
     * null.
     */
    @JsonProperty("PARTY-GAMES")
    private PartyGames partyGames = new PartyGames();

    /**
     * Static, so Jackson or any caller can build it with its implicit no-argument constructor
     * without an enclosing Party instance.
     */
    @Getter
    public static class PartyGames {

        @JsonProperty("TITLE")
        private String title = "<dark_gray>Party Games";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        /**
         * Each section declares its own Icons type, so PartyGames.Icons, PartySettings.Icons and
         * the rest are unrelated classes that share only a simple name, and references to them
         * must be qualified.
         */
        @Getter
        public static class Icons {

            /**
             * Each section has its own FILLER-ITEM key, so a file can set this menu's filler
             * without touching the identical defaults of the other menus.
             */
            @JsonProperty("FILLER-ITEM")
            private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE");

            /**
             * This key and PARTY_FFA use underscores where most keys use hyphens. Keys are matched
             * exactly, so a file entry written as PARTY-SPLIT would not bind to this field.
             */
            @JsonProperty("PARTY_SPLIT")
            private ItemConfig partySplit = ItemConfig.of("FIREWORK_STAR")
                    .name("<aqua>Split Fight");

            @JsonProperty("PARTY_FFA")
            private ItemConfig partyFfa = ItemConfig.of("SLIME_BALL")
                    .name("<green>Party FFA");
        }
    }

    /**
     * Holds one item per setting, and a pair of complete items for each setting that has two
     * states.
     */
    @JsonProperty("PARTY-SETTINGS")
    private PartySettings partySettings = new PartySettings();


    @Getter
    public static class PartySettings {

        @JsonProperty("TITLE")
        private String title = "<dark_gray>Party Settings";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("FILLER-ITEM")
            private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE");

            /**
             * The name carries a %limit% token that this class never fills in. Lore lines are kept
             * in list order, and the empty string is its own blank line between the description
             * and the click hints.
             */
            @JsonProperty("PLAYER-LIMIT")
            private ItemConfig playerLimit = ItemConfig.of("PLAYER_HEAD")
                    .name("<yellow>Player Limit: <red>%limit%")
                    .lore(
                            "<dark_gray><st>------------------------",
                            "<gray>That many player can join",
                            "<gray>your party maximum.",
                            "",
                            "<green><bold>LEFT-CLICK <green>to decrease the limit.",
                            "<aqua><bold>RIGHT-CLICK <aqua>to increase the limit.",
                            "<dark_gray><st>------------------------"
                    );

            @JsonProperty("ACCESS-MODIFIERS")
            private AccessModifiers accessModifiers = new AccessModifiers();

            /**
             * Each two-state setting is a small class with one complete item per state, here
             * PUBLIC and PRIVATE, instead of one item plus a flag. The class stores no current
             * state, so choosing between the two is left to whoever calls the getters.
             */
            @Getter
            public static class AccessModifiers {
                /**
                 * Named publicValue because public is a reserved word in Java, and privateValue
                 * below for the same reason; the JSON keys stay PUBLIC and PRIVATE.
                 */
                @JsonProperty("PUBLIC")
                private ItemConfig publicValue = ItemConfig.of("CHEST")
                        .name("<yellow>Public: <green>True")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>The party is <green>public",
                                "<gray>anyone can join.",
                                "",
                                "<yellow><bold>Click here <gray>to change the status.",
                                "<dark_gray><st>------------------------"
                        );

                @JsonProperty("PRIVATE")
                private ItemConfig privateValue = ItemConfig.of("CHEST")
                        .name("<yellow>Public: <red>False")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>The party is <red>private <gray>only",
                                "<gray>players with invite can join.",
                                "",
                                "<yellow><bold>Click here <gray>to change the status.",
                                "<dark_gray><st>------------------------"
                        );
            }

            /**
             * Broadcast, ALL-INVITE, DUEL-REQUESTS and PARTY-CHAT follow the same ENABLED/DISABLED
             * layout. Both items of each pair use one material, so only name and lore differ
             * between states.
             */
            @JsonProperty("BROADCAST")
            private Broadcast broadcast = new Broadcast();

            @Getter
            public static class Broadcast {
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("PAPER")
                        .name("<yellow>Broadcast Party: <green>On")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>The party is broadcasting",
                                "<gray>to the players of the server.",
                                "",
                                "<yellow><bold>Click here <gray>to <red>turn off <gray>broadcasting.",
                                "<dark_gray><st>------------------------"
                        );

                /**
                 * This lore has one line fewer than ENABLED, so lore lengths within a pair need
                 * not match.
                 */
                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("PAPER")
                        .name("<yellow>Broadcast Party: <red>Off")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>The party isn't broadcasting.",
                                "",
                                "<yellow><bold>Click here <gray>to <green>turn on <gray>broadcasting.",
                                "<dark_gray><st>------------------------"
                        );
            }

            @JsonProperty("ALL-INVITE")
            private AllInvite allInvite = new AllInvite();

            @Getter
            public static class AllInvite {
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("NAME_TAG")
                        .name("<yellow>All Invite: <green>True")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Everyone can invite players",
                                "<gray>to the party.",
                                "",
                                "<yellow><bold>Click here <gray>to change the status.",
                                "<dark_gray><st>------------------------"
                        );

                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("NAME_TAG")
                        .name("<yellow>All Invite: <red>False")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Only the party leader can invite",
                                "<gray>players to the party.",
                                "",
                                "<yellow><bold>Click here <gray>to change the status.",
                                "<dark_gray><st>------------------------"
                        );
            }

            @JsonProperty("DUEL-REQUESTS")
            private DuelRequests duelRequests = new DuelRequests();

            @Getter
            public static class DuelRequests {
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("DIAMOND_SWORD")
                        .name("<yellow>Duel Requests: <green>True")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Players can send duel requests",
                                "<gray>to the party.",
                                "",
                                "<yellow><bold>Click here <gray>to change the status.",
                                "<dark_gray><st>------------------------"
                        );

                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("DIAMOND_SWORD")
                        .name("<yellow>Duel Requests: <red>False")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Players can't send duel requests",
                                "<gray>to the party.",
                                "",
                                "<yellow><bold>Click here <gray>to change the status.",
                                "<dark_gray><st>------------------------"
                        );
            }

            @JsonProperty("PARTY-CHAT")
            private PartyChat partyChat = new PartyChat();

            @Getter
            public static class PartyChat {
                @JsonProperty("ENABLED")
                private ItemConfig enabled = ItemConfig.of("NOTE_BLOCK")
                        .name("<yellow>Party Chat: <green>On")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Party members can use",
                                "<gray>the party chat.",
                                "",
                                "<yellow><bold>Click here <gray>to <red>turn off <gray>party chat.",
                                "<dark_gray><st>------------------------"
                        );

                @JsonProperty("DISABLED")
                private ItemConfig disabled = ItemConfig.of("NOTE_BLOCK")
                        .name("<yellow>Party Chat: <red>Off")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Party members can't use",
                                "<gray>the party chat.",
                                "",
                                "<yellow><bold>Click here <gray>to <green>turn on <gray>party chat.",
                                "<dark_gray><st>------------------------"
                        );
            }
        }
    }

    /**
     * Lists parties to duel. Its entry name and lore are plain strings, not an ItemConfig, so this
     * section sets no material for the party item.
     */
    @JsonProperty("OTHER-PARTIES")
    private OtherParties otherParties = new OtherParties();

    @Getter
    public static class OtherParties {

        @JsonProperty("TITLE")
        private String title = "<dark_gray>Other Parties";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("FILLER-ITEM")
            private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE");

            @JsonProperty("PARTY-ITEM")
            private PartyItem partyItem = new PartyItem();

            @Getter
            public static class PartyItem {

                /**
                 * %leader% and %partySize% stay in the stored string as raw tokens.
                 */
                @JsonProperty("NAME")
                private String name = "<aqua>%leader%'s Party <gray>(<white>%partySize%<gray>)";

                @JsonProperty("LORE")
                private Lore lore = new Lore();

                @Getter
                public static class Lore {
                    /**
                     * A one-line template with a %player% token, while the lore list below has a
                     * %members% line. Nothing in this class joins the two, so any per-member
                     * expansion is left to the code reading these getters.
                     */
                    @JsonProperty("MEMBER-FORMAT")
                    private String memberFormat = " <gray>- <aqua>%player%";

                    /**
                     * Reuses the key LORE inside a class that is itself bound to LORE, so the file
                     * nests LORE under LORE. The default is an unmodifiable List.of and the getter
                     * returns the field itself, so callers must copy it before changing it.
                     */
                    @JsonProperty("LORE")
                    private List<String> lore = List.of(
                            "<gray><st>------------------------",
                            "%members%",
                            "",
                            "<white><bold>Click here <white>to duel this party.",
                            "<gray><st>------------------------"
                    );
                }
            }
        }
    }

    /**
     * Same shape as OTHER-PARTIES, plus two page arrows and a %page% token in the title.
     */
    @JsonProperty("PUBLIC-PARTIES")
    private PublicParties publicParties = new PublicParties();

    @Getter
    public static class PublicParties {

        @JsonProperty("TITLE")
        private String title = "<dark_gray>Public Parties - Page %page%";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("FILLER-ITEM")
            private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE");

            /**
             * Both arrows default to the same text and differ only by key. The %page% token in
             * each is stored unfilled, so each arrow's page number has to come from outside this
             * class.
             */
            @JsonProperty("PAGE-LEFT")
            private ItemConfig pageLeft = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");

            @JsonProperty("PAGE-RIGHT")
            private ItemConfig pageRight = ItemConfig.of("ARROW")
                    .name("<gold>Go to Page %page%");

            @JsonProperty("PARTY-ITEM")
            private PartyItem partyItem = new PartyItem();

            @Getter
            public static class PartyItem {

                /**
                 * The name uses %partySize% and %maxPartySize%, while the lore below uses %size%
                 * and %maxsize%. Each string is kept as written, so a token renamed in one place
                 * is not renamed in the other.
                 */
                @JsonProperty("NAME")
                private String name = "<green>%leader%'s Party <gray>(<white>%partySize%<gray>/<white>%maxPartySize%<gray>)";

                @JsonProperty("LORE")
                private Lore lore = new Lore();

                @Getter
                public static class Lore {

                    @JsonProperty("MEMBER-FORMAT")
                    private String memberFormat = " <gray>- <aqua>%player%";

                    /**
                     * The two empty strings split the lore into the member list, the player count
                     * and the click hint.
                     */
                    @JsonProperty("LORE")
                    private List<String> lore = List.of(
                            "<gray><st>------------------------",
                            "%members%",
                            "",
                            "<gray>Players: <white>%size%<gray>/<white>%maxsize%",
                            "",
                            "<green><bold>Click here <green>to join this party.",
                            "<gray><st>------------------------"
                    );
                }
            }
        }
    }


    /**
     * Configures the team split screens: shared controls as single items, plus one map of
     * per-player items keyed by team state.
     */
    @JsonProperty("PARTY-SPLIT")
    private PartySplit partySplit = new PartySplit();


    @Getter
    public static class PartySplit {

        @JsonProperty("TITLE")
        private String title = "<dark_gray>Party Split";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {

            @JsonProperty("FILLER-ITEM")
            private ItemConfig fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE");

            /**
             * Keyed by team-name strings rather than fields. The defaults are UNASSIGNED, BLUE,
             * RED and SPECTATOR from defaultPlayerItem, a loaded map holds whatever keys the file
             * lists, and Map.get with an absent key returns null.
             */
            @JsonProperty("PLAYER-ITEM")
            private Map<String, ItemConfig> playerItem = defaultPlayerItem();

            @JsonProperty("RANDOM-SPLIT")
            private ItemConfig randomSplit = ItemConfig.of("NAME_TAG")
                    .name("<yellow>Random Split")
                    .lore(
                            "<dark_gray><st>------------------------",
                            "<gray>Randomly assigns every player",
                            "<gray>to a team.",
                            "",
                            "<yellow><bold>Click here <gray>to randomize.",
                            "<dark_gray><st>------------------------"
                    );

            /**
             * Like RANDOM-SPLIT and TEAM-SETUP, this holds only the display text for a control;
             * the action it describes is not carried out in this class.
             */
            @JsonProperty("START-MATCH")
            private ItemConfig startMatch = ItemConfig.of("EMERALD")
                    .name("<green><bold>Start Match")
                    .lore(
                            "<dark_gray><st>------------------------",
                            "<gray>Starts the match with the",
                            "<gray>current team assignments.",
                            "",
                            "<green><bold>Click here <green>to start.",
                            "<dark_gray><st>------------------------"
                    );

            @JsonProperty("TEAM-SETUP")
            private ItemConfig teamSetup = ItemConfig.of("WRITABLE_BOOK")
                    .name("<aqua><bold>Setup Teams")
                    .lore(
                            "<dark_gray><st>------------------------",
                            "<gray>Opens the team setup to",
                            "<gray>assign players to the",
                            "<blue>Blue <gray>and <red>Red <gray>teams.",
                            "",
                            "<aqua><bold>Click here <gray>to continue.",
                            "<dark_gray><st>------------------------"
                    );

            @JsonProperty("BACK-TO-SELECTOR")
            private ItemConfig backToSelector = ItemConfig.of("ARROW")
                    .name("<red><bold>Back");

            /**
             * Builds a new LinkedHashMap on each call, so every Icons instance gets its own map.
             * Iterating or writing it out keeps insertion order: UNASSIGNED, BLUE, RED, SPECTATOR.
             */
            private static Map<String, ItemConfig> defaultPlayerItem() {
                Map<String, ItemConfig> values = new LinkedHashMap<>();
                // Entries use the no-argument ItemConfig constructor and set only name and lore.
                // All four share the same lore apart from the Team line, the name colour marks the
                // team, and %player% is stored unfilled.
                values.put("UNASSIGNED", new ItemConfig()
                        .name("<white>%player%")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Team: <white>Not selected",
                                "<blue>L <gray>Blue     <red>R <gray>Red",
                                "<dark_gray>Shift+L <gray>Spec     Shift+R <gray>None",
                                "<dark_gray><st>------------------------"
                        ));
                values.put("BLUE", new ItemConfig()
                        .name("<aqua>%player%")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Team: <blue>Blue",
                                "<blue>L <gray>Blue     <red>R <gray>Red",
                                "<dark_gray>Shift+L <gray>Spec     Shift+R <gray>None",
                                "<dark_gray><st>------------------------"
                        ));
                values.put("RED", new ItemConfig()
                        .name("<red>%player%")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Team: <red>Red",
                                "<blue>L <gray>Blue     <red>R <gray>Red",
                                "<dark_gray>Shift+L <gray>Spec     Shift+R <gray>None",
                                "<dark_gray><st>------------------------"
                        ));
                // The key SPECTATOR matches the Shift+L Spec hint shown in every entry's lore, so
                // the four keys cover each state that lore names except None.
                values.put("SPECTATOR", new ItemConfig()
                        .name("<gray>%player%")
                        .lore(
                                "<dark_gray><st>------------------------",
                                "<gray>Team: <dark_gray>Spectator",
                                "<blue>L <gray>Blue     <red>R <gray>Red",
                                "<dark_gray>Shift+L <gray>Spec     Shift+R <gray>None",
                                "<dark_gray><st>------------------------"
                        ));
                // Returns a mutable LinkedHashMap, unlike the List.of lore defaults, so code
                // holding the getter's result can change entries in place.
                return values;
            }
        }
    }
}
