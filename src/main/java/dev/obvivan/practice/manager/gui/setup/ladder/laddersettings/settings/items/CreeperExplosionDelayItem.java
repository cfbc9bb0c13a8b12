/*
 * Shows the ladder's creeper explosion delay and moves it half a second per click, kept between
 * 0.5 and 10. Every ladder gets this item.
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
 * Left click lowers, right click raises the seconds a creeper from a spawn egg stays primed.
 */
public class CreeperExplosionDelayItem extends SettingItem {
    public CreeperExplosionDelayItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.CREEPER_EXPLOSION_DELAY, ladder);
    }

    @Override
    public void updateItemStack() {
        // format trims whole values, so 3.0 shows as 3 while 2.5 stays as it is.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getCreeperExplosionDelay()).replace("%creeperExplosionDelay%", format(this.ladder.getCreeperExplosionDelay()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Kept between 0.5 and 10, e.g. 0.5 with a left click gives 0.0, which is clamped back to
        // 0.5, and 9.5 with a right click gives 10.
        this.ladder.setCreeperExplosionDelay(step(e, this.ladder.getCreeperExplosionDelay(), 0.5, 0.5, 10));
        build(true);
    }
}
