/*
 * Lists every ladder across as many six-row pages as needed, each page its own inventory kept in
 * the gui map under its page number. update() rebuilds every page from the current ladder list.
 * handleClickEvent() maps a click back to a ladder using the page the player is viewing, so both
 * must use the same 45-slot page size.
 */
package dev.obvivan.practice.manager.gui.setup.ladder;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.SetupLadder;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.util.LadderUtil;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.PageUtil;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * Every ladder, 45 a page (guis.yml SETUP.LADDER.LADDER-MANAGER); a click opens the ladder's main
 * screen.
 */
public class LadderSummaryGui extends Gui {
    /**
     * The first 45 slots (five rows) hold ladders; the bottom row holds the left-page, back and
     * right-page buttons.
     */
    private static final int SPACES = 45, PAGE_LEFT = 45, BACK = 49, PAGE_RIGHT = 53;

    public LadderSummaryGui() {
        super(GuiType.Ladder_Summary);
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        SetupLadder.LadderManager config = PracticeConfig.guis().getGuis().getSetup().getLadder().getLadderManager();
        SetupLadder.LadderManager.Icons icons = config.getIcons();
        List<NormalLadder> ladders = LadderManager.getInstance().getLadders();
        int pages = PageUtil.getMaxPage(ladders.size(), SPACES);
        // Pages beyond the new count are dropped, for example after ladders are deleted. The
        // next-page click checks containsKey, so a dropped page can't be opened.
        gui.keySet().removeIf(page -> page > pages);
        for (int page = 1; page <= pages; page++) {
            // Existing page inventories are reused and cleared rather than replaced, so players
            // looking at a page see its new contents.
            Inventory inventory = gui.computeIfAbsent(page, p -> InventoryUtil.createInventory(config.getTitle(), 6));
            inventory.clear();
            // Page p shows ladders (p - 1) * 45 through p * 45 - 1, stopping early at the end of
            // the list on the last page.
            for (int i = 0; i < SPACES && (page - 1) * SPACES + i < ladders.size(); i++) {
                NormalLadder ladder = ladders.get((page - 1) * SPACES + i);
                String enabled = icons.getLadderIcon().getStatusNames().getEnabled(), disabled = icons.getLadderIcon().getStatusNames().getDisabled();
                inventory.setItem(i, BackendUtil.getGuiItem(icons.getLadderIcon())
                        .replace("%ladder%", ladder.getName())
                        .replace("%type%", LadderUtil.getTypeMessages(ladder.getType()).getName())
                        .replace("%ladderState%", ladder.isEnabled() ? enabled : disabled)
                        .replace("%rankedState%", ladder.isRanked() ? enabled : disabled)
                        .replace("%freezeState%", ladder.isFrozen() ? enabled : disabled).get());
            }
            // The left and right buttons appear only when such a page exists, and they show the
            // page number they lead to.
            if (page > 1) inventory.setItem(PAGE_LEFT, BackendUtil.getGuiItem(icons.getPageLeft()).replace("%page%", String.valueOf(page - 1)).get());
            inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackTo()).get());
            if (page < pages) inventory.setItem(PAGE_RIGHT, BackendUtil.getGuiItem(icons.getPageRight()).replace("%page%", String.valueOf(page + 1)).get());
        }
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // The page this player has open, as stored in inGuiPlayers; 1 when there is no entry.
        int page = inGuiPlayers.getOrDefault(player, 1);
        // Example: on page 2, raw slot 3 maps to ladder index 48.
        int index = (page - 1) * SPACES + e.getRawSlot();
        List<NormalLadder> ladders = LadderManager.getInstance().getLadders();
        // A click on an empty ladder slot of the last page matches no branch and does nothing.
        if (e.getRawSlot() < SPACES && index < ladders.size()) {
            LadderSetupManager.getInstance().open(player, ladders.get(index), GuiType.Ladder_Main);
        } else if (e.getRawSlot() == PAGE_LEFT && page > 1) {
            open(player, page - 1);
        } else if (e.getRawSlot() == PAGE_RIGHT && gui.containsKey(page + 1)) {
            open(player, page + 1);
        } else if (e.getRawSlot() == BACK) {
            GuiManager.getInstance().searchGui(GuiType.Setup_Hub).open(player);
        }
    }
}
