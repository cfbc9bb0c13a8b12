package dev.obvivan.practice.manager.inventory.inventoryitem.queueitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.events.BaseEvent;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;

import org.bukkit.entity.Player;

/**
 * {@link InvItem} to leave the event the player waits in.
 */
public class EventQueueLeaveInvItem extends InvItem {

    public EventQueueLeaveInvItem() {
        super(PracticeConfig.inventories().getQueue().getEvent().getNormal().get("LEAVE-EVENT-QUEUE"));
    }

    @Override
    public void handleClickEvent(Player player) {
        BaseEvent event = EventManager.getInstance().getEventByPlayer(player);
        if (event != null) event.leave(player, false);
    }
}
