/*
 * Fills the LadderGridGui frame with one player's numbers. headerItem() sums the wins and losses
 * of every ladder entry in the profile, and ladderItem() reads a single ladder's entry. Both pass
 * through counts() for the placeholders they share before adding their own, and ratio() turns each
 * wins/losses pair into text.
 */
package dev.obvivan.practice.manager.gui.guis.statistics;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.statistics.LadderStats;
import dev.obvivan.practice.manager.profile.statistics.ProfileStats;
import dev.obvivan.practice.util.NumberUtil;
import dev.obvivan.practice.util.StringUtil;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml STATISTICS.PLAYER-STATISTICS: the player's overall statistics and those of each ladder
 * (unranked, or unranked and ranked for a ranked ladder).
 */
public class PlayerStatisticsGui extends LadderGridGui {
    private final Profile profile;

    public PlayerStatisticsGui(Profile profile, Gui selector) {
        // %player% in the title is the profile's player name; rankedOnly is false, so every
        // enabled ladder is listed, ranked or not.
        super(GuiType.Leaderboard_Profile, config().getTitle().replace("%player%", profile.getPlayer().getName()), selector, false);
        this.profile = profile;
        build();
    }

    private static Guis.Statistics.PlayerStatistics config() {
        return PracticeConfig.guis().getGuis().getStatistics().getPlayerStatistics();
    }

    @Override
    protected ItemConfig fillerItem() {
        return config().getIcons().getFillerItem();
    }

    @Override
    protected ItemConfig backItem() {
        return config().getIcons().getBackToHub();
    }

    @Override
    protected ItemStack headerItem() {
        ProfileStats stats = profile.getStats();
        int unrankedWins = 0, unrankedLosses = 0, rankedWins = 0, rankedLosses = 0;
        // Sums every ladder in the profile's stats map, including ladders the grid does not show.
        for (LadderStats ladderStats : stats.getLadderStats().values()) {
            unrankedWins += ladderStats.getUnRankedWins();
            unrankedLosses += ladderStats.getUnRankedLosses();
            rankedWins += ladderStats.getRankedWins();
            rankedLosses += ladderStats.getRankedLosses();
        }
        Guis.Statistics.PlayerStatistics.Icons.AllStat allStat = config().getIcons().getAllStat();
        // Overall wins and losses are unranked plus ranked, e.g. 4 + 6 = 10 wins.
        return counts(new GuiItem(new ItemStack(Material.PLAYER_HEAD)).setName(allStat.getName()).setLore(allStat.getLore()),
                unrankedWins, unrankedLosses, rankedWins, rankedLosses)
                .replace("%global_wins%", String.valueOf(unrankedWins + rankedWins))
                .replace("%global_losses%", String.valueOf(unrankedLosses + rankedLosses))
                .replace("%w/l_ratio%", ratio(unrankedWins + rankedWins, unrankedLosses + rankedLosses))
                .replace("%global_elo%", String.valueOf(stats.getGlobalElo())).get();
    }

    @Override
    protected ItemStack ladderItem(NormalLadder ladder) {
        // A ladder with no stats shows zeros from a fresh LadderStats, which is not put into the
        // map.
        LadderStats stats = profile.getStats().getLadderStats().getOrDefault(ladder.getName(), new LadderStats());
        Guis.Statistics.PlayerStatistics.Icons icons = config().getIcons();
        // Ranked ladders use the layout with both unranked and ranked lines.
        ItemConfig layout = ladder.isRanked() ? icons.getUnrankedRankedStats() : icons.getUnrankedLadderStats();
        return counts(new GuiItem(ladder.getIcon().clone()).setName(layout.getName()).setLore(layout.getLore()),
                stats.getUnRankedWins(), stats.getUnRankedLosses(), stats.getRankedWins(), stats.getRankedLosses())
                .replace("%ladder%", StringUtil.legacyToMiniMessage(ladder.getDisplayName()))
                .replace("%elo%", String.valueOf(stats.getElo()))
                .replace("%overall_w/l_ratio%", ratio(stats.getUnRankedWins() + stats.getRankedWins(), stats.getUnRankedLosses() + stats.getRankedLosses()))
                .get();
    }

    private GuiItem counts(GuiItem item, int unrankedWins, int unrankedLosses, int rankedWins, int rankedLosses) {
        // Placeholders both icons share; the header and ladder items replace their own ones
        // afterwards.
        return item.replace("%player%", profile.getPlayer().getName())
                .replace("%unranked_wins%", String.valueOf(unrankedWins))
                .replace("%unranked_losses%", String.valueOf(unrankedLosses))
                .replace("%unranked_w/l_ratio%", ratio(unrankedWins, unrankedLosses))
                .replace("%ranked_wins%", String.valueOf(rankedWins))
                .replace("%ranked_losses%", String.valueOf(rankedLosses))
                .replace("%ranked_w/l_ratio%", ratio(rankedWins, rankedLosses))
                .replace("%division%", profile.getStats().getDivision() != null ? profile.getStats().getDivision().getFullName() : "");
    }

    /**
     * Wins over losses, two decimals; the wins without losses.
     */
    private static String ratio(int wins, int losses) {
        // E.g. 7 wins and 2 losses -> 3.5; with no losses the ratio is the win count, so 0 wins
        // and 0 losses gives zero.
        return String.valueOf(losses == 0 ? wins : NumberUtil.roundDouble((double) wins / losses));
    }
}
