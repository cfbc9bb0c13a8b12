/*
 * Offers a three-row menu with one save icon per DataSave constant. The icons sit in consecutive
 * slots from 10 in ordinal order, and the back icon sits at 18. handleClickEvent turns a clicked
 * slot back into a constant by subtracting the same offset, so the placement in update() and the
 * lookup on click must change together. A save runs only when MariaDB is enabled (for the MARIADB
 * constant) and the shared save cooldown allows it.
 */
package dev.obvivan.practice.manager.gui.setup.server;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Setup;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.server.DataSave;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.cooldown.CooldownObject;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * The data saver (guis.yml SETUP.SERVER.FILE-SAVE): one icon per kind of data, each saving it.
 */
public class ServerSaveGui extends Gui {
    /**
     * The constant with ordinal n sits at slot 10 + n. For example, ordinal 2 sits at slot 12. The
     * icons fill slots up to FIRST + count - 1, which has to stay below BACK.
     */
    private static final int FIRST = 10, BACK = 18;

    public ServerSaveGui() {
        super(GuiType.Server_Save);
        // The single page is created once here. update() only writes items into this same
        // inventory.
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getServer().getFileSave().getTitle(), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Setup.Server.FileSave.Icons icons = PracticeConfig.guis().getGuis().getSetup().getServer().getFileSave().getIcons();
        for (DataSave data : DataSave.values()) {
            gui.get(1).setItem(FIRST + data.ordinal(), BackendUtil.getGuiItem(icons.getDataSave()).replace("%data%", data.getName()).get());
        }
        gui.get(1).setItem(BACK, BackendUtil.getGuiItem(icons.getBackTo()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // Slot 12 gives index 2, which selects DataSave.values()[2]. Slots below 10 give a
        // negative index, and slots past the last icon give one at or beyond the length, and both
        // are ignored.
        int index = e.getRawSlot() - FIRST;
        if (e.getRawSlot() == BACK) {
            GuiManager.getInstance().searchGui(GuiType.Server_Hub).open(player);
        } else if (index >= 0 && index < DataSave.values().length) {
            DataSave data = DataSave.values()[index];
            // The MariaDB check comes first, so a refused MariaDB save never reaches the cooldown
            // check.
            if (data == DataSave.MARIADB && !PracticeConfig.settings().getMariadbDatabase().isEnabled()) {
                Common.sendMmMessage(player, ServerHubGui.language().getMariadbDisabled());
            } else if (!ServerHubGui.waitBefore(player, CooldownObject.SERVER_SETUP_SAVEALLDATA, ServerHubGui.SAVE_COOLDOWN)) {
                // The save runs only when waitBefore returns false. The confirmation is sent after
                // save() returns.
                data.save();
                Common.sendMmMessage(player, ServerHubGui.language().getDataSavedManually());
            }
        }
    }
}
