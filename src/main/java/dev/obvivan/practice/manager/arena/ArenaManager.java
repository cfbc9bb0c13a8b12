/*
 * Loads every arena on first use from the arenas data files, building a BasicArena, BuildArena or
 * FfaArena by stored type, and keeps them in one list that lookups, creation and deletion share. A
 * match borrows an arena through getFreeArena, which raises its match count, and hands it back
 * with release, which lowers the count and puts changed blocks back once the last match leaves.
 * The two calls must pair up.
 */
package dev.obvivan.practice.manager.arena;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.data.DataFiles;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.arena.arenas.BasicArena;
import dev.obvivan.practice.manager.arena.arenas.BuildArena;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.gui.setup.arena.ArenaSummaryGui;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.PlayerCustomLadder;
import dev.obvivan.practice.util.StartUpTypes;
import dev.obvivan.practice.util.StartUpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.WorldCreator;
import org.bukkit.generator.ChunkGenerator;

/**
 * The arenas, each read from and saved to arenas/&lt;name&gt;.yml.
 */
public class ArenaManager {

    /**
     * The empty world of ARENA.WORLDS.CREATE-DEFAULT.
     */
    public static final String ARENAS_WORLD = "arenas";
    /**
     * Made by the first getInstance call, whose constructor loads all arenas.
     */
    private static ArenaManager instance;
    @Getter
    private final List<Arena> arenas = new ArrayList<>();

    public static ArenaManager getInstance() {
        if (instance == null) {
            instance = new ArenaManager();
        }
        return instance;
    }

    private ArenaManager() {
        // Creates the arenas world, or loads it if it already exists, with a generator that
        // overrides nothing, before any arena file is read.
        if (PracticeConfig.settings().getArena().getWorlds().isCreateDefault()) {
            Bukkit.createWorld(new WorldCreator(ARENAS_WORLD).generator(new ChunkGenerator() {}));
        }
        for (String file : DataFiles.list("arenas")) {
            ArenaData data = DataFiles.readOrCreate(ArenaFile.path(file), ArenaData.class, ArenaData::new);
            try {
                // The data's name wins over the file name, and a missing type counts as BASIC. A
                // type outside the enum makes valueOf throw, and the catch turns that into a
                // warning, so one bad file doesn't stop the rest from loading.
                arenas.add(create(data.getName() != null ? data.getName() : file, ArenaType.valueOf(data.getType() != null ? data.getType() : "BASIC"), data));
            } catch (IllegalArgumentException e) {
                AstralPractice.getInstance().getLogger().warning("Arena " + file + " has an unknown type: " + data.getType());
            }
        }
        // Marked done even when some arenas were skipped.
        StartUpUtil.markDone(StartUpTypes.ARENA_LOADING);
    }

    /**
     * The switch has no default, so a new ArenaType won't compile until it gets a case here.
     */
    private static Arena create(String name, ArenaType type, ArenaData data) {
        return switch (type) {
            case BASIC -> new BasicArena(name, data);
            case BUILD -> new BuildArena(name, data);
            case FFA -> new FfaArena(name, data);
        };
    }

    /**
     * The arena of that name, in any case; null when there is none.
     */
    public Arena getArena(String name) {
        // A case-insensitive linear scan; if two arenas differ only in case, the one loaded first
        // wins.
        for (Arena arena : arenas) {
            if (arena.getName().equalsIgnoreCase(name)) return arena;
        }
        return null;
    }

    public Arena createArena(String name, ArenaType type) {
        ArenaData data = new ArenaData();
        data.setName(name);
        data.setType(type.name());
        // New arenas start disabled, so getFreeArena won't hand them out yet; the build flag
        // follows the type, and the file is written at once.
        data.setEnabled(false);
        data.setBuild(type.isBuild());
        Arena arena = create(name, type, data);
        arenas.add(arena);
        arena.save();
        return arena;
    }

    public void deleteArena(Arena arena) {
        arenas.remove(arena);
        arena.getFile().delete();
        ArenaSummaryGui.refresh();
    }

    /**
     * A random enabled, unfrozen, free match arena (not FFA) assigned to the ladder, reserved for one match
     * until release(arena); null when there is none. A player's own ladder is assigned to every arena
     * that doesn't refuse custom kits (allowCustomKitOnMap false).
     */
    public Arena getFreeArena(Ladder ladder) {
        // Custom-kit ladders are matched through allowCustomKitOnMap, where null counts as
        // allowed, instead of through assignment. Every ladder must still match the arena's build
        // flag, and the arena must be free, which a BasicArena always is.
        List<Arena> free = arenas.stream().filter(arena -> !(arena instanceof FfaArena) && arena.isEnabled() && !arena.isFrozen()
                && (ladder instanceof PlayerCustomLadder ? !Boolean.FALSE.equals(arena.getData().getAllowCustomKitOnMap()) : arena.isAssigned(ladder))
                && arena.isCompatible(ladder) && arena.isFree()).toList();
        if (free.isEmpty()) return null;
        // A uniform pick; with three candidates, each has a one-in-three chance.
        Arena arena = free.get(ThreadLocalRandom.current().nextInt(free.size()));
        // This count is what makes a BuildArena not free for the next caller until release.
        arena.setMatches(arena.getMatches() + 1);
        return arena;
    }

    /**
     * Ends one match's reservation; when no match is left in the arena its blocks are put back.
     */
    public void release(Arena arena) {
        // Clamped at 0, so an extra release can't push the count below zero.
        arena.setMatches(Math.max(0, arena.getMatches() - 1));
        // Blocks are restored only when the last match leaves, so matches sharing a BasicArena
        // don't see blocks reset mid-fight.
        if (arena.getMatches() == 0) arena.restore();
    }
}
