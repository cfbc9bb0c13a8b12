/*
 * Builds a three-row screen for one profile with four icons: the player's own statistics, the elo
 * and win leaderboards, and a division icon filled from the profile's stats and the division
 * config. The constructor creates the inventory under key 1 and draws it through build and update.
 * update first covers every slot with the filler and then places the icons on the four slot
 * constants. Every click is cancelled, matched by raw slot against the same constants, and opens
 * the chosen sub-screen with this screen passed along.
 */
package dev.obvivan.practice.manager.gui.guis.statistics;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.division.DivisionConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.division.Division;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.leaderboard.types.LeaderboardType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.statistics.ProfileStats;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.StatisticUtil;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml STATISTICS.SELECTOR: the player's own statistics, the elo and win leaderboards, and the
 * player's division with the progress towards the next one.
 */
public class StatisticsSelectorGui extends Gui {
    /**
     * update places the icons on these slots and handleClickEvent maps clicks back from them, so
     * moving an icon means changing only its constant.
     */
    private static final int OWN_STATS_SLOT = 10;
    private static final int ELO_SLOT = 12;
    private static final int WIN_SLOT = 14;
    private static final int DIVISIONS_SLOT = 16;

    private final Profile profile;

    public StatisticsSelectorGui(Profile profile) {
        super(GuiType.Leaderboard_Selector);
        this.profile = profile;
        // Key 1 is the page that update and the click handler read. Three rows give slots 0 to 26,
        // so all four icon slots fit.
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getStatistics().getSelector().getTitle(), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Guis.Statistics.Selector.Icons icons = PracticeConfig.guis().getGuis().getStatistics().getSelector().getIcons();
        Inventory inventory = gui.get(1);
        // Every slot gets the filler first so unused slots show it. The icon writes below
        // overwrite their own slots, so this loop must run before them.
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(icons.getFillerItem()).get());
        inventory.setItem(OWN_STATS_SLOT, new GuiItem(new ItemStack(Material.PLAYER_HEAD)).setName(icons.getOwnPlayerStats().getName())
                .setLore(icons.getOwnPlayerStats().getLore()).replace("%player%", profile.getPlayer().getName()).get());
        inventory.setItem(ELO_SLOT, BackendUtil.getGuiItem(icons.getEloLeaderboard()).get());
        inventory.setItem(WIN_SLOT, BackendUtil.getGuiItem(icons.getTopWinLeaderboard()).get());
        inventory.setItem(DIVISIONS_SLOT, divisionItem(icons.getViewDivisions()));
        updatePlayers();
    }

    /**
     * HAS-NEXT with the next division in divisions.yml and the share of its requirements met (the
     * least met one), or NO-NEXT in the last division.
     */
    private ItemStack divisionItem(Guis.Statistics.Selector.Icons.ViewDivisions icons) {
        ProfileStats stats = profile.getStats();
        DivisionConfig config = PracticeConfig.divisions();
        Map.Entry<String, DivisionConfig.Division> next = null;
        // With no current division every entry counts as passed, so the first entry that has
        // requirements becomes the next division.
        boolean passed = stats.getDivision() == null;
        // The divisions are walked in the map's iteration order, and that order decides which
        // division is next. Example: entries A, B and C all have requirements and the profile is
        // in B. A does not match, B sets passed, and C is taken as next. In C nothing follows, so
        // next stays null.
        for (Map.Entry<String, DivisionConfig.Division> entry : config.getDivisions().entrySet()) {
            // An entry without requirements is never picked as next, even when it follows the
            // current division.
            if (passed && entry.getValue().getRequirements() != null) {
                next = entry;
                break;
            }
            // stats.getDivision() is non-null whenever passed is false, because passed starts true
            // when it is null. Once passed is true, the || short-circuits and the name is no
            // longer read.
            passed = passed || entry.getKey().equals(stats.getDivision().getName());
        }
        // The template depends on whether a next division exists. Without a current division, its
        // full name becomes an empty string.
        GuiItem item = BackendUtil.getGuiItem(next != null ? icons.getHasNext() : icons.getNoNext())
                .replace("%division_fullName%", stats.getDivision() != null ? stats.getDivision().getFullName() : "")
                .replace("%exp%", String.valueOf(stats.getExperience()))
                .replace("%wins%", String.valueOf(stats.getGlobalWins()))
                .replace("%elo%", String.valueOf(stats.getGlobalElo()));
        if (next != null) {
            double progress = Division.progress(stats, next.getValue().getRequirements());
            // Only reached when a next division exists, so the next-division and progress
            // placeholders are left unreplaced in the no-next template. The int cast truncates, so
            // a progress of 67.9 shows as 67.
            item.replace("%nextDivision_fullName%", new Division(next.getKey(), next.getValue()).getFullName())
                    .replace("%progress_bar%", StatisticUtil.getProgressBar(progress))
                    .replace("%progress_percent%", String.valueOf((int) progress));
        }
        return item.get();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        // Cancelled for every slot, so no icon can be taken out.
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // Raw slots 0 to 26 belong to this screen. A click in the player's own inventory has a
        // higher raw slot and falls to the empty default.
        switch (e.getRawSlot()) {
            case OWN_STATS_SLOT -> new PlayerStatisticsGui(profile, this).open(player);
            case ELO_SLOT -> new LeaderboardsGui(LeaderboardType.ELO, this).open(player);
            case WIN_SLOT -> new LeaderboardsGui(LeaderboardType.WIN, this).open(player);
            case DIVISIONS_SLOT -> new DivisionGui(profile, this).open(player);
            default -> {
            }
        }
    }
}
