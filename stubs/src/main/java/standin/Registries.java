// Stand-in server program: the registries, built from the public constants of each value class.
package standin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.RegistryKey;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;
import org.bukkit.Registry;

public final class Registries {
    public static final RegistryAccess ACCESS = new RegistryAccess() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends Keyed> Registry<T> getRegistry(RegistryKey<T> key) {
            return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Simple<>(key.valueType()));
        }
    };

    private static final Map<RegistryKey<?>, Registry<?>> REGISTRIES = new ConcurrentHashMap<>();

    private Registries() {
    }

    private static final class Simple<T extends Keyed> implements Registry<T> {
        private final Map<NamespacedKey, T> values = new LinkedHashMap<>();

        Simple(Class<T> type) {
            // Only public static fields whose declared type is exactly the value type count, so a
            // registry holds just the constants that class declares, while the real server fills
            // its registries from game data.
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    try {
                        T value = type.cast(field.get(null));
                        values.put(value.getKey(), value);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }

        @Override
        public T get(NamespacedKey key) {
            return key == null ? null : values.get(key);
        }

        @Override
        public NamespacedKey getKeyOrThrow(T value) {
            if (value == null || values.get(value.getKey()) != value) {
                throw new IllegalArgumentException(value + " is not registered");
            }
            return value.getKey();
        }

        @Override
        public Stream<T> stream() {
            return values.values().stream();
        }

        @Override
        public Iterator<T> iterator() {
            return values.values().iterator();
        }
    }
}
