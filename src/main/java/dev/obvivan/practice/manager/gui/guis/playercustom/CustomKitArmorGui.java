/*
 * Lets a player choose the armour piece for one armour place of the kit. The position picks both
 * the GuiType and the icon list: 39 is the helmet, 38 the chestplate, 37 the leggings and anything
 * else the boots, so the two switches must stay in step. update records in pieces which configured
 * icon sits in which slot. A click on a piece writes a plain item of that material into main and
 * reopens it.
 */
package dev.obvivan.practice.manager.gui.guis.playercustom;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.playerkit.StaticItems;
import dev.obvivan.practice.manager.playerkit.items.EditorIcon;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The armour pieces for one armour place (playerkit.yml GUI.MAIN-ARMOR): helmets, chestplates,
 * leggings or boots; NONE empties the place.
 */
public class CustomKitArmorGui extends Gui {

    private final CustomKitMainGui main;
    private final int position;
    /**
     * Slot to configured piece, refilled by every update; clicks are looked up here.
     */
    private final Map<Integer, EditorIcon> pieces = new HashMap<>();

    public CustomKitArmorGui(CustomKitMainGui main, int position) {
        super(switch (position) {
            case 39 -> GuiType.PlayerCustom_Helmet;
            case 38 -> GuiType.PlayerCustom_Chestplate;
            case 37 -> GuiType.PlayerCustom_Leggings;
            default -> GuiType.PlayerCustom_Boots;
        });
        this.main = main;
        this.position = position;
        this.gui.put(1, InventoryUtil.createInventory(StaticItems.mainArmorGuiTitle(), StaticItems.mainArmorGuiSize()));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(PracticeConfig.guis().getGeneralFillerItem()).get());
        List<EditorIcon> icons = switch (position) {
            case 39 -> StaticItems.mainArmorHelmetIcons();
            case 38 -> StaticItems.mainArmorChestIcons();
            case 37 -> StaticItems.mainArmorLegIcons();
            default -> StaticItems.mainArmorBootIcons();
        };
        pieces.clear();
        for (EditorIcon icon : icons) {
            // Icons with no slot, or with a slot past the inventory's size, are skipped, so
            // setItem never gets an out-of-range slot.
            if (icon != null && icon.getSlot() != null && icon.getSlot() < inventory.getSize()) pieces.put(icon.getSlot(), icon);
        }
        pieces.forEach((slot, icon) -> inventory.setItem(slot, icon.getItem()));
        // Back and NONE are drawn after the pieces, so they win if a piece shares their slot; the
        // click handler also checks them before pieces.
        inventory.setItem(StaticItems.mainArmorBackToIcon().getSlot(), StaticItems.mainArmorBackToIcon().getItem());
        inventory.setItem(StaticItems.mainArmorNoneIcon().getSlot(), StaticItems.mainArmorNoneIcon().getItem());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        EditorIcon piece = pieces.get(e.getRawSlot());
        if (e.getRawSlot() == StaticItems.mainArmorBackToIcon().getSlot()) {
            main.reopen(player);
        } else if (e.getRawSlot() == StaticItems.mainArmorNoneIcon().getSlot()) {
            // Null empties the armour place.
            main.set(position, null);
            main.reopen(player);
        } else if (piece != null) {
            // Only the icon's material is kept: a new stack of that type, without the icon's name
            // or lore.
            main.set(position, new ItemStack(piece.getItem().getType()));
            main.reopen(player);
        }
    }
}
