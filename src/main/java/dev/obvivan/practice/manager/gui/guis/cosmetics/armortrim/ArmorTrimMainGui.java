/*
 * Builds and handles the armor trim main screen for one profile. show filters the configured tiers
 * down to those the player may use and fixes the active tier. It then constructs the screen: the
 * constructor creates the inventory and build fills it through update. Every click is cancelled
 * and dispatched by raw slot. The tier toggle, apply-all and a right-click on a piece change the
 * profile's CosmeticsData, then save and redraw. The shield, presets and back buttons and a
 * left-click on a piece open another screen instead. update rereads the cosmetics data every time,
 * so the screen never caches trims.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics.armortrim;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Cosmetics;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.guis.cosmetics.CosmeticPresetsGui;
import dev.obvivan.practice.manager.gui.guis.cosmetics.CosmeticsHubGui;
import dev.obvivan.practice.manager.gui.guis.cosmetics.shield.ShieldLayoutsGui;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileData;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticPresets;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsData;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsPermissionManager;
import dev.obvivan.practice.manager.profile.cosmetics.armortrim.ArmorSlot;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml COSMETICS (MAIN-TITLE, ARMOR-TIERS, ICONS): the four pieces of the active tier with their
 * trims, the tier toggle, apply-to-all-tiers, the trim presets and the shield screen.
 */
public class ArmorTrimMainGui extends Gui {

    private static final int TIER_SLOT = 4;
    /**
     * update indexes this by ArmorSlot ordinal and handleClickEvent by position in the array, so
     * it needs one slot per ArmorSlot constant, in the same order.
     */
    private static final int[] PIECE_SLOTS = {19, 21, 23, 25};
    private static final int BACK_SLOT = 36;
    private static final int INFO_SLOT = 38;
    private static final int APPLY_ALL_SLOT = 40;
    private static final int SHIELD_SLOT = 42;
    private static final int PRESETS_SLOT = 44;

    /**
     * The profile whose cosmetics data is shown and edited; the screen keeps no other state of its
     * own.
     */
    private final Profile profile;

    public ArmorTrimMainGui(Profile profile) {
        super(GuiType.ArmorTrimMainGui);
        this.profile = profile;
        // The inventory is kept under key 1, which update reads back. Five rows give 45 slots,
        // enough for PRESETS_SLOT at 44.
        this.gui.put(1, InventoryUtil.createInventory(config().getMainTitle(), 5));
        build();
    }

    /**
     * Opens the screen on the player's active tier, or on their first permitted tier when they may
     * not use it; with no permitted tier, the language's denial.
     */
    public static void show(Player player, Profile profile) {
        CosmeticsData data = profile.getCosmeticsData();
        // A copy of the configured tier names in config order, so that removeIf below leaves the
        // config's map untouched.
        List<String> tiers = new ArrayList<>(config().getArmorTiers().keySet());
        tiers.removeIf(tier -> !CosmeticsPermissionManager.hasTierPermission(player, tier));
        if (tiers.isEmpty()) {
            Common.sendMmMessage(player, config().getNoTierPermissionMessage());
            return;
        }
        // A stored active tier the player may not use is replaced by the first permitted tier in
        // config order before the screen is built, because update reads that tier's ArmorTier. The
        // change is not saved here.
        if (!tiers.contains(data.getActiveTier())) data.setActiveTier(tiers.getFirst());
        new ArmorTrimMainGui(profile).open(player);
    }

    static Cosmetics config() {
        return PracticeConfig.guis().getGuis().getCosmetics();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        Cosmetics config = config();
        CosmeticsData data = profile.getCosmeticsData();
        String tier = data.getActiveTier();
        Cosmetics.ArmorTier armorTier = config.getArmorTiers().get(tier);
        // Every slot gets the filler first, and the setItem calls below overwrite only the button
        // slots.
        for (int i = 0; i < inventory.getSize(); i++) {
            inventory.setItem(i, BackendUtil.getGuiItem(PracticeConfig.guis().getGeneralFillerItem()).get());
        }
        // The tier button shows the tier's chestplate material. A name that matchMaterial cannot
        // resolve falls back to a leather chestplate.
        Material tierIcon = Material.matchMaterial(ArmorSlot.CHESTPLATE.getMaterial(armorTier));
        inventory.setItem(TIER_SLOT, new GuiItem(new ItemStack(tierIcon != null ? tierIcon : Material.LEATHER_CHESTPLATE))
                .setName(armorTier.getDisplayName()).setLore(config.getTierToggleLore()).get());
        for (ArmorSlot slot : ArmorSlot.values()) {
            // A null trim means the piece has none on this tier, and name then gives the presets'
            // NONE text for both pattern and material.
            ProfileData.Trim trim = data.getTrim(tier, slot);
            inventory.setItem(PIECE_SLOTS[slot.ordinal()], new GuiItem(ArmorTrimCosmeticsUtil.createPiece(data, tier, slot))
                    .setName(slot.getIcon().getName()).setLore(config.getArmorPreviewLore())
                    .replace("%tier%", armorTier.getDisplayName())
                    .replace("%pattern%", name(trim == null ? null : trim.getPattern()))
                    .replace("%material%", name(trim == null ? null : trim.getMaterial())).get());
        }
        Player player = profile.getPlayer().getPlayer();
        // The totals count every key that ArmorTrimCosmeticsUtil lists. The unlocked counts
        // include only keys the player has permission for.
        inventory.setItem(INFO_SLOT, BackendUtil.getGuiItem(config.getIcons().getInfoIcon())
                .replace("%pattern_unlocked%", String.valueOf(count(player, true, true)))
                .replace("%pattern_total%", String.valueOf(count(player, true, false)))
                .replace("%material_unlocked%", String.valueOf(count(player, false, true)))
                .replace("%material_total%", String.valueOf(count(player, false, false))).get());
        inventory.setItem(APPLY_ALL_SLOT, BackendUtil.getGuiItem(config.getIcons().getApplyAllTiers()).get());
        inventory.setItem(SHIELD_SLOT, BackendUtil.getGuiItem(config.getIcons().getShieldIcon()).get());
        inventory.setItem(PRESETS_SLOT, CosmeticPresets.createOpenButtonItem(CosmeticPresets.getTrimPreset(player, data)));
        inventory.setItem(BACK_SLOT, BackendUtil.getGuiItem(config.getIcons().getBackTo()).get());
        updatePlayers();
    }

    /**
     * A pattern or material key as its display name ("sentry" gives "Sentry"), or the presets' NONE text.
     */
    static String name(String key) {
        return key == null ? config().getPresets().getNone() : ArmorTrimCosmeticsUtil.displayName(key);
    }

    /**
     * Counts pattern keys when patterns is true and material keys otherwise. With unlockedOnly
     * false the filter passes every key, so the result is the total.
     */
    private static long count(Player player, boolean patterns, boolean unlockedOnly) {
        return ArmorTrimCosmeticsUtil.getKeys(patterns).stream().filter(key -> !unlockedOnly || (patterns
                ? CosmeticsPermissionManager.hasPatternPermission(player, key)
                : CosmeticsPermissionManager.hasMaterialPermission(player, key))).count();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        // Cancelled first, whatever branch follows, so no item can be moved out of the screen.
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        int slot = e.getRawSlot();
        CosmeticsData data = profile.getCosmeticsData();
        List<String> tiers = new ArrayList<>(config().getArmorTiers().keySet());
        if (slot == TIER_SLOT) {
            // Right click steps one tier forward. Left click adds size minus one, which modulo
            // size is one step back: with three tiers and the active one at index 0, left click
            // gives (0 + 2) % 3 = 2, the last tier.
            int step = e.isRightClick() ? 1 : tiers.size() - 1;
            String next = tiers.get((tiers.indexOf(data.getActiveTier()) + step) % tiers.size());
            // A tier the player may not use is not skipped: the toggle stops, the active tier
            // stays, and nothing is saved.
            if (!CosmeticsPermissionManager.hasTierPermission(player, next)) {
                Common.sendMmMessage(player, config().getTierPermissionDeniedMessage());
                return;
            }
            data.setActiveTier(next);
        } else if (slot == APPLY_ALL_SLOT) {
            // Apply-all needs permission for every configured tier, not only the active one.
            if (!tiers.stream().allMatch(tier -> CosmeticsPermissionManager.hasTierPermission(player, tier))) {
                Common.sendMmMessage(player, config().getApplyAllTiersErrorMessage());
                return;
            }
            // An active tier with no trims yields an empty map, so applying it clears every tier.
            Map<String, ProfileData.Trim> active = data.getTiers().getOrDefault(data.getActiveTier(), Map.of());
            for (String tier : tiers) {
                // Each tier, the active one included, gets a fresh map of new Trim objects, so a
                // later edit on one tier does not show up on another. Pieces the active tier lacks
                // are dropped from every tier.
                Map<String, ProfileData.Trim> copy = new LinkedHashMap<>();
                active.forEach((piece, trim) -> {
                    ProfileData.Trim value = new ProfileData.Trim();
                    value.setPattern(trim.getPattern());
                    value.setMaterial(trim.getMaterial());
                    copy.put(piece, value);
                });
                data.getTiers().put(tier, copy);
            }
            Common.sendMmMessage(player, config().getApplyAllTiersSuccessMessage());
        } else if (slot == SHIELD_SLOT) {
            ShieldLayoutsGui.show(player, profile);
            return;
        } else if (slot == PRESETS_SLOT) {
            new CosmeticPresetsGui(profile, CosmeticPresetsGui.PresetType.TRIM, this).open(player);
            return;
        } else if (slot == BACK_SLOT) {
            new CosmeticsHubGui(profile).open(player);
            return;
        } else {
            // Maps the raw slot back to its position in PIECE_SLOTS, which is also the ArmorSlot
            // ordinal. A result of -1 means an unused slot, which returns without saving.
            int index = Arrays.stream(PIECE_SLOTS).boxed().toList().indexOf(slot);
            if (index < 0) return;
            if (!CosmeticsPermissionManager.hasTierPermission(player, data.getActiveTier())) {
                Common.sendMmMessage(player, config().getPermissionDeniedMessage());
                return;
            }
            ArmorSlot piece = ArmorSlot.values()[index];
            if (!e.isRightClick()) {
                new ArmorPieceGui(profile, piece).open(player);
                return;
            }
            // Right click clears the piece's trim on the active tier, whose map is keyed by the
            // slot's constant name. A tier with no map removes from a throwaway map, so nothing
            // changes.
            data.getTiers().getOrDefault(data.getActiveTier(), new LinkedHashMap<>()).remove(piece.name());
        }
        // Only the tier toggle, apply-all and right-click clear reach here; every branch that
        // opens another screen has already returned.
        profile.save();
        update();
    }
}
