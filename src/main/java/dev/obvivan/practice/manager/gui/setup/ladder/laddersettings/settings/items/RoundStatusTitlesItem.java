/*
 * Shows and toggles whether a ladder displays round status titles, as one entry in the ladder
 * settings GUI. updateItemStack reads the flag and takes the matching enabled or disabled icon
 * from the GUI config. clickEvent inverts the flag and then calls the inherited build(true), so
 * the displayed icon follows the value held by the ladder.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import org.bukkit.event.inventory.InventoryClickEvent;

public class RoundStatusTitlesItem extends SettingItem {
    public RoundStatusTitlesItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.ROUND_STATUS_TITLES, ladder);
    }

    @Override
    public void updateItemStack() {
        if (this.ladder.isRoundStatusTitles())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getRoundStatusTitles().getEnabled());
        else this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getRoundStatusTitles().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // The click type is ignored, so any click flips the flag before the item is rebuilt.
        this.ladder.setRoundStatusTitles(!this.ladder.isRoundStatusTitles());
        build(true);
    }
}
