/*
 * Gives a player in an event queue a hotbar holding only the leave item, with its display name
 * naming the event they are queued for. The constructor registers that item under
 * InventoryType.EVENT_QUEUE. Later, set walks the registered items, skips the others, and writes a
 * per-player copy into the player's inventory.
 */
package dev.obvivan.practice.manager.inventory.inventories;

import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.interfaces.Event;
import dev.obvivan.practice.manager.inventory.Inventory;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.queueitems.EventQueueLeaveInvItem;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.StringUtil;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class EventQueueInventory extends Inventory {
    @Override
    protected void set(Player player) {
        PlayerInventory pi = player.getInventory();

        for (InvItem invItem : invItems) {
            int slot = invItem.getSlot();
            // A slot of -1 means the item has no place. The type check limits output to the leave
            // item even if more items are registered.
            if (slot == -1 || !(invItem instanceof EventQueueLeaveInvItem)) continue;
            Event event = EventManager.getInstance().getEventByPlayer(player);
            // If the player is in no event, the item is left out rather than shown with the
            // placeholder unreplaced.
            if (event == null) continue;
            // The clone keeps the per-player name from altering the template stack held by the
            // item.
            ItemStack item = invItem.getItem().clone();
            ItemMeta meta = item.getItemMeta();
            if (meta != null) {
                String name = Common.getItemDisplayName(meta);
                // For example, the name "Leave %event%" becomes "Leave " plus the event type's
                // name before StringUtil.cc and component conversion run.
                meta.displayName(Common.legacyToComponent(StringUtil.cc(name.replace("%event%", event.getType().getName()))));
                item.setItemMeta(meta);
            }
            pi.setItem(slot, item);
        }
    }

    public EventQueueInventory() {
        super(InventoryType.EVENT_QUEUE);
        invItems.add(new EventQueueLeaveInvItem());
    }
}
