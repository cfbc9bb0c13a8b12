/*
 * Toggles hunger loss for the ladder's matches. The icon is the enabled or the disabled config
 * icon, picked from the ladder's hunger flag, and any click flips the flag and saves the ladder.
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
 * Toggle item for hunger loss in the match.
 */
public class HungerItem extends SettingItem {
    public HungerItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.HUNGER, ladder);
    }

    @Override
    public void updateItemStack() {
        // The enabled icon is made to glow; the disabled one is drawn as configured.
        if (this.ladder.isHunger())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getHunger().getEnabled()).setGlowing(true);
        else this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getHunger().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Any click type flips the flag, and build(true) then redraws the icon and saves the
        // ladder.
        this.ladder.setHunger(!this.ladder.isHunger());
        build(true);
    }
}
