package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Left click lowers, right click raises the wind charge cooldown, in seconds.
 */
public class WindChargeCooldownItem extends SettingItem {
    public WindChargeCooldownItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.WIND_CHARGE_COOLDOWN, ladder);
    }

    @Override
    public void updateItemStack() {
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getWindChargeCooldown()).replace("%windChargeCooldown%", format(this.ladder.getWindChargeCooldown()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // The half-second step goes to the setter with no int cast, so fractional values such as
        // 1.5 are kept; 0 and 60 bound the cooldown.
        this.ladder.setWindChargeCooldown(step(e, this.ladder.getWindChargeCooldown(), 0.5, 0, 60));
        build(true);
    }
}
