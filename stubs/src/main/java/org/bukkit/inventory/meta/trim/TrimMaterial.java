// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.inventory.meta.trim;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;

/** The values of RegistryKey.TRIM_MATERIAL (the registry lists these constants). */
public final class TrimMaterial implements Keyed {
    public static final TrimMaterial QUARTZ = of("quartz"), IRON = of("iron"), NETHERITE = of("netherite"),
            REDSTONE = of("redstone"), COPPER = of("copper"), GOLD = of("gold"), EMERALD = of("emerald"),
            DIAMOND = of("diamond"), LAPIS = of("lapis"), AMETHYST = of("amethyst"), RESIN = of("resin");

    private final NamespacedKey key;

    private TrimMaterial(NamespacedKey key) {
        this.key = key;
    }

    private static TrimMaterial of(String key) {
        return new TrimMaterial(NamespacedKey.minecraft(key));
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
