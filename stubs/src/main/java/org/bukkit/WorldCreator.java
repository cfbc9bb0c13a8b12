// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit;

import org.bukkit.generator.ChunkGenerator;

/** The name and generator of a world to create or load (stand-in worlds are all empty). */
public class WorldCreator {
    private final String name;
    private ChunkGenerator generator;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    /**
     * The generator is stored, but nothing in this stub reads it back.
     */
    public WorldCreator generator(ChunkGenerator generator) {
        this.generator = generator;
        return this;
    }
}
