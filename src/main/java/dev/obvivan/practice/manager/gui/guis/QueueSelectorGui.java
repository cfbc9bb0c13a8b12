package dev.obvivan.practice.manager.gui.guis;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.QueueGui;
import dev.obvivan.practice.config.settings.QueueSettings;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.leaderboard.Leaderboard;
import dev.obvivan.practice.manager.leaderboard.LeaderboardManager;
import dev.obvivan.practice.manager.leaderboard.types.LbMainType;
import dev.obvivan.practice.manager.leaderboard.types.LeaderboardType;
import dev.obvivan.practice.manager.queue.QueueManager;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The unranked or ranked queue screen (guis.yml UNRANKED-GUI / RANKED-GUI): the enabled ladders
 * (ranked: the ranked ones) in the selector's ladder slots, with how many queue and fight; a click
 * queues the player. The custom kit queue entry takes the last slot, across the bottom row from
 * QUICK-MATCH-SLOT.
 */
public class QueueSelectorGui extends Gui {

    private final boolean ranked;
    private final Map<Integer, NormalLadder> ladderSlots = new HashMap<>();

    public QueueSelectorGui(boolean ranked) {
        super(ranked ? GuiType.Queue_Ranked : GuiType.Queue_Unranked);
        this.ranked = ranked;
        this.gui.put(1, InventoryUtil.createInventory(config().getTitle().replace("%weight_class%", Match.getWeightClassName(ranked))
                .replace("%category%", ""), settings().getSelectorGui().getSize()));
        build();
    }

    private QueueGui config() {
        return ranked ? PracticeConfig.guis().getGuis().getRankedGui() : PracticeConfig.guis().getGuis().getUnrankedGui();
    }

    private QueueSettings settings() {
        return ranked ? PracticeConfig.settings().getQueue().getRanked() : PracticeConfig.settings().getQueue().getUnranked();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        QueueGui.Icons icons = config().getIcons();
        Inventory inventory = gui.get(1);
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(icons.getFillerItem()).get());
        if (customKitQueue()) inventory.setItem(inventory.getSize() - 1, BackendUtil.getGuiItem(icons.getCustomKitQueue()).get());
        ladderSlots.clear();
        List<Integer> slots = settings().getSelectorGui().getLadderSlots();
        List<NormalLadder> ladders = LadderManager.getInstance().getLadders().stream().filter(ladder -> ladder.isEnabled() && (!ranked || ladder.isRanked())).toList();
        for (int i = 0; i < ladders.size() && i < slots.size(); i++) {
            NormalLadder ladder = ladders.get(i);
            ladderSlots.put(slots.get(i), ladder);
            ItemConfig look = ladder.isFrozen() ? icons.getFrozenLadderItem() : icons.getLadder();
            inventory.setItem(slots.get(i), topThree(ladder, new GuiItem(ladder.getIcon().clone()).setName(look.getName()).setLore(look.getLore())
                    .replace("%ladder%", StringUtil.legacyToMiniMessage(ladder.getDisplayName()))
                    .replace("%weight_class%", Match.getWeightClassName(ranked))
                    .replace("%in_queue%", String.valueOf(QueueManager.getInstance().getQueued(ladder, ranked)))
                    .replace("%in_fight%", String.valueOf(MatchManager.getInstance().getPlaying(ladder, ranked)))));
        }
        updatePlayers();
    }

    /**
     * Fills %lb_win_streak_N% and %lb_elo_N% (N = 1 to 3) with the ladder's leaderboard rows.
     */
    private static ItemStack topThree(NormalLadder ladder, GuiItem item) {
        String nullLine = PracticeConfig.settings().getLeaderboard().getHologram().getFormat().getNullLine();
        for (LeaderboardType type : new LeaderboardType[] {LeaderboardType.WIN_STREAK, LeaderboardType.ELO}) {
            Leaderboard board = LeaderboardManager.getInstance().searchLb(LbMainType.LADDER, type, ladder.getName());
            List<Leaderboard.Entry> top = board != null ? board.getTop(3) : List.of();
            for (int place = 1; place <= 3; place++) {
                String row = place > top.size() ? nullLine.replace("%number%", String.valueOf(place))
                        : type.getFormat().getFormat().replace("%placement%", String.valueOf(place))
                        .replace("%player%", top.get(place - 1).name()).replace("%score%", String.valueOf(top.get(place - 1).score()));
                item.replace("%lb_" + type.name().toLowerCase() + "_" + place + "%", row);
            }
        }
        return item.get();
    }

    /**
     * QUEUE.UNRANKED.CUSTOM-KIT.ENABLED, and for the ranked screen QUEUE.RANKED.CUSTOM-KIT.ENTRY-ENABLED.
     */
    private boolean customKitQueue() {
        return Boolean.TRUE.equals(PracticeConfig.settings().getQueue().getUnranked().getCustomKit().getEnabled())
                && (!ranked || Boolean.TRUE.equals(settings().getCustomKit().getEntryEnabled()));
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        if (e.getRawSlot() == gui.get(1).getSize() - 1 && customKitQueue()) {
            new CustomKitChooseTypeGui(this).open(player);
            return;
        }
        NormalLadder ladder = ladderSlots.get(e.getRawSlot());
        if (ladder == null) return;
        player.closeInventory();
        QueueManager.getInstance().joinQueue(player, ladder, ranked);
    }
}
