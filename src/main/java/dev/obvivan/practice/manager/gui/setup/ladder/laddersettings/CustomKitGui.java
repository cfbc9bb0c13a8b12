/*
 * Edits a ladder's extra custom-kit items for one weight class, unranked or ranked, chosen when
 * the screen is made. update() lays the stored extras into the first 36 slots and the controls
 * into the bottom row. A click either navigates or rebuilds the extras array from the screen's own
 * contents. It then stores that array on the ladder for this weight class, saves the ladder and
 * redraws, so each edit starts from what the screen shows.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.SetupLadder;
import dev.obvivan.practice.config.settings.MatchSettings;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.util.LadderUtil;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The extra items players may add to their custom kit of a ladder, unranked or ranked (guis.yml
 * SETUP.LADDER.CUSTOM-KIT): clicking an item of one's own inventory adds it, clicking an extra
 * removes it. The save, load and cancel icons only show how the kit editor looks.
 */
public class CustomKitGui extends Gui {
    /**
     * Slots 0 to 35 hold extras; the rest of the six rows are controls in the bottom row.
     */
    private static final int SPACES = 36, BACK = 45, SAVE = 48, LOAD = 49, CANCEL = 50, SWITCH = 53;

    private final NormalLadder ladder;
    private final boolean ranked;

    public CustomKitGui(NormalLadder ladder, boolean ranked) {
        super(ranked ? GuiType.Ladder_CustomKitExtra_Ranked : GuiType.Ladder_CustomKitExtra_unRanked);
        this.ladder = ladder;
        this.ranked = ranked;
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getLadder().getCustomKit().getTitle()
                .replace("%ladder%", ladder.getName()), 6));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        SetupLadder.CustomKit.Icons icons = PracticeConfig.guis().getGuis().getSetup().getLadder().getCustomKit().getIcons();
        MatchSettings.WeightClass names = PracticeConfig.settings().getMatchSettings().getWeightClass();
        Inventory inventory = gui.get(1);
        inventory.clear();
        ItemStack[] extra = ranked ? ladder.getCustomKitExtraRanked() : ladder.getCustomKitExtraUnranked();
        // A null array means no extras; only the first 36 entries are shown.
        for (int i = 0; extra != null && i < Math.min(SPACES, extra.length); i++) inventory.setItem(i, extra[i]);
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getGoBack()).get());
        inventory.setItem(SAVE, BackendUtil.getGuiItem(icons.getSave()).get());
        inventory.setItem(LOAD, BackendUtil.getGuiItem(icons.getLoad()).get());
        inventory.setItem(CANCEL, BackendUtil.getGuiItem(icons.getCancel()).get());
        // Only ranked ladders are played in both weight classes.
        ItemConfig weightClass = !ladder.isRanked() ? icons.getSwitchWeightclass().getOnlyUnranked()
                : ranked ? icons.getSwitchWeightclass().getSwitchToUnranked() : icons.getSwitchWeightclass().getSwitchToRanked();
        inventory.setItem(SWITCH, BackendUtil.getGuiItem(weightClass)
                .replace("%weightClass%", ladder.isRanked() && !ranked ? names.getRanked() : names.getUnranked()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        Inventory inventory = gui.get(1);
        ItemStack clicked = e.getCurrentItem();
        if (e.getRawSlot() == BACK) {
            LadderSetupManager.getInstance().open(player, ladder, GuiType.Ladder_Inventory);
        } else if (e.getRawSlot() == SWITCH && ladder.isRanked()) {
            LadderSetupManager.getInstance().open(player, ladder, ranked ? GuiType.Ladder_CustomKitExtra_unRanked : GuiType.Ladder_CustomKitExtra_Ranked);
        } else if (clicked != null && (e.getRawSlot() < SPACES || e.getRawSlot() >= inventory.getSize()) && !LadderUtil.refuseEdit(player, ladder)) {
            ItemStack[] extra = Arrays.copyOf(inventory.getContents(), SPACES);
            // A click in the extras area empties that slot. A click in the player's own inventory
            // adds the item at the first empty extras slot: with slots 0 and 1 filled it lands in
            // 2. With all 36 filled, indexOf gives -1 and nothing changes.
            int slot = e.getRawSlot() < SPACES ? e.getRawSlot() : Arrays.asList(extra).indexOf(null);
            if (slot < 0) return;
            // The event is cancelled above and the item is cloned, so the player keeps their own
            // stack and the ladder holds a separate copy.
            extra[slot] = e.getRawSlot() < SPACES ? null : clicked.clone();
            // When LadderUtil.isEmpty finds nothing left, null is stored instead of an all-empty
            // array.
            if (LadderUtil.isEmpty(extra)) extra = null;
            if (ranked) ladder.setCustomKitExtraRanked(extra);
            else ladder.setCustomKitExtraUnranked(extra);
            LadderManager.getInstance().save(ladder);
            update();
        }
    }
}
