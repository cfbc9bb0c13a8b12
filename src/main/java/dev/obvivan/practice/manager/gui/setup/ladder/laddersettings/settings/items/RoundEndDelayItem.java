/*
 * Shows the ladder's round end delay in the lore and moves it by one step per click.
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
 * Left click lowers, right click raises the pause after a round before the next one starts.
 */
public class RoundEndDelayItem extends SettingItem {
    public RoundEndDelayItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.ROUND_END_DELAY, ladder);
    }

    @Override
    public void updateItemStack() {
        // The placeholder is filled from the ladder each time the icon is made, so it always shows
        // the stored value.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getRoundEndDelay()).replace("%roundEndDelay%", format(this.ladder.getRoundEndDelay()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Steps of 1 with 0 and 30 as the bounds: from 0 a lowering click stays at 0, and from 30
        // a raising one stays at 30. The result is cast back to int.
        this.ladder.setRoundEndDelay((int) step(e, this.ladder.getRoundEndDelay(), 1, 0, 30));
        build(true);
    }
}
