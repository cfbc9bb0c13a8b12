/*
 * Helpers that put a player's armour trim cosmetics on real items and feed the trim screens.
 * applyToPlayer walks the inventory and, for each armour piece, takes the trim from the preset.
 * Failing that, it takes the saved trim for the tier found by getTier, resolved by getTrim.
 * createPiece builds preview pieces the same way. getKeys and displayName turn the trim registries
 * into lists and labels.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics.armortrim;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Cosmetics;
import dev.obvivan.practice.manager.gui.guis.cosmetics.shield.ShieldCosmeticsUtil;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileData;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticPresets;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsData;
import dev.obvivan.practice.manager.profile.cosmetics.armortrim.ArmorSlot;
import dev.obvivan.practice.manager.profile.cosmetics.armortrim.ArmorTrimPreset;
import dev.obvivan.practice.util.NamespacedKeyUtil;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.RegistryKey;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.bukkit.Keyed;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.trim.ArmorTrim;
import org.bukkit.inventory.meta.trim.TrimMaterial;
import org.bukkit.inventory.meta.trim.TrimPattern;

public final class ArmorTrimCosmeticsUtil {

    private ArmorTrimCosmeticsUtil() {
    }

    /**
     * For the code that gives players armour and shields (matches, FFA, events): puts the player's
     * permitted trim preset, else their own trim for the piece's tier, on every armour piece they
     * wear or carry, then their shield design on their shields. Pieces with nothing chosen stay as
     * they are.
     */
    public static void applyToPlayer(Player player) {
        Profile profile = ProfileManager.getInstance().getProfile(player);
        // Without a profile nothing is changed, shields included.
        if (profile == null) return;
        CosmeticsData data = profile.getCosmeticsData();
        ArmorTrimPreset preset = CosmeticPresets.getTrimPreset(player, data);
        PlayerInventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            ArmorSlot slot = item == null ? null : ArmorSlot.of(item.getType());
            if (slot == null || !(item.getItemMeta() instanceof ArmorMeta meta)) continue;
            // A preset replaces the per-tier trims entirely. A piece the preset leaves out stays
            // untouched, with no fallback to the saved trim.
            ArmorTrim trim = preset != null ? preset.trims().get(slot) : getTrim(data, getTier(item.getType(), slot), slot);
            if (trim == null) continue;
            meta.setTrim(trim);
            item.setItemMeta(meta);
            inventory.setItem(i, item);
        }
        ShieldCosmeticsUtil.applyShieldToPlayer(player);
    }

    /**
     * The ARMOR-TIERS key whose piece for the slot is this material; null when none is.
     */
    public static String getTier(Material material, ArmorSlot slot) {
        for (Map.Entry<String, Cosmetics.ArmorTier> tier : PracticeConfig.guis().getGuis().getCosmetics().getArmorTiers().entrySet()) {
            // Names are compared ignoring case. The first tier in the map's iteration order that
            // matches wins, so a material listed by two tiers maps to one of them only.
            if (material.name().equalsIgnoreCase(slot.getMaterial(tier.getValue()))) return tier.getKey();
        }
        return null;
    }

    /**
     * The player's trim for a tier's piece; null unless both its pattern and material are known.
     */
    public static ArmorTrim getTrim(CosmeticsData data, String tier, ArmorSlot slot) {
        ProfileData.Trim trim = tier == null ? null : data.getTrim(tier, slot);
        if (trim == null) return null;
        TrimPattern pattern = NamespacedKeyUtil.resolve(RegistryKey.TRIM_PATTERN, trim.getPattern());
        TrimMaterial material = NamespacedKeyUtil.resolve(RegistryKey.TRIM_MATERIAL, trim.getMaterial());
        // A stored key that no longer resolves gives null rather than a partial trim, so callers
        // leave the piece as it is.
        return pattern == null || material == null ? null : new ArmorTrim(material, pattern);
    }

    /**
     * The tier's piece, with the player's trim on it when they have one.
     */
    public static ItemStack createPiece(CosmeticsData data, String tier, ArmorSlot slot) {
        Material material = Material.matchMaterial(slot.getMaterial(PracticeConfig.guis().getGuis().getCosmetics().getArmorTiers().get(tier)));
        // A material name that doesn't match falls back to a leather chestplate, so a preview is
        // still shown.
        ItemStack item = new ItemStack(material != null ? material : Material.LEATHER_CHESTPLATE);
        ArmorTrim trim = getTrim(data, tier, slot);
        if (trim != null && item.getItemMeta() instanceof ArmorMeta meta) {
            meta.setTrim(trim);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * A registry key as a name: "wayfinder" gives "Wayfinder", "stripe_top" gives "Stripe top".
     */
    public static String displayName(String key) {
        // The key must be non-empty. Only the first character is upper-cased; the rest keeps its
        // case.
        return Character.toUpperCase(key.charAt(0)) + key.substring(1).replace('_', ' ');
    }

    /**
     * The short keys of every trim pattern, or of every trim material, in registry order.
     */
    public static List<String> getKeys(boolean patterns) {
        Stream<? extends Keyed> values = patterns ? RegistryAccess.registryAccess().getRegistry(RegistryKey.TRIM_PATTERN).stream()
                : RegistryAccess.registryAccess().getRegistry(RegistryKey.TRIM_MATERIAL).stream();
        // Each entry's key is shortened by NamespacedKeyUtil, and the list returned by toList
        // can't be modified.
        return values.map(value -> NamespacedKeyUtil.toShortString(value.getKey())).toList();
    }
}
