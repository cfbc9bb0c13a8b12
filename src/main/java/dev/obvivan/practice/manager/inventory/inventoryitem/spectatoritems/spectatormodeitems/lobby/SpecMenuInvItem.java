/*
 * Builds a hotbar item, from the "MENU" entry of the lobby spectator config, for spectators in the
 * lobby. A click opens the spectator menu.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.lobby;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.spectator.SpectatorManager;

import org.bukkit.entity.Player;

/**
 * {@link InvItem} for spectator while in lobby. Open spectator menu.
 */
public class SpecMenuInvItem extends InvItem {

    public SpecMenuInvItem() {
        super(PracticeConfig.inventories().getSpectator().getLobby().getNormal().get("MENU"));
    }

    @Override
    public void handleClickEvent(Player player) {
        // Goes through the manager instance, which handles the menu for this player.
        SpectatorManager.getInstance().spectateMenuUse(player);
    }
}
