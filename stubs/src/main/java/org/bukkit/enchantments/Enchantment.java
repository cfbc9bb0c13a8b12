// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.enchantments;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;

/** The values of RegistryKey.ENCHANTMENT (the registry lists these constants). */
public final class Enchantment implements Keyed {
    public static final Enchantment PROTECTION = of("protection", 4), FIRE_PROTECTION = of("fire_protection", 4),
            FEATHER_FALLING = of("feather_falling", 4), BLAST_PROTECTION = of("blast_protection", 4),
            PROJECTILE_PROTECTION = of("projectile_protection", 4), RESPIRATION = of("respiration", 3),
            AQUA_AFFINITY = of("aqua_affinity", 1), THORNS = of("thorns", 3), DEPTH_STRIDER = of("depth_strider", 3),
            FROST_WALKER = of("frost_walker", 2), BINDING_CURSE = of("binding_curse", 1), SOUL_SPEED = of("soul_speed", 3),
            SWIFT_SNEAK = of("swift_sneak", 3), SHARPNESS = of("sharpness", 5), SMITE = of("smite", 5),
            BANE_OF_ARTHROPODS = of("bane_of_arthropods", 5), KNOCKBACK = of("knockback", 2),
            FIRE_ASPECT = of("fire_aspect", 2), LOOTING = of("looting", 3), SWEEPING_EDGE = of("sweeping_edge", 3),
            EFFICIENCY = of("efficiency", 5), SILK_TOUCH = of("silk_touch", 1), UNBREAKING = of("unbreaking", 3),
            FORTUNE = of("fortune", 3), POWER = of("power", 5), PUNCH = of("punch", 2), FLAME = of("flame", 1),
            INFINITY = of("infinity", 1), LUCK_OF_THE_SEA = of("luck_of_the_sea", 3), LURE = of("lure", 3),
            LOYALTY = of("loyalty", 3), IMPALING = of("impaling", 5), RIPTIDE = of("riptide", 3),
            CHANNELING = of("channeling", 1), MULTISHOT = of("multishot", 1), QUICK_CHARGE = of("quick_charge", 3),
            PIERCING = of("piercing", 4), DENSITY = of("density", 5), BREACH = of("breach", 4),
            WIND_BURST = of("wind_burst", 3), LUNGE = of("lunge", 3), MENDING = of("mending", 1),
            VANISHING_CURSE = of("vanishing_curse", 1);

    private final NamespacedKey key;
    private final int maxLevel;

    private Enchantment(NamespacedKey key, int maxLevel) {
        this.key = key;
        this.maxLevel = maxLevel;
    }

    private static Enchantment of(String key, int maxLevel) {
        return new Enchantment(NamespacedKey.minecraft(key), maxLevel);
    }

    @Override
    public NamespacedKey getKey() {
        return key;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getStartLevel() {
        return 1;
    }

    /** Stand-in: the kinds of item each enchantment goes on, by material name. */
    public boolean canEnchantItem(ItemStack item) {
        // Here the answer comes from the material's name alone; the server checks the item against
        // the enchantment's supported-items tag.
        String n = item.getType().name();
        boolean armour = n.endsWith("_HELMET") || n.endsWith("_CHESTPLATE") || n.endsWith("_LEGGINGS") || n.endsWith("_BOOTS");
        return switch (key.getKey()) {
            case "protection", "fire_protection", "blast_protection", "projectile_protection", "thorns", "binding_curse" -> armour;
            case "feather_falling", "depth_strider", "frost_walker", "soul_speed" -> n.endsWith("_BOOTS");
            case "respiration", "aqua_affinity" -> n.endsWith("_HELMET");
            case "swift_sneak" -> n.endsWith("_LEGGINGS");
            case "sharpness", "smite", "bane_of_arthropods" -> n.endsWith("_SWORD") || n.endsWith("_AXE") || n.endsWith("_SPEAR");
            case "knockback", "fire_aspect", "looting" -> n.endsWith("_SWORD") || n.endsWith("_SPEAR");
            case "sweeping_edge" -> n.endsWith("_SWORD");
            case "efficiency", "silk_touch", "fortune" -> n.matches(".*_(PICKAXE|AXE|SHOVEL|HOE)") || n.equals("SHEARS");
            case "power", "punch", "flame", "infinity" -> n.equals("BOW");
            case "luck_of_the_sea", "lure" -> n.equals("FISHING_ROD");
            case "loyalty", "impaling", "riptide", "channeling" -> n.equals("TRIDENT");
            case "multishot", "quick_charge", "piercing" -> n.equals("CROSSBOW");
            case "density", "breach", "wind_burst" -> n.equals("MACE");
            case "lunge" -> n.endsWith("_SPEAR");
            // Unbreaking, mending and the vanishing curse land here and go on anything with
            // durability; the server's vanishing tag also takes items without durability, such as
            // a compass.
            default -> item.getType().getMaxDurability() > 0;
        };
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
