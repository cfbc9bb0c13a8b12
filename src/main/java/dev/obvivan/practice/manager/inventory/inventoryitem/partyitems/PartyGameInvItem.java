/*
 * Builds a party hotbar item from the "HOST-PARTY-GAME" entry of the party inventory config. A
 * click passes three checks in order (has a party, is its leader, has enough members) before
 * opening the party events menu.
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
 * {@link InvItem} to open the menu where the party leader can select a party game/event.
 */
public class PartyGameInvItem extends InvItem {

    public PartyGameInvItem() {
        super(PracticeConfig.inventories().getParty().getNormal().get("HOST-PARTY-GAME"));
    }

    @Override
    public void handleClickEvent(Player player) {
        Party party = PartyManager.getInstance().getParty(player);
        if (party == null) return;

        // Only the leader may host a game, so other members get the not-leader message.
        if (!party.getLeader().equals(player)) {
            Common.sendMmMessage(player, PracticeConfig.language().getParty().getNotLeader());
            return;
        }
        // Parties with fewer than two members are refused. For example, a leader alone in the
        // party has a size of 1 and gets the not-enough-players message.
        if (party.getMembers().size() < 2) {
            Common.sendMmMessage(player, PracticeConfig.language().getParty().getNotEnoughPlayerForGame());
            return;
        }
        GuiManager.getInstance().searchGui(GuiType.Party_Events).open(player);
    }
}
