/*
 * Lobby item built from the "PARTY-JOIN" layout entry; a click opens the public parties menu.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

public class PartyJoinInvItem extends InvItem {
    public PartyJoinInvItem() {
        super(PracticeConfig.inventories().getLobbyBasic().getNormal().get("PARTY-JOIN"));
    }

    @Override
    public void handleClickEvent(Player player) {
        // Checked before the GUI is opened, so when no public party is joinable the player gets
        // the configured language message and no menu opens.
        if (!PartyManager.getInstance().hasJoinablePublicParty()) {
            Common.sendMmMessage(player, PracticeConfig.language().getParty().getNoJoinableParty());
            return;
        }
        GuiManager.getInstance().searchGui(GuiType.Party_PublicParties).open(player);
    }
}
