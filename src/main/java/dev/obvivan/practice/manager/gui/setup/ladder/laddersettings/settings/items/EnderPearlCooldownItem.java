/*
 * Shows the ladder's ender pearl cooldown and moves it by one second per click. Left lowers, right
 * raises, and the value stays between 0 and 60 before the ladder is saved.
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
 * Left click lowers, right click raises the ender pearl cooldown, in seconds.
 */
public class EnderPearlCooldownItem extends SettingItem {
    public EnderPearlCooldownItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.ENDER_PEARL_COOLDOWN, ladder);
    }

    @Override
    public void updateItemStack() {
        // format drops the fraction of whole values, so a cooldown of 15.0 shows as 15.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getEnderpearlCooldown()).replace("%epCooldown%", format(this.ladder.getEnderPearlCooldown()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Kept between 0 and 60, so a left click at 0 leaves 0, and a right click at 60 leaves 60.
        this.ladder.setEnderPearlCooldown(step(e, this.ladder.getEnderPearlCooldown(), 1, 0, 60));
        build(true);
    }
}
