/*
 * Builds the hotbar for a player in a party. The constructor registers six party items under
 * InventoryType.PARTY, and set copies each item that has a slot into the player's inventory.
 */
package dev.obvivan.practice.manager.inventory.inventories;

import dev.obvivan.practice.manager.inventory.Inventory;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.partyitems.KitEditorInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.partyitems.LeavePartyInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.partyitems.OtherPartiesInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.partyitems.PartyGameInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.partyitems.PartyInfoInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.partyitems.PartySettingsInvItem;

import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class PartyInventory extends Inventory {
    public PartyInventory() {
        super(InventoryType.PARTY);

        // Items are written in this order, so if two share a slot, the one added later wins when
        // set runs.
        this.invItems.add(new KitEditorInvItem());
        this.invItems.add(new LeavePartyInvItem());
        this.invItems.add(new OtherPartiesInvItem());
        this.invItems.add(new PartyGameInvItem());
        this.invItems.add(new PartyInfoInvItem());
        this.invItems.add(new PartySettingsInvItem());
    }

    @Override
    protected void set(Player player) {
        PlayerInventory pi = player.getInventory();

        for (InvItem invItem : invItems) {
            int slot = invItem.getSlot();
            // A slot of -1 marks an item with no configured place, so it is not written.
            if (slot == -1) continue;
            // The stored stack is passed as is, with no clone and no placeholder replacement,
            // unlike the event queue inventory.
            pi.setItem(slot, invItem.getItem());
        }
    }
}
