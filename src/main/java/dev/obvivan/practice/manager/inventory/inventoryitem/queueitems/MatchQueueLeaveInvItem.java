/*
 * Builds a queue hotbar item from the "LEAVE-MATCH-QUEUE" entry of the match queue config, whose
 * click removes the player from the queue.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.queueitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.queue.QueueManager;

import org.bukkit.entity.Player;

/**
 * {@link InvItem} to leave the match queue.
 */
public class MatchQueueLeaveInvItem extends InvItem {

    public MatchQueueLeaveInvItem() {
        super(PracticeConfig.inventories().getQueue().getMatch().getNormal().get("LEAVE-MATCH-QUEUE"));
    }

    @Override
    public void handleClickEvent(Player player) {
        // The queue manager does all of the work, so this item makes no checks of its own.
        QueueManager.getInstance().leaveQueue(player);
    }
}
