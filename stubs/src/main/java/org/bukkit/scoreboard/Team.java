// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.scoreboard;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

/** An entry belongs to at most one team of a scoreboard. */
public class Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> entries = new LinkedHashSet<>();
    private Component prefix = Component.empty();
    private Component suffix = Component.empty();
    private NamedTextColor color;
    private final Map<Option, OptionStatus> options = new EnumMap<>(Option.class);

    public enum Option {
        NAME_TAG_VISIBILITY
    }

    public enum OptionStatus {
        ALWAYS, NEVER
    }

    Team(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public Component prefix() {
        return prefix;
    }

    public void prefix(Component prefix) {
        this.prefix = prefix == null ? Component.empty() : prefix;
    }

    public Component suffix() {
        return suffix;
    }

    public void suffix(Component suffix) {
        this.suffix = suffix == null ? Component.empty() : suffix;
    }

    public NamedTextColor color() {
        return color;
    }

    public void color(NamedTextColor color) {
        this.color = color;
    }

    public void setOption(Option option, OptionStatus status) {
        options.put(option, status);
    }

    public void addEntry(String entry) {
        scoreboard.teams.values().forEach(t -> t.entries.remove(entry));
        entries.add(entry);
    }

    public boolean removeEntry(String entry) {
        return entries.remove(entry);
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }

    public Set<String> getEntries() {
        return new LinkedHashSet<>(entries);
    }

    public int getSize() {
        return entries.size();
    }

    /**
     * Paper throws IllegalStateException when a team is used after it is unregistered. This stub
     * leaves the object fully usable, though the scoreboard no longer finds it.
     */
    public void unregister() {
        scoreboard.teams.remove(name);
    }
}
