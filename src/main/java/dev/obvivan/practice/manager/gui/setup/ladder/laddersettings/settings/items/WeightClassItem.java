/*
 * Shows both weight class names with the current one marked and toggles the ladder's ranked flag
 * on each click; turning ranked on also makes sure DUEL is among the ladder's match types.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Switches the ladder between the unranked weight class and the ranked one, which is played in
 * both queues; the lore lists them, the chosen one marked. Ranked play is a duel, so a ranked
 * ladder offers duels.
 */
public class WeightClassItem extends SettingItem {
    public WeightClassItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.WEIGHT_CLASS, ladder);
    }

    @Override
    public void updateItemStack() {
        // The unranked name always comes first and the ranked one second; only one of the two gets
        // the green marker.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getWeightClass()).replace("%weightClassTypes%",
                (this.ladder.isRanked() ? "<gray>" : "<green>» ") + Match.getWeightClassName(false) + " "
                        + (this.ladder.isRanked() ? "<green>» " : "<gray>") + Match.getWeightClassName(true));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // Turning ranked off leaves the match types as they are, so a DUEL added here stays.
        this.ladder.setRanked(!this.ladder.isRanked());
        // DUEL is added through the list getMatchTypes returns, at its front, and only when it is
        // missing, so repeated toggles never add it twice.
        if (this.ladder.isRanked() && !this.ladder.getMatchTypes().contains("DUEL")) this.ladder.getMatchTypes().addFirst("DUEL");
        build(true);
    }
}
