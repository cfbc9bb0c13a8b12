/*
 * Builds a hotbar item, from the "RANDOM" entry of the lobby spectator config, for spectators in
 * the lobby. A click asks the spectator manager to pick a match to watch.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.lobby;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.spectator.SpectatorManager;

import org.bukkit.entity.Player;

/**
 * {@link InvItem} for spectator while in lobby. Spectates a random match.
 */
public class RandomMatchInvItem extends InvItem {

    public RandomMatchInvItem() {
        super(PracticeConfig.inventories().getSpectator().getLobby().getNormal().get("RANDOM"));
    }

    @Override
    public void handleClickEvent(Player player) {
        // This is a static call, unlike the menu item's call through the manager instance.
        SpectatorManager.spectateRandomMatchItemUse(player);
    }
}
