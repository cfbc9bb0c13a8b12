/*
 * Shows how many rounds the ladder plays to and changes that count by one per click.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Left click lowers, right click raises the rounds a player has to win.
 */
public class RoundsItem extends SettingItem {
    public RoundsItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.ROUNDS, ladder);
    }

    @Override
    public void updateItemStack() {
        // The count is read from the ladder each time the icon is made.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getRounds()).replace("%rounds%", format(this.ladder.getRounds()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Steps of 1 between the bounds 1 and 10, so a ladder never ends up with zero rounds from
        // this item; step's result is cast to int for the setter.
        this.ladder.setRounds((int) step(e, this.ladder.getRounds(), 1, 1, 10));
        build(true);
    }
}
