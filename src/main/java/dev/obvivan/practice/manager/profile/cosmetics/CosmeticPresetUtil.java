/*
 * Turns the item a player holds into a named cosmetic preset and writes it into the presets YAML
 * file. createFromHeldItem derives an id from the item's display name and then branches: a shield
 * is captured as a base color plus ordered pattern layers, and any other item as armor trims read
 * from the worn armor. Each branch validates its input, rejects an id that already exists, builds
 * an ordered key/value map and passes it to savePresetAsync. savePresetAsync writes the file off
 * the main thread under a shared lock, then returns to the main thread to reload CosmeticPresets
 * and run the confirmation callback.
 */
package dev.obvivan.practice.manager.profile.cosmetics;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.profile.cosmetics.armortrim.ArmorSlot;
import dev.obvivan.practice.manager.profile.cosmetics.shield.ShieldLayout;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.NamespacedKeyUtil;

import io.papermc.paper.registry.RegistryKey;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.Banner;
import org.bukkit.block.banner.Pattern;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.ShieldMeta;
import org.bukkit.inventory.meta.trim.ArmorTrim;

public final class CosmeticPresetUtil {

    /**
     * Guards the load-modify-save cycle in savePresetAsync, so two async saves cannot each read
     * the old file and have the later write drop the earlier one's entries.
     */
    private static final Object FILE_LOCK = new Object();
    private static final String FILE_NAME = "cosmetic-presets.yml";
    /**
     * extractTrims pairs ARMOR_SLOTS[i] with the i-th of helmet, chestplate, leggings and boots,
     * so the enum's declared order decides which slot each worn piece is filed under and which
     * trim becomes the preset default.
     */
    private static final ArmorSlot[] ARMOR_SLOTS = ArmorSlot.values();

    private CosmeticPresetUtil() {
    }

    private static Command.Practice.Arguments.Preset messages() {
        return PracticeConfig.language().getCommand().getPractice().getArguments().getPreset();
    }

    /**
     * Reads the item in the player's main hand and stores it as a preset.
     * Shields are saved under {@code SHIELDS}; anything else is scanned for
     * armor trims under {@code ARMOR-TRIMS}. The held item's display name is
     * reused as the preset's {@code NAME} and sanitized into its id.
     */
    public static void createFromHeldItem(Player player, String label) {
        ItemStack handItem = player.getInventory().getItemInMainHand();
        // Air yields a null meta, which leads to the no-name message below rather than a lookup on
        // an empty item.
        ItemMeta meta = handItem.getType().isAir() ? null : handItem.getItemMeta();
        Component displayName = meta != null && meta.hasDisplayName() ? meta.displayName() : null;

        if (displayName == null) {
            Common.sendMmMessage(player, messages().getNoName().replace("%label%", label));
            return;
        }

        // Example: a display name of "Gold Rush!" becomes "gold rush!", then "gold_rush_", then
        // "gold_rush". A name made only of symbols sanitizes to an empty id.
        String id = sanitizeId(displayName);
        if (id.isEmpty()) {
            Common.sendMmMessage(player, messages().getInvalidName());
            return;
        }

        // The id is plain text, but NAME keeps the original colors and formatting by storing the
        // component as MiniMessage text.
        String displayNameMm = AstralPractice.getMiniMessage().serialize(displayName);

        if (handItem.getType() == Material.SHIELD) {
            saveShieldPreset(player, meta, id, displayNameMm);
        } else {
            saveArmorTrimPreset(player, handItem, id, displayNameMm);
        }
    }

    /**
     * Reads the design either from shield meta or from a banner block state carried in the item
     * meta. Stored layers keep their on-item order, because each later banner layer is drawn over
     * the earlier ones.
     */
    private static void saveShieldPreset(Player player, ItemMeta meta, String id, String displayName) {
        DyeColor baseColor = null;
        List<Pattern> patterns = List.of();

        if (meta instanceof ShieldMeta shieldMeta) {
            baseColor = shieldMeta.getBaseColor();
            patterns = shieldMeta.getPatterns();
        } else if (meta instanceof BlockStateMeta bsm && bsm.getBlockState() instanceof Banner banner) {
            baseColor = banner.getBaseColor();
            patterns = banner.getPatterns();
        }

        // A shield with patterns but no base color is still accepted, and its base color is
        // written as WHITE below.
        if (baseColor == null && patterns.isEmpty()) {
            Common.sendMmMessage(player, messages().getShieldNoDesign());
            return;
        }
        if (patterns.size() > ShieldLayout.MAX_LAYERS) {
            Common.sendMmMessage(player, messages().getShieldTooManyLayers()
                    .replace("%max%", String.valueOf(ShieldLayout.MAX_LAYERS))
                    .replace("%layers%", String.valueOf(patterns.size())));
            return;
        }
        // The lookup lowercases the id, and sanitizeId has already lowercased it, so this matches
        // ids saved with any case in the file.
        if (CosmeticPresets.hasShieldPreset(id)) {
            Common.sendMmMessage(player, messages().getShieldExists().replace("%id%", id));
            return;
        }

        List<String> layers = new ArrayList<>();
        for (Pattern pattern : patterns) {
            String patternId = NamespacedKeyUtil.toShortString(RegistryKey.BANNER_PATTERN, pattern.getPattern());
            // Each layer is stored as the dye color's enum name, a colon, and the pattern key as
            // shortened by NamespacedKeyUtil.
            layers.add(pattern.getColor().name() + ":" + patternId);
        }

        Map<String, Object> values = new LinkedHashMap<>();
        values.put("NAME", displayName);
        values.put("BASE-COLOR", (baseColor != null ? baseColor : DyeColor.WHITE).name());
        values.put("LAYERS", layers);

        savePresetAsync("SHIELDS." + id, values, () -> {
            String node = CosmeticsPermissionManager.getShieldPresetPermissionNode(id);
            Common.sendMmMessage(player, messages().getShieldSaved()
                    .replace("%id%", id)
                    .replace("%permission%", node));
        });
    }

    /**
     * Writes the first trimmed slot, in ARMOR_SLOTS order, as the top-level PATTERN and MATERIAL.
     * A later slot gets its own "<slot name>.PATTERN" and ".MATERIAL" keys only when its trim
     * differs; otherwise it inherits the default. Example: if the first trimmed slot has trim A,
     * and a later slot has trim B, A fills PATTERN and MATERIAL and B is written under that later
     * slot's name. A slot with no trim gets no keys at all.
     */
    private static void saveArmorTrimPreset(Player player, ItemStack handItem, String id, String displayName) {
        Map<ArmorSlot, ArmorTrim> trims = extractTrims(player, handItem);
        if (trims.isEmpty()) {
            Common.sendMmMessage(player, messages().getNoTrim());
            return;
        }
        if (CosmeticPresets.hasTrimPreset(id)) {
            Common.sendMmMessage(player, messages().getTrimExists().replace("%id%", id));
            return;
        }

        Map<String, Object> values = new LinkedHashMap<>();
        values.put("NAME", displayName);
        // ICON is always the held item's material, even when the trims were read from the worn
        // armor.
        values.put("ICON", handItem.getType().name());

        ArmorTrim defaultTrim = null;
        for (ArmorSlot slot : ARMOR_SLOTS) {
            ArmorTrim trim = trims.get(slot);
            if (trim == null) {
                continue;
            }
            if (defaultTrim == null) {
                defaultTrim = trim;
                values.put("PATTERN",
                        NamespacedKeyUtil.toShortString(RegistryKey.TRIM_PATTERN, trim.getPattern()));
                values.put("MATERIAL",
                        NamespacedKeyUtil.toShortString(RegistryKey.TRIM_MATERIAL, trim.getMaterial()));
            } else if (!defaultTrim.equals(trim)) {
                values.put(slot.name() + ".PATTERN",
                        NamespacedKeyUtil.toShortString(RegistryKey.TRIM_PATTERN, trim.getPattern()));
                values.put(slot.name() + ".MATERIAL",
                        NamespacedKeyUtil.toShortString(RegistryKey.TRIM_MATERIAL, trim.getMaterial()));
            }
        }

        savePresetAsync("ARMOR-TRIMS." + id, values, () -> {
            String node = CosmeticsPermissionManager.getTrimPresetPermissionNode(id);
            Common.sendMmMessage(player, messages().getTrimSaved()
                    .replace("%id%", id)
                    .replace("%permission%", node));
        });
    }

    /**
     * Worn armor takes priority. The held item's trim is used only when no worn piece has a trim,
     * and it is then copied into every slot. An empty result means neither source has a trim.
     */
    private static Map<ArmorSlot, ArmorTrim> extractTrims(Player player, ItemStack handItem) {
        Map<ArmorSlot, ArmorTrim> trims = new EnumMap<>(ArmorSlot.class);
        PlayerInventory inv = player.getInventory();
        ItemStack[] armor = {inv.getHelmet(), inv.getChestplate(), inv.getLeggings(), inv.getBoots()};
        for (int i = 0; i < ARMOR_SLOTS.length; i++) {
            ArmorTrim trim = getTrim(armor[i]);
            if (trim != null) {
                trims.put(ARMOR_SLOTS[i], trim);
            }
        }
        if (trims.isEmpty()) {
            ArmorTrim handTrim = getTrim(handItem);
            if (handTrim != null) {
                for (ArmorSlot slot : ARMOR_SLOTS) {
                    trims.put(slot, handTrim);
                }
            }
        }
        return trims;
    }

    /**
     * Returns null for a null or air item, for meta that is not armor meta, and for armor that has
     * no trim.
     */
    private static ArmorTrim getTrim(ItemStack item) {
        if (item == null || item.getType().isAir()) {
            return null;
        }
        return item.getItemMeta() instanceof ArmorMeta armorMeta && armorMeta.hasTrim() ? armorMeta.getTrim() : null;
    }

    /**
     * Lowercases with Locale.ROOT so the id does not depend on the server's locale. Each run of
     * characters outside a-z, 0-9 and underscore collapses into one underscore, so accented or
     * non-Latin letters become underscores as well. Leading and trailing underscores are then
     * stripped.
     */
    private static String sanitizeId(Component component) {
        return PlainTextComponentSerializer.plainText().serialize(component)
                .toLowerCase(Locale.ROOT)
                .replaceAll("[^a-z0-9_]+", "_")
                .replaceAll("^_+|_+$", "");
    }

    /**
     * Every key in values is written under pathPrefix, and a key containing a dot, such as
     * "SLOT.PATTERN", becomes a nested section. If saving fails, the error is logged and the
     * method returns before the reload, so the callback never runs and the player gets no
     * confirmation.
     */
    private static void savePresetAsync(String pathPrefix, Map<String, Object> values, Runnable callback) {
        AstralPractice plugin = AstralPractice.getInstance();
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            synchronized (FILE_LOCK) {
                File file = new File(plugin.getDataFolder(), FILE_NAME);
                if (!file.exists()) {
                    // Copies the bundled default file first, so the new preset is added next to
                    // the shipped presets instead of starting an empty file.
                    plugin.saveResource(FILE_NAME, false);
                }

                YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
                // config.set overwrites any value already at the same path.
                values.forEach((key, val) -> config.set(pathPrefix + "." + key, val));

                try {
                    config.save(file);
                } catch (IOException e) {
                    Common.sendConsoleMmMessage("<red>Could not save " + FILE_NAME + ": " + e.getMessage());
                    return;
                }
            }

            // The reload runs before the callback, so the permission node the callback announces
            // has already been registered by CosmeticPresets.load.
            Bukkit.getScheduler().runTask(plugin, () -> {
                CosmeticPresets.load();
                if (callback != null) {
                    callback.run();
                }
            });
        });
    }
}
