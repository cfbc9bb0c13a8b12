// Stand-in for the Paper server API: only the members AstralPractice calls.
package io.papermc.paper.registry;

import org.bukkit.block.banner.PatternType;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.trim.TrimMaterial;
import org.bukkit.inventory.meta.trim.TrimPattern;
import org.bukkit.potion.PotionEffectType;

/**
 * Paper's RegistryKey is an interface with a key; this stub is a class whose toString gives the
 * namespaced id.
 */
public final class RegistryKey<T> {
    public static final RegistryKey<TrimPattern> TRIM_PATTERN = new RegistryKey<>("trim_pattern", TrimPattern.class);
    public static final RegistryKey<TrimMaterial> TRIM_MATERIAL = new RegistryKey<>("trim_material", TrimMaterial.class);
    public static final RegistryKey<PatternType> BANNER_PATTERN = new RegistryKey<>("banner_pattern", PatternType.class);
    public static final RegistryKey<Enchantment> ENCHANTMENT = new RegistryKey<>("enchantment", Enchantment.class);
    public static final RegistryKey<PotionEffectType> MOB_EFFECT = new RegistryKey<>("mob_effect", PotionEffectType.class);

    private final String name;
    private final Class<T> type;

    private RegistryKey(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    /** The class whose public constants are the registry's values. */
    public Class<T> valueType() {
        return type;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
