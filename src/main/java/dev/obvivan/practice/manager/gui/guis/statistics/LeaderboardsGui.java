/*
 * Fills the LadderGridGui frame with leaderboard icons for one LeaderboardType. The header shows
 * the global board and each ladder item shows that ladder's board; lore() builds both from the
 * board's top entries. The config section is looked up again on every call through config(type).
 * The optional refresh item is drawn after the base update() and redraws the page when clicked.
 */
package dev.obvivan.practice.manager.gui.guis.statistics;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.LeaderboardGui;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.leaderboard.Leaderboard;
import dev.obvivan.practice.manager.leaderboard.LeaderboardManager;
import dev.obvivan.practice.manager.leaderboard.hologram.Hologram;
import dev.obvivan.practice.manager.leaderboard.types.LbMainType;
import dev.obvivan.practice.manager.leaderboard.types.LeaderboardType;
import dev.obvivan.practice.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml STATISTICS.ELO-LEADERBOARD or WIN-LEADERBOARD: the top players over all ladders and on
 * each ladder (the ranked ones for elo), from the leaderboards the holograms show.
 */
public class LeaderboardsGui extends LadderGridGui {
    private final LeaderboardType type;

    public LeaderboardsGui(LeaderboardType type, Gui selector) {
        // config is static because the type field can't be read before super() returns; only ELO
        // keeps the grid to ranked ladders.
        super(type == LeaderboardType.ELO ? GuiType.Leaderboard_ELO : GuiType.Leaderboard_WIN, config(type).getTitle(), selector, type == LeaderboardType.ELO);
        this.type = type;
        build();
    }

    private static LeaderboardGui config(LeaderboardType type) {
        return type == LeaderboardType.ELO ? PracticeConfig.guis().getGuis().getStatistics().getEloLeaderboard()
                : PracticeConfig.guis().getGuis().getStatistics().getWinLeaderboard();
    }

    /**
     * The bottom-right corner.
     */
    private int refreshSlot() {
        // Last slot of the page, at the other end of the bottom row from the back slot.
        return gui.get(1).getSize() - 1;
    }

    private LeaderboardGui.Icons icons() {
        return config(type).getIcons();
    }

    @Override
    protected ItemConfig fillerItem() {
        return icons().getFillerItem();
    }

    @Override
    protected ItemConfig backItem() {
        return icons().getBackToHub();
    }

    @Override
    public void update() {
        super.update();
        // Drawn after the base update so it covers the filler there; with no REFRESH-ITEM
        // configured, the corner keeps the filler.
        if (icons().getRefreshItem() != null) gui.get(1).setItem(refreshSlot(), BackendUtil.getGuiItem(icons().getRefreshItem()).get());
    }

    @Override
    protected ItemStack headerItem() {
        LeaderboardGui.Icons.GlobalLeaderboard global = icons().getGlobalLeaderboard();
        // An unknown material name falls back to a nether star.
        Material material = Material.matchMaterial(global.getMaterial());
        // Global boards are looked up with no ladder name.
        Leaderboard board = LeaderboardManager.getInstance().searchLb(LbMainType.GLOBAL, type, null);
        return new GuiItem(new ItemStack(material != null ? material : Material.NETHER_STAR)).setName(global.getName().replace("%number%", String.valueOf(Hologram.MAX_SHOW_STAT)))
                .setLore(lore(board, global.getLore().getFormat(), global.getLore().getFormatNull(), global.getLore().getLeaderboard(), global.getLore().getNoLeaderboard()))
                .get();
    }

    @Override
    protected ItemStack ladderItem(NormalLadder ladder) {
        LeaderboardGui.Icons.LadderLeaderboard icon = icons().getLadderLeaderboard();
        Leaderboard board = LeaderboardManager.getInstance().searchLb(LbMainType.LADDER, type, ladder.getName());
        // The ladder's icon is cloned, so setting the name and lore leaves the ladder's own item
        // untouched.
        return new GuiItem(ladder.getIcon().clone()).setName(icon.getName().replace("%number%", String.valueOf(Hologram.MAX_SHOW_STAT)))
                .setLore(lore(board, icon.getLore().getFormat(), icon.getLore().getFormatNull(), icon.getLore().getLeaderboard(), icon.getLore().getNoLeaderboard()))
                .replace("%ladder%", StringUtil.legacyToMiniMessage(ladder.getDisplayName())).get();
    }

    /**
     * The LEADERBOARD lines with a FORMAT row for each place at %top%, or NO-LEADERBOARD when no one
     * has a score.
     */
    private static List<String> lore(Leaderboard board, String format, String formatNull, List<String> lines, List<String> empty) {
        // A missing board counts as empty and gets the NO-LEADERBOARD lines.
        List<Leaderboard.Entry> top = board != null ? board.getTop(Hologram.MAX_SHOW_STAT) : List.of();
        if (top.isEmpty()) return empty;
        List<String> lore = new ArrayList<>();
        for (String line : lines) {
            // Lines without %top% are kept as they are; a line with %top% is replaced whole by the
            // place rows.
            if (!line.contains("%top%")) {
                lore.add(line);
                continue;
            }
            for (int place = 1; place <= Hologram.MAX_SHOW_STAT; place++) {
                // Places past the last score use FORMAT-NULL: with 3 scores, places 1-3 use FORMAT
                // and the rest up to MAX_SHOW_STAT use the null line.
                if (place > top.size()) {
                    lore.add(formatNull.replace("%number%", String.valueOf(place)));
                    continue;
                }
                Leaderboard.Entry entry = top.get(place - 1);
                // The one score fills all four score placeholders, so the same FORMAT works for
                // global and ladder, elo and win boards.
                String score = String.valueOf(entry.score());
                lore.add(format.replace("%number%", String.valueOf(place)).replace("%player%", entry.name())
                        .replace("%division%", entry.division() != null ? entry.division().getFullName() : "")
                        .replace("%global_elo%", score).replace("%global_win%", score).replace("%ladder_elo%", score).replace("%ladder_win%", score));
            }
        }
        return lore;
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        // The base cancels the click and handles back; refresh acts only when its item is
        // configured.
        super.handleClickEvent(e);
        if (icons().getRefreshItem() != null && e.getRawSlot() == refreshSlot()) update();
    }
}
