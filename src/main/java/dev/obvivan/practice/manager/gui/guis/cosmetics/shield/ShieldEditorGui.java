/*
 * Edits one shield layout of a profile, chosen by its index in the profile's layout list. update
 * draws a preview shield, the base dye, an add button that becomes a barrier at
 * ShieldLayout.MAX_LAYERS, and a remove button. Some clicks change the layout directly (the apply
 * toggle, removing the top layer) and then save, repaint the player's shields and redraw. Others
 * hand off to ShieldColorPickerGui, which later reopens this editor. saved is shared with the
 * colour picker, so both persist changes the same way.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics.shield;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Cosmetics;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsData;
import dev.obvivan.practice.manager.profile.cosmetics.shield.ShieldLayout;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml COSMETICS.SHIELD.EDITOR: one layout; the shield applies or removes it, the dye picks its
 * base colour, and layers are added (colour, then pattern) or the top one removed.
 */
public class ShieldEditorGui extends Gui {

    private static final int PREVIEW_SLOT = 4;
    private static final int BASE_SLOT = 11;
    private static final int ADD_SLOT = 13;
    private static final int REMOVE_SLOT = 15;
    private static final int BACK_SLOT = 18;

    private final Profile profile;
    /**
     * Position in the profile's layout list. It must stay valid while the screen is open, because
     * layout() reads by it.
     */
    private final int index;

    public ShieldEditorGui(Profile profile, int index) {
        super(GuiType.Cosmetics_Shield_Editor);
        this.profile = profile;
        this.index = index;
        this.gui.put(1, InventoryUtil.createInventory(ShieldLayoutsGui.config().getEditor().getTitle()
                .replace("%name%", AstralPractice.getMiniMessage().escapeTags(layout().getName())), 3));
        build();
    }

    /**
     * Reread from the list on each call, so the screen always reflects the layout currently at
     * index.
     */
    private ShieldLayout layout() {
        return profile.getCosmeticsData().getShieldLayouts().get(index);
    }

    /**
     * Saves a change to a layout and repaints the player's shields.
     */
    static void saved(Player player, Profile profile) {
        // Saves first, then repaints every shield the player holds with whatever
        // applyShieldToPlayer chooses.
        profile.save();
        ShieldCosmeticsUtil.applyShieldToPlayer(player);
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        Cosmetics.Shield config = ShieldLayoutsGui.config();
        ShieldLayout layout = layout();
        for (int i = 0; i < inventory.getSize(); i++) {
            inventory.setItem(i, BackendUtil.getGuiItem(PracticeConfig.guis().getGeneralFillerItem()).get());
        }
        // Applied means the very same object as the active layout, compared by reference; the
        // preview then glows.
        inventory.setItem(PREVIEW_SLOT, ShieldLayoutsGui.layoutItem(layout, layout == profile.getCosmeticsData().getActiveLayout()));
        // The base dye is named after the colour, WHITE giving WHITE_DYE.
        inventory.setItem(BASE_SLOT, new GuiItem(new ItemStack(Material.valueOf(layout.getBaseColor().name() + "_DYE")))
                .setName(config.getColorPicker().getBaseTitle()).get());
        inventory.setItem(ADD_SLOT, layout.getLayers().size() >= ShieldLayout.MAX_LAYERS
                ? new GuiItem(new ItemStack(Material.BARRIER)).setName(config.getEditor().getMaxLayers().getName()).get()
                : new GuiItem(new ItemStack(Material.LIME_DYE)).setName(config.getEditor().getAddLayer().getName()).get());
        inventory.setItem(REMOVE_SLOT, new GuiItem(new ItemStack(Material.SHEARS)).setName(config.getEditor().getRemoveLayer().getName()).get());
        inventory.setItem(BACK_SLOT, BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getCosmetics().getIcons().getBackTo()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        Cosmetics.Shield config = ShieldLayoutsGui.config();
        CosmeticsData data = profile.getCosmeticsData();
        ShieldLayout layout = layout();
        switch (e.getRawSlot()) {
            case PREVIEW_SLOT -> {
                // The preview toggles: an applied layout is unapplied by clearing the active
                // index, and any other layout becomes the active one.
                boolean applied = layout == data.getActiveLayout();
                data.setActiveLayoutIndex(applied ? null : index);
                Common.sendMmMessage(player, applied ? config.getEditor().getUnappliedMessage() : config.getEditor().getAppliedMessage());
            }
            case BASE_SLOT -> {
                new ShieldColorPickerGui(profile, index, true).open(player);
                return;
            }
            case ADD_SLOT -> {
                // The limit is checked again on click; a full layout only gets the message.
                if (layout.getLayers().size() >= ShieldLayout.MAX_LAYERS) {
                    Common.sendMmMessage(player, config.getEditor().getMaxLayers().getMessage());
                } else {
                    // Adding picks the colour first. The picker then passes it on to the pattern
                    // picker, so nothing is saved here.
                    new ShieldColorPickerGui(profile, index, false).open(player);
                }
                return;
            }
            case REMOVE_SLOT -> {
                // With no layers nothing is removed or saved; otherwise the last layer, the top
                // one, is removed.
                if (layout.getLayers().isEmpty()) return;
                layout.getLayers().removeLast();
            }
            case BACK_SLOT -> {
                new ShieldLayoutsGui(profile).open(player);
                return;
            }
            // Any other slot returns before saving.
            default -> {
                return;
            }
        }
        // Only the preview toggle and layer removal reach this point.
        saved(player, profile);
        update();
    }
}
