/*
 * Picks the enabled or disabled icon from guis.yml by the ladder's flag and inverts the flag on
 * each click, so two clicks restore the starting state.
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
 * Toggle item for the countdown before the rounds after the first.
 */
public class MultiRoundStartCountdownItem extends SettingItem {
    public MultiRoundStartCountdownItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.MULTI_ROUND_START_COUNTDOWN, ladder);
    }

    @Override
    public void updateItemStack() {
        // Only the enabled icon is made to glow, which marks the on state even if both configured
        // icons look alike.
        if (this.ladder.isMultiRoundStartCountdown())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getMultiRoundStartCountdown().getEnabled()).setGlowing(true);
        else this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getMultiRoundStartCountdown().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // The setter gets the negation of the current value, and build(true) is called only once
        // the ladder holds that new value.
        this.ladder.setMultiRoundStartCountdown(!this.ladder.isMultiRoundStartCountdown());
        build(true);
    }
}
