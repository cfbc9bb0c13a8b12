/*
 * Draws a three-row hub with five manager icons on slots 11 to 15 over a filler. On a click it
 * looks up the GuiType for that slot and opens the screen that GuiManager has registered for it.
 * The same slot numbers appear in TARGETS and in update, so both must change together.
 */
package dev.obvivan.practice.manager.gui.setup;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Setup;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * The setup hub (guis.yml SETUP.HUB): each icon opens its manager screen once that is registered.
 */
public class SetupHubGui extends Gui {
    /**
     * Maps each slot to its target screen. A slot absent from this map yields null in the click
     * handler and does nothing.
     */
    private static final Map<Integer, GuiType> TARGETS = Map.of(11, GuiType.Arena_Summary, 12, GuiType.Ladder_Summary,
            13, GuiType.Hologram_Summary, 14, GuiType.Event_Summary, 15, GuiType.Server_Hub);

    public SetupHubGui() {
        super(GuiType.Setup_Hub);
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getHub().getTitle(), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Setup.Hub.Icons icons = PracticeConfig.guis().getGuis().getSetup().getHub().getIcons();
        Inventory inventory = gui.get(1);
        // The filler goes first, then the five icons overwrite their slots.
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(icons.getGeneralFillerItem()).get());
        inventory.setItem(11, BackendUtil.getGuiItem(icons.getArenaManager()).get());
        inventory.setItem(12, BackendUtil.getGuiItem(icons.getLadderManager()).get());
        inventory.setItem(13, BackendUtil.getGuiItem(icons.getHologramManager()).get());
        inventory.setItem(14, BackendUtil.getGuiItem(icons.getEventManager()).get());
        inventory.setItem(15, BackendUtil.getGuiItem(icons.getServerManager()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        // Cancelled for every slot, so nothing can be moved out of the hub.
        e.setCancelled(true);
        GuiType target = TARGETS.get(e.getRawSlot());
        // searchGui is only called for a mapped slot. If no screen is registered for that target,
        // it returns null and the click has no effect.
        Gui gui = target == null ? null : GuiManager.getInstance().searchGui(target);
        if (gui != null) gui.open((Player) e.getWhoClicked());
    }
}
