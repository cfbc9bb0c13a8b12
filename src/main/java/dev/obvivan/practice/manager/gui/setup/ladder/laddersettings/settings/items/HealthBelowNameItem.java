/*
 * Shows and toggles whether health is displayed below player names for a ladder, as one entry in
 * the ladder settings GUI. updateItemStack reads the flag and picks the enabled or disabled config
 * icon. A click inverts the flag, updates this ladder's inventory setup GUI through
 * LadderSetupManager, and then calls the inherited build(true).
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import org.bukkit.event.inventory.InventoryClickEvent;

public class HealthBelowNameItem extends SettingItem {
    public HealthBelowNameItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.HEALTH_BELOW_NAME, ladder);
    }

    @Override
    public void updateItemStack() {
        if (this.ladder.isHealthBelowName())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getHealthBelowName().getEnabled());
        else
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getHealthBelowName().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        this.ladder.setHealthBelowName(!this.ladder.isHealthBelowName());
        // Redraws the ladder's Ladder_Inventory setup GUI so it reflects the new flag. This relies
        // on the manager's map already holding that GUI for this ladder; a missing entry makes the
        // chained get return null and this line throws.
        LadderSetupManager.getInstance().getLadderSetupGuis().get(this.ladder).get(GuiType.Ladder_Inventory).update();
        build(true);
    }
}
