// Stand-in server program: the persistent data of item meta.
package standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public final class DataContainer implements PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

    @Override
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        values.put(key, type.toPrimitive(value));
    }

    @Override
    public <P, C> boolean has(NamespacedKey key, PersistentDataType<P, C> type) {
        return type.getPrimitiveType().isInstance(values.get(key));
    }

    @Override
    public boolean has(NamespacedKey key) {
        return values.containsKey(key);
    }

    @Override
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
        // A value stored under another primitive type gives null here, whereas Paper's container
        // throws IllegalArgumentException for that mismatch.
        return has(key, type) ? type.fromPrimitive(type.getPrimitiveType().cast(values.get(key))) : null;
    }

    @Override
    public <P, C> C getOrDefault(NamespacedKey key, PersistentDataType<P, C> type, C defaultValue) {
        C value = get(key, type);
        return value != null ? value : defaultValue;
    }

    @Override
    public void remove(NamespacedKey key) {
        values.remove(key);
    }

    @Override
    public Set<NamespacedKey> getKeys() {
        return Set.copyOf(values.keySet());
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    DataContainer copy() {
        DataContainer copy = new DataContainer();
        copy.values.putAll(values);
        return copy;
    }

    /** "ns:key" to [primitive class name, value]. */
    Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        values.forEach((k, v) -> map.put(k.toString(), List.of(v.getClass().getSimpleName(), v)));
        return map;
    }

    static DataContainer fromMap(Map<String, Object> map) {
        DataContainer c = new DataContainer();
        map.forEach((k, v) -> {
            List<?> pair = (List<?>) v;
            Object raw = pair.get(1);
            Object value = switch (String.valueOf(pair.get(0))) {
                case "Byte" -> ((Number) raw).byteValue();
                case "Short" -> ((Number) raw).shortValue();
                case "Integer" -> ((Number) raw).intValue();
                case "Long" -> ((Number) raw).longValue();
                case "Float" -> ((Number) raw).floatValue();
                case "Double" -> ((Number) raw).doubleValue();
                default -> String.valueOf(raw);
            };
            c.values.put(NamespacedKey.fromString(k), value);
        });
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataContainer d && d.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
