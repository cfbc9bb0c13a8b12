/*
 * Shows the ladder's golden apple cooldown and moves it by one second per click. Left lowers,
 * right raises, and the value stays between 0 and 60 before the ladder is saved.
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
 * Left click lowers, right click raises the golden apple cooldown, in seconds.
 */
public class GoldenAppleCooldownItem extends SettingItem {
    public GoldenAppleCooldownItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.GOLDEN_APPLE_COOLDOWN, ladder);
    }

    @Override
    public void updateItemStack() {
        // format shows whole cooldowns without a fraction, so 8.0 appears as 8.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getGoldenappleCooldown()).replace("%golden_apple_cooldown%", format(this.ladder.getGoldenAppleCooldown()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Kept between 0 and 60, so a left click at 0 leaves 0 and no negative cooldown can be
        // saved.
        this.ladder.setGoldenAppleCooldown(step(e, this.ladder.getGoldenAppleCooldown(), 1, 0, 60));
        build(true);
    }
}
