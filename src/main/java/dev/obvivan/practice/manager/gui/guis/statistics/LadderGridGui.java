/*
 * Base of the statistics grids. The constructor picks and caps the ladder list and sizes the
 * screen once. update() draws the filler, the subclass's header, one subclass item per ladder and
 * the back item through the four abstract methods. Subclasses call build() at the end of their own
 * constructors, once their fields are set, because update() calls methods that read those fields.
 */
package dev.obvivan.practice.manager.gui.guis.statistics;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A statistics screen of the enabled ladders: an overall item on top, one item a ladder (seven a
 * row) below it, back to the statistics selector in the bottom-left corner.
 */
public abstract class LadderGridGui extends Gui {
    private static final int HEADER_SLOT = 4;
    private static final int MAX_ROWS = 6;

    protected final Gui selector;
    private final List<NormalLadder> ladders;
    private final int backSlot;

    protected LadderGridGui(GuiType type, String title, Gui selector, boolean rankedOnly) {
        super(type);
        this.selector = selector;
        List<NormalLadder> enabled = LadderManager.getInstance().getLadders().stream()
                .filter(ladder -> ladder.isEnabled() && (!rankedOnly || ladder.isRanked())).toList();
        // One row of seven ladders for each started group of seven, plus the header and back rows,
        // at most 6: 0 or 7 ladders -> 3 rows, 8 -> 4, 29 -> 6.
        int rows = Math.min(MAX_ROWS, 3 + (Math.max(enabled.size(), 1) - 1) / 7);
        // Keeps only as many ladders as the inner rows hold, e.g. 6 rows -> 4 × 7 = 28. The list
        // is fixed here, so ladders enabled later appear only on a new screen.
        this.ladders = enabled.subList(0, Math.min(enabled.size(), (rows - 2) * 7));
        this.backSlot = (rows - 1) * 9;
        this.gui.put(1, InventoryUtil.createInventory(title, rows));
    }

    protected abstract ItemConfig fillerItem();

    protected abstract ItemConfig backItem();

    protected abstract ItemStack headerItem();

    protected abstract ItemStack ladderItem(NormalLadder ladder);

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        // The whole page is filled first; the header, ladders and back item then overwrite their
        // slots.
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(fillerItem()).get());
        inventory.setItem(HEADER_SLOT, headerItem());
        // Same seven-a-row grid from slot 10, e.g. ladder 7 -> slot 19.
        for (int i = 0; i < ladders.size(); i++) inventory.setItem(10 + i / 7 * 9 + i % 7, ladderItem(ladders.get(i)));
        inventory.setItem(backSlot, BackendUtil.getGuiItem(backItem()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        if (e.getRawSlot() == backSlot) selector.open((Player) e.getWhoClicked());
    }
}
