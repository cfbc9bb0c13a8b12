// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.block.banner;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;

/** The values of RegistryKey.BANNER_PATTERN (the registry lists these constants). */
public final class PatternType implements Keyed {
    /**
     * Each constant is built here directly from its minecraft key, where Paper looks these values
     * up in the banner pattern registry.
     */
    public static final PatternType BASE = of("base"), SQUARE_BOTTOM_LEFT = of("square_bottom_left"),
            SQUARE_BOTTOM_RIGHT = of("square_bottom_right"), SQUARE_TOP_LEFT = of("square_top_left"),
            SQUARE_TOP_RIGHT = of("square_top_right"), STRIPE_BOTTOM = of("stripe_bottom"), STRIPE_TOP = of("stripe_top"),
            STRIPE_LEFT = of("stripe_left"), STRIPE_RIGHT = of("stripe_right"), STRIPE_CENTER = of("stripe_center"),
            STRIPE_MIDDLE = of("stripe_middle"), STRIPE_DOWNRIGHT = of("stripe_downright"),
            STRIPE_DOWNLEFT = of("stripe_downleft"), SMALL_STRIPES = of("small_stripes"), CROSS = of("cross"),
            STRAIGHT_CROSS = of("straight_cross"), TRIANGLE_BOTTOM = of("triangle_bottom"), TRIANGLE_TOP = of("triangle_top"),
            TRIANGLES_BOTTOM = of("triangles_bottom"), TRIANGLES_TOP = of("triangles_top"), DIAGONAL_LEFT = of("diagonal_left"),
            DIAGONAL_UP_RIGHT = of("diagonal_up_right"), DIAGONAL_UP_LEFT = of("diagonal_up_left"),
            DIAGONAL_RIGHT = of("diagonal_right"), CIRCLE = of("circle"), RHOMBUS = of("rhombus"),
            HALF_VERTICAL = of("half_vertical"), HALF_HORIZONTAL = of("half_horizontal"),
            HALF_VERTICAL_RIGHT = of("half_vertical_right"), HALF_HORIZONTAL_BOTTOM = of("half_horizontal_bottom"),
            BORDER = of("border"), CURLY_BORDER = of("curly_border"), GRADIENT = of("gradient"), GRADIENT_UP = of("gradient_up"),
            BRICKS = of("bricks"), GLOBE = of("globe"), CREEPER = of("creeper"), SKULL = of("skull"), FLOWER = of("flower"),
            MOJANG = of("mojang"), PIGLIN = of("piglin"), FLOW = of("flow"), GUSTER = of("guster");

    private final NamespacedKey key;

    private PatternType(NamespacedKey key) {
        this.key = key;
    }

    private static PatternType of(String key) {
        return new PatternType(NamespacedKey.minecraft(key));
    }

    @Override
    public NamespacedKey getKey() {
        return key;
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
