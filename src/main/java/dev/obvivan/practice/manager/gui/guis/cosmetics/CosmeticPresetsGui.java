/*
 * Shows a six-row chest menu of either armor trim or shield presets and lets the player pick one
 * or fall back to custom settings. The constructor creates the inventory and calls build, which
 * only delegates to update. update redraws every slot from the profile's cosmetics data. Clicks
 * are cancelled and routed by slot: the back button, the custom button, or a preset. A pick stores
 * the preset id, or null for custom, in the profile's CosmeticsData, saves the profile, re-applies
 * the shield for shield menus, and redraws, so the menu always reflects the stored selection.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Cosmetics;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.guis.cosmetics.shield.ShieldCosmeticsUtil;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticPresets;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsData;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsPermissionManager;
import dev.obvivan.practice.manager.profile.cosmetics.armortrim.ArmorTrimPreset;
import dev.obvivan.practice.manager.profile.cosmetics.shield.ShieldPreset;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.ItemCreateUtil;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CosmeticPresetsGui extends Gui {

    /**
     * The type picks the GuiType, the title, which preset list and permission check are used, and
     * which CosmeticsData field is read and written.
     */
    public enum PresetType { TRIM, SHIELD }

    private static final int ROWS = 6;
    /**
     * In the 54-slot inventory, 45 is the bottom-left corner and 49 is the bottom-row centre.
     */
    private static final int BACK_SLOT = 45;
    private static final int CUSTOM_SLOT = 49;

    /**
     * These are the 21 inner slots of rows two to four, skipping border columns 0 and 8. Array
     * position equals preset list index, so preset 0 lands in slot 10 and preset 7 in slot 19.
     * Presets past the twenty-first are never shown or clickable.
     */
    private static final int[] PRESET_SLOTS = {
            10, 11, 12, 13, 14, 15, 16,
            19, 20, 21, 22, 23, 24, 25,
            28, 29, 30, 31, 32, 33, 34
    };

    private final Profile profile;
    private final PresetType type;
    private final Gui backGui;

    public CosmeticPresetsGui(Profile profile, PresetType type, Gui backGui) {
        super(type == PresetType.TRIM ? GuiType.Cosmetics_TrimPresets : GuiType.Cosmetics_ShieldPresets);
        this.profile = profile;
        this.type = type;
        this.backGui = backGui;
        String title = type == PresetType.TRIM
                ? PracticeConfig.guis().getGuis().getCosmetics().getPresets().getTrimTitle()
                : PracticeConfig.guis().getGuis().getCosmetics().getPresets().getShieldTitle();
        // The inventory is stored under key 1, which update reads back from the same map.
        this.gui.put(1, InventoryUtil.createInventory(title, ROWS));
        build();
    }

    private static ItemStack fillerItem() { return BackendUtil.getGuiItem(PracticeConfig.guis().getGeneralFillerItem()).get(); }
    private static ItemStack backItem() { return BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getCosmetics().getIcons().getBackTo()).get(); }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inv = gui.get(1);
        // Clearing and then filling every slot means a slot whose preset disappeared from the list
        // reverts to filler instead of keeping a stale icon.
        inv.clear();

        for (int i = 0; i < inv.getSize(); i++) {
            inv.setItem(i, fillerItem());
        }

        Player player = profile.getPlayer().getPlayer();
        // The active id is read once per redraw and compared against each preset's id to mark the
        // selected one.
        String activePresetId = getActivePresetId();

        if (type == PresetType.TRIM) {
            List<ArmorTrimPreset> presets = CosmeticPresets.getTrimPresets();
            // The loop stops at whichever is shorter, the slot array or the preset list.
            for (int i = 0; i < PRESET_SLOTS.length && i < presets.size(); i++) {
                inv.setItem(PRESET_SLOTS[i], buildTrimPresetItem(presets.get(i), player, activePresetId));
            }
        } else {
            List<ShieldPreset> presets = CosmeticPresets.getShieldPresets();
            for (int i = 0; i < PRESET_SLOTS.length && i < presets.size(); i++) {
                inv.setItem(PRESET_SLOTS[i], buildShieldPresetItem(presets.get(i), player, activePresetId));
            }
        }

        inv.setItem(CUSTOM_SLOT, BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getCosmetics().getPresets().getCustomButton()).get());
        // If the configured back item is null, a plain arrow still marks the back button.
        inv.setItem(BACK_SLOT, backItem() != null ? backItem() : new ItemStack(Material.ARROW));

        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        // Cancelling every click keeps the menu's items from being taken or moved.
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // Raw slots 0–53 are the menu itself. Clicks in the player's own inventory have higher raw
        // slots, match nothing here, and end at the index check.
        int slot = e.getRawSlot();

        if (slot == BACK_SLOT) {
            if (backGui != null) { backGui.update(true); backGui.open(player); }
            return;
        }

        Cosmetics.Presets presetsConfig = PracticeConfig.guis().getGuis().getCosmetics().getPresets();

        if (slot == CUSTOM_SLOT) {
            applyPresetSelection(player, null);
            Common.sendMmMessage(player, presetsConfig.getCustomMessage());
            return;
        }

        // Filler and border slots give -1 and are ignored.
        int index = getSlotIndex(slot);
        if (index == -1) return;

        if (type == PresetType.TRIM) {
            List<ArmorTrimPreset> presets = CosmeticPresets.getTrimPresets();
            // A grid slot with no preset behind it is ignored; for example, with five presets,
            // slot 20 is index 8.
            if (index >= presets.size()) return;
            ArmorTrimPreset preset = presets.get(index);

            // A click on a locked preset only sends the no-permission message and changes nothing.
            if (!CosmeticsPermissionManager.hasTrimPresetPermission(player, preset)) {
                Common.sendMmMessage(player, presetsConfig.getNoPermissionMessage());
                return;
            }
            // Clicking the already active preset switches back to custom
            if (preset.id().equals(getActivePresetId())) {
                applyPresetSelection(player, null);
                Common.sendMmMessage(player, presetsConfig.getCustomMessage());
                return;
            }
            applyPresetSelection(player, preset.id());
            // The %preset% placeholder becomes the preset's display name.
            Common.sendMmMessage(player, presetsConfig.getSelectedMessage().replace("%preset%", preset.name()));
        } else {
            List<ShieldPreset> presets = CosmeticPresets.getShieldPresets();
            if (index >= presets.size()) return;
            ShieldPreset preset = presets.get(index);

            if (!CosmeticsPermissionManager.hasShieldPresetPermission(player, preset)) {
                Common.sendMmMessage(player, presetsConfig.getNoPermissionMessage());
                return;
            }
            // As in the trim branch, clicking the already active preset switches back to custom.
            if (preset.id().equals(getActivePresetId())) {
                applyPresetSelection(player, null);
                Common.sendMmMessage(player, presetsConfig.getCustomMessage());
                return;
            }
            applyPresetSelection(player, preset.id());
            Common.sendMmMessage(player, presetsConfig.getSelectedMessage().replace("%preset%", preset.name()));
        }
    }

    /**
     * A null presetId means custom. The order is store, save, optionally re-apply to the player,
     * then redraw, so the redraw sees the new selection.
     */
    private void applyPresetSelection(Player player, String presetId) {
        CosmeticsData data = profile.getCosmeticsData();
        if (type == PresetType.TRIM) {
            data.setActiveTrimPreset(presetId);
        } else {
            data.setActiveShieldPreset(presetId);
        }
        profile.save();
        // Only a shield change is pushed to the player immediately here; a trim change is only
        // stored.
        if (type == PresetType.SHIELD) {
            ShieldCosmeticsUtil.applyShieldToPlayer(player);
        }
        update(true);
    }

    private String getActivePresetId() {
        CosmeticsData data = profile.getCosmeticsData();
        return type == PresetType.TRIM ? data.getActiveTrimPreset() : data.getActiveShieldPreset();
    }

    /**
     * This is a linear search over the 21 slots. Back, custom and filler slots return -1.
     */
    private static int getSlotIndex(int slot) {
        for (int i = 0; i < PRESET_SLOTS.length; i++) {
            if (PRESET_SLOTS[i] == slot) return i;
        }
        return -1;
    }

    private static ItemStack buildTrimPresetItem(ArmorTrimPreset preset, Player player, String activePresetId) {
        boolean unlocked = CosmeticsPermissionManager.hasTrimPresetPermission(player, preset);
        // When the active id is null, equals is false, so no preset is marked selected.
        boolean selected = preset.id().equals(activePresetId);
        return formatPresetItem(preset.createItem(), preset.name(), selected, unlocked);
    }

    private static ItemStack buildShieldPresetItem(ShieldPreset preset, Player player, String activePresetId) {
        boolean unlocked = CosmeticsPermissionManager.hasShieldPresetPermission(player, preset);
        boolean selected = preset.id().equals(activePresetId);
        return formatPresetItem(preset.createItem(), preset.name(), selected, unlocked);
    }

    private static ItemStack formatPresetItem(ItemStack item, String name, boolean selected, boolean unlocked) {
        Cosmetics.Presets presetsConfig = PracticeConfig.guis().getGuis().getCosmetics().getPresets();
        // Selected outranks the permission state, so a selected preset shows the selected status
        // even if the player no longer has its permission.
        String status = selected ? presetsConfig.getStatusSelected()
                : unlocked ? presetsConfig.getStatusUnlocked() : presetsConfig.getStatusLocked();

        // Every configured lore line gets %status% replaced and is parsed as MiniMessage with
        // italics off by default.
        List<Component> lore = presetsConfig.getPresetLore()
                .stream()
                .map(s -> noItalic(s.replace("%status%", status)))
                .toList();

        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.displayName(noItalic(name));
            meta.lore(lore);
            // The enchantment glint appears only on the selected preset and is explicitly turned
            // off on the others.
            meta.setEnchantmentGlintOverride(selected);
            item.setItemMeta(meta);
        }

        return ItemCreateUtil.hideItemFlags(item);
    }

    /**
     * decorationIfAbsent turns italics off only where the MiniMessage text leaves italics unset,
     * so item text is not italic by default but an explicit italic tag still applies.
     */
    private static Component noItalic(String mm) {
        return Common.deserializeMiniMessage(mm).decorationIfAbsent(TextDecoration.ITALIC, TextDecoration.State.FALSE);
    }
}
