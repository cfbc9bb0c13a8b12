package dev.obvivan.practice.manager.ladder.util;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionType;

public final class LadderUtil {

    /**
     * The older potion names playerkit.yml still uses, to the names the server knows them by.
     */
    private static final Map<String, String> OLD_NAMES = Map.of("JUMP", "LEAPING", "SPEED", "SWIFTNESS",
            "INSTANT_HEAL", "HEALING", "INSTANT_DAMAGE", "HARMING", "REGEN", "REGENERATION");

    private LadderUtil() {
    }

    /**
     * A potion, splash potion or tipped arrow from "MATERIAL::POTION_TYPE"; null when either part is
     * unknown.
     */
    public static ItemStack getPotionItem(String value) {
        String[] parts = value.split("::");
        Material material = Material.matchMaterial(parts[0]);
        if (material == null || parts.length < 2) return null;
        PotionType type;
        try {
            type = PotionType.valueOf(OLD_NAMES.getOrDefault(parts[1].toUpperCase(), parts[1].toUpperCase()));
        } catch (IllegalArgumentException e) {
            return null;
        }
        ItemStack item = new ItemStack(material);
        if (!(item.getItemMeta() instanceof PotionMeta meta)) return null;
        meta.setBasePotionType(type);
        item.setItemMeta(meta);
        return item;
    }
}
