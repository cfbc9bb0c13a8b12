package dev.obvivan.practice.manager.profile.cosmetics.armortrim;

import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.NamespacedKeyUtil;

import io.papermc.paper.registry.RegistryKey;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.trim.ArmorTrim;
import org.bukkit.inventory.meta.trim.TrimMaterial;
import org.bukkit.inventory.meta.trim.TrimPattern;

/**
 * Immutable definition of a configurable armor trim preset.
 *
 * <p>Each armor slot may carry its own trim; the preset is used to build the
 * preview item shown in menus.
 *
 * @param id the internal preset identifier (lowercased)
 * @param name the preset display name
 * @param icon the representative icon material
 * @param trims the trim applied to each armor slot
 */
public record ArmorTrimPreset(
        String id,
        String name,
        Material icon,
        Map<ArmorSlot, ArmorTrim> trims
) {

    /**
     * Builds a preset from a configuration section. Per-slot keys
     * (for example {@code CHESTPLATE.PATTERN}) take priority over shared keys
     * (for example {@code PATTERN}).
     *
     * @param key the configuration key
     * @param entry the configuration section being read
     * @return the parsed preset, or null when disabled or no slot could be resolved
     */
    public static ArmorTrimPreset fromConfig(String key, ConfigurationSection entry) {
        // ENABLED defaults to true, so a section without the key is loaded. A null section yields
        // null rather than throwing.
        if (entry == null || !entry.getBoolean("ENABLED", true)) {
            return null;
        }

        String id = key.toLowerCase(Locale.ROOT);
        Map<ArmorSlot, ArmorTrim> trims = new EnumMap<>(ArmorSlot.class);

        for (ArmorSlot slot : ArmorSlot.values()) {
            // A per-slot key overrides the shared key, and the shared key falls back to an empty
            // string. Each slot resolves on its own.
            String patternKey = entry.getString(slot.name() + ".PATTERN", entry.getString("PATTERN", ""));
            String materialKey = entry.getString(slot.name() + ".MATERIAL", entry.getString("MATERIAL", ""));
            ArmorTrim trim = resolveTrim(patternKey, materialKey);

            // A slot whose pattern or material does not resolve is left out, not fatal. The
            // EnumMap keeps slots in enum order.
            if (trim != null) {
                trims.put(slot, trim);
            }
        }

        // The preset is rejected only when every slot failed. Partially trimmed presets are kept.
        if (trims.isEmpty()) {
            Common.sendConsoleMmMessage("<red>Armor trim preset '" + key + "' has no valid trims.");
            return null;
        }

        // matchMaterial returns null for an unknown name, so the diamond chestplate fallback is
        // applied below.
        Material icon = Material.matchMaterial(entry.getString("ICON", "DIAMOND_CHESTPLATE"));
        return new ArmorTrimPreset(
                id,
                entry.getString("NAME", key),
                icon != null ? icon : Material.DIAMOND_CHESTPLATE,
                trims
        );
    }

    /**
     * Builds the preview armor piece item shown in GUIs.
     *
     * @return a new preview armor piece item
     */
    public ItemStack createItem() {
        ItemStack item = new ItemStack(this.icon != null ? this.icon : Material.DIAMOND_CHESTPLATE);
        // The chestplate trim is preferred. Otherwise the first trim in slot enum order is used.
        // The fallback is computed even when a chestplate trim exists.
        ArmorTrim trim = this.trims.getOrDefault(
                ArmorSlot.CHESTPLATE,
                this.trims.values().stream().findFirst().orElse(null)
        );

        // A configured icon that is not armor has no ArmorMeta and is returned untrimmed.
        // setItemMeta is required because getItemMeta hands back a copy.
        if (trim != null && item.getItemMeta() instanceof ArmorMeta armorMeta) {
            armorMeta.setTrim(trim);
            item.setItemMeta(armorMeta);
        }

        return item;
    }

    /**
     * Resolves a trim pattern and material from namespaced keys.
     *
     * @param patternStr the pattern key
     * @param materialStr the material key
     * @return the resolved trim, or null if either key is invalid
     */
    private static ArmorTrim resolveTrim(String patternStr, String materialStr) {
        TrimPattern pattern = NamespacedKeyUtil.resolve(RegistryKey.TRIM_PATTERN, patternStr);
        TrimMaterial material = NamespacedKeyUtil.resolve(RegistryKey.TRIM_MATERIAL, materialStr);

        // Both parts are required for a trim, so either key failing drops the slot.
        if (pattern == null || material == null) {
            return null;
        }

        return new ArmorTrim(material, pattern);
    }
}
