/*
 * Shows every trim pattern key, or every trim material key, for one armor piece on the profile's
 * active tier, and stores the clicked key on that piece. The constructor fixes the key list and
 * the mode. update lays the keys out seven to a row from the configured start slot and marks the
 * chosen and permitted ones. handleClickEvent maps a raw slot back to a key with the same slot
 * arithmetic. A permitted choice edits the trim, saves the profile and returns to ArmorPieceGui.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics.armortrim;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Cosmetics;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileData;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsPermissionManager;
import dev.obvivan.practice.manager.profile.cosmetics.armortrim.ArmorSlot;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.List;
import java.util.Locale;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml COSMETICS.PATTERN-SELECTION or MATERIAL-SELECTION: every trim pattern (or material) for
 * one piece of the active tier, seven a row from START-SLOT; a permitted click chooses it.
 */
public class TrimSelectionGui extends Gui {

    /**
     * Tagged text that update puts in for %state% and %access% on each item.
     */
    private static final String SELECTED = "<green>Selected";
    private static final String NOT_SELECTED = "<gray>Not selected";
    private static final String UNLOCKED = "<green>Unlocked";
    private static final String LOCKED = "<red>Locked";

    private final Profile profile;
    private final ArmorSlot piece;
    private final boolean patterns;
    /**
     * Read once, so update and handleClickEvent index the same list for the whole life of the
     * screen.
     */
    private final List<String> keys;

    public TrimSelectionGui(Profile profile, ArmorSlot piece, boolean patterns) {
        super(patterns ? GuiType.Cosmetics_Pattern_Selection : GuiType.Cosmetics_Material_Selection);
        this.profile = profile;
        this.piece = piece;
        this.patterns = patterns;
        this.keys = ArmorTrimCosmeticsUtil.getKeys(patterns);
        Cosmetics config = ArmorTrimMainGui.config();
        // %armor% in the title becomes the piece's display name. Both the title and the row count
        // come from the config section that matches the mode.
        this.gui.put(1, InventoryUtil.createInventory((patterns ? config.getPatternSelection().getInventoryTitle()
                : config.getMaterialSelection().getInventoryTitle()).replace("%armor%", piece.getDisplayName()),
                patterns ? config.getPatternSelection().getInventoryRows() : config.getMaterialSelection().getInventoryRows()));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        Cosmetics config = ArmorTrimMainGui.config();
        Player player = profile.getPlayer().getPlayer();
        ProfileData.Trim trim = profile.getCosmeticsData().getTrim(profile.getCosmeticsData().getActiveTier(), piece);
        // The current key for this piece: the pattern or the material depending on mode. It is
        // null when the piece has no trim, and then no item is marked selected.
        String chosen = trim == null ? null : patterns ? trim.getPattern() : trim.getMaterial();
        for (int i = 0; i < inventory.getSize(); i++) {
            inventory.setItem(i, BackendUtil.getGuiItem(PracticeConfig.guis().getGeneralFillerItem()).get());
        }
        // Keys whose computed slot falls outside the inventory are not placed.
        for (int i = 0; i < keys.size() && slot(i) < inventory.getSize(); i++) {
            String key = keys.get(i);
            boolean unlocked = patterns ? CosmeticsPermissionManager.hasPatternPermission(player, key)
                    : CosmeticsPermissionManager.hasMaterialPermission(player, key);
            // A pattern key maps to its smithing template, "sentry" giving
            // SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE. A material key uses the configured icon for its
            // upper-case name, or else that name plus _INGOT.
            GuiItem item = patterns
                    ? new GuiItem(new ItemStack(icon(key.toUpperCase(Locale.ROOT) + "_ARMOR_TRIM_SMITHING_TEMPLATE")))
                            .setName(config.getPatternSelection().getPatternItem().getName()).setLore(config.getPatternSelection().getPatternItem().getLore())
                    : new GuiItem(new ItemStack(icon(config.getMaterialSelection().getMaterialIcons().getOrDefault(key.toUpperCase(Locale.ROOT),
                            key.toUpperCase(Locale.ROOT) + "_INGOT"))))
                            .setName(config.getMaterialSelection().getMaterialItem().getName()).setLore(config.getMaterialSelection().getMaterialItem().getLore());
            // The chosen key both reads Selected and glows. A locked key is still shown, and its
            // click is refused later.
            inventory.setItem(slot(i), item.replace(patterns ? "%pattern_name%" : "%material_name%", ArmorTrimMainGui.name(key))
                    .replace("%state%", key.equals(chosen) ? SELECTED : NOT_SELECTED)
                    .replace("%access%", unlocked ? UNLOCKED : LOCKED)
                    .setGlowing(key.equals(chosen)).get());
        }
        inventory.setItem(backSlot(), BackendUtil.getGuiItem(config.getIcons().getBackTo()).get());
        updatePlayers();
    }

    /**
     * An icon material by name; a material key without an ingot ("diamond") is its own item.
     */
    private static Material icon(String name) {
        Material material = Material.matchMaterial(name);
        // "DIAMOND_INGOT" does not match, so the six-character _INGOT suffix is cut off and
        // "DIAMOND" is tried. A name that still fails becomes paper.
        if (material == null && name.endsWith("_INGOT")) material = Material.matchMaterial(name.substring(0, name.length() - 6));
        return material != null ? material : Material.PAPER;
    }

    private int slot(int index) {
        int start = patterns ? ArmorTrimMainGui.config().getPatternSelection().getStartSlot()
                : ArmorTrimMainGui.config().getMaterialSelection().getStartSlot();
        // Seven keys per nine-slot row, each row starting under the start slot: with start 10,
        // index 8 gives 10 + 1 * 9 + 1 = 20.
        return start + index / 7 * 9 + index % 7;
    }

    private int backSlot() {
        return patterns ? ArmorTrimMainGui.config().getPatternSelection().getBackSlot() : ArmorTrimMainGui.config().getMaterialSelection().getBackSlot();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        Cosmetics config = ArmorTrimMainGui.config();
        // Back returns to the piece screen without changing anything.
        if (e.getRawSlot() == backSlot()) {
            new ArmorPieceGui(profile, piece).open(player);
            return;
        }
        int index = -1;
        // The reverse of slot: finds the index whose computed slot equals the clicked one, leaving
        // -1 when none does.
        for (int i = 0; i < keys.size(); i++) {
            if (slot(i) == e.getRawSlot()) index = i;
        }
        if (index < 0) return;
        String key = keys.get(index);
        // Permission is checked again on click, because locked keys are displayed like any other.
        if (patterns ? !CosmeticsPermissionManager.hasPatternPermission(player, key) : !CosmeticsPermissionManager.hasMaterialPermission(player, key)) {
            Common.sendMmMessage(player, patterns ? config.getPatternPermissionDeniedMessage() : config.getMaterialPermissionDeniedMessage());
            return;
        }
        // editTrim supplies the trim for this piece on the active tier. Only the field for the
        // current mode is set; the other keeps its value.
        ProfileData.Trim trim = profile.getCosmeticsData().editTrim(profile.getCosmeticsData().getActiveTier(), piece);
        if (patterns) trim.setPattern(key);
        else trim.setMaterial(key);
        profile.save();
        // Reopens the piece screen instead of redrawing this one.
        new ArmorPieceGui(profile, piece).open(player);
    }
}
