/*
 * Shows the players' maximum hearts for the ladder and moves the value by one per click. It stays
 * between 1 and 50 before the ladder is saved.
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
 * Left click lowers, right click raises the players' maximum hearts.
 */
public class HeartsItem extends SettingItem {
    public HeartsItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.HEARTS, ladder);
    }

    @Override
    public void updateItemStack() {
        // The hearts value goes through format, so it prints without a fraction.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getHearts()).replace("%hearts%", format(this.ladder.getHearts()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // The result of step is whole after rounding, so the int cast loses nothing; a left click
        // at 1 leaves 1.
        this.ladder.setHearts((int) step(e, this.ladder.getHearts(), 1, 1, 50));
        build(true);
    }
}
