/*
 * Holds an event type's setup. load reads events/<type>.yml through DataFiles into the class from
 * createFileData, or creates it with defaults, then lets the subclass read its own fields. save
 * lets the subclass write its fields first, then writes the file. load must run before any getter,
 * since fileData is null until then. setEnabled gates enabling on the area corners, two spawns and
 * the subclass check, and isInside and isBelow test locations against the stored corners.
 */
package dev.obvivan.practice.manager.fight.event.interfaces;

import dev.obvivan.practice.data.DataFiles;
import dev.obvivan.practice.manager.fight.event.enums.EventType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/**
 * An event's setup, read from and saved to events/&lt;type&gt;.yml. The common fields live in the
 * file data; a type keeps its own fields (kits) through the two custom data hooks.
 */
@Getter
public abstract class EventData {
    protected final EventType type;
    /**
     * Null until load runs; every getter below reads through it.
     */
    protected EventFileData fileData;

    public EventData(EventType type) {
        this.type = type;
    }

    /**
     * Writes the type's own fields into the file data before it is saved.
     */
    protected abstract void setCustomData(EventFileData eventFileData);

    /**
     * Reads the type's own fields from the loaded file data.
     */
    protected abstract void getCustomData(EventFileData eventFileData);

    /**
     * The type's own check before it is enabled; an exception keeps it disabled.
     */
    protected abstract void enable() throws IOException;

    /**
     * The file data class of this type.
     */
    protected EventFileData createFileData() {
        // Subclasses with their own fields override this, because the class returned here is the
        // one the file is read into.
        return new EventFileData();
    }

    private String path() {
        // For example, TNTTAG gives events/tnttag.yml. Locale.ROOT keeps the lowercasing the same
        // under any default locale.
        return "events/" + type.name().toLowerCase(Locale.ROOT) + ".yml";
    }

    public void load() {
        fileData = read(createFileData());
        getCustomData(fileData);
    }

    @SuppressWarnings("unchecked")
    private <T extends EventFileData> T read(T blank) {
        // The class to read is taken from the blank instance, so a subclass's file data type is
        // used, and the defaults are built on that same instance.
        return DataFiles.readOrCreate(path(), (Class<T>) blank.getClass(), () -> defaults(blank));
    }

    private <T extends EventFileData> T defaults(T data) {
        EventFileData.Settings settings = new EventFileData.Settings();
        settings.setBroadcastInterval(30);
        settings.setWaitBeforeStart(10);
        settings.setMaxQueueTime(5);
        // The default duration is 30 for TNTTAG, whose games compare it in seconds. BRACKETS and
        // SUMO get 3 and the rest 10, which those games multiply by 60 as minutes.
        settings.setDuration(type == EventType.TNTTAG ? 30 : type == EventType.BRACKETS || type == EventType.SUMO ? 3 : 10);
        settings.setStartTime(5);
        settings.setMinPlayer(2);
        settings.setMaxPlayer(30);
        // A new file starts disabled until its area and spawns are set.
        data.setEnabled(false);
        data.setIcon(new ItemStack(type.getIcon()));
        data.setSettings(settings);
        data.setSpawns(new ArrayList<>());
        return data;
    }

    public void save() {
        // The hook runs first so that the written file holds the type's current fields.
        setCustomData(fileData);
        DataFiles.write(path(), fileData);
    }

    public boolean isEnabled() {
        // An absent value in the file counts as disabled.
        return Boolean.TRUE.equals(fileData.getEnabled());
    }

    /**
     * Enabling needs both corners, two spawns and what the type checks; false when something is
     * missing. The change is saved.
     */
    public boolean setEnabled(boolean enabled) {
        if (enabled) {
            // For example, with one corner set or a single spawn this returns false and nothing is
            // saved.
            if (getCorner(1) == null || getCorner(2) == null || getSpawns().size() < 2) return false;
            try {
                enable();
            } catch (IOException e) {
                return false;
            }
        }
        // Disabling needs no checks.
        fileData.setEnabled(enabled);
        save();
        return true;
    }

    public EventFileData.Settings getSettings() {
        return fileData.getSettings();
    }

    public ItemStack getIcon() {
        // Falls back to the type's default icon when the file has none.
        return fileData.getIcon() != null ? fileData.getIcon() : new ItemStack(type.getIcon());
    }

    public List<Location> getSpawns() {
        // The list is created on first access so callers can add to it, and the returned list is
        // the one that gets saved.
        if (fileData.getSpawns() == null) fileData.setSpawns(new ArrayList<>());
        return fileData.getSpawns();
    }

    public Location getCorner(int corner) {
        EventFileData.Corners corners = fileData.getCuboid();
        // Any corner number other than 1 reads the second corner.
        return corners == null ? null : corner == 1 ? corners.getFirst() : corners.getSecond();
    }

    public void setCorner(int corner, Location location) {
        // Creates the corner holder on first use. Nothing is saved here; the change is written by
        // the next save.
        if (fileData.getCuboid() == null) fileData.setCuboid(new EventFileData.Corners());
        if (corner == 1) fileData.getCuboid().setFirst(location);
        else fileData.getCuboid().setSecond(location);
    }

    /**
     * Whether the location is within the two corners (columns) and not below the lower one.
     */
    public boolean isInside(Location location) {
        Location a = getCorner(1), b = getCorner(2);
        // X and Z are compared as inclusive block columns, and both corners must be set. For
        // example, with corners at x 10 and 20, x 10 through 20 is inside and 21 is not. There is
        // no upper height limit, only the isBelow test.
        return location.getBlockX() >= Math.min(a.getBlockX(), b.getBlockX()) && location.getBlockX() <= Math.max(a.getBlockX(), b.getBlockX())
                && location.getBlockZ() >= Math.min(a.getBlockZ(), b.getBlockZ()) && location.getBlockZ() <= Math.max(a.getBlockZ(), b.getBlockZ())
                && !isBelow(location);
    }

    public boolean isBelow(Location location) {
        // This compares the exact Y, not the block Y. For example, with corner heights 64 and 70,
        // Y 63.9 is below while 64.0 is not.
        return location.getY() < Math.min(getCorner(1).getY(), getCorner(2).getY());
    }
}
