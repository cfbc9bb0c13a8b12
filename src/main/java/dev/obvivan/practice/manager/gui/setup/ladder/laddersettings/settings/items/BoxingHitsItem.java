/*
 * Shows and changes the number of hits that win a Boxing round. The ladder is held as Boxing so
 * its hit getters and setters can be called, and SettingsGui only creates this item for Boxing
 * ladders.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.type.Boxing;

import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Left click lowers, right click raises the hits that win a Boxing round.
 */
public class BoxingHitsItem extends SettingItem {
    /**
     * The same object as the inherited ladder field, typed as Boxing.
     */
    private final Boxing boxing;

    public BoxingHitsItem(SettingsGui settingsGui, Boxing boxing) {
        super(settingsGui, SettingType.BOXING_HITS, boxing);
        this.boxing = boxing;
    }

    @Override
    public void updateItemStack() {
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getBoxing()).replace("%boxingWinHits%", format(this.boxing.getBoxingWinHits()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Whole steps between 1 and 1000, so a left click at 1 leaves 1, and a right click at 1000
        // leaves 1000.
        this.boxing.setBoxingWinHits((int) step(e, this.boxing.getBoxingWinHits(), 1, 1, 1000));
        build(true);
    }
}
