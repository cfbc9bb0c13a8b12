/*
 * Shows the ladder's TNT fuse time in the lore and changes it one step per click.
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
 * Left click lowers, right click raises the seconds placed TNT burns before it explodes.
 */
public class TntFuseTimeItem extends SettingItem {
    public TntFuseTimeItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.TNT_FUSE_TIME, ladder);
    }

    @Override
    public void updateItemStack() {
        // The placeholder takes the ladder's current value each time the icon is made.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getTntFuseTime()).replace("%tntFuseTime%", format(this.ladder.getTntFuseTime()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Steps of 1 between 1 and 30, so the fuse is never set to 0 from here; step's result is
        // cast to int for the setter.
        this.ladder.setTntFuseTime((int) step(e, this.ladder.getTntFuseTime(), 1, 1, 30));
        build(true);
    }
}
