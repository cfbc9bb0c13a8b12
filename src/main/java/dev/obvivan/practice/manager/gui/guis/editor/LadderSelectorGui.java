/*
 * Lists the ladders whose layouts a player may edit, 45 a page, each page a six-row inventory with
 * paging arrows at the ends of the bottom row. update rebuilds every page from LadderManager's
 * current ladders filtered by available. It hands the pages and their slot-to-ladder maps to
 * updatePages, and the click handler reads them back through the ladders field. A click on a
 * ladder rechecks availability and the frozen state before opening that ladder's KitSelectorGui.
 */
package dev.obvivan.practice.manager.gui.guis.editor;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.KitEditor;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.PageUtil;
import dev.obvivan.practice.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * The ladders a player can keep layouts of (guis.yml KIT-EDITOR.LADDER-SELECTOR): the enabled
 * ladders with the EDITABLE setting, 45 a page.
 */
public class LadderSelectorGui extends Gui {

    private static final int SPACES = 45;
    private static final int PAGE_LEFT = 45;
    private static final int PAGE_RIGHT = 53;

    /**
     * Page number to slot to ladder, filled through updatePages; it has to match the page
     * inventories so that a clicked slot means the ladder shown there.
     */
    private final Map<Integer, Map<Integer, NormalLadder>> ladders = new HashMap<>();

    public LadderSelectorGui() {
        super(GuiType.CustomLadder_Selector);
        build();
    }

    static boolean available(NormalLadder ladder) {
        // It also needs the ladder to still be registered, so a ladder removed after a page was
        // built counts as unavailable; KitSelectorGui uses this to recheck before editing or
        // deleting.
        return ladder.isEnabled() && ladder.isEditable() && LadderManager.getInstance().getLadders().contains(ladder);
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        KitEditor.LadderSelector config = PracticeConfig.guis().getGuis().getKitEditor().getLadderSelector();
        List<NormalLadder> editable = LadderManager.getInstance().getLadders().stream().filter(LadderSelectorGui::available).toList();
        int pages = PageUtil.getMaxPage(editable.size(), SPACES);
        Map<Integer, Inventory> pageGui = new HashMap<>();
        Map<Integer, Map<Integer, NormalLadder>> pageLadders = new HashMap<>();
        for (int page = 1; page <= pages; page++) {
            Inventory inventory = InventoryUtil.createInventory(config.getTitle(), 6);
            Map<Integer, NormalLadder> slots = new HashMap<>();
            // The list index is (page - 1) * 45 + i: page 2, slot 0 shows ladder 45.
            for (int i = 0; i < SPACES && (page - 1) * SPACES + i < editable.size(); i++) {
                NormalLadder ladder = editable.get((page - 1) * SPACES + i);
                // The display name is converted from legacy colour codes so it fits the
                // MiniMessage name and lore.
                inventory.setItem(i, new GuiItem(ladder.getIcon().clone()).setName(config.getIcons().getName()).setLore(config.getIcons().getLore())
                        .replace("%ladder%", StringUtil.legacyToMiniMessage(ladder.getDisplayName())).get());
                slots.put(i, ladder);
            }
            // Arrows appear only when the neighbouring page exists, and %page% is the page they
            // lead to.
            if (page > 1) inventory.setItem(PAGE_LEFT, BackendUtil.getGuiItem(config.getIcons().getPageLeft()).replace("%page%", String.valueOf(page - 1)).get());
            if (page < pages) inventory.setItem(PAGE_RIGHT, BackendUtil.getGuiItem(config.getIcons().getPageRight()).replace("%page%", String.valueOf(page + 1)).get());
            pageGui.put(page, inventory);
            pageLadders.put(page, slots);
        }
        updatePages(pageGui, ladders, pageLadders);
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // inGuiPlayers holds the page the player is viewing, 1 if unknown.
        int page = inGuiPlayers.getOrDefault(player, 1);
        // Only slots 0 to 44 are filled with ladders, so the arrow slots always give null here.
        NormalLadder ladder = ladders.get(page).get(e.getRawSlot());
        if (e.getRawSlot() == PAGE_LEFT && page > 1) {
            open(player, page - 1);
        } else if (e.getRawSlot() == PAGE_RIGHT && gui.containsKey(page + 1)) {
            open(player, page + 1);
        } else if (ladder != null && !available(ladder)) {
            Common.sendMmMessage(player, PracticeConfig.language().getLadder().getKitEditor().getLadderSelector().getNotAvailable()
                    .replace("%ladder%", ladder.getName()));
            // The rebuild drops the ladder that is no longer available from the pages.
            update();
        } else if (ladder != null && ladder.isFrozen()) {
            Common.sendMmMessage(player, PracticeConfig.language().getLadder().getKitEditor().getLadderSelector().getLadderFrozen()
                    .replace("%ladder%", ladder.getName()));
        } else if (ladder != null) {
            new KitSelectorGui(ProfileManager.getInstance().getProfile(player), ladder).open(player);
        }
    }
}
