// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit;

public interface Keyed {
    NamespacedKey getKey();
}
