/*
 * The duel-queue layout holds a single leave item. set() places every item with a slot other than
 * -1, EXTRA items included, and setInventory then places those EXTRA items again in the same
 * slots.
 */
package dev.obvivan.practice.manager.inventory.inventories;

import dev.obvivan.practice.manager.inventory.Inventory;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.queueitems.MatchQueueLeaveInvItem;

import org.bukkit.entity.Player;

/**
 * The hotbar while waiting in a duel queue (inventories.yml QUEUE.MATCH).
 */
public class QueueInventory extends Inventory {
    public QueueInventory() {
        super(InventoryType.MATCH_QUEUE);
        this.invItems.add(new MatchQueueLeaveInvItem());
    }

    @Override
    protected void set(Player player) {
        for (InvItem invItem : invItems) {
            if (invItem.getSlot() != -1) player.getInventory().setItem(invItem.getSlot(), invItem.getItem());
        }
    }
}
