/*
 * Turns strings or components into Adventure components. Legacy color codes are always converted
 * to MiniMessage before parsing, and placeholders are run through PlaceholderAPI for the player
 * when that soft dependency is enabled.
 */
package dev.obvivan.practice.util;

import dev.obvivan.practice.AstralPractice;

import me.clip.placeholderapi.PlaceholderAPI;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

public final class PapiUtil {

    private PapiUtil() {
    }

    public static Component runThroughFormat(Player player, String line) {
        return format(player, line);
    }

    /**
     * Null or empty text gives an empty component. Unlike the component overload, this path calls
     * PlaceholderAPI even when player is null.
     */
    public static Component format(Player player, String line) {
        if (line == null || line.isEmpty()) {
            return Component.empty();
        }
        if (SoftDependUtil.isPAPI_ENABLED) {
            return AstralPractice.getMiniMessage().deserialize(
                    StringUtil.legacyToMiniMessage(PlaceholderAPI.setPlaceholders(player, line)));
        }
        return AstralPractice.getMiniMessage().deserialize(StringUtil.legacyToMiniMessage(line));
    }

    /**
     * Round-trips through MiniMessage text so placeholders inside the component can be resolved.
     * Without a player or PlaceholderAPI, the component is returned as is.
     */
    public static Component format(Player player, Component component) {
        if (component == null || player == null || !SoftDependUtil.isPAPI_ENABLED) {
            return component != null ? component : Component.empty();
        }
        String serialized = AstralPractice.getMiniMessage().serialize(component);
        String resolved = PlaceholderAPI.setPlaceholders(player, serialized);
        return AstralPractice.getMiniMessage().deserialize(StringUtil.legacyToMiniMessage(resolved));
    }
}
