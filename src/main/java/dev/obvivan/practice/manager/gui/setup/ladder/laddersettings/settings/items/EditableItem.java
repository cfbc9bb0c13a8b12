/*
 * Shows and toggles whether a ladder is editable, as one entry in the ladder settings GUI.
 * updateItemStack reads the flag and picks the config icon, making the enabled one glow. A click
 * inverts the flag, refreshes this ladder's inventory setup GUI through LadderSetupManager, and
 * then calls the inherited build(true). The other view is updated before this item is rebuilt.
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

public class EditableItem extends SettingItem {
    public EditableItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.EDITABLE, ladder);
    }

    @Override
    public void updateItemStack() {
        if (this.ladder.isEditable())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getEditable().getEnabled())
                    .setGlowing(true);
        else this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getEditable().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        this.ladder.setEditable(!this.ladder.isEditable());
        // Redraws the ladder's Ladder_Inventory setup GUI after the change. The manager's map must
        // hold an entry for this ladder with that GUI type, or one of the chained get calls
        // returns null and this line throws.
        LadderSetupManager.getInstance().getLadderSetupGuis().get(this.ladder).get(GuiType.Ladder_Inventory).update();
        build(true);
    }
}
