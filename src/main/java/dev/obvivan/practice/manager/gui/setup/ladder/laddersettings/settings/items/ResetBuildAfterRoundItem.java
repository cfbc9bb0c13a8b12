/*
 * Shows and toggles whether a ladder's build is reset after each round, as one entry in the ladder
 * settings GUI. updateItemStack reads the ladder's flag and picks the enabled or disabled icon
 * from the GUI config, making the enabled one glow. clickEvent inverts the flag and then calls the
 * inherited build(true), so the icon is always derived from the value stored on the ladder.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import org.bukkit.event.inventory.InventoryClickEvent;

public class ResetBuildAfterRoundItem extends SettingItem {
    public ResetBuildAfterRoundItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.RESET_BUILD_AFTER_ROUND, ladder);
    }

    @Override
    public void updateItemStack() {
        if (this.ladder.isResetBuildAfterRound())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getResetBuildAfterRound().getEnabled())
                    .setGlowing(true);
        else this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getResetBuildAfterRound().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Every click kind toggles the flag, and the flip comes before build so the rebuilt icon
        // reflects the new state.
        this.ladder.setResetBuildAfterRound(!this.ladder.isResetBuildAfterRound());
        build(true);
    }
}
