/*
 * Holds the armor-trim and shield presets parsed from the presets YAML file and answers lookups by
 * id for commands, GUIs and equipped-cosmetic checks. load() parses both sections into fresh maps,
 * copies them into the static caches, then registers one permission per preset under a wildcard.
 * CosmeticPresetUtil calls load() again after each saved preset, which keeps these caches and the
 * permissions in step with the file. Lookups lowercase the requested id, so they are
 * case-insensitive. The player-aware getters combine a stored active id with a permission check
 * and return null when either fails.
 */
package dev.obvivan.practice.manager.profile.cosmetics;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.profile.cosmetics.armortrim.ArmorTrimPreset;
import dev.obvivan.practice.manager.profile.cosmetics.shield.ShieldPreset;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.PluginManager;

public final class CosmeticPresets {

    private static final String FILE_NAME = "cosmetic-presets.yml";
    private static final String TRIM_PATH = "ARMOR-TRIMS";
    private static final String SHIELD_PATH = "SHIELDS";
    private static final String WILDCARD_PERMISSION = "ap.cosmetics.preset.*";

    /**
     * LinkedHashMap keeps file order, so getTrimPresets and getShieldPresets list presets in the
     * order they appear in the file.
     */
    private static final Map<String, ArmorTrimPreset> TRIM_PRESETS = new LinkedHashMap<>();
    private static final Map<String, ShieldPreset> SHIELD_PRESETS = new LinkedHashMap<>();

    private CosmeticPresets() {
    }

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    public static void load() {
        // If the file is missing, the bundled default is copied out first. The second check
        // returns early and leaves the current caches and permissions as they were.
        File file = new File(AstralPractice.getInstance().getDataFolder(), FILE_NAME);
        if (!file.exists()) {
            AstralPractice.getInstance().saveResource(FILE_NAME, false);
        }
        if (!file.exists()) {
            return;
        }

        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);

        Map<String, ArmorTrimPreset> loadedTrims = new LinkedHashMap<>();
        ConfigurationSection trimSection = config.getConfigurationSection(TRIM_PATH);
        if (trimSection != null) {
            for (String key : trimSection.getKeys(false)) {
                ArmorTrimPreset preset = ArmorTrimPreset.fromConfig(key, trimSection.getConfigurationSection(key));
                // Entries that fromConfig rejects are skipped. Presets are keyed by id(), which
                // fromConfig lower-cases as every lookup does.
                if (preset != null) {
                    // If two entries lowercase to the same id, the later one in the file replaces
                    // the earlier one.
                    loadedTrims.put(preset.id(), preset);
                }
            }
        }

        Map<String, ShieldPreset> loadedShields = new LinkedHashMap<>();
        ConfigurationSection shieldSection = config.getConfigurationSection(SHIELD_PATH);
        if (shieldSection != null) {
            for (String key : shieldSection.getKeys(false)) {
                ShieldPreset preset = ShieldPreset.fromConfig(key, shieldSection.getConfigurationSection(key));
                if (preset != null) {
                    loadedShields.put(preset.id(), preset);
                }
            }
        }

        // Only replace the live collections once parsing has fully succeeded.
        TRIM_PRESETS.clear();
        TRIM_PRESETS.putAll(loadedTrims);
        SHIELD_PRESETS.clear();
        SHIELD_PRESETS.putAll(loadedShields);

        registerPermissions();
    }

    /**
     * Registers a permission for every preset and adds each one as a child of
     * the {@code ap.cosmetics.preset.*} wildcard permission.
     */
    public static void registerPermissions() {
        // Builds a child map of every preset node set to true. An existing wildcard only has
        // children merged in and none removed, so the node of a preset deleted from the file stays
        // as a child.
        PluginManager pluginManager = Bukkit.getPluginManager();

        Map<String, Boolean> children = new HashMap<>();
        for (ArmorTrimPreset preset : TRIM_PRESETS.values()) {
            String node = CosmeticsPermissionManager.getTrimPresetPermissionNode(preset.id());
            CosmeticsPermissionManager.registerPermission(pluginManager, node, "Use the " + preset.name() + " armor trim preset.");
            children.put(node, true);
        }
        for (ShieldPreset preset : SHIELD_PRESETS.values()) {
            String node = CosmeticsPermissionManager.getShieldPresetPermissionNode(preset.id());
            CosmeticsPermissionManager.registerPermission(pluginManager, node, "Use the " + preset.name() + " shield preset.");
            children.put(node, true);
        }

        Permission wildcard = pluginManager.getPermission(WILDCARD_PERMISSION);
        if (wildcard == null) {
            // A newly created wildcard defaults to OP, so server operators receive every preset
            // without being granted it explicitly.
            pluginManager.addPermission(new Permission(WILDCARD_PERMISSION, "Use all cosmetic presets.", PermissionDefault.OP, children));
        } else {
            wildcard.getChildren().putAll(children);
            // Recalculates every holder of the wildcard, so children added on a reload take effect
            // for players who are already online.
            wildcard.recalculatePermissibles();
        }
    }

    // -------------------------------------------------------------------------
    // GUIs
    // -------------------------------------------------------------------------

    public static boolean hasTrimPreset(String id) {
        // A null id returns false, because getTrimPreset returns null for it.
        return getTrimPreset(id) != null;
    }

    public static boolean hasShieldPreset(String id) {
        return getShieldPreset(id) != null;
    }

    /**
     * Stock "open" button for the presets page, displaying the given
     * equipped preset name.
     */
    public static ItemStack createOpenButtonItem(ArmorTrimPreset activePreset) {
        return createOpenButtonItem(activePreset != null ? activePreset.name() : null);
    }

    public static ItemStack createOpenButtonItem(ShieldPreset activePreset) {
        return createOpenButtonItem(activePreset != null ? activePreset.name() : null);
    }

    /**
     * Replaces %active% on the item returned by cloneItem, using the preset name or the configured
     * "none" text when no preset is active.
     */
    public static ItemStack createOpenButtonItem(String activePresetName) {
        GuiItem presetItem = BackendUtil.getGuiItem(
                PracticeConfig.guis().getGuis().getCosmetics().getPresets().getOpenButton()).cloneItem();

        String activeName = activePresetName != null
                ? activePresetName
                : PracticeConfig.guis().getGuis().getCosmetics().getPresets().getNone();

        presetItem.replace("%active%", activeName);

        return presetItem.get();
    }

    // -------------------------------------------------------------------------
    // Armor trims
    // -------------------------------------------------------------------------

    public static List<ArmorTrimPreset> getTrimPresets() {
        // Returns a new list each time, so callers can sort or change it without touching the
        // cache.
        return new ArrayList<>(TRIM_PRESETS.values());
    }

    public static ArmorTrimPreset getTrimPreset(String id) {
        return id != null ? TRIM_PRESETS.get(id.toLowerCase(Locale.ROOT)) : null;
    }

    /**
     * Returns the player's active armor-trim preset if they have permission
     * to use it, otherwise {@code null}.
     */
    public static ArmorTrimPreset getTrimPreset(Player player, CosmeticsData data) {
        // Returns null when the player, the data or the stored active id is missing. Otherwise it
        // resolves the id case-insensitively and returns the preset only if the permission check
        // passes.
        if (player == null || data == null || data.getActiveTrimPreset() == null) {
            return null;
        }
        ArmorTrimPreset preset = getTrimPreset(data.getActiveTrimPreset());
        return CosmeticsPermissionManager.hasTrimPresetPermission(player, preset) ? preset : null;
    }

    // -------------------------------------------------------------------------
    // Shields
    // -------------------------------------------------------------------------

    public static List<ShieldPreset> getShieldPresets() {
        return new ArrayList<>(SHIELD_PRESETS.values());
    }

    public static ShieldPreset getShieldPreset(String id) {
        return id != null ? SHIELD_PRESETS.get(id.toLowerCase(Locale.ROOT)) : null;
    }

    /**
     * Returns the player's active shield preset if they have permission to
     * use it, otherwise {@code null}.
     */
    public static ShieldPreset getShieldPreset(Player player, CosmeticsData data) {
        // Mirrors the trim variant: returns null on any missing input or a failed permission
        // check.
        if (player == null || data == null || data.getActiveShieldPreset() == null) {
            return null;
        }
        ShieldPreset preset = getShieldPreset(data.getActiveShieldPreset());
        return CosmeticsPermissionManager.hasShieldPresetPermission(player, preset) ? preset : null;
    }

}
