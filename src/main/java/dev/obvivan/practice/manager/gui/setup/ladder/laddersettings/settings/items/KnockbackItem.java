/*
 * Keeps a ladder's knockback among the names in TYPES: the lore shows them all with the current
 * one marked, and each click moves the ladder on to the next name, wrapping round.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Cycles the ladder's knockback through DEFAULT (unchanged) and the types of config.yml KNOCKBACK;
 * the lore lists them, the chosen one marked.
 */
public class KnockbackItem extends SettingItem {
    /**
     * The order here is both the lore order and the click order.
     */
    public static final List<String> TYPES = List.of("DEFAULT", "NORMAL", "COMBO");

    public KnockbackItem(SettingsGui settingsGui, NormalLadder ladder) {
        super(settingsGui, SettingType.KNOCKBACK, ladder);
    }

    @Override
    public void updateItemStack() {
        // The match ignores case, so a stored "combo" still marks COMBO.
        this.guiItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons().getKnockback()).replace("%knockbackTypes%", TYPES.stream()
                .map(type -> (type.equalsIgnoreCase(this.ladder.getKnockback()) ? "<green>» " : "<gray>") + type).collect(Collectors.joining(" ")));
    }

    @Override
    public void clickEvent(InventoryClickEvent e) {
        // An unknown value gives index -1 and so DEFAULT; from COMBO, (2 + 1) % 3 = 0 also returns
        // to DEFAULT.
        this.ladder.setKnockback(TYPES.get((TYPES.indexOf(this.ladder.getKnockback().toUpperCase()) + 1) % TYPES.size()));
        build(true);
    }
}
