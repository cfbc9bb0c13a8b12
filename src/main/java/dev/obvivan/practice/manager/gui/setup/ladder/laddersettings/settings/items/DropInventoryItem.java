/*
 * Toggles whether a dead player's inventory is dropped in party games. The icon is the enabled or
 * the disabled config icon, picked from the ladder's flag, and any click flips the flag and saves
 * the ladder.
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
 * Toggle item for dropping a dead player's inventory in party games.
 */
public class DropInventoryItem extends SettingItem {
    public DropInventoryItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.DROP_INVENTORY, ladder);
    }

    @Override
    public void updateItemStack() {
        // The glow only marks the enabled state; the disabled icon is drawn as configured.
        if (this.ladder.isDropInventory())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getDropInventoryPartyGames().getEnabled()).setGlowing(true);
        else this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getDropInventoryPartyGames().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Unlike the stepped items, any click type flips the flag, not just a left or right click.
        this.ladder.setDropInventory(!this.ladder.isDropInventory());
        build(true);
    }
}
