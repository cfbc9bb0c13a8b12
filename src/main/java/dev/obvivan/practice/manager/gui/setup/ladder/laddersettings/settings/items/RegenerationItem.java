/*
 * Shows the ladder's regeneration flag as one of two configured icons and inverts it on each
 * click; a second click undoes the first.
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
 * Toggle item for natural regeneration in the match.
 */
public class RegenerationItem extends SettingItem {
    public RegenerationItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.REGENERATION, ladder);
    }

    @Override
    public void updateItemStack() {
        // The enabled icon is the only one that glows, giving a visible mark for the on state.
        if (this.ladder.isRegen())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getRegeneration().getEnabled()).setGlowing(true);
        else this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getRegeneration().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // The new value is the negation of the old one, and build(true) follows only after the
        // ladder holds it.
        this.ladder.setRegen(!this.ladder.isRegen());
        build(true);
    }
}
