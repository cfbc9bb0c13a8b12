/*
 * Binds one arena to its YAML file under the data folder. The constructor derives the path from
 * the arena name, then either adopts the supplied data or reads the file through DataFiles,
 * creating it from an empty ArenaData when absent. save writes the held data back to that same
 * path, and delete removes the file.
 */
package dev.obvivan.practice.manager.arena;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.data.DataFiles;
import dev.obvivan.practice.manager.arena.arenas.interfaces.DisplayArena;

import java.nio.file.Files;
import java.nio.file.Path;

import lombok.Getter;

import org.jetbrains.annotations.Nullable;

@Getter
public class ArenaFile {
    private final String path;
    private final ArenaData data;

    public ArenaFile(DisplayArena arena) {
        this(arena, null);
    }

    public ArenaFile(DisplayArena arena, @Nullable ArenaData data) {
        this.path = path(arena.getName());
        this.data = data == null ? DataFiles.readOrCreate(path, ArenaData.class, ArenaData::new) : data;
    }

    /**
     * The name is lowercased, so "Nether" and "nether" both map to arenas/nether.yml.
     */
    public static String path(String arenaName) {
        return "arenas/" + arenaName.toLowerCase() + ".yml";
    }

    public void save() {
        DataFiles.write(path, data);
    }

    public boolean delete() {
        final Path file = AstralPractice.getInstance().getDataFolder().toPath().resolve(path);

        // Returns false when there was nothing to delete; otherwise it reports whether the file is
        // really gone after DataFiles.delete.
        if (!Files.exists(file)) {
            return false;
        }

        DataFiles.delete(path);
        return !Files.exists(file);
    }
}
