/*
 * Base for clickable hotbar items. Each holds a fixed stack and slot, built directly or from a
 * layout entry, and each subclass supplies the click action.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.inventory.InventoryLayout;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.GuiItem;

import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Getter
public abstract class InvItem {
    private final ItemStack item;
    private final int slot;

    public InvItem(ItemStack item, int slot) {
        this.item = item;
        this.slot = slot;
    }

    protected InvItem(InventoryLayout.InventoryItem item) {
        // A null entry or a missing slot gives slot 0, not the -1 that inventories skip. A missing
        // item config gives a default GuiItem's stack.
        this(getItemStack(item != null ? item.getItem() : null), item != null && item.getSlot() != null ? item.getSlot() : 0);
    }

    public abstract void handleClickEvent(Player player);

    private static ItemStack getItemStack(ItemConfig item) {
        GuiItem gi = item != null ? BackendUtil.getGuiItem(item) : new GuiItem();
        return gi.get();
    }
}
