/*
 * Shows one icon per recorded match of a target player, in the order of the given list, over a
 * background of filler. The list is copied at construction, so later changes to the caller's list
 * do not reach the screen. update lays the icons out from a start slot computed from config.
 * Clicks are always cancelled and do nothing else.
 */
package dev.obvivan.practice.manager.gui.guis.match;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.matchhistory.MatchHistoryEntry;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.ItemCreateUtil;
import dev.obvivan.practice.util.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * guis.yml MATCH-HISTORY: a player's recorded matches, newest first, from START-SLOT, centred in
 * the middle row (CENTER-ITEMS) or from the first slot.
 */
public class MatchHistoryGui extends Gui {

    private final OfflinePlayer target;
    private final List<MatchHistoryEntry> matches;

    public MatchHistoryGui(OfflinePlayer target, List<MatchHistoryEntry> matches) {
        super(GuiType.MatchHistory_Gui);
        this.target = target;
        // Immutable copy; List.copyOf throws on a null list or null entries.
        this.matches = List.copyOf(matches);
        Guis.MatchHistory config = PracticeConfig.guis().getGuis().getMatchHistory();
        // The row count is the configured size divided by 9, rounded down; a missing player name
        // shows as "null" in the title.
        gui.put(1, InventoryUtil.createInventory(config.getTitle().replace("%player%", String.valueOf(target.getName())), config.getSize() / 9));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Guis.MatchHistory config = PracticeConfig.guis().getGuis().getMatchHistory();
        Guis.MatchHistory.MatchItem icon = config.getMatchItem();
        Inventory inventory = gui.get(1);
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(config.getFillerItem()).get());
        // First slot of the middle row: 27 slots give 3 rows and slot 9, while 54 slots give 6
        // rows, (6 - 1) / 2 = 2, and slot 18.
        int middleRow = (inventory.getSize() / 9 - 1) / 2 * 9;
        // A non-negative START-SLOT wins. Otherwise centring offsets by half the unused width of a
        // row, e.g. 3 matches in 27 slots start at 9 + (9 - 3) / 2 = 12 and fill 12 to 14. With 9
        // or more matches the offset is 0.
        int start = config.getStartSlot() >= 0 ? config.getStartSlot()
                : config.isCenterItems() ? middleRow + Math.max(0, 9 - matches.size()) / 2 : 0;
        // Matches that would fall past the last slot are not shown.
        for (int i = 0; i < matches.size() && start + i < inventory.getSize(); i++) {
            MatchHistoryEntry match = matches.get(i);
            boolean won = target.getUniqueId().equals(match.getWinnerUuid());
            Guis.MatchHistory.Messages results = config.getMessages();
            GuiItem item = icon.isUsePlayerHead() ? new GuiItem(ItemCreateUtil.getPlayerHead(Bukkit.getOfflinePlayer(match.getOpponentUuid())))
                    .setName(icon.getName()).setLore(icon.getLore()) : BackendUtil.getGuiItem(icon);
            // A null winner counts as a draw; otherwise the result compares the winner with the
            // target's UUID. Duration is treated as seconds and shown as minutes and seconds, e.g.
            // 125 becomes 02:05. Played-at is taken as epoch milliseconds and formatted in the
            // JVM's default time zone.
            inventory.setItem(start + i, item.setGlowing(won && icon.isGlowOnWin())
                    .replace("%opponent%", match.getOpponentName())
                    .replace("%result%", match.getWinnerUuid() == null ? results.getDraw() : won ? results.getWin() : results.getLoss())
                    .replace("%score%", match.getScore() + " - " + match.getOpponentScore())
                    .replace("%kit%", match.getKitName()).replace("%arena%", match.getArenaName())
                    .replace("%player_health%", health(match.getFinalHealth())).replace("%opponent_health%", health(match.getOpponentFinalHealth()))
                    .replace("%duration%", String.format("%02d:%02d", match.getMatchDuration() / 60, match.getMatchDuration() % 60))
                    .replace("%date%", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(match.getPlayedAt()))).get());
        }
        updatePlayers();
    }

    /**
     * Health rounded by NumberUtil, in red with a heart, as MiniMessage text.
     */
    private static String health(double health) {
        return "<red>" + NumberUtil.roundDouble(health) + " \u2764";
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
    }
}
