/*
 * Shows one icon per ArenaType in a one-row screen whose title carries the pending arena name. A
 * click on a type's slot creates the arena with that name and type, opens its ArenaMainGui and
 * announces it. The name is checked again at click time because another arena may have claimed it
 * after the screen opened.
 */
package dev.obvivan.practice.manager.gui.setup.arena;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.ArenaType;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.StringUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The type screen of /arena create (guis.yml ARENA-CREATE): picking a type creates the arena and
 * opens its screen.
 */
public class ArenaCreateGui extends Gui {
    /**
     * Indexed by ArenaType ordinal, so there must be no more types than slots. Every slot lies in
     * the single nine-slot row.
     */
    private static final int[] SLOTS = {2, 4, 6};

    private final String name;

    public ArenaCreateGui(String name) {
        super(GuiType.Arena_Create);
        this.name = name;
        // %arena% in the configured title becomes the requested name.
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getArenaCreate().getTitle().replace("%arena%", name), 1));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        for (ArenaType type : ArenaType.values()) {
            // Type names and descriptions are converted from legacy colour codes before they are
            // set.
            gui.get(1).setItem(SLOTS[type.ordinal()], new GuiItem(new ItemStack(type.getIcon()))
                    .setName(StringUtil.legacyToMiniMessage(type.getName()))
                    .setLore(type.getDescription().stream().map(StringUtil::legacyToMiniMessage).toList()).get());
        }
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        for (ArenaType type : ArenaType.values()) {
            // Finds the type whose slot was clicked. The slots are distinct, so at most one type
            // gets past this check.
            if (SLOTS[type.ordinal()] != e.getRawSlot()) continue;
            // The name may have been taken while the screen was open.
            if (ArenaManager.getInstance().getArena(name) != null) {
                Common.sendMmMessage(player, PracticeConfig.language().getArena().getCreate().getNameTaken());
                player.closeInventory();
                return;
            }
            // The arena is created before its screen opens, and the created message goes out
            // afterwards.
            new ArenaMainGui(ArenaManager.getInstance().createArena(name, type)).open(player);
            Common.sendMmMessage(player, PracticeConfig.language().getArena().getCreate().getArenaCreated().replace("%arena%", name));
        }
    }
}
