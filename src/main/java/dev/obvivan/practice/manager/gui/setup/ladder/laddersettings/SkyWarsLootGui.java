/*
 * Shows a SkyWars ladder's loot, kept as a Base64 string of an ItemStack array, in the first 45
 * slots of a six-row inventory, with a back icon in slot 49. Clicking a loot slot removes that
 * item, and clicking an item in the player's own inventory puts a copy of it into the first empty
 * loot slot. Every change re-serializes the 45 slots, saves the ladder and redraws from the stored
 * string, so the screen always shows what was saved.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.type.SkyWars;
import dev.obvivan.practice.manager.ladder.util.LadderUtil;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.ItemSerializationUtil;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The chest loot of a SkyWars ladder (guis.yml SETUP.LADDER.SKYWARS-LOOT): clicking an item of one's
 * own inventory adds it, clicking a loot item removes it.
 */
public class SkyWarsLootGui extends Gui {
    /**
     * SPACES is the number of loot slots (the top five rows); the bottom row, slots 45 to 53, only
     * holds the BACK icon.
     */
    private static final int SPACES = 45, BACK = 49;

    private final SkyWars ladder;

    public SkyWarsLootGui(SkyWars ladder) {
        super(GuiType.Ladder_SkyWarsLoot);
        this.ladder = ladder;
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getLadder().getSkywarsLoot().getTitle()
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
        // A null string stands for no loot, and only the first SPACES items of the decoded array
        // are placed.
        ItemStack[] loot = ladder.getSkyWarsLoot() == null ? new ItemStack[0] : ItemSerializationUtil.itemStackArrayFromBase64(ladder.getSkyWarsLoot());
        for (int i = 0; i < Math.min(SPACES, loot.length); i++) gui.get(1).setItem(i, loot[i]);
        gui.get(1).setItem(BACK, BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSetup().getLadder().getSkywarsLoot().getIcons().getGoBack()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        ItemStack clicked = e.getCurrentItem();
        if (e.getRawSlot() == BACK) {
            LadderSetupManager.getInstance().open(player, ladder, GuiType.Ladder_Settings);
            return;
        }
        // Ignores empty slots, the bottom row of this screen other than BACK, and edits that
        // LadderUtil.refuseEdit refuses; raw slots at or past getSize() belong to the player's own
        // inventory.
        if (clicked == null || (e.getRawSlot() >= SPACES && e.getRawSlot() < gui.get(1).getSize()) || LadderUtil.refuseEdit(player, ladder)) return;
        // Cutting the contents to SPACES drops the bottom row, so the back icon is never stored as
        // loot.
        ItemStack[] loot = Arrays.copyOf(gui.get(1).getContents(), SPACES);
        // A click in the top area targets that slot; a click in the player's inventory targets the
        // first empty loot slot, which is -1 when all 45 are filled, so the click is then dropped.
        int slot = e.getRawSlot() < SPACES ? e.getRawSlot() : Arrays.asList(loot).indexOf(null);
        if (slot < 0) return;
        // The item is cloned so the stored loot does not share the stack held in the player's
        // inventory.
        loot[slot] = e.getRawSlot() < SPACES ? null : clicked.clone();
        // When every slot is empty, null is stored, which update reads back as no loot.
        ladder.setSkyWarsLoot(LadderUtil.isEmpty(loot) ? null : ItemSerializationUtil.itemStackArrayToBase64(loot));
        LadderManager.getInstance().save(ladder);
        update();
    }
}
