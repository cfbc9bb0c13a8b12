/*
 * Offers a party two games from fixed slots, with filler in every other slot. Split refreshes the
 * party's own split screen and opens it. FFA opens a ladder selector whose callback starts a party
 * FFA match. Clicks from players without a party are ignored.
 */
package dev.obvivan.practice.manager.gui.guis.party;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Party.PartyGames;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.match.enums.MatchType;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.party.Party;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * The party games (guis.yml PARTY.PARTY-GAMES): split opens the party's split screen, FFA asks
 * for the ladder and starts the match.
 */
public class PartyEventsGui extends Gui {
    private static final int SPLIT = 11;
    private static final int FFA = 15;

    public PartyEventsGui() {
        super(GuiType.Party_Events);
        gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getParty().getPartyGames().getTitle(), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        PartyGames.Icons icons = PracticeConfig.guis().getGuis().getParty().getPartyGames().getIcons();
        Inventory inventory = gui.get(1);
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(icons.getFillerItem()).get());
        inventory.setItem(SPLIT, BackendUtil.getGuiItem(icons.getPartySplit()).get());
        inventory.setItem(FFA, BackendUtil.getGuiItem(icons.getPartyFfa()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        Party party = PartyManager.getInstance().getParty(player);
        // The party is looked up at click time, so the FFA callback below uses the party the
        // player was in when they clicked.
        if (party == null) return;
        if (e.getRawSlot() == SPLIT) {
            // Refreshed before opening so it shows the party's current state.
            party.getSplitGui().update();
            party.getSplitGui().open(player);
        } else if (e.getRawSlot() == FFA) {
            // The whole party is the only party in the match, and each member becomes a one-player
            // team; e.g. three members give three singleton lists. The player who picks the ladder
            // is passed on as leader.
            new PartyLadderSelectorGui(MatchType.PARTY_FFA, (leader, ladder) -> PartyManager.getInstance().startMatch(leader, MatchType.PARTY_FFA,
                    ladder, List.of(party), party.getMembers().stream().map(List::of).toList())).open(player);
        }
    }
}
