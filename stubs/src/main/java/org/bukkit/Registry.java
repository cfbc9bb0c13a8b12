// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit;

import java.util.stream.Stream;

public interface Registry<T extends Keyed> extends Iterable<T> {
    T get(NamespacedKey key);

    NamespacedKey getKeyOrThrow(T value);

    Stream<T> stream();
}
