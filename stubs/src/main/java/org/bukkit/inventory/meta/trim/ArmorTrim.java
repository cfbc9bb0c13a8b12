// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.inventory.meta.trim;

public final class ArmorTrim {
    private final TrimMaterial material;
    private final TrimPattern pattern;

    public ArmorTrim(TrimMaterial material, TrimPattern pattern) {
        // Null is accepted here, while Paper's constructor rejects a null material or pattern with
        // IllegalArgumentException.
        this.material = material;
        this.pattern = pattern;
    }

    public TrimMaterial getMaterial() {
        return material;
    }

    public TrimPattern getPattern() {
        return pattern;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ArmorTrim t && t.material == material && t.pattern == pattern;
    }

    @Override
    public int hashCode() {
        return material.hashCode() * 31 + pattern.hashCode();
    }

    @Override
    public String toString() {
        return "ArmorTrim{" + material + "," + pattern + "}";
    }
}
