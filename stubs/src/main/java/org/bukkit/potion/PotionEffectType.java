// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.potion;

import java.util.Locale;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;
import org.bukkit.Registry;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.RegistryKey;

/** The values of RegistryKey.MOB_EFFECT (the registry lists these constants). */
public final class PotionEffectType implements Keyed {
    /**
     * Each constant is built here straight from a minecraft key, whereas Paper takes its constants
     * from the server's effect registry. The registry stub must hand back these same objects,
     * because PotionEffect.equals compares types by identity.
     */
    public static final PotionEffectType SPEED = of("speed"), SLOWNESS = of("slowness"), HASTE = of("haste"),
            MINING_FATIGUE = of("mining_fatigue"), STRENGTH = of("strength"), INSTANT_HEALTH = of("instant_health"),
            INSTANT_DAMAGE = of("instant_damage"), JUMP_BOOST = of("jump_boost"), NAUSEA = of("nausea"),
            REGENERATION = of("regeneration"), RESISTANCE = of("resistance"), FIRE_RESISTANCE = of("fire_resistance"),
            WATER_BREATHING = of("water_breathing"), INVISIBILITY = of("invisibility"), BLINDNESS = of("blindness"),
            NIGHT_VISION = of("night_vision"), HUNGER = of("hunger"), WEAKNESS = of("weakness"), POISON = of("poison"),
            WITHER = of("wither"), HEALTH_BOOST = of("health_boost"), ABSORPTION = of("absorption"),
            SATURATION = of("saturation"), GLOWING = of("glowing"), LEVITATION = of("levitation"), LUCK = of("luck"),
            UNLUCK = of("unluck"), SLOW_FALLING = of("slow_falling"), CONDUIT_POWER = of("conduit_power"),
            DOLPHINS_GRACE = of("dolphins_grace"), BAD_OMEN = of("bad_omen"), HERO_OF_THE_VILLAGE = of("hero_of_the_village"),
            DARKNESS = of("darkness"), TRIAL_OMEN = of("trial_omen"), RAID_OMEN = of("raid_omen"),
            WIND_CHARGED = of("wind_charged"), WEAVING = of("weaving"), OOZING = of("oozing"), INFESTED = of("infested");

    private final NamespacedKey key;

    private PotionEffectType(NamespacedKey key) {
        this.key = key;
    }

    private static PotionEffectType of(String key) {
        return new PotionEffectType(NamespacedKey.minecraft(key));
    }

    @Override
    public NamespacedKey getKey() {
        return key;
    }

    /** By key ("speed", "minecraft:speed") in any case; null when unknown. */
    public static PotionEffectType getByName(String name) {
        NamespacedKey key = name == null ? null : NamespacedKey.fromString(name.trim().toLowerCase(Locale.ROOT));
        if (key == null) return null;
        Registry<PotionEffectType> registry = RegistryAccess.registryAccess().getRegistry(RegistryKey.MOB_EFFECT);
        return registry.get(key);
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
