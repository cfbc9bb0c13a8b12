/*
 * Lobby item built from the "PARTY-CREATE" layout entry; a click asks the party manager to create
 * a party for the player, with no checks made here.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.party.PartyManager;

import org.bukkit.entity.Player;

public class PartyCreateInvItem extends InvItem {
    public PartyCreateInvItem() {
        super(PracticeConfig.inventories().getLobbyBasic().getNormal().get("PARTY-CREATE"));
    }

    @Override
    public void handleClickEvent(Player player) {
        PartyManager.getInstance().createParty(player);
    }
}
