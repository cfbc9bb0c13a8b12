// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.block.banner;

import org.bukkit.DyeColor;

/**
 * Unlike Bukkit's Pattern, this one is not ConfigurationSerializable.
 */
public final class Pattern {
    private final DyeColor color;
    private final PatternType pattern;

    public Pattern(DyeColor color, PatternType pattern) {
        this.color = color;
        this.pattern = pattern;
    }

    public DyeColor getColor() {
        return color;
    }

    public PatternType getPattern() {
        return pattern;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Pattern p && p.color == color && p.pattern == pattern;
    }

    @Override
    public int hashCode() {
        return color.hashCode() * 31 + pattern.hashCode();
    }

    @Override
    public String toString() {
        return color + ":" + pattern;
    }
}
