// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit;

/** A colour with alpha, kept as one ARGB int. */
public final class Color {
    public static final Color RED = fromRGB(0xFF0000);

    private final int argb;

    private Color(int argb) {
        this.argb = argb;
    }

    public static Color fromARGB(int argb) {
        return new Color(argb);
    }

    /** Opaque. */
    public static Color fromRGB(int rgb) {
        // Drops higher bits; Bukkit throws on them instead.
        return new Color(0xFF000000 | rgb & 0xFFFFFF);
    }

    public int asARGB() {
        return argb;
    }
}
