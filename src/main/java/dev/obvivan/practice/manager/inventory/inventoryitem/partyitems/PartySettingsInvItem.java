/*
 * Builds a party hotbar item from the "PARTY-SETTINGS" config entry. A click checks that the
 * player has a party and leads it before opening that party's settings GUI.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.partyitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.party.Party;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * {@link InvItem} to open party settings gui for party leader.
 */
public class PartySettingsInvItem extends InvItem {

    public PartySettingsInvItem() {
        super(PracticeConfig.inventories().getParty().getNormal().get("PARTY-SETTINGS"));
    }

    @Override
    public void handleClickEvent(Player player) {
        Party party = PartyManager.getInstance().getParty(player);
        if (party == null) return;

        if (!party.getLeader().equals(player)) {
            Common.sendMmMessage(player, PracticeConfig.language().getParty().getNotLeader());
            return;
        }
        // The settings GUI belongs to the party object itself, not to the GUI manager, so each
        // party opens its own instance.
        party.getPartySettingsGui().open(player);
    }
}
