/*
 * Describes how a leaderboard hologram is laid out: the spacing around the title and between
 * lines, a format string for each entry, and separate line lists for global and per-ladder boards.
 * Package-private factories give one default for each tracked statistic. All eight share the same
 * spacing and entry format and differ only in the Lines they attach. Fields are boxed and have no
 * initializers, so an instance built without a factory, or a key missing from the file, leaves the
 * value null.
 */
package dev.obvivan.practice.config.settings;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;

@Getter
public class HologramFormat {

    @JsonProperty("TITLE-LINE-SPACING")
    private Double titleLineSpacing;

    @JsonProperty("LINE-SPACING")
    private Double lineSpacing;

    /**
     * Template for one ranked entry. Each factory sets the same string, with %placement%,
     * %division%, %player% and %score% placeholders mixed with angle-bracket tags such as <gold>.
     */
    @JsonProperty("FORMAT")
    private String format;

    @JsonProperty("LINES")
    private Lines lines;

    /**
     * Default for the ELO board: title spacing 0.5, line spacing 0.3, the shared entry format, and
     * Lines.elo(). Each call returns a new instance.
     */
    static HologramFormat elo() {
        HologramFormat value = new HologramFormat();
        value.titleLineSpacing = 0.5;
        value.lineSpacing = 0.3;
        value.format = "<gold>%placement%. %division% | %player%<dark_gray>: <yellow>%score%";
        value.lines = Lines.elo();
        return value;
    }

    /**
     * Same values as elo() except for the Lines, so changing the shared spacing or format means
     * editing all eight factories the same way.
     */
    static HologramFormat win() {
        HologramFormat value = new HologramFormat();
        value.titleLineSpacing = 0.5;
        value.lineSpacing = 0.3;
        value.format = "<gold>%placement%. %division% | %player%<dark_gray>: <yellow>%score%";
        value.lines = Lines.win();
        return value;
    }

    static HologramFormat kills() {
        HologramFormat value = new HologramFormat();
        value.titleLineSpacing = 0.5;
        value.lineSpacing = 0.3;
        value.format = "<gold>%placement%. %division% | %player%<dark_gray>: <yellow>%score%";
        value.lines = Lines.kills();
        return value;
    }

    static HologramFormat deaths() {
        HologramFormat value = new HologramFormat();
        value.titleLineSpacing = 0.5;
        value.lineSpacing = 0.3;
        value.format = "<gold>%placement%. %division% | %player%<dark_gray>: <yellow>%score%";
        value.lines = Lines.deaths();
        return value;
    }

    static HologramFormat winStreak() {
        HologramFormat value = new HologramFormat();
        value.titleLineSpacing = 0.5;
        value.lineSpacing = 0.3;
        value.format = "<gold>%placement%. %division% | %player%<dark_gray>: <yellow>%score%";
        value.lines = Lines.winStreak();
        return value;
    }

    static HologramFormat bestWinStreak() {
        HologramFormat value = new HologramFormat();
        value.titleLineSpacing = 0.5;
        value.lineSpacing = 0.3;
        value.format = "<gold>%placement%. %division% | %player%<dark_gray>: <yellow>%score%";
        value.lines = Lines.bestWinStreak();
        return value;
    }

    static HologramFormat loseStreak() {
        HologramFormat value = new HologramFormat();
        value.titleLineSpacing = 0.5;
        value.lineSpacing = 0.3;
        value.format = "<gold>%placement%. %division% | %player%<dark_gray>: <yellow>%score%";
        value.lines = Lines.loseStreak();
        return value;
    }

    static HologramFormat bestLoseStreak() {
        HologramFormat value = new HologramFormat();
        value.titleLineSpacing = 0.5;
        value.lineSpacing = 0.3;
        value.format = "<gold>%placement%. %division% | %player%<dark_gray>: <yellow>%score%";
        value.lines = Lines.bestLoseStreak();
        return value;
    }

    /**
     * Each board has a GLOBAL and a LADDER variant, and only the LADDER title carries the
     * %ladder_displayName% placeholder.
     */
    @Getter
    public static class Lines {

        @JsonProperty("GLOBAL")
        private List<String> global;

        @JsonProperty("LADDER")
        private List<String> ladder;

        /**
         * Each factory gives a two-entry list: a title line, then the %top% placeholder as its own
         * entry. The lists come from List.of and are immutable.
         */
        static Lines elo() {
            Lines value = new Lines();
            value.global = List.of("<gold>ELO Top", "%top%");
            value.ladder = List.of("<gold>ELO Top <gray>- <yellow>%ladder_displayName%", "%top%");
            return value;
        }

        static Lines win() {
            Lines value = new Lines();
            value.global = List.of("<gold>Win Top", "%top%");
            value.ladder = List.of("<gold>Win Top <gray>- <yellow>%ladder_displayName%", "%top%");
            return value;
        }

        static Lines kills() {
            Lines value = new Lines();
            value.global = List.of("<gold>Kill Top", "%top%");
            value.ladder = List.of("<gold>Kill Top <gray>- <yellow>%ladder_displayName%", "%top%");
            return value;
        }

        static Lines deaths() {
            Lines value = new Lines();
            value.global = List.of("<gold>Deaths Top", "%top%");
            value.ladder = List.of("<gold>Deaths Top <gray>- <yellow>%ladder_displayName%", "%top%");
            return value;
        }

        static Lines winStreak() {
            Lines value = new Lines();
            value.global = List.of("<gold>Win Streak Top", "%top%");
            value.ladder = List.of("<gold>Win Streak Top <gray>- <yellow>%ladder_displayName%", "%top%");
            return value;
        }

        static Lines bestWinStreak() {
            Lines value = new Lines();
            value.global = List.of("<gold>Best Win Streak Top", "%top%");
            value.ladder = List.of("<gold>Best Win Streak Top <gray>- <yellow>%ladder_displayName%", "%top%");
            return value;
        }

        static Lines loseStreak() {
            Lines value = new Lines();
            value.global = List.of("<gold>Lose Streak Top", "%top%");
            value.ladder = List.of("<gold>Lose Streak Top <gray>- <yellow>%ladder_displayName%", "%top%");
            return value;
        }

        /**
         * Last of the eight title variants. Each one is called by the HologramFormat factory of
         * the same name.
         */
        static Lines bestLoseStreak() {
            Lines value = new Lines();
            value.global = List.of("<gold>Best Lose Streak Top", "%top%");
            value.ladder = List.of("<gold>Best Lose Streak Top <gray>- <yellow>%ladder_displayName%", "%top%");
            return value;
        }
    }
}
