/*
 * Parses user-written keys into Bukkit NamespacedKeys, defaulting to the minecraft namespace, and
 * looks them up in Paper registries. It also prints keys back in short form, so " Stone " parses
 * to minecraft:stone and prints as stone.
 */
package dev.obvivan.practice.util;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.RegistryKey;

import java.util.Locale;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;

public final class NamespacedKeyUtil {

    public static final String MINECRAFT_NAMESPACE = "minecraft";

    private NamespacedKeyUtil() {}

    /**
     * Input is trimmed and lower-cased, and the minecraft namespace is added when there is no
     * colon. Blank input returns null, and NamespacedKey.fromString also returns null for text it
     * cannot parse.
     */
    public static NamespacedKey parse(String raw) {
        if (raw == null || raw.isBlank()) return null;
        String normalized = raw.trim().toLowerCase(Locale.ROOT);
        if (!normalized.contains(":")) {
            normalized = MINECRAFT_NAMESPACE + ":" + normalized;
        }
        return NamespacedKey.fromString(normalized);
    }

    public static NamespacedKey minecraft(String key) {
        if (key == null || key.isBlank()) return null;
        return NamespacedKey.minecraft(key.trim().toLowerCase(Locale.ROOT));
    }

    /**
     * Keys outside the minecraft namespace keep their namespace, e.g. a plugin key prints in full.
     */
    public static String toShortString(NamespacedKey key) {
        if (key == null) return null;
        return MINECRAFT_NAMESPACE.equals(key.getNamespace())
                ? key.getKey()
                : key.toString();
    }

    /**
     * getKeyOrThrow throws when value is not registered in that registry. Only a null value
     * returns null.
     */
    public static <T extends Keyed> String toShortString(RegistryKey<T> registryKey, T value) {
        if (value == null) return null;
        NamespacedKey key = RegistryAccess.registryAccess()
                .getRegistry(registryKey)
                .getKeyOrThrow(value);
        return toShortString(key);
    }

    /**
     * Returns null when raw is blank or unparsable, or when the registry has no entry for the key.
     */
    public static <T extends Keyed> T resolve(RegistryKey<T> registryKey, String raw) {
        NamespacedKey key = parse(raw);
        if (key == null) return null;
        return RegistryAccess.registryAccess()
                .getRegistry(registryKey)
                .get(key);
    }
}
