/*
 * Builds a party hotbar item from the "OTHER-PARTIES" entry of the party inventory config. A click
 * finds the player's party, turns away anyone who is not its leader, and otherwise opens the
 * other-parties GUI.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.partyitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.party.Party;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * {@link InvItem} to open a gui with the other parties, for the party leader.
 */
public class OtherPartiesInvItem extends InvItem {

    public OtherPartiesInvItem() {
        super(PracticeConfig.inventories().getParty().getNormal().get("OTHER-PARTIES"));
    }

    @Override
    public void handleClickEvent(Player player) {
        Party party = PartyManager.getInstance().getParty(player);
        // A player with no party gets no message; the click just does nothing.
        if (party == null) return;

        if (!party.getLeader().equals(player)) {
            Common.sendMmMessage(player, PracticeConfig.language().getParty().getNotLeader());
            return;
        }
        // The GUI is looked up by type from the GUI manager on each click.
        GuiManager.getInstance().searchGui(GuiType.Party_OtherParties).open(player);
    }
}
