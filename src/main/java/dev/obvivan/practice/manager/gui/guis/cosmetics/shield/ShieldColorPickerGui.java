/*
 * Shows one dye per DyeColor and applies the clicked colour to the shield layout at index. As a
 * base colour it is saved at once; as the colour of a new layer it is handed to
 * ShieldPatternPickerGui without saving.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics.shield;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.util.InventoryUtil;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml COSMETICS.SHIELD.COLOR-PICKER: the 16 dye colours, for a layout's base colour or for a
 * new layer (whose pattern is picked next).
 */
public class ShieldColorPickerGui extends Gui {

    private static final int BACK_SLOT = 22;

    private final Profile profile;
    /**
     * Position of the edited layout in the profile's shield layouts list, passed on to the next
     * screen.
     */
    private final int index;
    /**
     * True when picking the layout's base colour, false when picking a new layer's colour.
     */
    private final boolean base;

    public ShieldColorPickerGui(Profile profile, int index, boolean base) {
        super(GuiType.Cosmetics_Shield_ColorPicker);
        this.profile = profile;
        this.index = index;
        this.base = base;
        this.gui.put(1, InventoryUtil.createInventory(base ? ShieldLayoutsGui.config().getColorPicker().getBaseTitle()
                : ShieldLayoutsGui.config().getColorPicker().getLayerTitle(), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        inventory.clear();
        for (DyeColor color : DyeColor.values()) {
            // Each colour sits at its own ordinal, filling slots 0 to 15, and its dye is named
            // after it: RED gives RED_DYE.
            inventory.setItem(color.ordinal(), new ItemStack(Material.valueOf(color.name() + "_DYE")));
        }
        inventory.setItem(BACK_SLOT, BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getCosmetics().getIcons().getBackTo()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        int slot = e.getRawSlot();
        if (slot == BACK_SLOT) {
            new ShieldEditorGui(profile, index).open(player);
        } else if (slot >= 0 && slot < DyeColor.values().length) {
            DyeColor color = DyeColor.values()[slot];
            if (!base) {
                new ShieldPatternPickerGui(profile, index, color).open(player);
                return;
            }
            // The base colour is set, then saved and the player's shields repainted through saved,
            // before the editor reopens.
            profile.getCosmeticsData().getShieldLayouts().get(index).setBaseColor(color);
            ShieldEditorGui.saved(player, profile);
            new ShieldEditorGui(profile, index).open(player);
        }
    }
}
