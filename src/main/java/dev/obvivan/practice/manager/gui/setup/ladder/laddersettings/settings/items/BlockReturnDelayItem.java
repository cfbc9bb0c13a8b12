/*
 * Shows the block return delay and changes it through the BlockReturnDelay view of the ladder,
 * which SettingsGui only passes for ladders that implement that interface. The icon shows the
 * delay's context target and the current seconds.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.BlockReturnDelay;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Left click lowers, right click raises the seconds before broken blocks return; -1 turns the
 * return off.
 */
public class BlockReturnDelayItem extends SettingItem {
    /**
     * The same object as the inherited ladder, held under the interface type so the return-delay
     * getters and setters can be called.
     */
    private final BlockReturnDelay delay;

    public BlockReturnDelayItem(SettingsGui settingsGui, NormalLadder ladder, BlockReturnDelay delay) {
        super(settingsGui, SettingType.BLOCK_RETURN_DELAY, ladder);
        this.delay = delay;
    }

    @Override
    public void updateItemStack() {
        // The seconds are printed with String.valueOf rather than format, since the value is
        // already a whole number.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getBlockReturnDelay())
                .replace("%blockReturnDelayTarget%", this.delay.getContextTargetForBlockReturn())
                .replace("%blockReturnDelay%", String.valueOf(this.delay.getBlockReturnDelaySeconds()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Steps by 1 between -1 and 300; the result is whole after rounding, so the int cast loses
        // nothing, e.g. 0 with a left click gives -1, and -1 with a left click stays -1.
        this.delay.setBlockReturnDelaySeconds((int) step(e, this.delay.getBlockReturnDelaySeconds(), 1, -1, 300));
        // build(true) redraws the icon and saves the ladder.
        build(true);
    }
}
