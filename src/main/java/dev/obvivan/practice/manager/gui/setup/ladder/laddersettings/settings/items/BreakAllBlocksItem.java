/*
 * Shows and toggles a ladder's break-all-blocks flag as one entry in the ladder settings GUI. The
 * flag lives on the ladder: updateItemStack reads it and picks the enabled or disabled icon from
 * the GUI config, and clickEvent inverts it and then calls the inherited build(true), so the icon
 * is always derived from the ladder's current state.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import org.bukkit.event.inventory.InventoryClickEvent;

public class BreakAllBlocksItem extends SettingItem {
    public BreakAllBlocksItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.BREAK_ALL_BLOCKS, ladder);
    }

    @Override
    public void updateItemStack() {
        // The enabled icon is also made to glow, so the on state stands out from the disabled one.
        if (this.ladder.isBreakAllBlocks())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getBreakAllBlocks().getEnabled())
                    .setGlowing(true);
        else this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getBreakAllBlocks().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Any click type flips the flag, because the event is not inspected; the flag changes
        // before build runs, so build sees the new value.
        this.ladder.setBreakAllBlocks(!this.ladder.isBreakAllBlocks());
        build(true);
    }
}
