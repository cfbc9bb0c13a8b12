/*
 * Builds a division from its divisions.yml entry, with %color% filled into both names, and offers
 * static helpers that rank a player against the configured divisions. of walks the configured
 * divisions in iteration order and keeps the last one whose thresholds are met. opensRanked
 * compares positions in that same key order. progress and share turn a player's stats into a 0 to
 * 100 figure for one requirement set.
 */
package dev.obvivan.practice.manager.division;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.division.DivisionConfig;
import dev.obvivan.practice.manager.profile.statistics.ProfileStats;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;

import net.kyori.adventure.text.Component;

/**
 * A division of divisions.yml with its names, the %color% placeholder filled in.
 */
@Getter
public class Division {
    private final String name;
    private final String fullName;
    private final String shortName;

    public Division(String name, DivisionConfig.Division config) {
        this.name = name;
        // A missing color becomes the empty string, so %color% is removed from the names rather
        // than filled with "null".
        String color = config.getData().getColor() != null ? config.getData().getColor() : "";
        this.fullName = config.getData().getName().getFull().replace("%color%", color);
        this.shortName = config.getData().getName().getShortValue().replace("%color%", color);
    }

    public Component getComponentFullName() {
        return Common.deserializeMiniMessage(fullName);
    }

    public Component getComponentShortName() {
        return Common.deserializeMiniMessage(shortName);
    }

    /**
     * The last division, in file order, whose requirements are met; wins and elo count only where
     * REQUIRE switches them on.
     */
    public static Division of(int experience, int wins, int elo) {
        DivisionConfig config = PracticeConfig.divisions();
        Division reached = null;
        for (Map.Entry<String, DivisionConfig.Division> entry : config.getDivisions().entrySet()) {
            DivisionConfig.Division.Requirements requirements = entry.getValue().getRequirements();
            // A division without requirements is never reached.
            if (requirements == null) continue;
            // A requirement left unset counts as 0. For example, a division needing 100 experience
            // and no wins entry is reached at 100 experience whatever the wins.
            if (valueOf(requirements.getExperience()) <= experience
                    && (!config.getRequire().isWins() || valueOf(requirements.getWins()) <= wins)
                    && (!config.getRequire().isElo() || valueOf(requirements.getElo()) <= elo)) {
                // Later matches overwrite earlier ones, so the result is the last division met in
                // iteration order. It is null when none is met.
                reached = new Division(entry.getKey(), entry.getValue());
            }
        }
        return reached;
    }

    /**
     * Whether MIN-DIVISION-FOR-RANKED is reached. Only the experience and wins it asks count, as the
     * ranked progress lines show: elo comes from the ranked matches it opens.
     */
    public static boolean opensRanked(ProfileStats stats) {
        List<String> names = new ArrayList<>(PracticeConfig.divisions().getDivisions().keySet());
        // indexOf gives -1 when the configured name is not a division key. That, like naming the
        // first division (index 0), makes the check below pass for everyone.
        int min = names.indexOf(PracticeConfig.settings().getDivisions().getMinDivisionForRanked());
        // Integer.MAX_VALUE makes any elo requirement pass, so only experience and wins decide.
        Division reached = of(stats.getExperience(), stats.getGlobalWins(), Integer.MAX_VALUE);
        // && binds tighter than ||, so a null reached only fails when min is above 0.
        return min <= 0 || reached != null && names.indexOf(reached.getName()) >= min;
    }

    /**
     * The share (0 to 100) of the requirements the player meets: that of the least met one; wins
     * and elo count only where REQUIRE switches them on.
     */
    public static double progress(ProfileStats stats, DivisionConfig.Division.Requirements needed) {
        if (needed == null) return 100;
        DivisionConfig config = PracticeConfig.divisions();
        double progress = share(stats.getExperience(), needed.getExperience());
        if (config.getRequire().isWins()) progress = Math.min(progress, share(stats.getGlobalWins(), needed.getWins()));
        if (config.getRequire().isElo()) progress = Math.min(progress, share(stats.getGlobalElo(), needed.getElo()));
        return progress;
    }

    public static double share(int value, Integer needed) {
        // Example: 30 of 60 gives 50.0, and 120 of 60 is capped at 100. A needed value that is
        // null or not above 0 gives 100, so a zero threshold never divides by zero.
        return needed == null || needed <= 0 ? 100 : Math.min(100, value * 100.0 / needed);
    }

    private static int valueOf(Integer value) {
        return value != null ? value : 0;
    }
}
