/*
 * Base arena. Name and type are fixed at construction, while every setting lives in the ArenaData
 * held by the ArenaFile, so getters read through to it, and the list getters store an empty list
 * when one is missing. ArenaManager counts matches here; blocks a match changes are recorded
 * before the change and put back by restore. Subclasses change only isFree and
 * getMissingPositions.
 */
package dev.obvivan.practice.manager.arena.arenas;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.arena.ArenaData;
import dev.obvivan.practice.manager.arena.ArenaFile;
import dev.obvivan.practice.manager.arena.ArenaLayoutData;
import dev.obvivan.practice.manager.arena.ArenaType;
import dev.obvivan.practice.manager.arena.arenas.interfaces.DisplayArena;
import dev.obvivan.practice.manager.gui.setup.arena.ArenaSummaryGui;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.NumberUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

/**
 * An arena kept in arenas/&lt;name&gt;.yml; its settings and locations are read from and written
 * to the file's data.
 */
@Getter
public abstract class Arena implements DisplayArena {
    private final String name;
    private final ArenaType type;
    /**
     * Holds the data; save writes it, and deleteArena removes its file.
     */
    private final ArenaFile file;
    /**
     * Matches being played in the arena (see ArenaManager.getFreeArena and release).
     */
    @Setter
    private int matches;
    /**
     * A frozen arena takes no new match or FFA player (/arena freeze); not kept over a restart.
     */
    @Setter
    private boolean frozen;
    /**
     * Blocks changed during matches, each with the type it had before its first change.
     */
    private final Map<Block, Material> changedBlocks = new LinkedHashMap<>();

    protected Arena(String name, ArenaType type, ArenaData data) {
        this.name = name;
        this.type = type;
        this.file = new ArenaFile(this, data);
    }

    public ArenaData getData() {
        return file.getData();
    }

    @Override
    public boolean isEnabled() {
        // A null enabled flag reads as disabled.
        return Boolean.TRUE.equals(getData().getEnabled());
    }

    @Override
    public String getDisplayName() {
        // Falls back to the name when there is no icon, no item meta, or the meta's display name
        // is empty.
        String display = getData().getIcon() != null && getData().getIcon().hasItemMeta() ? Common.getItemDisplayName(getData().getIcon().getItemMeta()) : "";
        return display.isEmpty() ? name : display;
    }

    public boolean isBuild() {
        return Boolean.TRUE.equals(getData().getBuild());
    }

    /**
     * The names of the assigned ladders.
     */
    public List<String> getLadders() {
        // An empty list is stored when the data has none, so the result is never null.
        if (getData().getLadders() == null) getData().setLadders(new ArrayList<>());
        return getData().getLadders();
    }

    /**
     * The ladder types enabled for the arena (LadderManager.TYPES keys).
     */
    public List<String> getLadderTypes() {
        if (getData().getLadderTypes() == null) getData().setLadderTypes(new ArrayList<>());
        return getData().getLadderTypes();
    }

    public List<Location> getFfaPositions() {
        if (getData().getFfaPositions() == null) getData().setFfaPositions(new ArrayList<>());
        return getData().getFfaPositions();
    }

    public boolean isAssigned(Ladder ladder) {
        // Ladder names compare case-insensitively.
        return getLadders().stream().anyMatch(ladder.getName()::equalsIgnoreCase);
    }

    /**
     * Build ladders fit build arenas, the others the rest.
     */
    public boolean isCompatible(Ladder ladder) {
        return ladder.isBuild() == isBuild();
    }

    /**
     * Whether a new match can be played in it now: one at a time unless the type shares it.
     */
    public boolean isFree() {
        // Counts the matches ArenaManager has reserved; BuildArena keeps this rule, and BasicArena
        // overrides it to always true.
        return matches == 0;
    }

    public boolean hasRegion() {
        ArenaLayoutData.Pair<Location> corner = getData().getCorner();
        // One corner alone isn't a region.
        return corner != null && corner.getFirst() != null && corner.getSecond() != null;
    }

    /**
     * Whether the location is inside the cube of the two corners (block coordinates).
     */
    public boolean contains(Location location) {
        // The world is compared by identity against the first corner only; with no region, every
        // location is outside.
        if (!hasRegion() || location.getWorld() != getData().getCorner().getFirst().getWorld()) return false;
        Location a = getData().getCorner().getFirst();
        Location b = getData().getCorner().getSecond();
        return between(location.getBlockX(), a.getBlockX(), b.getBlockX()) && between(location.getBlockY(), a.getBlockY(), b.getBlockY())
                && between(location.getBlockZ(), a.getBlockZ(), b.getBlockZ());
    }

    /**
     * Independent of order: between(5, 10, 0) is true, so the corners may be set either way round.
     */
    private static boolean between(int value, int a, int b) {
        return value >= Math.min(a, b) && value <= Math.max(a, b);
    }

    /**
     * Whether the block lies farther sideways than the side build limit from the line between the
     * two positions (block centres).
     */
    public boolean isBeyondSideBuildLimit(Block block) {
        Integer limit = getData().getSideBuildLimit();
        ArenaLayoutData.Pair<Location> position = getData().getPosition();
        // With no limit or a missing spawn position, nothing is beyond the limit.
        if (limit == null || position == null || position.getFirst() == null || position.getSecond() == null) return false;
        double ax = position.getFirst().getBlockX() + 0.5, az = position.getFirst().getBlockZ() + 0.5;
        // The direction from the first position to the second, on the horizontal plane only;
        // height is ignored.
        double dx = position.getSecond().getBlockX() + 0.5 - ax, dz = position.getSecond().getBlockZ() + 0.5 - az;
        double length = Math.hypot(dx, dz);
        // The cross product divided by the length is the sideways distance from the endless line
        // through both positions. With positions at (0,0) and (0,10), dx is 0, dz is 10 and length
        // is 10; a block at x 4 gives |0 - 10 × 4| / 10 = 4, beyond a limit of 3. Equal positions
        // give length 0, and no block is beyond.
        return length > 0 && Math.abs(dx * (block.getZ() + 0.5 - az) - dz * (block.getX() + 0.5 - ax)) / length > limit;
    }

    /**
     * The language's reason the arena can't be enabled yet, or null when it can.
     */
    public String getEnableRefusal() {
        // Checks the region, then the positions, then for at least one assigned ladder that still
        // exists, and returns the first failure's message.
        LanguageConfig.Arena.StatusChange language = PracticeConfig.language().getArena().getStatusChange();
        if (!hasRegion()) return language.getNoCuboid();
        String positions = getMissingPositions();
        if (positions != null) return positions;
        if (getLadders().stream().noneMatch(ladder -> LadderManager.getInstance().getLadder(ladder) != null)) return language.getNoLadderAssigned();
        return null;
    }

    /**
     * Match arenas need both spawn positions; FfaArena overrides this to require FFA positions
     * instead.
     */
    protected String getMissingPositions() {
        ArenaLayoutData.Pair<Location> position = getData().getPosition();
        return position == null || position.getFirst() == null || position.getSecond() == null
                ? PracticeConfig.language().getArena().getStatusChange().getNoSpawnPositions() : null;
    }

    /**
     * Call before a block of the arena changes: the first call for a block remembers its type.
     */
    public void recordBlock(Block block) {
        // putIfAbsent keeps the first type, so a block changed twice goes back to its state before
        // the match, not to the middle one.
        changedBlocks.putIfAbsent(block, block.getType());
    }

    /**
     * Puts every remembered block back.
     */
    public void restore() {
        // Puts blocks back in the order they were first changed, then forgets them, so the next
        // match starts with an empty record.
        changedBlocks.forEach(Block::setType);
        changedBlocks.clear();
    }

    /**
     * Writes the file, then refreshes the summary screen so it shows the change.
     */
    public void save() {
        file.save();
        ArenaSummaryGui.refresh();
    }

    /**
     * A location as the language's LOCATION-CONVERSION writes it.
     */
    public static String format(Location location) {
        LanguageConfig.Arena.LocationConversion language = PracticeConfig.language().getArena().getLocationConversion();
        // A null location gives the language's null-location text instead of coordinates.
        if (location == null) return language.getLocationNull();
        // Each coordinate is rounded by NumberUtil.roundDouble; the world, yaw and pitch aren't
        // shown.
        return language.getConversion().replace("%x%", String.valueOf(NumberUtil.roundDouble(location.getX())))
                .replace("%y%", String.valueOf(NumberUtil.roundDouble(location.getY())))
                .replace("%z%", String.valueOf(NumberUtil.roundDouble(location.getZ())));
    }
}
