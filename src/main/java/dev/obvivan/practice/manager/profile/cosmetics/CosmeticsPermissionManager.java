/*
 * Builds and checks the permission nodes under ap.cosmetics. for every cosmetic through static
 * methods only. Presets use their id as given; lobby item, death effect and tier keys are
 * lower-cased; patterns and materials are used as given. registerPermission declares a node once,
 * with operators as the default holders. getShieldLayoutLimit turns the numbered layout nodes into
 * a count.
 */
package dev.obvivan.practice.manager.profile.cosmetics;

import dev.obvivan.practice.manager.profile.cosmetics.armortrim.ArmorTrimPreset;
import dev.obvivan.practice.manager.profile.cosmetics.shield.ShieldPreset;

import java.util.Locale;

import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.PluginManager;

/**
 * The cosmetics permission nodes. Nodes no plug-in registers go to operators only.
 */
public final class CosmeticsPermissionManager {

    private static final String PREFIX = "ap.cosmetics.";
    /**
     * The most shield layouts the layout screen holds; ap.cosmetics.shield.layouts.&lt;n&gt; allows n, 1 without any.
     */
    public static final int MAX_SHIELD_LAYOUTS = 7;

    private CosmeticsPermissionManager() {
    }

    public static String getTrimPresetPermissionNode(String id) {
        return PREFIX + "preset.trim." + id;
    }

    public static String getShieldPresetPermissionNode(String id) {
        return PREFIX + "preset.shield." + id;
    }

    /**
     * Registers the node once, for operators by default; a node already registered is left as it is.
     */
    public static void registerPermission(PluginManager pluginManager, String node, String description) {
        if (pluginManager.getPermission(node) == null) {
            pluginManager.addPermission(new Permission(node, description, PermissionDefault.OP));
        }
    }

    /**
     * A lobby item or death effect entry key, e.g. ap.cosmetics.lobbyitem.trident; NONE needs none.
     */
    public static String getEntryPermissionNode(String category, String id) {
        // Only the id is lower-cased, with Locale.ROOT so the node does not depend on the server
        // locale; the category is used as given.
        return PREFIX + category + "." + id.toLowerCase(Locale.ROOT);
    }

    public static boolean hasEntryPermission(Player player, String category, String id) {
        // NONE is matched exactly and case-sensitively before any node is built, and it is always
        // allowed.
        return id.equals("NONE") || player.hasPermission(getEntryPermissionNode(category, id));
    }

    public static boolean hasTrimPresetPermission(Player player, ArmorTrimPreset preset) {
        // A null player or preset gives false here instead of a permission lookup.
        return player != null && preset != null && player.hasPermission(getTrimPresetPermissionNode(preset.id()));
    }

    public static boolean hasShieldPresetPermission(Player player, ShieldPreset preset) {
        return player != null && preset != null && player.hasPermission(getShieldPresetPermissionNode(preset.id()));
    }

    /**
     * The tier is a guis.yml ARMOR-TIERS key, e.g. ap.cosmetics.tier.diamond.
     */
    public static boolean hasTierPermission(Player player, String tier) {
        // The tier key is lower-cased, e.g. DIAMOND gives ap.cosmetics.tier.diamond.
        return player.hasPermission(PREFIX + "tier." + tier.toLowerCase(Locale.ROOT));
    }

    /**
     * The pattern is its short key, e.g. ap.cosmetics.pattern.sentry.
     */
    public static boolean hasPatternPermission(Player player, String pattern) {
        // The pattern is not lower-cased, so the node must match its case.
        return player.hasPermission(PREFIX + "pattern." + pattern);
    }

    public static boolean hasMaterialPermission(Player player, String material) {
        return player.hasPermission(PREFIX + "material." + material);
    }

    public static boolean hasShieldPermission(Player player) {
        return player.hasPermission(PREFIX + "shield");
    }

    public static int getShieldLayoutLimit(Player player) {
        // Counting down from 7 makes the highest granted number win, e.g. layouts.3 and layouts.5
        // give 5. The loop stops above 1 and nothing above 7 is checked, so a player without a
        // node gets 1.
        for (int limit = MAX_SHIELD_LAYOUTS; limit > 1; limit--) {
            if (player.hasPermission(PREFIX + "shield.layouts." + limit)) return limit;
        }
        return 1;
    }
}
