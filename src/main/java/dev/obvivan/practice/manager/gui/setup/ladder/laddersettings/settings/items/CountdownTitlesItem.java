/*
 * Shows and toggles whether a ladder uses countdown titles, as one entry in the ladder settings
 * GUI. updateItemStack reads the ladder's flag and takes the matching enabled or disabled icon
 * from the GUI config. clickEvent inverts the flag and then calls the inherited build(true), so
 * the displayed icon follows the value stored on the ladder.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import org.bukkit.event.inventory.InventoryClickEvent;

public class CountdownTitlesItem extends SettingItem {
    public CountdownTitlesItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.COUNTDOWN_TITLES, ladder);
    }

    @Override
    public void updateItemStack() {
        // In both branches the icon comes straight from the config, with no glowing added.
        if (this.ladder.isCountdownTitles())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getCountdownTitles().getEnabled());
        else
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getCountdownTitles().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Every click type toggles, because the click kind is never checked.
        this.ladder.setCountdownTitles(!this.ladder.isCountdownTitles());
        build(true);
    }
}
