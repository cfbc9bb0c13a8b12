package dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.lobby;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;

import org.bukkit.entity.Player;

/**
 * Lobby spectator item: the lobby hotbar back.
 */
public class DisableSpectateModeInvItem extends InvItem {

    public DisableSpectateModeInvItem() {
        super(PracticeConfig.inventories().getSpectator().getLobby().getNormal().get("DISABLE"));
    }

    @Override
    public void handleClickEvent(Player player) {
        InventoryManager.getInstance().setLobbyInventory(player);
    }
}
