/*
 * Drives one non-persistent TextDisplay at the hologram's location, showing the setup lines, a
 * nothing-to-display line or a rendered leaderboard. getData and setData copy the shared fields to
 * and from HologramData, then hand the rest to the subclass through getAbstractData and
 * setAbstractData. spawn shows the setup lines first and begins the runnable only when the
 * hologram is enabled and ready. updateContent asks the subclass for getNextLeaderboard and
 * getLadder and writes the lines through show, which spawns the display on demand; state records
 * what was last shown.
 */
package dev.obvivan.practice.manager.leaderboard.hologram;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.HologramFormat;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.manager.leaderboard.Leaderboard;
import dev.obvivan.practice.manager.leaderboard.types.LbMainType;
import dev.obvivan.practice.manager.leaderboard.types.LeaderboardType;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.JoinConfiguration;

import org.bukkit.Location;
import org.bukkit.entity.TextDisplay;

/**
 * A leaderboard hologram: a text display at its location showing the setup lines until it is
 * enabled, then its leaderboard, refreshed by its HologramRunnable.
 */
@Getter
@Setter
public abstract class Hologram {
    /**
     * Default for showStat, the number of places rendered; a stored null showStat also falls back
     * to it.
     */
    public static final int MAX_SHOW_STAT = 10;

    protected final String name;
    protected final HologramType hologramType;
    protected Location location;
    protected LeaderboardType leaderboardType;
    protected boolean enabled;
    protected int showStat = MAX_SHOW_STAT;
    protected HologramState state = HologramState.UNINITIALIZED;
    /**
     * Built once per hologram around this instance; spawn, setEnabled and despawn start and stop
     * it.
     */
    protected HologramRunnable hologramRunnable = new HologramRunnable(this);
    /**
     * Only show, setLocation and despawn touch the entity. It is null before the first show and
     * after despawn, and show spawns it again once it is no longer valid.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private TextDisplay display;

    protected Hologram(String identifier, Location location, HologramType type) {
        this(identifier, type);
        this.location = location;
    }

    protected Hologram(String identifier, HologramType type) {
        this.name = identifier;
        this.hologramType = type;
    }

    /**
     * Called last by getData, after the shared fields are loaded, so the subclass reads its own
     * fields from the same data.
     */
    public abstract void getAbstractData(HologramData data);

    /**
     * Called last by setData so the subclass writes its own fields into the same data.
     */
    public abstract void setAbstractData(HologramData data);

    /**
     * While this is false, setEnabled(true) is refused and spawn does not begin the runnable.
     */
    public abstract boolean isReadyToEnable();

    /**
     * A null result makes updateContent show the nothing-to-display line.
     */
    public abstract Leaderboard getNextLeaderboard();

    /**
     * The ladder the shown leaderboard belongs to, if any.
     */
    protected Ladder getLadder() {
        return null;
    }

    /**
     * A missing enabled flag loads as false and a missing showStat as MAX_SHOW_STAT. lbType is
     * parsed by enum name, so an unknown name throws IllegalArgumentException. Fields are assigned
     * directly, so nothing is spawned or started here.
     */
    public void getData(HologramData data) {
        location = data.getLocation();
        enabled = Boolean.TRUE.equals(data.getEnabled());
        leaderboardType = data.getLbType() != null ? LeaderboardType.valueOf(data.getLbType()) : null;
        showStat = data.getShowStat() != null ? data.getShowStat() : MAX_SHOW_STAT;
        getAbstractData(data);
    }

    /**
     * Writes the type's enum name, which HologramManager later uses to choose the creator, and
     * writes a null lbType as null.
     */
    public void setData(HologramData data) {
        data.setType(hologramType.name());
        data.setEnabled(enabled);
        data.setLbType(leaderboardType != null ? leaderboardType.name() : null);
        data.setShowStat(showStat);
        data.setLocation(location);
        setAbstractData(data);
    }

    /**
     * Shows the setup lines, then starts the refreshes when the hologram is enabled.
     */
    public void spawn() {
        // The setup lines come first, so a disabled or unready hologram still has a visible
        // display at its location.
        setSetupHologram(SetupHologramType.SETUP);
        if (enabled && isReadyToEnable()) hologramRunnable.begin();
    }

    public void despawn() {
        hologramRunnable.cancel(false);
        if (display != null) display.remove();
        display = null;
        // With display null, a later spawn creates a fresh entity through show.
        state = HologramState.DESPAWNED;
    }

    /**
     * Enabling starts the refreshes, only once the hologram is ready; disabling shows the setup
     * lines again.
     */
    public void setEnabled(boolean enabled) {
        // Enabling an unready hologram returns without touching the flag; disabling is always
        // accepted.
        if (enabled && !isReadyToEnable()) return;
        this.enabled = enabled;
        if (enabled) hologramRunnable.begin();
        else hologramRunnable.cancel(true);
    }

    public void setLocation(Location location) {
        // Stores a clone, so later changes to the caller's Location do not move the hologram. An
        // existing display is teleported at once; a missing one is placed here by the next show.
        this.location = location.clone();
        if (display != null) display.teleport(this.location);
    }

    public void setSetupHologram(SetupHologramType type) {
        SettingsConfig.Leaderboard.Hologram.Format format = PracticeConfig.settings().getLeaderboard().getHologram().getFormat();
        if (type == SetupHologramType.SETUP) {
            // SETUP shows the title and the setup line with %name% replaced by this hologram's
            // name. Any other type shows the single nothing-to-display line.
            show(List.of(format.getSetupHolo().getTitle(), format.getSetupHolo().getLine().replace("%name%", name)));
            state = HologramState.SETUP_MODE;
        } else {
            show(List.of(format.getNothingToDisplay()));
            state = HologramState.NO_DISPLAY;
        }
    }

    /**
     * The leaderboard's lines (its FORMAT, a NULL-LINE for each empty place), or NOTHING-TO-DISPLAY
     * when no one is on it.
     */
    public void updateContent() {
        Leaderboard leaderboard = getNextLeaderboard();
        // A null leaderboard and an empty top list both end in the nothing-to-display line, so
        // leaderboardType is read only once there are rows to render.
        List<Leaderboard.Entry> top = leaderboard != null ? leaderboard.getTop(showStat) : List.of();
        if (top.isEmpty()) {
            setSetupHologram(SetupHologramType.NO_DISPLAY);
            return;
        }
        HologramFormat format = leaderboardType.getFormat();
        String nullLine = PracticeConfig.settings().getLeaderboard().getHologram().getFormat().getNullLine();
        List<String> lines = new ArrayList<>();
        // Ladder-family holograms use the format's ladder lines and all others its global lines. A
        // line without %top% only gets the ladder placeholders.
        for (String line : hologramType.getLbMainType() == LbMainType.LADDER ? format.getLines().getLadder() : format.getLines().getGlobal()) {
            if (!line.contains("%top%")) {
                lines.add(ladderPlaceholders(line));
                continue;
            }
            // Example: with showStat 10 and 4 entries, each %top% line expands to 10 lines. Places
            // 1 to 4 come from the entries' rows for the stat's format; places 5 to 10 use
            // NULL-LINE with %number% set to the place.
            for (int place = 1; place <= showStat; place++) {
                lines.add(place > top.size() ? nullLine.replace("%number%", String.valueOf(place)) : ladderPlaceholders(top.get(place - 1).row(format.getFormat(), place)));
            }
        }
        show(lines);
        state = HologramState.DISPLAYING_LEADERBOARD;
    }

    private String ladderPlaceholders(String line) {
        Ladder ladder = getLadder();
        // With no ladder, both placeholders become empty. The display name is converted from
        // legacy codes to MiniMessage before insertion.
        return line.replace("%ladder_displayName%", ladder != null ? StringUtil.legacyToMiniMessage(ladder.getDisplayName()) : "")
                .replace("%ladder_name%", ladder != null ? ladder.getName() : "");
    }

    private void show(List<String> lines) {
        // Each line is parsed as MiniMessage and the lines are joined with newlines, so one entity
        // carries the whole board.
        Component text = Component.join(JoinConfiguration.newlines(), lines.stream().map(Common::deserializeMiniMessage).toList());
        if (display == null || !display.isValid()) {
            // Without a location or a world, nothing is spawned and this text is dropped.
            if (location == null || location.getWorld() == null) return;
            // Spawned non-persistent, so it is not saved with the chunk; HologramManager spawns it
            // again from stored data when it loads.
            display = location.getWorld().spawn(location, TextDisplay.class, spawned -> spawned.setPersistent(false));
        }
        display.text(text);
    }
}
