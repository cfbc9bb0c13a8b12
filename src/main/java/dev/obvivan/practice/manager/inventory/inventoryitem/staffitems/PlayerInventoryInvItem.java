package dev.obvivan.practice.manager.inventory.inventoryitem.staffitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;

import org.bukkit.entity.Player;

/**
 * Staff item PLAYER-INVENTORY: right-clicking a player with it opens their inventory
 * (SpectatorManager routes the click on the player); a click in the air does nothing.
 */
public class PlayerInventoryInvItem extends InvItem {

    public PlayerInventoryInvItem() {
        super(PracticeConfig.inventories().getStaffMode().getNormal().get("PLAYER-INVENTORY"));
    }

    @Override
    public void handleClickEvent(Player player) {
    }
}
