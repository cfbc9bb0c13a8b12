/*
 * Chooses the enabled or disabled icon by the ladder's rod-pull flag and flips that flag on every
 * click, so the setting only ever has two states.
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
 * Toggle item for fishing rods pulling the hooked player.
 */
public class PullPlayersWithRodItem extends SettingItem {
    public PullPlayersWithRodItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.PULL_PLAYERS_WITH_ROD, ladder);
    }

    @Override
    public void updateItemStack() {
        // Glowing is set on the enabled icon alone, so the on state stands out whatever the two
        // configured icons are.
        if (this.ladder.isPullPlayersWithRod())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getPullPlayersWithRod().getEnabled()).setGlowing(true);
        else this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getPullPlayersWithRod().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // The flag is inverted before build(true), so anything build reads sees the new value.
        this.ladder.setPullPlayersWithRod(!this.ladder.isPullPlayersWithRod());
        build(true);
    }
}
