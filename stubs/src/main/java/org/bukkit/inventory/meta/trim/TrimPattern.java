// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.inventory.meta.trim;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;

/** The values of RegistryKey.TRIM_PATTERN (the registry lists these constants). */
public final class TrimPattern implements Keyed {
    /**
     * Unlike Paper, where TrimPattern is an interface whose constants are looked up in the trim
     * pattern registry, these are eighteen fixed instances, and no others can be made.
     */
    public static final TrimPattern SENTRY = of("sentry"), DUNE = of("dune"), COAST = of("coast"), WILD = of("wild"),
            WARD = of("ward"), EYE = of("eye"), VEX = of("vex"), TIDE = of("tide"), SNOUT = of("snout"), RIB = of("rib"),
            SPIRE = of("spire"), WAYFINDER = of("wayfinder"), SHAPER = of("shaper"), SILENCE = of("silence"),
            RAISER = of("raiser"), HOST = of("host"), FLOW = of("flow"), BOLT = of("bolt");

    private final NamespacedKey key;

    private TrimPattern(NamespacedKey key) {
        this.key = key;
    }

    private static TrimPattern of(String key) {
        return new TrimPattern(NamespacedKey.minecraft(key));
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
