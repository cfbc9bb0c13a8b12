/*
 * Shows the matches that pass canDisplay in pages of 45 slots and lets a staff click spectate or
 * end one. update() rebuilds every page from the live match list, reusing each page's existing
 * inventory, and records which match sits in which slot of which page. handleClickEvent finds the
 * clicked match through that record, using the page the player has open from inGuiPlayers. Ending
 * a match, or clicking one that has already ended, calls update() again so the pages follow the
 * live list. The constructor runs build(), which only calls update().
 */
package dev.obvivan.practice.manager.gui.setup.server;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Setup;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.PageUtil;
import dev.obvivan.practice.util.cooldown.CooldownObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The live matches (guis.yml SETUP.SERVER.MATCHES), 45 a page: a left click spectates a match, a
 * right click ends it.
 */
public class ServerMatchesGui extends Gui {
    /**
     * Slots 0 to 44 of the six-row inventory hold matches. BACK equals SPACES, so the back icon
     * takes the first slot after the match area. LEFT, REFRESH and RIGHT fill slots 48 to 50 of
     * the bottom row.
     */
    private static final int SPACES = 45, BACK = 45, LEFT = 48, REFRESH = 49, RIGHT = 50;
    /**
     * Maps a page number to its slot-to-match map. Its keys stay within 0 to 44, so a click on a
     * control slot never finds a match in it.
     */
    private final Map<Integer, Map<Integer, Match>> pageSlots = new HashMap<>();

    public ServerMatchesGui() {
        super(GuiType.Server_Matches);
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Setup.Server.Matches config = PracticeConfig.guis().getGuis().getSetup().getServer().getMatches();
        Setup.Server.Matches.Icons icons = config.getIcons();
        // Only displayable matches are listed, and their order in this list sets their page and
        // slot.
        List<Match> matches = MatchManager.getInstance().getMatches().stream().filter(Match::canDisplay).toList();
        int maxPage = PageUtil.getMaxPage(matches.size(), SPACES);
        Map<Integer, Inventory> newGui = new HashMap<>();
        Map<Integer, Map<Integer, Match>> newPageSlots = new HashMap<>();
        for (int page = 1; page <= maxPage; page++) {
            // An existing page inventory is cleared and filled again instead of replaced, so
            // players already viewing it see the new contents. Only a missing page is created,
            // with %page% in the configured title set to the page number.
            Inventory inventory = gui.get(page);
            if (inventory != null) inventory.clear();
            else inventory = InventoryUtil.createInventory(config.getTitle().replace("%page%", String.valueOf(page)), 6);
            Map<Integer, Match> slots = new HashMap<>();
            // Page p covers list indices (p-1)*45 up to the smaller of p*45 and the list size. For
            // example, with 100 matches page 3 takes indices 90 to 99 and puts them in slots 0 to
            // 9 through i % 45.
            for (int i = (page - 1) * SPACES; i < Math.min(page * SPACES, matches.size()); i++) {
                Match match = matches.get(i);
                inventory.setItem(i % SPACES, icon(match, icons.getMatchIcon()).get());
                slots.put(i % SPACES, match);
            }
            inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackTo()).get());
            // The left arrow appears only from page 2 on, and its %page% shows the page it leads
            // to.
            if (page > 1) inventory.setItem(LEFT, BackendUtil.getGuiItem(icons.getGoPageLeft()).replace("%page%", String.valueOf(page - 1)).get());
            inventory.setItem(REFRESH, BackendUtil.getGuiItem(icons.getRefresh()).get());
            // The right arrow appears only before the last page, and it points to page + 1.
            if (page < maxPage) inventory.setItem(RIGHT, BackendUtil.getGuiItem(icons.getGoPageRight()).replace("%page%", String.valueOf(page + 1)).get());
            newGui.put(page, inventory);
            newPageSlots.put(page, slots);
        }
        updatePages(newGui, pageSlots, newPageSlots);
    }

    /**
     * Builds a match icon from the material of the ladder's icon. The name and lore come from
     * config, with placeholders filled from the match: its type, id, the weight class from its
     * ranked flag, ladder, arena, the current round's duration in seconds and its spectator count.
     */
    private static GuiItem icon(Match match, Setup.Server.Matches.Icons.MatchIcon icon) {
        return new GuiItem(new ItemStack(match.getLadder().getIcon().getType())).setName(icon.getName()).setLore(icon.getLore())
                .replace("%matchType%", match.getType().getName()).replace("%matchId%", match.getMatchId())
                .replace("%weightClass%", Match.getWeightClassName(match.isRanked())).replace("%ladder%", match.getLadderDisplayName())
                .replace("%arena%", match.getArenaName()).replace("%roundDuration%", String.valueOf(match.getCurrentRound().getDurationSeconds()))
                .replace("%spectators%", String.valueOf(match.getSpectators().size()));
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        // Every click is cancelled, so no icon can be taken from the menu.
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // Players with no entry are treated as viewing page 1.
        int page = inGuiPlayers.getOrDefault(player, 1);
        // The match is looked up before the switch. It is null for control slots, for empty slots
        // and for pages with no slot map.
        Match match = pageSlots.getOrDefault(page, Map.of()).get(e.getRawSlot());
        switch (e.getRawSlot()) {
            case BACK -> GuiManager.getInstance().searchGui(GuiType.Server_Hub).open(player);
            case LEFT -> open(player, page - 1);
            case RIGHT -> open(player, page + 1);
            case REFRESH -> {
                // The page is rebuilt only when waitBefore returns false for the shared refresh
                // cooldown. The same ServerHubGui cooldown constant applies here.
                if (!ServerHubGui.waitBefore(player, CooldownObject.SERVER_SETUP_MATCH_REFRESH, ServerHubGui.REFRESH_COOLDOWN)) update();
            }
            default -> {
                if (match == null) return;
                // The match may have ended after the page was built. The player is told so, and
                // the pages are rebuilt without it.
                if (!match.canDisplay()) {
                    Common.sendMmMessage(player, ServerHubGui.language().getMatchAlreadyEnded());
                    update();
                } else if (e.isRightClick()) {
                    // Right click: the match's players are messaged first, then the match is
                    // ended. After that the clicker gets a message with the match id, and the
                    // pages are rebuilt.
                    match.sendMessage(ServerHubGui.language().getMatchEnded(), true);
                    match.endMatch();
                    Common.sendMmMessage(player, ServerHubGui.language().getPlayerEndedMatch().replace("%matchId%", match.getMatchId()));
                    update();
                } else {
                    // Left click adds the player as a spectator. The last argument is false only
                    // when the player's profile is in staff mode.
                    match.addSpectator(player, null, true, !ProfileManager.getInstance().getProfile(player).isStaffMode());
                }
            }
        }
    }
}
