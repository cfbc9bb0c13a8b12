// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.configuration.serialization;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public final class ConfigurationSerialization {
    /** The key that names the class of a serialized map in YAML. */
    public static final String SERIALIZED_TYPE_KEY = "==";
    /**
     * Only these three classes are known by alias in this stub, and nothing can be added; Bukkit's
     * registerClass lets more classes be registered.
     */
    private static final Map<String, Class<? extends ConfigurationSerializable>> ALIASES = Map.of(
            "ItemStack", ItemStack.class, "org.bukkit.inventory.ItemStack", ItemStack.class,
            "Location", Location.class, "org.bukkit.Location", Location.class,
            "PotionEffect", PotionEffect.class, "org.bukkit.potion.PotionEffect", PotionEffect.class);

    private ConfigurationSerialization() {
    }

    public static String getAlias(Class<? extends ConfigurationSerializable> type) {
        return ALIASES.get(type.getSimpleName()) == type ? type.getSimpleName() : type.getName();
    }

    /** Calls the static deserialize(Map) of the class the "==" key names; null when there is none. */
    public static ConfigurationSerializable deserializeObject(Map<String, ?> map) {
        Object alias = map.get(SERIALIZED_TYPE_KEY);
        // A map without the "==" key gives null in this stub, unlike Bukkit, which throws
        // IllegalArgumentException.
        if (alias == null) return null;
        try {
            Class<?> type = ALIASES.containsKey(alias.toString()) ? ALIASES.get(alias.toString()) : Class.forName(alias.toString());
            Map<String, Object> values = new LinkedHashMap<>(map);
            values.remove(SERIALIZED_TYPE_KEY);
            Method method = type.getMethod("deserialize", Map.class);
            return (ConfigurationSerializable) method.invoke(null, values);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize " + alias + ": " + e, e);
        }
    }
}
