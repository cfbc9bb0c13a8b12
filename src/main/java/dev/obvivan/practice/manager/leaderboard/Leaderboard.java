/*
 * Holds one stat's board: entries keyed by player UUID, each carrying the name, group, division
 * and score wanted when its row is shown. LeaderboardManager fills and clears the entries; getTop
 * sorts them whenever it is called, and Entry.row fills a FORMAT line for one place.
 */
package dev.obvivan.practice.manager.leaderboard;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.group.GroupConfig;
import dev.obvivan.practice.manager.division.Division;
import dev.obvivan.practice.manager.leaderboard.types.LbMainType;
import dev.obvivan.practice.manager.leaderboard.types.LeaderboardType;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;

/**
 * The players with a score in one stat: on one ladder, or in FFA (no ladder).
 */
@Getter
public class Leaderboard {
    private final LbMainType mainType;
    private final LeaderboardType type;
    private final String ladder;
    /**
     * One entry per player: putting a UUID again replaces that player's entry.
     */
    private final Map<UUID, Entry> entries = new HashMap<>();

    public Leaderboard(LbMainType mainType, LeaderboardType type, String ladder) {
        this.mainType = mainType;
        this.type = type;
        this.ladder = ladder;
    }

    /**
     * A player's place on the board; group is the key of the player's group in groups.yml.
     */
    public record Entry(UUID uuid, String name, String group, Division division, int score) {
        /**
         * The entry's row at that place in a leaderboard FORMAT.
         */
        public String row(String format, int place) {
            // A null group, or one groups.yml does not hold, leaves %group% empty.
            GroupConfig.Group rank = group != null ? PracticeConfig.groups().getGroups().get(group) : null;
            // For example format "%placement%. %player% - %score%" at place 2 for Amy with 50
            // gives "2. Amy - 50"; a missing division leaves both division placeholders empty.
            return format.replace("%placement%", String.valueOf(place))
                    .replace("%player%", name)
                    .replace("%score%", String.valueOf(score))
                    .replace("%division_short%", division != null ? division.getShortName() : "")
                    .replace("%division%", division != null ? division.getFullName() : "")
                    .replace("%group%", rank != null && rank.getName() != null ? rank.getName() : "");
        }
    }

    /**
     * The best places, highest score first (names break ties).
     */
    public List<Entry> getTop(int places) {
        // Sorting is done on every call. Scores 10 for Bob, 10 for Amy and 5 give Amy, Bob, then
        // the 5; asking for more places than there are entries returns all of them.
        return entries.values().stream().sorted(Comparator.comparingInt(Entry::score).reversed().thenComparing(Entry::name))
                .limit(places).toList();
    }
}
