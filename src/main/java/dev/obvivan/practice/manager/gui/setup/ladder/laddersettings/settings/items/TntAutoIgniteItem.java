/*
 * Shows whether placed TNT lights itself by choosing one of two configured icons, and flips that
 * flag on each click.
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
 * Toggle item for placed TNT lighting itself.
 */
public class TntAutoIgniteItem extends SettingItem {
    public TntAutoIgniteItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.TNT_AUTO_IGNITE, ladder);
    }

    @Override
    public void updateItemStack() {
        // The enabled icon glows and the disabled one does not, so the current state is visible at
        // a glance.
        if (this.ladder.isTntAutoIgnite())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getTntAutoIgnite().getEnabled()).setGlowing(true);
        else this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getTntAutoIgnite().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // The inverted value is stored before build(true), so the rebuild sees it; two clicks give
        // back the starting value.
        this.ladder.setTntAutoIgnite(!this.ladder.isTntAutoIgnite());
        build(true);
    }
}
