/*
 * Builds its item from the ENABLE-SPECTATE-MODE entry of the LOBBY-BASIC items. A click switches
 * the player to the SPECTATOR_LOBBY layout only when the spectator-mode setting is on. Otherwise
 * the click does nothing and sends no message.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.Inventory.InventoryType;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;

import org.bukkit.entity.Player;

/**
 * Lobby item: the lobby spectator hotbar (SPECTATOR.LOBBY), unless SPECTATOR-SETTINGS.SPECTATOR-MODE
 * is off.
 */
public class EnableSpectateModeInvItem extends InvItem {

    public EnableSpectateModeInvItem() {
        super(PracticeConfig.inventories().getLobbyBasic().getNormal().get("ENABLE-SPECTATE-MODE"));
    }

    @Override
    public void handleClickEvent(Player player) {
        if (PracticeConfig.settings().getSpectatorSettings().isSpectatorMode()) InventoryManager.getInstance().setInventory(player, InventoryType.SPECTATOR_LOBBY);
    }
}
