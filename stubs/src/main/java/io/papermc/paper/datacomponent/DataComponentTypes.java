// Stand-in for the Paper server API: only the members AstralPractice calls.
package io.papermc.paper.datacomponent;

import io.papermc.paper.datacomponent.item.Consumable;
import io.papermc.paper.datacomponent.item.DeathProtection;

import org.bukkit.NamespacedKey;

/** The components the stand-in knows: a consumable item is eaten by the use verb, a death-protecting one saves like a totem. */
public final class DataComponentTypes {
    public static final DataComponentType.Valued<Consumable> CONSUMABLE = () -> NamespacedKey.minecraft("consumable");
    public static final DataComponentType.Valued<DeathProtection> DEATH_PROTECTION = () -> NamespacedKey.minecraft("death_protection");

    private DataComponentTypes() {
    }
}
