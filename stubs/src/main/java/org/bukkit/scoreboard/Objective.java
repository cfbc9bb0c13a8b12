// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.scoreboard;

import io.papermc.paper.scoreboard.numbers.NumberFormat;

import java.util.LinkedHashMap;
import java.util.Map;

import net.kyori.adventure.text.Component;

public class Objective {
    private final Scoreboard scoreboard;
    private final String name;
    private final Criteria criteria;
    private Component displayName;
    private RenderType renderType;
    private NumberFormat numberFormat;
    final Map<String, Score> scores = new LinkedHashMap<>();

    Objective(Scoreboard scoreboard, String name, Criteria criteria, Component displayName, RenderType renderType) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.criteria = criteria;
        this.displayName = displayName;
        this.renderType = renderType;
    }

    public String getName() {
        return name;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public Criteria getTrackedCriteria() {
        return criteria;
    }

    public Component displayName() {
        return displayName;
    }

    public void displayName(Component displayName) {
        this.displayName = displayName;
    }

    public RenderType getRenderType() {
        return renderType;
    }

    public void setRenderType(RenderType renderType) {
        this.renderType = renderType;
    }

    public NumberFormat numberFormat() {
        return numberFormat;
    }

    public void numberFormat(NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    public DisplaySlot getDisplaySlot() {
        for (Map.Entry<DisplaySlot, Objective> e : scoreboard.slots.entrySet()) {
            if (e.getValue() == this) return e.getKey();
        }
        return null;
    }

    /** Null clears the slot this objective shows in. */
    public void setDisplaySlot(DisplaySlot slot) {
        scoreboard.slots.values().removeIf(o -> o == this);
        if (slot != null) scoreboard.slots.put(slot, this);
    }

    /**
     * Paper rejects a null entry with IllegalArgumentException. Here a null entry is accepted and
     * used as a map key.
     */
    public Score getScore(String entry) {
        return new Score(this, entry);
    }

    /** Stand-in: the entries that have a score, with their scores. */
    public Map<String, Score> standInScores() {
        return new LinkedHashMap<>(scores);
    }

    /**
     * Paper throws IllegalStateException when an unregistered objective or its scores are used.
     * This stub keeps working on them after unregister.
     */
    public void unregister() {
        scoreboard.objectives.remove(name);
        setDisplaySlot(null);
    }
}
