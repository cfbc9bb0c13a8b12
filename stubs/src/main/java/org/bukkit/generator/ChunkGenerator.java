// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.generator;

/** Shapes new chunks; one that overrides nothing leaves them empty, as every stand-in world is. */
public abstract class ChunkGenerator {
}
