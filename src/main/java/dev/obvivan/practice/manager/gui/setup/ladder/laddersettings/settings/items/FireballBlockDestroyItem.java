/*
 * Shows and toggles whether fireballs destroy blocks, for fireball-fight ladders, as one entry in
 * the ladder settings GUI. The ladder is cast once to FireballFight. updateItemStack reads the
 * flag through that cast reference to pick the enabled (glowing) or disabled config icon, and
 * clickEvent inverts the flag and then calls the inherited build(true).
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.type.FireballFight;

import org.bukkit.event.inventory.InventoryClickEvent;

public class FireballBlockDestroyItem extends SettingItem {
    /**
     * This is the same object as the inherited ladder, held with its FireballFight type so that
     * the fireball-specific getter and setter can be reached.
     */
    private final FireballFight fireballFight;

    public FireballBlockDestroyItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.FIREBALL_BLOCK_DESTROY, ladder);
        // The cast happens at construction. A ladder that is not a FireballFight fails here with a
        // ClassCastException rather than on the first click.
        this.fireballFight = (FireballFight) ladder;
    }

    @Override
    public void updateItemStack() {
        if (this.fireballFight.isFireballBlockDestroy())
            this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getFireballBlockDestroy().getEnabled())
                    .setGlowing(true);
        else this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getFireballBlockDestroy().getDisabled());
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        this.fireballFight.setFireballBlockDestroy(!this.fireballFight.isFireballBlockDestroy());
        build(true);
    }
}
