/*
 * Shows the ladder's maximum match duration in the icon's lore and changes it by one step per
 * click.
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
 * Left click lowers, right click raises the longest a match may last, in steps of 30 seconds.
 */
public class MaxDurationItem extends SettingItem {
    public MaxDurationItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.MAX_DURATION, ladder);
    }

    @Override
    public void updateItemStack() {
        // The value is read each time updateItemStack runs, so the lore follows the last click.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getMaxDuration()).replace("%maxDuration%", format(this.ladder.getMaxDuration()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // 30 is the step the class comment names, and 30 and 3600 are handed to step as the
        // bounds, keeping the duration between half a minute and an hour; the result is cast back
        // to int for the setter.
        this.ladder.setMaxDuration((int) step(e, this.ladder.getMaxDuration(), 30, 30, 3600));
        build(true);
    }
}
