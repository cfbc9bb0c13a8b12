/*
 * Lets a player pick how many of the item in one kit place the kit holds. The item is read from
 * main at position on every update and click, and it is shown at each preset amount it can stack
 * to. A chosen amount is written back to main as a changed clone, and then main is reopened. The
 * custom button asks for a number in chat and applies it the same way.
 */
package dev.obvivan.practice.manager.gui.guis.playercustom;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.manager.playerkit.StaticItems;
import dev.obvivan.practice.util.InventoryUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The amount of a kit place's item (playerkit.yml ITEMS.CHANGE-COUNT-GUI): the item at the usual
 * amounts up to its stack size, and a custom amount typed in chat (CUSTOM-COUNT-GUI).
 */
public class CustomKitAmountGui extends Gui {

    /**
     * Preset amounts laid out from slot FIRST in order; only those not above the item's stack size
     * are shown or accepted.
     */
    private static final int[] AMOUNTS = {1, 2, 4, 8, 16, 32, 64};
    private static final int FIRST = 10;
    private static final int BACK = 18;
    private static final int CUSTOM = 26;

    private final CustomKitMainGui main;
    private final int position;

    public CustomKitAmountGui(CustomKitMainGui main, int position) {
        super(GuiType.PlayerCustom_ChangeAmount);
        this.main = main;
        this.position = position;
        this.gui.put(1, InventoryUtil.createInventory(StaticItems.changeAmountTitle(), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        ItemStack item = main.get(position);
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(PracticeConfig.guis().getGeneralFillerItem()).get());
        // Stops at the first amount above the stack size; an item that stacks to 16 shows 1, 2, 4,
        // 8 and 16 in slots 10 to 14.
        for (int i = 0; i < AMOUNTS.length && AMOUNTS[i] <= item.getMaxStackSize(); i++) {
            ItemStack shown = item.clone();
            shown.setAmount(AMOUNTS[i]);
            inventory.setItem(FIRST + i, shown);
        }
        inventory.setItem(BACK, StaticItems.changeAmountBackIcon());
        inventory.setItem(CUSTOM, StaticItems.changeCustomAmountIcon());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        ItemStack item = main.get(position);
        // Slot 13 gives index 3 and amount 8; slots left of FIRST give a negative index and match
        // nothing.
        int index = e.getRawSlot() - FIRST;
        if (e.getRawSlot() == BACK) {
            main.reopen(player);
        } else if (e.getRawSlot() == CUSTOM) {
            int max = item.getMaxStackSize();
            // The chat prompt shows the stack size through %max%; main reopens whatever the
            // answer, but the amount changes only when number returns more than 0.
            PlayerKitManager.getInstance().askInput(player, StaticItems.changeCustomAmountTitle().replace("%max%", String.valueOf(max)), text -> {
                int amount = PlayerKitManager.number(text, max);
                if (amount > 0) setAmount(item, amount);
                main.reopen(player);
            });
        } else if (index >= 0 && index < AMOUNTS.length && AMOUNTS[index] <= item.getMaxStackSize()) {
            // Uses the same stack-size check as update, so only a slot the item could show is
            // accepted.
            setAmount(item, AMOUNTS[index]);
            main.reopen(player);
        }
    }

    private void setAmount(ItemStack item, int amount) {
        // A clone is changed so that the stack main holds is replaced through set rather than
        // altered in place.
        ItemStack changed = item.clone();
        changed.setAmount(amount);
        main.set(position, changed);
    }
}
