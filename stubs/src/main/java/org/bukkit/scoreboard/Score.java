// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.scoreboard;

import io.papermc.paper.scoreboard.numbers.NumberFormat;

import net.kyori.adventure.text.Component;

/** A handle; the value lives in the objective once set. */
public class Score {
    private final Objective objective;
    private final String entry;
    private int score;
    private Component customName;
    private NumberFormat numberFormat;

    Score(Objective objective, String entry) {
        this.objective = objective;
        this.entry = entry;
    }

    private Score stored() {
        return objective.scores.get(entry);
    }

    public String getEntry() {
        return entry;
    }

    public Objective getObjective() {
        return objective;
    }

    public int getScore() {
        Score s = stored();
        return s == null ? 0 : s.score;
    }

    /**
     * Unlike Paper, which throws IllegalStateException when a score belongs to an unregistered
     * objective, no method here checks registration, so reads and writes carry on.
     */
    public void setScore(int value) {
        Score s = objective.scores.computeIfAbsent(entry, e -> this);
        s.score = value;
    }

    public boolean isScoreSet() {
        return stored() != null;
    }

    public void resetScore() {
        objective.scores.remove(entry);
    }

    public Component customName() {
        Score s = stored();
        return s == null ? null : s.customName;
    }

    public void customName(Component name) {
        Score s = objective.scores.computeIfAbsent(entry, e -> this);
        s.customName = name;
    }

    public NumberFormat numberFormat() {
        Score s = stored();
        return s == null ? null : s.numberFormat;
    }

    public void numberFormat(NumberFormat format) {
        objective.scores.computeIfAbsent(entry, e -> this).numberFormat = format;
    }
}
