/*
 * Base for screens that list entries over several pages. A subclass supplies the title, button
 * configs, entries, their icons, and what a click on an entry or on back does. update() cuts the
 * entries into 45-slot pages, each a six-row inventory, and records which entry sits in which slot
 * of which page. handleClickEvent looks up the clicked slot in that record for the page the player
 * has open.
 */
package dev.obvivan.practice.manager.gui.setup.arena;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.PageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A screen of 6 rows listing entries 45 a page, with the page buttons and a back button in the
 * bottom row.
 */
public abstract class PagedGui<T> extends Gui {
    /**
     * Entries take the top five rows, slots 0 to 44; the bottom row holds the buttons.
     */
    private static final int SPACES = 45;
    /**
     * Left corner, centre and right corner of the bottom row.
     */
    private static final int LEFT = 45;
    private static final int BACK = 49;
    private static final int RIGHT = 53;

    /**
     * Maps page number to a map of slot to entry, and is read on every click to find the clicked
     * entry.
     */
    private final Map<Integer, Map<Integer, T>> pageSlots = new HashMap<>();

    protected PagedGui(GuiType type) {
        super(type);
    }

    protected abstract String title();

    /**
     * The page left, back and page right buttons.
     */
    protected abstract ItemConfig[] buttons();

    protected abstract List<T> entries();

    protected abstract ItemStack icon(T entry);

    protected abstract void click(Player player, T entry, InventoryClickEvent e);

    protected abstract void back(Player player);

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        List<T> entries = entries();
        // With 100 entries, page 3 starts at index 90 and the inner loop stops after index 99,
        // filling slots 0 to 9.
        int pages = PageUtil.getMaxPage(entries.size(), SPACES);
        ItemConfig[] buttons = buttons();
        Map<Integer, Inventory> newGui = new HashMap<>();
        Map<Integer, Map<Integer, T>> newSlots = new HashMap<>();
        for (int page = 1; page <= pages; page++) {
            // %page% in the title becomes the page number.
            Inventory inventory = InventoryUtil.createInventory(title().replace("%page%", String.valueOf(page)), 6);
            Map<Integer, T> slots = new HashMap<>();
            for (int slot = 0; slot < SPACES && (page - 1) * SPACES + slot < entries.size(); slot++) {
                T entry = entries.get((page - 1) * SPACES + slot);
                inventory.setItem(slot, icon(entry));
                slots.put(slot, entry);
            }
            // The left arrow appears only after page 1 and the right arrow only before the last
            // page. Each is labelled with the page it leads to; otherwise that slot stays empty.
            if (page > 1) inventory.setItem(LEFT, BackendUtil.getGuiItem(buttons[0]).replace("%page%", String.valueOf(page - 1)).get());
            inventory.setItem(BACK, BackendUtil.getGuiItem(buttons[1]).get());
            if (page < pages) inventory.setItem(RIGHT, BackendUtil.getGuiItem(buttons[2]).replace("%page%", String.valueOf(page + 1)).get());
            newGui.put(page, inventory);
            newSlots.put(page, slots);
        }
        // The inventories and slot map for every page are built in full before they are passed on
        // together.
        updatePages(newGui, pageSlots, newSlots);
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // inGuiPlayers holds the page each viewer has open; a player not listed counts as page 1.
        int page = inGuiPlayers.getOrDefault(player, 1);
        switch (e.getRawSlot()) {
            case LEFT -> open(player, page - 1);
            case BACK -> back(player);
            case RIGHT -> open(player, page + 1);
            default -> {
                // A page with no record gives an empty map. An empty slot, a bottom-row slot
                // without a button, or a slot in the player's own inventory gives null, so no
                // entry is clicked.
                T entry = pageSlots.getOrDefault(page, Map.of()).get(e.getRawSlot());
                if (entry != null) click(player, entry, e);
            }
        }
    }
}
