/*
 * Shows the ladder's start countdown in the lore and moves it one step per click.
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
 * Left click lowers, right click raises the seconds counted down before a round.
 */
public class StartCountdownItem extends SettingItem {
    public StartCountdownItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.START_COUNTDOWN, ladder);
    }

    @Override
    public void updateItemStack() {
        // Read from the ladder each time the icon is made, so the lore shows the stored value
        // after every click.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getStartCountdown()).replace("%startCountdown%", format(this.ladder.getStartCountdown()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Steps of 1 between 0 and 30; 0 is a reachable value, and step's result is cast back to
        // int.
        this.ladder.setStartCountdown((int) step(e, this.ladder.getStartCountdown(), 1, 0, 30));
        build(true);
    }
}
