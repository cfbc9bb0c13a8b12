package dev.obvivan.practice.manager.profile.cosmetics.shield;

import dev.obvivan.practice.manager.gui.guis.cosmetics.shield.ShieldCosmeticsUtil;
import dev.obvivan.practice.util.Common;

import java.util.Locale;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

/**
 * Immutable definition of a configurable shield preset.
 *
 * @param id the internal preset identifier (lowercased)
 * @param name the preset display name
 * @param layout the decoded banner layout painted onto the shield
 */
public record ShieldPreset(
        String id,
        String name,
        ShieldLayout layout
) {
    /**
     * Builds a preset from a configuration section. A preset whose layout
     * cannot be deserialised by {@link ShieldLayout#deserialise(String)} is
     * skipped with a console error.
     *
     * @param key the configuration key
     * @param entry the configuration section being read
     * @return the parsed preset, or null when disabled or invalid
     */
    public static ShieldPreset fromConfig(String key, ConfigurationSection entry) {
        if (entry == null || !entry.getBoolean("ENABLED", true)) {
            return null;
        }

        String id = key.toLowerCase(Locale.ROOT);
        // The base color is uppercased, and it defaults to WHITE when unset.
        String baseColor = entry.getString("BASE-COLOR", "WHITE").toUpperCase(Locale.ROOT);
        // Config presets are flattened into the form ShieldLayout.deserialise parses, so they
        // share its validation. For example, LAYERS ["red : stripe_top"] with BASE-COLOR black
        // gives "id|BLACK|RED:stripe_top".
        StringBuilder serialized = new StringBuilder(id).append("|").append(baseColor);

        for (String layer : entry.getStringList("LAYERS")) {
            // The limit of 2 splits only at the first colon. A line without a colon is skipped
            // without any log.
            String[] parts = layer.split(":", 2);
            if (parts.length != 2) { // skip malformed layers
                continue;
            }

            serialized.append("|")
                      .append(parts[0].trim().toUpperCase(Locale.ROOT))
                      .append(":")
                      .append(parts[1].trim());
        }

        ShieldLayout layout = ShieldLayout.deserialise(serialized.toString());
        // A null result marks the whole preset invalid. It is logged and skipped.
        if (layout == null) {
            Common.sendConsoleMmMessage("<red>Shield preset '" + key + "' is invalid.");
            return null;
        }

        return new ShieldPreset(id, entry.getString("NAME", key), layout);
    }

    /**
     * Builds the shield item painted with this layout.
     *
     * @return a new painted shield
     */
    public ItemStack createItem() {
        ItemStack item = new ItemStack(Material.SHIELD);
        ShieldCosmeticsUtil.applyLayoutToItem(item, layout);
        return item;
    }
}
