/*
 * Shows staff one profile across several pages, all stored in the gui map. Key 1 is the main page,
 * built from the profile and the live target player: identity, online state, current game, party,
 * ranked ban, and buttons for statistics and refresh. Key 2 onward list every ladder, 45 per page,
 * with the target's stats. handleClickEvent uses inGuiPlayers to find the viewer's page. It can
 * reset one ladder's stats or all of them, saving the profile, and then calls update so every page
 * and viewer is redrawn. The target player is resolved once at construction, and clicks close the
 * view once that player is offline.
 */
package dev.obvivan.practice.manager.gui.guis;

import dev.obvivan.api.interfaces.Spectatable;
import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.events.BaseEvent;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.fight.ffa.game.Ffa;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileData;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.manager.profile.statistics.LadderStats;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.ItemCreateUtil;
import dev.obvivan.practice.util.PageUtil;
import dev.obvivan.practice.util.StringUtil;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * /practice info &lt;player&gt; (guis.yml PLAYER-INFORMATION): page 1 is the main page; the pages
 * after it list the player's ladder stats, a click resetting one ladder's or all of them.
 */
public class PlayerInfoGui extends Gui {

    /**
     * Formats epoch milliseconds as year-month-day hours:minutes in the server's default time
     * zone.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());
    /**
     * 45 is five rows of nine, which leaves the sixth row (slots 45 to 53) of a ladder page for
     * the control buttons.
     */
    private static final int LADDERS_PER_PAGE = 45;
    /**
     * Slots on the three-row main page; REFRESH at 26 is its last slot.
     */
    private static final int BASIC = 4, ONLINE = 11, GAME = 13, PARTY = 15, BAN = 20, STATISTICS = 22, REFRESH = 26;
    /**
     * Slots in the bottom row of the six-row ladder pages.
     */
    private static final int BACK = 45, PAGE_LEFT = 48, RESET_ALL = 49, PAGE_RIGHT = 50, LADDERS_REFRESH = 53;

    private final Profile profile;
    private final Player target;

    public PlayerInfoGui(Profile profile) {
        super(GuiType.Profile_Setup);
        this.profile = profile;
        // Resolved once; every live placeholder below reads this player object.
        this.target = profile.getPlayer().getPlayer();
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Guis.PlayerInformation config = PracticeConfig.guis().getGuis().getPlayerInformation();
        Guis.PlayerInformation.MainPage.Icons icons = config.getMainPage().getIcons();
        // The main page is created on the first update and reused after that, so the %player%
        // title is fixed when the page is created.
        Inventory main = gui.computeIfAbsent(1, page -> InventoryUtil.createInventory(config.getMainPage().getTitle().replace("%player%", target.getName()), 3));
        // Cleared first because the BAN icon is set only while a ban exists; without this, a
        // lifted ban would keep showing.
        main.clear();
        ProfileData.Join join = profile.getJoin();
        // When join data is missing, both dates go through time(null) and show "-"; a missing
        // division shows an empty string.
        main.setItem(BASIC, new GuiItem(ItemCreateUtil.getPlayerHead(target)).setName(icons.getBasicInfo().getName() + " " + icons.getBasicInfo().getOnlineStatus())
                .setLore(icons.getBasicInfo().getLore()).replace("%player%", target.getName()).replace("%uuid%", target.getUniqueId().toString())
                .replace("%first_played%", time(join != null ? join.getFirst() : null)).replace("%last_played%", time(join != null ? join.getLatest() : null))
                .replace("%unranked_left%", String.valueOf(profile.getUnrankedLeft())).replace("%ranked_left%", String.valueOf(profile.getRankedLeft()))
                .replace("%division_fullName%", profile.getStats().getDivision() != null ? profile.getStats().getDivision().getFullName() : "").get());
        // Health is rounded to one decimal place: 17.46 becomes round(174.6) / 10.0 = 17.5.
        main.setItem(ONLINE, BackendUtil.getGuiItem(icons.getOnlineInfo().getPlayerOnline()).replace("%world%", target.getWorld().getName())
                .replace("%gamemode%", target.getGameMode().name()).replace("%flying%", String.valueOf(target.getAllowFlight()))
                .replace("%tablist_name%", PlainTextComponentSerializer.plainText().serialize(target.playerListName()))
                .replace("%health%", String.valueOf(Math.round(target.getHealth() * 10) / 10.0)).replace("%food%", String.valueOf(target.getFoodLevel()))
                .replace("%hit_delay%", String.valueOf(target.getMaximumNoDamageTicks())).replace("%ping%", String.valueOf(target.getPing())).get());
        Guis.PlayerInformation.MainPage.Icons.OnlineInfo.Game game = icons.getOnlineInfo().getGame();
        // Statuses other than these four all show the nothing-icon.
        ItemConfig state = switch (profile.getStatus()) {
            case MATCH -> game.getInMatch();
            case EVENT -> game.getInEvent();
            case FFA -> game.getInFfa();
            case SPECTATE -> game.getSpectating();
            default -> game.getNothing();
        };
        main.setItem(GAME, BackendUtil.getGuiItem(state).get());
        main.setItem(PARTY, BackendUtil.getGuiItem(PartyManager.getInstance().getParty(target) != null
                ? icons.getParty().getInParty() : icons.getParty().getNotInParty()).get());
        ProfileData.RankedBan ban = profile.getRankedBan();
        // The ban icon appears only while a ban exists, and the BAN click checks the same before
        // running the unban command.
        if (ban != null) {
            main.setItem(BAN, BackendUtil.getGuiItem(icons.getRankedBan()).replace("%player%", target.getName()).replace("%banner%", ban.getBanner())
                    .replace("%reason%", ban.getReason()).replace("%time%", time(ban.getBannedAt())).get());
        }
        main.setItem(STATISTICS, BackendUtil.getGuiItem(icons.getStatistics()).get());
        main.setItem(REFRESH, BackendUtil.getGuiItem(icons.getRefresh()).get());
        // Ladder pages are rebuilt on every update, so added or removed ladders show up on the
        // next refresh.
        updateLadderPages(config.getLadderStats());
        updatePlayers();
    }

    private void updateLadderPages(Guis.PlayerInformation.LadderStats config) {
        Guis.PlayerInformation.LadderStats.Icons icons = config.getIcons();
        Guis.PlayerInformation.LadderStats.Icons.Ladder ladderIcons = icons.getLadder();
        List<NormalLadder> ladders = LadderManager.getInstance().getLadders();
        // There is at least one ladder page, even when no ladders exist.
        int pages = Math.max(1, PageUtil.getMaxPage(ladders.size(), LADDERS_PER_PAGE));
        // Ladder page p is stored under key p + 1, so when the ladder count shrinks, keys above
        // pages + 1 are dropped. Example: pages = 2 keeps keys 1, 2 and 3.
        gui.keySet().removeIf(page -> page > pages + 1);
        for (int page = 1; page <= pages; page++) {
            // Key 1 is the main page, so ladder page p is stored under p + 1; pages are six rows.
            Inventory inventory = gui.computeIfAbsent(page + 1, key -> InventoryUtil.createInventory(config.getTitle().replace("%player%", target.getName()), 6));
            inventory.clear();
            // Ladder index is (page - 1) * 45 + slot. Example: page 2, slot 3 gives ladder 48. The
            // loop stops early on the last page when the list runs out.
            for (int slot = 0; slot < LADDERS_PER_PAGE && (page - 1) * LADDERS_PER_PAGE + slot < ladders.size(); slot++) {
                NormalLadder ladder = ladders.get((page - 1) * LADDERS_PER_PAGE + slot);
                LadderStats stats = profile.getStats().getLadderStat(ladder);
                // Custom kits are keyed by ladder name; a ladder with none gets an empty map, so
                // both kit counts show 0.
                Map<String, ProfileData.CustomKit> kits = profile.getCustomKits().getOrDefault(ladder.getName(), Map.of());
                String name = ladder.isRanked() ? ladderIcons.getRankedLadderStats().getName() : ladderIcons.getUnrankedLadderStats().getName();
                List<String> lore = ladder.isRanked() ? ladderIcons.getRankedLadderStats().getLore() : ladderIcons.getUnrankedLadderStats().getLore();
                // Counts this ladder's kits that have an unranked layout; the count fills both
                // %custom_kits% and %unranked_custom_kits%.
                String unrankedKits = String.valueOf(kits.values().stream().filter(kit -> kit.getUnranked() != null).count());
                // %wins% and %losses% carry the unranked values, the same numbers as
                // %unranked_wins% and %unranked_losses%.
                inventory.setItem(slot, new GuiItem(ladder.getIcon().clone()).setName(name).setLore(lore).replace("%ladder%", StringUtil.legacyToMiniMessage(ladder.getDisplayName()))
                        .replace("%wins%", String.valueOf(stats.getUnRankedWins())).replace("%losses%", String.valueOf(stats.getUnRankedLosses()))
                        .replace("%custom_kits%", unrankedKits).replace("%unranked_wins%", String.valueOf(stats.getUnRankedWins()))
                        .replace("%unranked_losses%", String.valueOf(stats.getUnRankedLosses())).replace("%unranked_custom_kits%", unrankedKits)
                        .replace("%ranked_wins%", String.valueOf(stats.getRankedWins())).replace("%ranked_losses%", String.valueOf(stats.getRankedLosses()))
                        .replace("%ranked_custom_kits%", String.valueOf(kits.values().stream().filter(kit -> kit.getRanked() != null).count()))
                        .replace("%elo%", String.valueOf(stats.getElo())).get());
            }
            inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackToHub()).get());
            // The left arrow is drawn only after the first ladder page and the right arrow only
            // before the last. Each shows the number of the page it leads to.
            if (page > 1) inventory.setItem(PAGE_LEFT, BackendUtil.getGuiItem(icons.getPageLeft()).replace("%page%", String.valueOf(page - 1)).get());
            inventory.setItem(RESET_ALL, BackendUtil.getGuiItem(icons.getResetAllStats()).get());
            if (page < pages) inventory.setItem(PAGE_RIGHT, BackendUtil.getGuiItem(icons.getPageRight()).replace("%page%", String.valueOf(page + 1)).get());
            inventory.setItem(LADDERS_REFRESH, BackendUtil.getGuiItem(icons.getRefresh()).get());
        }
    }

    private static String time(Long millis) {
        // A null time shows as "-".
        return millis != null ? TIME.format(Instant.ofEpochMilli(millis)) : "-";
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // The viewer's current page key, or 1 if they are not recorded.
        int page = inGuiPlayers.getOrDefault(player, 1);
        int slot = e.getRawSlot();
        // Every live field is read from the target, so once the target has left, the view is
        // closed instead of being acted on or redrawn.
        if (!target.isOnline()) {
            player.closeInventory();
            return;
        }
        // Main-page slots without an action return here with no redraw; REFRESH has an empty case
        // so that it reaches the update at the end.
        if (page == 1) {
            switch (slot) {
                case GAME -> game(player, e.isLeftClick());
                case BAN -> {
                    if (profile.getRankedBan() != null) player.performCommand("practice unban " + target.getName());
                }
                // Ladder page 1 is key 2.
                case STATISTICS -> open(player, 2);
                case REFRESH -> { }
                default -> {
                    return;
                }
            }
        } else if (slot == BACK) {
            open(player, 1);
        } else if (slot == PAGE_LEFT && page > 2 || slot == PAGE_RIGHT && gui.containsKey(page + 1)) {
            open(player, slot == PAGE_LEFT ? page - 1 : page + 1);
        } else if (slot == RESET_ALL) {
            // Resets every ladder for the target and saves, then the update below redraws the
            // pages.
            profile.getStats().getLadderStats().clear();
            profile.save();
        } else if (slot < LADDERS_PER_PAGE && (page - 2) * LADDERS_PER_PAGE + slot < LadderManager.getInstance().getLadders().size()) {
            profile.getStats().getLadderStats().remove(LadderManager.getInstance().getLadders().get((page - 2) * LADDERS_PER_PAGE + slot).getName());
            profile.save();
        } else if (slot != LADDERS_REFRESH) {
            return;
        }
        // Rebuilds every page; update ends with updatePlayers so that open viewers see the change.
        update();
    }

    /**
     * Left click: watch what the player plays or watches. Right click: take them out of it.
     */
    private void game(Player player, boolean spectate) {
        // Finds whatever the target is in right now, according to their profile status; other
        // statuses give null and the click does nothing.
        Spectatable spectatable = switch (profile.getStatus()) {
            case MATCH -> MatchManager.getInstance().getLiveMatchByPlayer(target);
            case EVENT -> EventManager.getInstance().getEventByPlayer(target);
            case FFA -> FfaManager.getInstance().getFfaByPlayer(target);
            case SPECTATE -> SpectatorManager.getInstance().getSpectatable(target);
            default -> null;
        };
        if (spectatable == null) return;
        // The view is closed before the viewer is added as a spectator or the target is removed.
        player.closeInventory();
        // Right click on a spectating target only removes them as a spectator; otherwise the
        // target is quit from the match, or leaves the event or FFA, according to the
        // spectatable's type.
        if (spectate) spectatable.addSpectator(player, profile.getStatus() == ProfileStatus.SPECTATE ? null : target, false, true);
        else if (profile.getStatus() == ProfileStatus.SPECTATE) spectatable.removeSpectator(target);
        else if (spectatable instanceof Match match) match.handleQuit(target);
        else if (spectatable instanceof BaseEvent event) event.leave(target, false);
        else if (spectatable instanceof Ffa ffa) ffa.removePlayer(target, false);
    }
}
