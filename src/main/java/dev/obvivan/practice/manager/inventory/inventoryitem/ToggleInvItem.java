/*
 * Subclasses decide per player whether the item is placed. refresh() places the player's current
 * layout again by type, which reruns set() so each toggle is checked once more. refresh() does
 * nothing for a player who holds no layout.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem;

import dev.obvivan.practice.config.inventory.InventoryLayout;
import dev.obvivan.practice.manager.inventory.InventoryManager;

import org.bukkit.entity.Player;

/**
 * One of a pair of items sharing a slot (an ON and an OFF entry): placed only while its state holds,
 * and the layout is placed again after a click so the other one shows.
 */
public abstract class ToggleInvItem extends InvItem {

    protected ToggleInvItem(InventoryLayout.InventoryItem item) {
        super(item);
    }

    public abstract boolean isShown(Player player);

    public static void refresh(Player player) {
        InventoryManager manager = InventoryManager.getInstance();
        if (manager.getInventory(player) != null) manager.setInventory(player, manager.getInventory(player).getType());
    }
}
