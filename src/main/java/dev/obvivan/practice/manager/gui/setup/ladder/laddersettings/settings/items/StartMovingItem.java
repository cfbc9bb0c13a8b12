/*
 * Shows and toggles whether players may move during a ladder's start, as one entry in the ladder
 * settings GUI. updateItemStack reads the ladder's start-move flag and picks the enabled (glowing)
 * or disabled icon from the GUI config. clickEvent inverts the flag and then calls the inherited
 * build(true), so the displayed icon follows the ladder's stored value.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import org.bukkit.event.inventory.InventoryClickEvent;

public class StartMovingItem extends SettingItem {
    public StartMovingItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.START_MOVING, ladder);
    }

    @Override
    public void updateItemStack() {
        if (this.ladder.isStartMove())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getStartMoving().getEnabled())
                    .setGlowing(true);
        else this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getStartMoving().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Any click flips the flag, and the flip comes before build so that the rebuilt icon shows
        // the new state.
        this.ladder.setStartMove(!this.ladder.isStartMove());
        build(true);
    }
}
