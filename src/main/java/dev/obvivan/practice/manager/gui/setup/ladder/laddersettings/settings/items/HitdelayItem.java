/*
 * Shows and adjusts a ladder's attack cooldown modifier in steps of 0.1, as one entry in the
 * ladder settings GUI. updateItemStack fills the config icon's placeholder with the current value.
 * clickEvent moves the value down on a left click or up on a right click, keeps it within 0 to 3.0
 * at one decimal place, and then calls the inherited build(true) so the icon shows the new number.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import org.bukkit.event.inventory.InventoryClickEvent;

public class HitdelayItem extends SettingItem {
    public HitdelayItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.HIT_DELAY, ladder);
    }

    @Override
    public void updateItemStack() {
        // %attackcooldown% is replaced with the modifier formatted to one decimal, so 1.0 displays
        // as 1.0, using the default locale's decimal separator.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis()
                        .getGuis()
                        .getSetup()
                        .getLadder()
                        .getSettings()
                        .getIcons()
                        .getAttackcooldown())
                .replace("%attackcooldown%", String.format("%.1f", this.ladder.getAttackCooldownModifier()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        double hitDelay = this.ladder.getAttackCooldownModifier();
        // The guards stop further steps once a bound is reached. Clicks that are neither left nor
        // right leave the value unchanged but still rebuild the item.
        if (e.getClick().isLeftClick() && hitDelay > 0) {
            // Rounding to tenths removes floating drift, so 0.3 - 0.1 = 0.19999... becomes 0.2.
            // The clamp catches overshoot, so 2.95 + 0.1 rounds to 3.1 and is clamped to 3.0,
            // while 0.05 - 0.1 rounds to 0.0.
            this.ladder.setAttackCooldownModifier(Math.clamp(Math.round((hitDelay - 0.1) * 10d) / 10d, 0, 3.0d));
        } else if (e.getClick().isRightClick() && hitDelay < 3.0) {
            this.ladder.setAttackCooldownModifier(Math.clamp(Math.round((hitDelay + 0.1) * 10d) / 10d, 0, 3.0d));
        }
        build(true);
    }
}
