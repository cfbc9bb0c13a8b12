// Stand-in for the Paper server API: only the members AstralPractice calls.
package io.papermc.paper.registry;

import org.bukkit.Keyed;
import org.bukkit.Registry;

import standin.Registries;

public interface RegistryAccess {
    static RegistryAccess registryAccess() {
        return Registries.ACCESS;
    }

    <T extends Keyed> Registry<T> getRegistry(RegistryKey<T> key);
}
