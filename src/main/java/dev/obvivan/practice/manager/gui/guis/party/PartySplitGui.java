/*
 * Lets a party leader sort members into blue, red, spectator or none, then start a split match.
 * teams holds each member's choice, and slots maps the top inventory's raw slots to the member
 * head drawn there; update rebuilds both from the party's current members on every change. A click
 * on a head sets that member's team, and the random button deals every member alternately to blue
 * and red. The start button hands the two team lists to a ladder selector, whose callback starts
 * the match through PartyManager.
 */
package dev.obvivan.practice.manager.gui.guis.party;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Party.PartySplit;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.match.enums.MatchType;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.party.Party;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.ItemCreateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * A party's split (guis.yml PARTY.PARTY-SPLIT): each member's team (left blue, right red, shift-left
 * spectator, shift-right none), a random split, and the start, which asks for the ladder. Members
 * outside both teams spectate the match.
 */
public class PartySplitGui extends Gui {
    private static final int BACK = 45;
    private static final int RANDOM = 48;
    private static final int START = 50;

    private final Party party;
    /**
     * Member to PLAYER-ITEM key: UNASSIGNED, BLUE, RED or SPECTATOR.
     */
    private final Map<Player, String> teams = new HashMap<>();
    /**
     * Raw slot to the member whose head is drawn there; rebuilt by every update, so a click always
     * resolves to the member currently shown.
     */
    private final Map<Integer, Player> slots = new HashMap<>();

    public PartySplitGui(Party party) {
        super(GuiType.Party_Split);
        this.party = party;
        gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getParty().getPartySplit().getTitle(), 6));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        PartySplit.Icons icons = PracticeConfig.guis().getGuis().getParty().getPartySplit().getIcons();
        Inventory inventory = gui.get(1);
        // Clearing first removes the heads of members who left; slots is cleared with it, so stale
        // slots map to no one.
        inventory.clear();
        slots.clear();
        // Drops the choices of players no longer in the party, so a member who leaves and rejoins
        // starts as UNASSIGNED.
        teams.keySet().retainAll(party.getMembers());
        // Heads fill slots 0 to 44 in member order; members past the 45th get no head and cannot
        // be clicked.
        for (int i = 0; i < party.getMembers().size() && i < BACK; i++) {
            Player member = party.getMembers().get(i);
            inventory.setItem(i, new GuiItem(ItemCreateUtil.getPlayerHead(member)).setName(icons.getPlayerItem().get(team(member)).getName())
                    .setLore(icons.getPlayerItem().get(team(member)).getLore()).replace("%player%", member.getName()).get());
            slots.put(i, member);
        }
        // The bottom row from slot 45 on is filler, and the three buttons then overwrite their
        // slots.
        for (int i = BACK; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(icons.getFillerItem()).get());
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackToSelector()).get());
        inventory.setItem(RANDOM, BackendUtil.getGuiItem(icons.getRandomSplit()).get());
        inventory.setItem(START, BackendUtil.getGuiItem(icons.getStartMatch()).get());
        updatePlayers();
    }

    private String team(Player member) {
        return teams.getOrDefault(member, "UNASSIGNED");
    }

    private List<Player> members(String team) {
        return party.getMembers().stream().filter(member -> team(member).equals(team)).toList();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        Player member = slots.get(e.getRawSlot());
        if (member != null) {
            // Any click kind not listed, a plain left click included, puts the member in BLUE.
            teams.put(member, switch (e.getClick()) {
                case RIGHT -> "RED";
                case SHIFT_LEFT -> "SPECTATOR";
                case SHIFT_RIGHT -> "UNASSIGNED";
                default -> "BLUE";
            });
            update();
        } else if (e.getRawSlot() == RANDOM) {
            List<Player> shuffled = new ArrayList<>(party.getMembers());
            Collections.shuffle(shuffled);
            // Even positions go blue and odd ones red, so every member, spectators included, is
            // reassigned; 5 members give 3 blue and 2 red.
            for (int i = 0; i < shuffled.size(); i++) teams.put(shuffled.get(i), i % 2 == 0 ? "BLUE" : "RED");
            update();
        } else if (e.getRawSlot() == BACK) {
            GuiManager.getInstance().searchGui(GuiType.Party_Events).open(player);
        } else if (e.getRawSlot() == START) {
            // A split match needs at least one player on each side; spectators and unassigned
            // members don't count.
            if (members("BLUE").isEmpty() || members("RED").isEmpty()) {
                Common.sendMmMessage(player, PracticeConfig.language().getParty().getPartySplit().getBothTeamsNeeded());
                return;
            }
            // The team lists are read inside the callback, so they reflect the choices at the
            // moment a ladder is picked, not at the start click.
            new PartyLadderSelectorGui(MatchType.PARTY_SPLIT, (leader, ladder) -> PartyManager.getInstance().startMatch(leader, MatchType.PARTY_SPLIT,
                    ladder, List.of(party), List.of(members("BLUE"), members("RED")))).open(player);
        }
    }
}
