/*
 * Lists every public party as a page entry and joins the clicker to the chosen one, with the
 * paging itself supplied by PagedGui through the overridden hooks. entries filters PartyManager's
 * parties on every call, so the list reflects the parties' state at that moment.
 */
package dev.obvivan.practice.manager.gui.guis.party;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Party.PublicParties;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.arena.PagedGui;
import dev.obvivan.practice.manager.party.Party;
import dev.obvivan.practice.manager.party.PartyManager;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The public parties (guis.yml PARTY.PUBLIC-PARTIES); a click joins one.
 */
public class PublicPartiesGui extends PagedGui<Party> {

    public PublicPartiesGui() {
        super(GuiType.Party_PublicParties);
        build();
    }

    private static PublicParties config() {
        return PracticeConfig.guis().getGuis().getParty().getPublicParties();
    }

    @Override
    protected String title() {
        return config().getTitle();
    }

    @Override
    protected ItemConfig[] buttons() {
        PublicParties.Icons icons = config().getIcons();
        // Three buttons in this order: page left, filler, page right.
        return new ItemConfig[] {icons.getPageLeft(), icons.getFillerItem(), icons.getPageRight()};
    }

    @Override
    protected List<Party> entries() {
        return PartyManager.getInstance().getParties().stream().filter(Party::isPublicParty).toList();
    }

    @Override
    protected ItemStack icon(Party party) {
        PublicParties.Icons.PartyItem item = config().getIcons().getPartyItem();
        // The party builds its own icon from the configured name, the lore lines and the
        // per-member format.
        return party.getIcon(item.getName(), item.getLore().getLore(), item.getLore().getMemberFormat());
    }

    @Override
    protected void click(Player player, Party party, InventoryClickEvent e) {
        // No check is made here; the player and party go straight to PartyManager.joinParty.
        PartyManager.getInstance().joinParty(player, party);
    }

    /**
     * Back is left empty, so the back action keeps the player where they are.
     */
    @Override
    protected void back(Player player) {
    }
}
