/*
 * Lists the enabled ladders assigned to one FFA arena and hands the clicked one to
 * FfaManager.selectLadder along with that arena. Slots come from FfaArenaSelectorGui.layout with
 * this screen's per-ladder slot config. Each update rebuilds ladderSlots and redraws every slot,
 * with filler in the gaps.
 */
package dev.obvivan.practice.manager.gui.guis.ffa;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * guis.yml FFA.LADDER-SELECTOR: the enabled ladders of an FFA arena; a click joins its FFA with
 * that ladder's kit (or changes the kit of a player in it).
 */
public class FfaLadderSelectorGui extends Gui {

    /**
     * Fixed for the life of the screen; FfaArenaSelectorGui builds a new screen for each arena
     * clicked.
     */
    private final FfaArena arena;
    /**
     * Maps slots to ladders as of the last update; handleClickEvent reads it, so clicks on empty
     * or filler slots do nothing.
     */
    private final Map<Integer, NormalLadder> ladderSlots = new HashMap<>();

    public FfaLadderSelectorGui(FfaArena arena) {
        super(GuiType.FFA_Ladder_Selector);
        this.arena = arena;
        Guis.Ffa.LadderSelector config = PracticeConfig.guis().getGuis().getFfa().getLadderSelector();
        gui.put(1, InventoryUtil.createInventory(config.getTitle(), config.getRows()));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Guis.Ffa.LadderSelector config = PracticeConfig.guis().getGuis().getFfa().getLadderSelector();
        Inventory inventory = gui.get(1);
        // A ladder appears only if it is enabled and assigned to this arena, in LadderManager's
        // order.
        List<NormalLadder> ladders = LadderManager.getInstance().getLadders().stream().filter(ladder -> ladder.isEnabled() && arena.isAssigned(ladder)).toList();
        ladderSlots.clear();
        ladderSlots.putAll(FfaArenaSelectorGui.layout(ladders, NormalLadder::getName, config.getLadderSlots(), inventory.getSize()));
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            NormalLadder ladder = ladderSlots.get(slot);
            // The ladder icon is cloned, so setting name and lore leaves the ladder's own icon
            // unchanged. Its display name is converted from legacy formatting to MiniMessage
            // before it fills %ladder%.
            inventory.setItem(slot, ladder == null ? BackendUtil.getGuiItem(config.getIcons().getFiller()).get()
                    : new GuiItem(ladder.getIcon().clone()).setName(config.getIcons().getLadder().getName()).setLore(config.getIcons().getLadder().getLore())
                    .replace("%ladder%", StringUtil.legacyToMiniMessage(ladder.getDisplayName())).get());
        }
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        NormalLadder ladder = ladderSlots.get(e.getRawSlot());
        if (ladder != null) FfaManager.getInstance().selectLadder((Player) e.getWhoClicked(), arena, ladder);
    }
}
