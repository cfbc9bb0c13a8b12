// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit;

/** A colour with alpha, kept as one ARGB int. */
public final class Color {
    private final int argb;

    private Color(int argb) {
        this.argb = argb;
    }

    public static Color fromARGB(int argb) {
        return new Color(argb);
    }

    public int asARGB() {
        return argb;
    }
}
