/*
 * Shows and changes the fireball cooldown of a Fireball Fight ladder in half-second steps. The
 * ladder is held as FireballFight so its cooldown accessors can be called, and SettingsGui only
 * adds this item for that type.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.type.FireballFight;

import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Left click lowers, right click raises the fireball cooldown of Fireball Fight, in seconds.
 */
public class FireballCooldownItem extends SettingItem {
    /**
     * The same object as the inherited ladder field, typed as FireballFight.
     */
    private final FireballFight fireballFight;

    public FireballCooldownItem(SettingsGui settingsGui, FireballFight fireballFight) {
        super(settingsGui, SettingType.FIREBALL_COOLDOWN, fireballFight);
        this.fireballFight = fireballFight;
    }

    @Override
    public void updateItemStack() {
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getFireballCooldown()).replace("%cooldown%", format(this.fireballFight.getFireballCooldown()));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Half steps between 0 and 30, e.g. 0.5 with a left click gives 0, and 29.5 with a right
        // click gives 30.
        this.fireballFight.setFireballCooldown(step(e, this.fireballFight.getFireballCooldown(), 0.5, 0, 30));
        build(true);
    }
}
