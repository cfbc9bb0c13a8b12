/*
 * Lists every party through PagedGui and sends a party duel request from the clicker's own party
 * to the clicked one. PagedGui supplies the paging and layout. This class supplies only the title,
 * the three button-row icons, the entries, each party's icon and the click action.
 */
package dev.obvivan.practice.manager.gui.guis.party;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Party.OtherParties;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.arena.PagedGui;
import dev.obvivan.practice.manager.party.Party;
import dev.obvivan.practice.manager.party.PartyManager;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Every party (guis.yml PARTY.OTHER-PARTIES); a leader's click asks that party for a party match.
 */
public class OtherPartiesGui extends PagedGui<Party> {

    public OtherPartiesGui() {
        super(GuiType.Party_OtherParties);
        build();
    }

    private static OtherParties config() {
        return PracticeConfig.guis().getGuis().getParty().getOtherParties();
    }

    @Override
    protected String title() {
        return config().getTitle();
    }

    @Override
    protected ItemConfig[] buttons() {
        ItemConfig filler = config().getIcons().getFillerItem();
        // Each of the three button positions shows this filler instead of a paging or custom icon.
        return new ItemConfig[] {filler, filler, filler};
    }

    @Override
    protected List<Party> entries() {
        return PartyManager.getInstance().getParties();
    }

    @Override
    protected ItemStack icon(Party party) {
        OtherParties.Icons.PartyItem item = config().getIcons().getPartyItem();
        return party.getIcon(item.getName(), item.getLore().getLore(), item.getLore().getMemberFormat());
    }

    @Override
    protected void click(Player player, Party target, InventoryClickEvent e) {
        Party party = PartyManager.getInstance().getParty(player);
        // A clicker without a party is ignored; everything else is decided by sendDuelRequest.
        if (party != null) PartyManager.getInstance().sendDuelRequest(player, party, target);
    }

    /**
     * Has no effect on this screen.
     */
    @Override
    protected void back(Player player) {
    }
}
