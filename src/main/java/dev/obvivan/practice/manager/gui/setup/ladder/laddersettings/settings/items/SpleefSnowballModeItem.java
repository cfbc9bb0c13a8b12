/*
 * Shows and toggles snowball mode for a Spleef ladder, as one entry in the ladder settings GUI.
 * updateItemStack reads the mode and picks the enabled (glowing) or disabled icon from the GUI
 * config. clickEvent inverts the mode and then calls the inherited build(true), so the icon always
 * mirrors the ladder's stored state.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.type.Spleef;

import org.bukkit.event.inventory.InventoryClickEvent;

public class SpleefSnowballModeItem extends SettingItem {
    private final Spleef spleef;

    /**
     * The constructor takes the Spleef directly, so no cast is needed. The same object is passed
     * up as the inherited ladder and also kept here, typed, for the snowball-mode accessors.
     */
    public SpleefSnowballModeItem(SettingsGui settingsGui, Spleef spleef) {
        super(settingsGui, SettingType.SPLEEF_SNOWBALL_MODE, spleef);
        this.spleef = spleef;
    }

    @Override
    public void updateItemStack() {
        if (this.spleef.isSnowballMode())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getSpleefSnowballMode().getEnabled())
                    .setGlowing(true);
        else this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getSpleefSnowballMode().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        this.spleef.setSnowballMode(!this.spleef.isSnowballMode());
        build(true);
    }
}
