/*
 * Shows one banner per registered banner pattern, in the colour chosen for this picker, over the
 * base colour of the profile's shield layout at index, as a preview of the next layer. update
 * rebuilds the single page from the profile each time. A click on a pattern appends it to that
 * layout's layers while they are under MAX_LAYERS, saves through ShieldEditorGui.saved, messages
 * the player and reopens the editor. The back slot reopens the editor with no change.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics.shield;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.guis.cosmetics.armortrim.ArmorTrimCosmeticsUtil;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.cosmetics.shield.ShieldLayout;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.NamespacedKeyUtil;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.RegistryKey;

import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml COSMETICS.SHIELD.PATTERN-PICKER: every banner pattern in the chosen colour on the layout's
 * base; a click adds it as the top layer.
 */
public class ShieldPatternPickerGui extends Gui {

    /**
     * Bottom-row back button of the 54-slot screen; it also caps the pattern grid to slots 0 to
     * 48.
     */
    private static final int BACK_SLOT = 49;

    private final Profile profile;
    private final int index;
    private final DyeColor color;
    /**
     * The "base" pattern is left out. This list's order is the slot order for both update and
     * handleClickEvent, so slot i always means patterns.get(i).
     */
    private final List<PatternType> patterns = RegistryAccess.registryAccess().getRegistry(RegistryKey.BANNER_PATTERN).stream()
            .filter(pattern -> !pattern.getKey().getKey().equals("base")).toList();

    public ShieldPatternPickerGui(Profile profile, int index, DyeColor color) {
        super(GuiType.Cosmetics_Shield_PatternPicker);
        this.profile = profile;
        this.index = index;
        this.color = color;
        this.gui.put(1, InventoryUtil.createInventory(ShieldLayoutsGui.config().getPatternPicker().getTitle(), 6));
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
        DyeColor base = profile.getCosmeticsData().getShieldLayouts().get(index).getBaseColor();
        for (int i = 0; i < patterns.size() && i < BACK_SLOT; i++) {
            // The banner item follows the layout's base colour by name, e.g. RED gives RED_BANNER.
            ItemStack banner = new ItemStack(Material.valueOf(base.name() + "_BANNER"));
            // The preview layout has no name and only this one pattern, so each icon shows the
            // pattern alone rather than the layout's current layers.
            ShieldCosmeticsUtil.applyLayoutToItem(banner, new ShieldLayout("", base, List.of(new Pattern(color, patterns.get(i)))));
            inventory.setItem(i, new GuiItem(banner).setName(ArmorTrimCosmeticsUtil.displayName(
                    NamespacedKeyUtil.toShortString(patterns.get(i).getKey()))).get());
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
        } else if (slot >= 0 && slot < patterns.size()) {
            ShieldLayout layout = profile.getCosmeticsData().getShieldLayouts().get(index);
            // When the layout is already at MAX_LAYERS nothing is added, but the save, the applied
            // message and the reopen still run.
            if (layout.getLayers().size() < ShieldLayout.MAX_LAYERS) layout.getLayers().add(new Pattern(color, patterns.get(slot)));
            ShieldEditorGui.saved(player, profile);
            Common.sendMmMessage(player, ShieldLayoutsGui.config().getPatternPicker().getAppliedMessage());
            new ShieldEditorGui(profile, index).open(player);
        }
    }
}
