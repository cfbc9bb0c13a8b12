/*
 * Base of every setting icon on the settings screen: a subclass fills guiItem from the ladder in
 * updateItemStack and changes the ladder's value in clickEvent, then calls build(true).
 * SettingsGui assigns each item its slot before the first build and routes a click to the item
 * whose slot equals the clicked raw slot. The ladder field is shared with the subclasses, which
 * read and write it directly.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings;

import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * One ladder setting in the settings screen: its icon shows the setting's value and a click changes
 * it.
 */
@Getter
public abstract class SettingItem {
    protected final SettingsGui settingsGui;
    protected final SettingType type;
    protected final NormalLadder ladder;
    /**
     * Stays null until updateItemStack runs; build always calls that first, so the icon is set
     * before it is drawn.
     */
    protected GuiItem guiItem;
    @Setter
    private int slot;

    public SettingItem(SettingsGui settingsGui, SettingType type, NormalLadder ladder) {
        this.settingsGui = settingsGui;
        this.type = type;
        this.ladder = ladder;
    }

    public abstract void updateItemStack();

    public abstract void clickEvent(InventoryClickEvent e);

    /**
     * Redraws the icon in its slot; after a change the ladder's file is saved too.
     */
    public void build(boolean changed) {
        updateItemStack();
        // Draws into the owning screen's inventory under key 1, so that inventory must already
        // exist.
        settingsGui.getGui().get(1).setItem(slot, guiItem.get());
        if (changed) LadderManager.getInstance().save(ladder);
    }

    /**
     * The value a left click lowers and a right click raises by the step, kept within min and max.
     */
    protected static double step(InventoryClickEvent e, double value, double step, double min, double max) {
        // A click that is neither left nor right keeps the value, which is still rounded and
        // clamped. Rounding to one decimal stops half steps from drifting, e.g. value 2.5, step
        // 0.5, right click gives 3.0; value 0, step 1, min 0, left click gives -1, clamped back to
        // 0.
        double next = e.getClick().isLeftClick() ? value - step : e.getClick().isRightClick() ? value + step : value;
        return Math.clamp(Math.round(next * 10d) / 10d, min, max);
    }

    /**
     * A whole number without its decimals.
     */
    protected static String format(double value) {
        // Whole values print without a fraction: 3.0 gives "3", while 2.5 stays "2.5".
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
