/*
 * Shows a three-row confirmation screen with cancel at slot 11 and approve at slot 15. Cancel
 * reopens the screen given as the way back. Approve only runs the given action, so closing or
 * moving on is up to that action.
 */
package dev.obvivan.practice.manager.gui.guis;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.InventoryUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Asks before an action (guis.yml VALIDATION-GUI): approve runs it, cancel goes back.
 */
public class ValidationGui extends Gui {
    private static final int CANCEL = 11, APPROVE = 15;

    private final Gui back;
    private final Runnable approve;

    public ValidationGui(Gui back, Runnable approve) {
        super(GuiType.Confirmation_Gui);
        this.back = back;
        this.approve = approve;
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getValidationGui().getTitle(), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Guis.ValidationGui.Icons icons = PracticeConfig.guis().getGuis().getValidationGui().getIcons();
        gui.get(1).setItem(CANCEL, BackendUtil.getGuiItem(icons.getCancel()).get());
        gui.get(1).setItem(APPROVE, BackendUtil.getGuiItem(icons.getApprove()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        // The click is cancelled before anything else, so the buttons can't be taken. Any slot
        // other than the two buttons does nothing.
        if (e.getRawSlot() == CANCEL) back.open((Player) e.getWhoClicked());
        else if (e.getRawSlot() == APPROVE) approve.run();
    }
}
