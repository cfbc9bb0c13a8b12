/*
 * Base for paged screens: subclasses build inventories into gui, open shows a page and records the
 * viewer both here and in GuiManager, and updatePages swaps the page set, then moves viewers whose
 * page changed. The viewer map tells update(boolean) and GuiManager who is looking.
 */
package dev.obvivan.practice.manager.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * A screen of one or more pages. Subclasses fill the pages in update(); clicks in an open page reach
 * handleClickEvent through GuiManager, whether or not the screen is registered there.
 */
@Getter
public abstract class Gui {
    protected final GuiType type;
    /**
     * Page number (from 1) to its inventory.
     */
    protected final Map<Integer, Inventory> gui = new HashMap<>();
    /**
     * Viewer to the page they look at.
     */
    protected final Map<Player, Integer> inGuiPlayers = new HashMap<>();

    public Gui(GuiType type) {
        this.type = type;
    }

    public abstract void build();

    public abstract void update();

    public abstract void handleClickEvent(InventoryClickEvent e);

    /**
     * Refreshes the pages: always when forced, otherwise only while someone looks at them.
     */
    public void update(boolean force) {
        if (force || !inGuiPlayers.isEmpty()) update();
    }

    public void open(Player player) {
        open(player, 1);
    }

    /**
     * The inventory the viewer is shown for the page: the shared one, unless the screen fills one
     * of its own for each viewer.
     */
    public Inventory page(Player viewer, int page) {
        // Subclasses with per-viewer pages override this; open, updatePlayers and GuiManager's
        // click check all go through it.
        return gui.get(page);
    }

    public void open(Player player, int page) {
        Inventory inventory = page(player, page);
        // A page that does not exist leaves the player where they are.
        if (inventory == null) return;
        Gui previous = GuiManager.getInstance().getOpenGuis().get(player);
        // Dropped from the previous screen first, so they are not counted as viewing two screens.
        if (previous != null) previous.inGuiPlayers.remove(player);
        player.openInventory(inventory);
        // Recorded after openInventory, because opening closes the current view and GuiManager's
        // close handler removes the player's entries; recording earlier would be undone.
        inGuiPlayers.put(player, page);
        GuiManager.getInstance().getOpenGuis().put(player, this);
    }

    /**
     * Viewers whose page was replaced or removed are shown the current one.
     */
    public void updatePlayers() {
        for (Map.Entry<Player, Integer> entry : new ArrayList<>(inGuiPlayers.entrySet())) {
            Player player = entry.getKey();
            // Clamps to the last page, e.g. a viewer on page 3 of what is now 2 pages goes to page
            // 2; with no pages it is page 1, which open then ignores.
            int page = Math.min(entry.getValue(), Math.max(1, gui.size()));
            if (GuiManager.getInstance().getOpenGuis().get(player) == this && page(player, page) != player.getOpenInventory().getTopInventory()) {
                open(player, page);
            }
        }
    }

    /**
     * Swaps in newly built pages, with the slot map of each page, and refreshes the viewers.
     */
    public <T> void updatePages(Map<Integer, Inventory> newGui, Map<Integer, T> pageSlots, Map<Integer, T> newPageSlots) {
        gui.clear();
        gui.putAll(newGui);
        // pageSlots is the caller's own map, cleared and refilled in place so references to it
        // stay valid.
        pageSlots.clear();
        pageSlots.putAll(newPageSlots);
        updatePlayers();
    }
}
