/*
 * Builds a hotbar item, from the "MENU" entry of the match spectator config, for spectators in a
 * match. A click opens the spectator menu.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.match;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.spectator.SpectatorManager;

import org.bukkit.entity.Player;

/**
 * {@link InvItem} for spectator while in a match. Open spectator menu.
 */
public class SpecMenuInvItem extends InvItem {

    public SpecMenuInvItem() {
        super(PracticeConfig.inventories().getSpectator().getMatch().getNormal().get("MENU"));
    }

    @Override
    public void handleClickEvent(Player player) {
        // Same manager call as the lobby variant; only the config entry differs.
        SpectatorManager.getInstance().spectateMenuUse(player);
    }
}
