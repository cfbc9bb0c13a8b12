/*
 * Lobby item built from the "STAFF-MODE" layout entry. A click first swaps in the staff-mode
 * inventory, then toggles staff visibility. Both steps run on every click, with no check of the
 * player's current state.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.util.entityhider.PlayerHider;

import org.bukkit.entity.Player;

public class StaffMode extends InvItem {
    public StaffMode() {
        super(PracticeConfig.inventories().getLobbyBasic().getNormal().get("STAFF-MODE"));
    }

    @Override
    public void handleClickEvent(Player player) {
        InventoryManager.getInstance().setStaffModeInventory(player);
        PlayerHider.getInstance().toggleStaffVisibility(player);
    }
}
