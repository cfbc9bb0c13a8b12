// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit;

public final class Color {
    public static final Color RED = fromRGB(0xFF0000);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int rgb) {
        return new Color(rgb & 0xFFFFFF);
    }

    public int asRGB() {
        return rgb;
    }
}
