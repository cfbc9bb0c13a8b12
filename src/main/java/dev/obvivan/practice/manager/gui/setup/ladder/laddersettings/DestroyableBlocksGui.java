/*
 * Shows and edits a ladder's list of breakable blocks, stored as material name strings. update()
 * turns each name back into a material for display. A click edits that list in place, saves the
 * ladder and redraws.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.util.LadderUtil;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The blocks of the arena players may break in a build ladder (guis.yml
 * SETUP.LADDER.DESTROYABLE-BLOCKS): clicking a block of one's own inventory adds it, clicking a
 * listed one removes it.
 */
public class DestroyableBlocksGui extends Gui {
    /**
     * Up to 45 names are shown and can be added; slot 49 in the bottom row is the back button.
     */
    private static final int SPACES = 45, BACK = 49;

    private final NormalLadder ladder;

    public DestroyableBlocksGui(NormalLadder ladder) {
        super(GuiType.Ladder_DestroyableBlock);
        this.ladder = ladder;
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getLadder().getDestroyableBlocks().getTitle()
                .replace("%ladder%", ladder.getName()), 6));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        gui.get(1).clear();
        List<String> blocks = ladder.getDestroyableBlocks();
        for (int i = 0; i < Math.min(SPACES, blocks.size()); i++) {
            // A name that matches no material leaves its slot empty but still takes up its index.
            Material material = Material.matchMaterial(blocks.get(i));
            if (material != null) gui.get(1).setItem(i, new ItemStack(material));
        }
        gui.get(1).setItem(BACK, BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getDestroyableBlocks().getIcons().getBackTo()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        ItemStack clicked = e.getCurrentItem();
        List<String> blocks = ladder.getDestroyableBlocks();
        if (e.getRawSlot() == BACK) {
            LadderSetupManager.getInstance().open(player, ladder, GuiType.Ladder_Main);
            return;
        }
        // Ignored here: clicks on empty slots, clicks on this screen's bottom row (45 up to its
        // size), and edits that LadderUtil.refuseEdit turns down. What remains is either a listed
        // block or an item in the player's own inventory.
        if (clicked == null || (e.getRawSlot() >= SPACES && e.getRawSlot() < gui.get(1).getSize()) || LadderUtil.refuseEdit(player, ladder)) return;
        if (e.getRawSlot() < SPACES) {
            // Removal goes by the clicked item's material name, the same form that add() stores
            // below.
            blocks.remove(clicked.getType().name());
        } else if (!clicked.getType().isBlock()) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getSetup().getLadder().getOnlyPutBlocks());
            return;
        } else if (!blocks.contains(clicked.getType().name()) && blocks.size() < SPACES) {
            blocks.add(clicked.getType().name());
        }
        LadderManager.getInstance().save(ladder);
        update();
    }
}
