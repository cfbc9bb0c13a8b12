/*
 * Defines the default player groups, with their daily limits, party and kit caps, lobby nametag
 * and chat format, as a map that is serialized under the GROUPS key. defaultGroups builds the map
 * from one static factory per group, and each Group factory takes its nametag from the
 * LobbyNametag factory of the same name. Jackson annotations fix the key of every field, and
 * Lombok @Getter exposes the values read-only.
 */
package dev.obvivan.practice.config.group;

import dev.obvivan.practice.dependencies.configura.annotation.merge.Merge;
import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.configura.type.merge.MissingEntries;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;

public class GroupConfig {
    /**
     * The initializer provides the five built-in groups, so a config that never sets GROUPS still
     * yields them; the OMIT merge mode belongs to the bundled configura library and governs map
     * entries absent from the loaded file.
     */
    @Comment({
        "Player Group settings",
        "",
        "Permission: ap.group.%name_in_lower_case% for example: ap.group.premium",
        "Op's get the rank with the highest weight possible."
    })
    @Merge(missingEntries = MissingEntries.OMIT)
    @Getter
    @JsonProperty("GROUPS") private Map<String, Group> groups = defaultGroups();

    /**
     * Creates a new LinkedHashMap on each call so iteration follows insertion order, DEFAULT
     * through ADMIN, which is also ascending weight 0 to 4. The map keys are the group ids, while
     * each NAME holds the display text.
     */
    private static Map<String, Group> defaultGroups() {
        final Map<String, Group> values = new LinkedHashMap<>();
        values.put("DEFAULT", Group.defaultGroup());
        values.put("PREMIUM", Group.premium());
        values.put("SUPREME", Group.supreme());
        values.put("STAFF", Group.staff());
        values.put("ADMIN", Group.admin());
        return values;
    }

    /**
     * None of the fields has an initializer, so a Group that Jackson builds through the implicit
     * no-arg constructor keeps null for any key its section leaves out, and callers reading these
     * boxed Integers must allow for that.
     */
    @Getter
    public static class Group {
        @JsonProperty("NAME") private String name;
        /**
         * The defaults rise by one per group, from 0 for DEFAULT to 4 for ADMIN; per the comment
         * on GROUPS, operators get the highest-weight group.
         */
        @JsonProperty("WEIGHT") private Integer weight;
        @JsonProperty("UNRANKED-PER-DAY") private Integer unrankedPerDay;
        @JsonProperty("RANKED-PER-DAY") private Integer rankedPerDay;

        @JsonProperty("EVENT-START-PER-DAY") private Integer eventStartPerDay;

        @JsonProperty("PARTY-BROADCAST-PER-DAY") private Integer partyBroadcastPerDay;
        @JsonProperty("PARTY-MEMBER-LIMIT") private Integer partyMemberLimit;

        @Comment("Maximum 5")
        @JsonProperty("CUSTOM-KIT") private Integer customKit;
        /**
         * The defaults never fall as weight rises (1, 2, 4, 0 for STAFF, 4).
         */
        @JsonProperty("MODIFIABLE-KIT-PER-LADDER") private Integer modifiableKitPerLadder;

        @JsonProperty("LOBBY-NAMETAG") private LobbyNametag lobbyNametag;

        @Comment("You can delete this line in groups, they just get the default server-chat format.")
        @JsonProperty("CHAT-FORMAT") private String chatFormat;

        /**
         * Every factory returns a new instance and assigns each field directly, so no two map
         * entries share state; DEFAULT's zero event starts and party broadcasts set the bottom of
         * the scale.
         */
        static Group defaultGroup() {
            final Group value = new Group();
            value.name = "<gray>Default";
            value.weight = 0;
            value.unrankedPerDay = 20;
            value.rankedPerDay = 10;
            value.eventStartPerDay = 0;
            value.partyBroadcastPerDay = 0;
            value.partyMemberLimit = 6;
            value.customKit = 1;
            value.modifiableKitPerLadder = 1;
            value.lobbyNametag = LobbyNametag.defaultLobbyNametag();
            // All five defaults use this same string, so groups differ only in name, limits and
            // nametag.
            value.chatFormat = "%%player%%: <white>%%message%%";
            return value;
        }

        static Group premium() {
            final Group value = new Group();
            value.name = "<red>Premium";
            value.weight = 1;
            value.unrankedPerDay = 50;
            value.rankedPerDay = 30;
            value.eventStartPerDay = 1;
            value.partyBroadcastPerDay = 1;
            value.partyMemberLimit = 10;
            value.customKit = 2;
            value.modifiableKitPerLadder = 2;
            value.lobbyNametag = LobbyNametag.premium();
            value.chatFormat = "%%player%%: <white>%%message%%";
            return value;
        }

        static Group supreme() {
            final Group value = new Group();
            value.name = "<gold>Supreme";
            value.weight = 2;
            value.unrankedPerDay = 100;
            value.rankedPerDay = 50;
            value.eventStartPerDay = 2;
            value.partyBroadcastPerDay = 3;
            value.partyMemberLimit = 14;
            value.customKit = 3;
            value.modifiableKitPerLadder = 4;
            value.lobbyNametag = LobbyNametag.supreme();
            value.chatFormat = "%%player%%: <white>%%message%%";
            return value;
        }

        static Group staff() {
            final Group value = new Group();
            value.name = "<green>Staff";
            value.weight = 3;
            // STAFF is the only default with zero unranked, ranked, custom-kit and modifiable-kit
            // values, yet its party and event values rank just below ADMIN's.
            value.unrankedPerDay = 0;
            value.rankedPerDay = 0;
            value.eventStartPerDay = 3;
            value.partyBroadcastPerDay = 5;
            value.partyMemberLimit = 20;
            value.customKit = 0;
            value.modifiableKitPerLadder = 0;
            value.lobbyNametag = LobbyNametag.staff();
            value.chatFormat = "%%player%%: <white>%%message%%";
            return value;
        }

        static Group admin() {
            final Group value = new Group();
            value.name = "<light_purple>Admin";
            value.weight = 4;
            value.unrankedPerDay = 500;
            value.rankedPerDay = 100;
            value.eventStartPerDay = 100;
            value.partyBroadcastPerDay = 100;
            value.partyMemberLimit = 25;
            // ADMIN's 5 matches the "Maximum 5" noted on CUSTOM-KIT.
            value.customKit = 5;
            value.modifiableKitPerLadder = 4;
            value.lobbyNametag = LobbyNametag.admin();
            value.chatFormat = "%%player%%: <white>%%message%%";
            return value;
        }

        /**
         * Holds the text around a player's name in the lobby plus a sort key; each factory here is
         * called only from the Group factory of the same name.
         */
        @Getter
        public static class LobbyNametag {
            @JsonProperty("PREFIX") private String prefix;
            @JsonProperty("NAME") private String name;
            @JsonProperty("SUFFIX") private String suffix;
            /**
             * In the defaults this runs opposite to group weight, priority = 4 − weight: DEFAULT
             * (weight 0) gets 4, ADMIN (weight 4) gets 0.
             */
            @JsonProperty("SORT-PRIORITY") private Integer sortPriority;

            static LobbyNametag defaultLobbyNametag() {
                final LobbyNametag value = new LobbyNametag();
                value.prefix = "%division_short% <dark_gray>|<gray> ";
                value.name = "<gradient:green:blue>%player%</gradient>";
                // The defaults use an empty string rather than null when there is no suffix;
                // DEFAULT, STAFF and ADMIN all do this.
                value.suffix = "";
                value.sortPriority = 4;
                return value;
            }

            static LobbyNametag premium() {
                final LobbyNametag value = new LobbyNametag();
                value.prefix = "%division_short% <dark_gray>| ";
                value.name = "<gradient:green:blue>%player%</gradient>";
                value.suffix = " <dark_gray>[<red>Premium<dark_gray>]<gray>";
                value.sortPriority = 3;
                return value;
            }

            static LobbyNametag supreme() {
                final LobbyNametag value = new LobbyNametag();
                value.prefix = "%division_short% <dark_gray>| ";
                value.name = "<gray>%player%";
                value.suffix = " <dark_gray>[<gold>Supreme<dark_gray>]<gray>";
                value.sortPriority = 2;
                return value;
            }

            static LobbyNametag staff() {
                final LobbyNametag value = new LobbyNametag();
                value.prefix = "<dark_gray>[<green>Staff<dark_gray>]<gray> ";
                value.name = "<gray>%player%";
                value.suffix = "";
                value.sortPriority = 1;
                return value;
            }

            static LobbyNametag admin() {
                final LobbyNametag value = new LobbyNametag();
                value.prefix = "<dark_gray>[<light_purple>Admin<dark_gray>]<gray> ";
                value.name = "<gray>%player%";
                value.suffix = "";
                value.sortPriority = 0;
                return value;
            }
        }
    }
}
