/*
 * Shows how long placed blocks last before they return and changes it one step per click, with -1
 * reachable as the keep-them value.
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
 * Left click lowers, right click raises the seconds placed blocks stay; -1 keeps them.
 */
public class TempBuildReturnDelayItem extends SettingItem {
    public TempBuildReturnDelayItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.TEMP_BUILD_RETURN_DELAY, ladder);
    }

    @Override
    public void updateItemStack() {
        // The value comes from the ladder's seconds getter each time the icon is made.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getTempBuildReturnDelay()).replace("%tempBuildReturnDelay%", format(this.ladder.getTempBuildReturnDelaySeconds()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Steps of 1 with -1 and 300 as bounds, so lowering from 0 reaches -1 and one more
        // lowering stays there; the result is cast back to int.
        this.ladder.setTempBuildReturnDelaySeconds((int) step(e, this.ladder.getTempBuildReturnDelaySeconds(), 1, -1, 300));
        build(true);
    }
}
