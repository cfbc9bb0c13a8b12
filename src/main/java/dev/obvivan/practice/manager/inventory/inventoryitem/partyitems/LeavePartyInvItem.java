package dev.obvivan.practice.manager.inventory.inventoryitem.partyitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.party.PartyManager;

import org.bukkit.entity.Player;

/**
 * {@link InvItem} to leave the party (the leader disbands it).
 */
public class LeavePartyInvItem extends InvItem {

    public LeavePartyInvItem() {
        super(PracticeConfig.inventories().getParty().getNormal().get("LEAVE-PARTY"));
    }

    @Override
    public void handleClickEvent(Player player) {
        PartyManager.getInstance().leaveParty(player, false);
    }
}
