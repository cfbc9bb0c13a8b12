// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.kyori.adventure.text.Component;

public class Scoreboard {
    final Map<String, Objective> objectives = new LinkedHashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<DisplaySlot, Objective> slots = new LinkedHashMap<>();

    public Objective registerNewObjective(String name, Criteria criteria, Component displayName) {
        // This always uses INTEGER, unlike Paper, which takes the criteria's default render type,
        // so a health objective gets INTEGER here where Paper gives HEARTS.
        return registerNewObjective(name, criteria, displayName, RenderType.INTEGER);
    }

    /**
     * Unlike Paper, which rejects a null name or null criteria with IllegalArgumentException,
     * neither is checked for null here.
     */
    public Objective registerNewObjective(String name, Criteria criteria, Component displayName, RenderType renderType) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        Objective objective = new Objective(this, name, criteria, displayName == null ? Component.text(name) : displayName, renderType);
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Objective getObjective(DisplaySlot slot) {
        return slots.get(slot);
    }

    public Set<Objective> getObjectives() {
        return new LinkedHashSet<>(objectives.values());
    }

    public void clearSlot(DisplaySlot slot) {
        slots.remove(slot);
    }

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        Team team = new Team(this, name);
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Set<Team> getTeams() {
        return new LinkedHashSet<>(teams.values());
    }

    public Team getEntryTeam(String entry) {
        for (Team team : teams.values()) {
            if (team.hasEntry(entry)) return team;
        }
        return null;
    }

    /** The entries that have a score in any objective. */
    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        objectives.values().forEach(o -> entries.addAll(o.scores.keySet()));
        return entries;
    }

    public void resetScores(String entry) {
        objectives.values().forEach(o -> o.scores.remove(entry));
    }
}
