/*
 * Lists a profile's shield layouts as painted shields from FIRST_LAYOUT_SLOT on. The player can
 * edit, delete or create layouts, open the shield presets, or go back. show gates the whole screen
 * on the shield permission, and update reads the layouts and the active layout from CosmeticsData
 * each time. handleClickEvent checks the fixed buttons first, then treats any other slot as an
 * offset into the layout list. Deleting a layout saves the profile and shifts the stored active
 * index so it keeps pointing at the same layout.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics.shield;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Cosmetics;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.guis.cosmetics.CosmeticPresetsGui;
import dev.obvivan.practice.manager.gui.guis.cosmetics.CosmeticsHubGui;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticPresets;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsData;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsPermissionManager;
import dev.obvivan.practice.manager.profile.cosmetics.shield.ShieldLayout;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml COSMETICS.SHIELD.LAYOUTS: the player's shield layouts (left-click edits, right-click
 * deletes), a new layout, the shield presets.
 */
public class ShieldLayoutsGui extends Gui {

    /**
     * Layout i sits at slot 10 + i, in consecutive slots.
     */
    private static final int FIRST_LAYOUT_SLOT = 10;
    private static final int BACK_SLOT = 18;
    private static final int NEW_SLOT = 22;
    private static final int PRESETS_SLOT = 26;

    private final Profile profile;

    public ShieldLayoutsGui(Profile profile) {
        super(GuiType.Cosmetics_Shield_Layouts);
        this.profile = profile;
        this.gui.put(1, InventoryUtil.createInventory(config().getLayouts().getTitle(), 3));
        build();
    }

    /**
     * Opens the screen, or sends the language's denial without the shield permission.
     */
    public static void show(Player player, Profile profile) {
        if (!CosmeticsPermissionManager.hasShieldPermission(player)) {
            Common.sendMmMessage(player, config().getNoPermissionMessage());
            return;
        }
        new ShieldLayoutsGui(profile).open(player);
    }

    static Cosmetics.Shield config() {
        return PracticeConfig.guis().getGuis().getCosmetics().getShield();
    }

    /**
     * A shield painted with the layout, named after it, glinting when applied.
     */
    static ItemStack layoutItem(ShieldLayout layout, boolean applied) {
        ItemStack shield = new ItemStack(Material.SHIELD);
        ShieldCosmeticsUtil.applyLayoutToItem(shield, layout);
        // The name is escaped, so tags in a player-chosen name show as plain text.
        return new GuiItem(shield).setName(AstralPractice.getMiniMessage().escapeTags(layout.getName())).setGlowing(applied).get();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        CosmeticsData data = profile.getCosmeticsData();
        for (int i = 0; i < inventory.getSize(); i++) {
            inventory.setItem(i, BackendUtil.getGuiItem(PracticeConfig.guis().getGeneralFillerItem()).get());
        }
        List<ShieldLayout> layouts = data.getShieldLayouts();
        // At most MAX_SHIELD_LAYOUTS are drawn, even if the list holds more.
        for (int i = 0; i < layouts.size() && i < CosmeticsPermissionManager.MAX_SHIELD_LAYOUTS; i++) {
            // Marked applied when it is the same object as the active layout.
            inventory.setItem(FIRST_LAYOUT_SLOT + i, layoutItem(layouts.get(i), layouts.get(i) == data.getActiveLayout()));
        }
        inventory.setItem(NEW_SLOT, new GuiItem(new ItemStack(Material.NAME_TAG)).setName(config().getLayouts().getNewButton().getName()).get());
        inventory.setItem(PRESETS_SLOT, CosmeticPresets.createOpenButtonItem(CosmeticPresets.getShieldPreset(profile.getPlayer().getPlayer(), data)));
        inventory.setItem(BACK_SLOT, BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getCosmetics().getIcons().getBackTo()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        CosmeticsData data = profile.getCosmeticsData();
        int slot = e.getRawSlot();
        // Offset into the layout list. It is used only after the button slots have been ruled out,
        // so a button slot is never read as a layout.
        int index = slot - FIRST_LAYOUT_SLOT;
        if (slot == BACK_SLOT) {
            new CosmeticsHubGui(profile).open(player);
        } else if (slot == PRESETS_SLOT) {
            new CosmeticPresetsGui(profile, CosmeticPresetsGui.PresetType.SHIELD, this).open(player);
        } else if (slot == NEW_SLOT) {
            // The limit here comes from getShieldLayoutLimit for this player, not from
            // MAX_SHIELD_LAYOUTS.
            if (data.getShieldLayouts().size() >= CosmeticsPermissionManager.getShieldLayoutLimit(player)) {
                Common.sendMmMessage(player, config().getLayouts().getLimitReached());
            } else {
                // Naming is handed to ShieldNamePrompt; this screen does not add the layout
                // itself.
                ShieldNamePrompt.ask(player, profile);
            }
        } else if (index >= 0 && index < data.getShieldLayouts().size() && index < CosmeticsPermissionManager.MAX_SHIELD_LAYOUTS) {
            // Only slots showing a layout get here: the offset must fall inside both the list and
            // the display cap. Left click opens the editor and right click deletes.
            if (!e.isRightClick()) {
                new ShieldEditorGui(profile, index).open(player);
                return;
            }
            data.getShieldLayouts().remove(index);
            Integer active = data.getActiveLayoutIndex();
            // Keeps the active index on the same layout: deleting the active one clears it, and
            // deleting an earlier one shifts it down. With active 3, deleting 1 gives 2, deleting
            // 3 gives null, and deleting 4 leaves 3.
            if (active != null && active >= index) data.setActiveLayoutIndex(active == index ? null : active - 1);
            // Saved directly; the player's shields are not repainted here.
            profile.save();
            Common.sendMmMessage(player, config().getLayouts().getDeletedMessage());
            update();
        }
    }
}
