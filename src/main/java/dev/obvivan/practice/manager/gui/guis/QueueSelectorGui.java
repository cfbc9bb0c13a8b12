/*
 * Builds the unranked or ranked queue screen as one shared inventory per category page, or a
 * single page when no categories are set. update fills every shared page and records, in
 * ladderSlots, which ladder sits in which slot. page copies a shared page into the viewer's own
 * inventory and redraws the ladder items with the viewer's stats, so update must have run first. A
 * repeating task clears the cached leaderboard rows and redraws. A click opens the custom kit
 * queue or another category page, switches screens, or queues the player on the clicked or a
 * random ladder.
 */
package dev.obvivan.practice.manager.gui.guis;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.QueueGui;
import dev.obvivan.practice.config.settings.QueueSettings;
import dev.obvivan.practice.config.settings.SettingsConfig;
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
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.statistics.LadderStats;
import dev.obvivan.practice.manager.queue.QueueManager;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The unranked or ranked queue screen (guis.yml UNRANKED-GUI / RANKED-GUI): a page for each of
 * the selector's CATEGORIES (one page of every ladder without them), with the category selectors,
 * the category's ladders (ranked: the ranked ones; disabled ones with SHOW-DISABLED-LADDERS) in
 * the ladder slots, how many queue and fight, and the leaderboard top three (refreshed every
 * GUI-UPDATE-MINUTE); quick match and the switch to the other screen. A ladder click queues the
 * player. The custom kit queue entry takes the last slot.
 */
public class QueueSelectorGui extends Gui {

    /**
     * Chooses the GUI config, the queue settings, the queue joined, and which stats are shown.
     */
    private final boolean ranked;
    /**
     * Category keys in the config map's order; page n is categories[n - 1].
     */
    private final List<String> categories = new ArrayList<>();
    /**
     * Page to its ladders by slot.
     */
    private final Map<Integer, Map<Integer, NormalLadder>> ladderSlots = new HashMap<>();
    /**
     * Ladder name to its top-three rows by placeholder, until the next GUI-UPDATE-MINUTE.
     */
    private final Map<String, Map<String, String>> topThree = new HashMap<>();
    /**
     * Titles are kept so that viewer copies can be created with the same title as the shared page.
     */
    private final Map<Integer, String> titles = new HashMap<>();
    /**
     * Each viewer's own copy of the pages: the ladder items carry the viewer's statistics.
     */
    private final Map<Player, Map<Integer, Inventory>> viewerPages = new HashMap<>();

    public QueueSelectorGui(boolean ranked) {
        super(ranked ? GuiType.Queue_Ranked : GuiType.Queue_Unranked);
        this.ranked = ranked;
        QueueSettings.SelectorGui selector = settings().getSelectorGui();
        if (selector.getCategories() != null) categories.addAll(selector.getCategories().keySet());
        // At least one page is built, even without categories.
        for (int page = 1; page <= Math.max(1, categories.size()); page++) {
            String name = categories.isEmpty() ? "" : category(page).getDisplayName();
            // A category without a display name leaves %category% empty.
            titles.put(page, config().getTitle().replace("%weight_class%", Match.getWeightClassName(ranked)).replace("%category%", name != null ? name : ""));
            gui.put(page, InventoryUtil.createInventory(titles.get(page), selector.getSize()));
        }
        build();
        // Minutes times 1200 ticks (20 ticks a second, 60 seconds). A null setting counts as 1 and
        // anything below 1 is raised to 1. Example: 5 gives 6000 ticks.
        long period = Math.max(1, Objects.requireNonNullElse(settings().getGuiUpdateMinute(), 1)) * 1200L;
        Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), () -> {
            // Clearing the cache first makes the redraw read fresh leaderboard rows.
            topThree.clear();
            update(false);
        }, period, period);
    }

    private QueueGui config() {
        return ranked ? PracticeConfig.guis().getGuis().getRankedGui() : PracticeConfig.guis().getGuis().getUnrankedGui();
    }

    private QueueSettings settings() {
        return ranked ? PracticeConfig.settings().getQueue().getRanked() : PracticeConfig.settings().getQueue().getUnranked();
    }

    private QueueSettings.SelectorGui.QueueCategory category(int page) {
        // Pages are 1-based, so page n reads the category at index n - 1.
        return categories.isEmpty() ? null : settings().getSelectorGui().getCategories().get(categories.get(page - 1));
    }

    /**
     * The page's ladders the screen shows, in the category's order.
     */
    private List<NormalLadder> ladders(int page) {
        QueueSettings.SelectorGui.QueueCategory category = category(page);
        // Without categories every ladder is used; a category with no ladder list gets none.
        // Listed names are looked up in the category's order, and anything that is not a
        // NormalLadder, including a missing one, is dropped.
        List<NormalLadder> all = category == null ? LadderManager.getInstance().getLadders() : category.getLadders() == null ? List.of()
                : category.getLadders().stream().map(LadderManager.getInstance()::getLadder).filter(NormalLadder.class::isInstance).map(NormalLadder.class::cast).toList();
        // A null setting counts as false.
        boolean showDisabled = Boolean.TRUE.equals(settings().getSelectorGui().getShowDisabledLadders());
        // Disabled ladders stay only when SHOW-DISABLED-LADDERS is on; the ranked screen keeps
        // only ranked ladders.
        return all.stream().filter(ladder -> (ladder.isEnabled() || showDisabled) && (!ranked || ladder.isRanked())).toList();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        QueueGui.Icons icons = config().getIcons();
        QueueSettings.SelectorGui selector = settings().getSelectorGui();
        for (Map.Entry<Integer, Inventory> page : gui.entrySet()) {
            Inventory inventory = page.getValue();
            // Filler goes over every slot first, so anything not placed below stays filler.
            for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(icons.getFillerItem()).get());
            for (int i = 0; i < categories.size(); i++) {
                QueueSettings.SelectorGui.QueueCategory category = category(i + 1);
                Integer slot = selector.getCategorySelectorSlots() != null ? selector.getCategorySelectorSlots().get(categories.get(i)) : null;
                // Categories with no selector slot, or with their icon turned off, get no button
                // on any page.
                if (slot == null || Boolean.TRUE.equals(category.getIconDisabled())) continue;
                // The page's own category gets the selected-style icon.
                boolean selected = i + 1 == page.getKey();
                ItemStack item = BackendUtil.getGuiItem(selected ? icons.getSelectedCategorySelector() : icons.getCategorySelector())
                        .replace("%category%", Objects.requireNonNullElse(category.getDisplayName(), ""))
                        .replace("%category_ladders%", String.join(", ", ladders(i + 1).stream().map(l -> StringUtil.legacyToMiniMessage(l.getDisplayName())).toList()))
                        .get();
                // A category material overrides the icon's material; a blank or unknown name gives
                // null, and the icon keeps its configured material.
                Material material = Material.matchMaterial(Objects.requireNonNullElse(selected ? category.getSelectedIconMaterial() : category.getIconMaterial(), ""));
                if (material != null) item.setType(material);
                inventory.setItem(slot, item);
            }
            QueueSettings.SelectorGui.QueueCategory category = category(page.getKey());
            // A category's own ladder slots are used when it has a non-empty list; otherwise the
            // selector's shared slots are used.
            List<Integer> slots = category != null && category.getLadderSlots() != null && !category.getLadderSlots().isEmpty()
                    ? category.getLadderSlots() : selector.getLadderSlots();
            List<NormalLadder> ladders = ladders(page.getKey());
            Map<Integer, NormalLadder> pageSlots = new HashMap<>();
            for (int i = 0; i < slots.size(); i++) {
                // Slots beyond the ladder count get the empty-slot icon only when it has a
                // material set, and otherwise stay filler. Ladders beyond the slot count are not
                // shown.
                if (i >= ladders.size()) {
                    String empty = icons.getEmptySlot() != null ? icons.getEmptySlot().getMaterial() : null;
                    if (empty != null && !empty.isBlank()) inventory.setItem(slots.get(i), BackendUtil.getGuiItem(icons.getEmptySlot()).get());
                    continue;
                }
                NormalLadder ladder = ladders.get(i);
                pageSlots.put(slots.get(i), ladder);
                // The shared item has no viewer stats; page redraws these same slots with the
                // viewer's profile.
                inventory.setItem(slots.get(i), ladderItem(ladder, null));
            }
            // Replaced for each page on every update, so the click lookup matches what was last
            // drawn.
            ladderSlots.put(page.getKey(), pageSlots);
            if (Boolean.TRUE.equals(selector.getQuickMatchEnabled()) && selector.getQuickMatchSlot() != null) {
                inventory.setItem(selector.getQuickMatchSlot(), BackendUtil.getGuiItem(icons.getQuickMatch()).get());
            }
            if (switchMode() != null && selector.getSwitchModeSlot() != null) inventory.setItem(selector.getSwitchModeSlot(), BackendUtil.getGuiItem(switchMode()).get());
            // The custom kit entry always takes the last slot, overwriting anything placed there.
            if (customKitQueue()) inventory.setItem(inventory.getSize() - 1, BackendUtil.getGuiItem(icons.getCustomKitQueue()).get());
        }
        updatePlayers();
    }

    /**
     * The viewer's page: the shared one with the ladder items filled in with the viewer's values.
     */
    @Override
    public Inventory page(Player viewer, int page) {
        Inventory shared = gui.get(page);
        if (shared == null) return null;
        // Drops the copies of players no longer in this GUI; the current viewer is kept, since
        // they may be in the middle of opening it.
        viewerPages.keySet().removeIf(player -> player != viewer && !inGuiPlayers.containsKey(player));
        Inventory own = viewerPages.computeIfAbsent(viewer, player -> new HashMap<>())
                .computeIfAbsent(page, number -> InventoryUtil.createInventory(titles.get(number), shared.getSize() / 9));
        own.setContents(shared.getContents());
        Profile profile = ProfileManager.getInstance().getProfile(viewer);
        // Only the recorded ladder slots are redrawn; everything else stays as copied from the
        // shared page.
        ladderSlots.getOrDefault(page, Map.of()).forEach((slot, ladder) -> own.setItem(slot, ladderItem(ladder, profile)));
        return own;
    }

    /**
     * The switch to the other screen; with the combined queue item (QUEUE.COMBINED) only where
     * SWITCH-ENABLED offers it.
     */
    private ItemConfig switchMode() {
        SettingsConfig.Queue.Combined combined = PracticeConfig.settings().getQueue().getCombined();
        // With the combined queue on but switching off, there is no switch item, and the click
        // handler ignores the switch slot.
        if (combined.isEnabled() && !combined.isSwitchEnabled()) return null;
        return ranked ? config().getIcons().getSwitchToUnranked() : config().getIcons().getSwitchToRanked();
    }

    /**
     * The ladder's item; with a viewer, their own statistics on the ladder (of this screen's queue).
     */
    private ItemStack ladderItem(NormalLadder ladder, Profile viewer) {
        QueueGui.Icons icons = config().getIcons();
        // A disabled ladder shows the disabled item even if it is also frozen.
        ItemConfig icon = !ladder.isEnabled() ? icons.getDisabledLadderItem() : ladder.isFrozen() ? icons.getFrozenLadderItem() : icons.getLadder();
        GuiItem item = new GuiItem(ladder.getIcon().clone()).setName(icon.getName()).setLore(icon.getLore())
                .replace("%ladder%", StringUtil.legacyToMiniMessage(ladder.getDisplayName()))
                .replace("%weight_class%", Match.getWeightClassName(ranked))
                .replace("%in_queue%", String.valueOf(QueueManager.getInstance().getQueued(ladder, ranked)))
                .replace("%in_fight%", String.valueOf(MatchManager.getInstance().getPlaying(ladder, ranked)));
        // The top-three rows are built once per ladder name and reused until the timer clears the
        // cache; each key is replaced with its row.
        topThree.computeIfAbsent(ladder.getName(), name -> topThree(ladder, config().getLbFormat())).forEach(item::replace);
        if (viewer != null) {
            // A ladder with no stats yet gets a fresh LadderStats, so its default values are
            // shown.
            LadderStats stats = viewer.getStats().getLadderStats().getOrDefault(ladder.getName(), new LadderStats());
            item.replace("%elo%", String.valueOf(stats.getElo()))
                    .replace("%win%", String.valueOf(ranked ? stats.getRankedWins() : stats.getUnRankedWins()))
                    .replace("%kills%", String.valueOf(stats.getKills()))
                    .replace("%deaths%", String.valueOf(stats.getDeaths()))
                    .replace("%win_streak%", String.valueOf(ranked ? stats.getRankedWinStreak() : stats.getUnRankedWinStreak()))
                    .replace("%best_win_streak%", String.valueOf(ranked ? stats.getRankedBestWinStreak() : stats.getUnRankedBestWinStreak()))
                    .replace("%lose_streak%", String.valueOf(ranked ? stats.getRankedLoseStreak() : stats.getUnRankedLoseStreak()))
                    .replace("%best_lose_streak%", String.valueOf(ranked ? stats.getRankedBestLoseStreak() : stats.getUnRankedBestLoseStreak()));
        }
        return item.get();
    }

    /**
     * %lb_win_streak_N% and %lb_elo_N% (N = 1 to 3): the ladder's leaderboard rows in LB-FORMAT.
     */
    private static Map<String, String> topThree(NormalLadder ladder, String format) {
        String nullLine = PracticeConfig.settings().getLeaderboard().getHologram().getFormat().getNullLine();
        Map<String, String> rows = new LinkedHashMap<>();
        for (LeaderboardType type : new LeaderboardType[] {LeaderboardType.WIN_STREAK, LeaderboardType.ELO}) {
            Leaderboard board = LeaderboardManager.getInstance().searchLb(LbMainType.LADDER, type, ladder.getName());
            List<Leaderboard.Entry> top = board != null ? board.getTop(3) : List.of();
            for (int place = 1; place <= 3; place++) {
                // Keys come from the lowercased type name, for example %lb_win_streak_1% or
                // %lb_elo_3%. A board with two entries gives place 3 the null line with %number%
                // set to 3.
                rows.put("%lb_" + type.name().toLowerCase() + "_" + place + "%", place > top.size() ? nullLine.replace("%number%", String.valueOf(place))
                        : top.get(place - 1).row(format, place));
            }
        }
        return rows;
    }

    /**
     * QUEUE.UNRANKED.CUSTOM-KIT.ENABLED, and for the ranked screen QUEUE.RANKED.CUSTOM-KIT.ENTRY-ENABLED.
     */
    private boolean customKitQueue() {
        // The ranked screen shows the entry only when both the unranked enable setting and the
        // ranked entry setting are true.
        return Boolean.TRUE.equals(PracticeConfig.settings().getQueue().getUnranked().getCustomKit().getEnabled())
                && (!ranked || Boolean.TRUE.equals(settings().getCustomKit().getEntryEnabled()));
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        int page = inGuiPlayers.getOrDefault(player, 1);
        int slot = e.getRawSlot();
        QueueSettings.SelectorGui selector = settings().getSelectorGui();
        // Checked first because the entry overwrites the last slot, whatever else is configured
        // there.
        if (slot == gui.get(page).getSize() - 1 && customKitQueue()) {
            new CustomKitChooseTypeGui(this).open(player);
            return;
        }
        for (int i = 0; i < categories.size() && selector.getCategorySelectorSlots() != null; i++) {
            // The same conditions as drawing: a category with no slot or a disabled icon can't be
            // opened by a click.
            if (Objects.equals(selector.getCategorySelectorSlots().get(categories.get(i)), slot) && !Boolean.TRUE.equals(category(i + 1).getIconDisabled())) {
                open(player, i + 1);
                return;
            }
        }
        // The switch slot works only while the switch item is offered; the other screen is opened
        // through its command.
        if (Objects.equals(selector.getSwitchModeSlot(), slot) && switchMode() != null) {
            player.closeInventory();
            player.performCommand(ranked ? "unranked" : "ranked");
            return;
        }
        NormalLadder ladder = ladderSlots.getOrDefault(page, Map.of()).get(slot);
        // Quick match applies only when the slot holds no ladder. It picks a random enabled ladder
        // from the viewer's page, and does nothing if none is enabled.
        if (ladder == null && Boolean.TRUE.equals(selector.getQuickMatchEnabled()) && Objects.equals(selector.getQuickMatchSlot(), slot)) {
            List<NormalLadder> enabled = ladders(page).stream().filter(NormalLadder::isEnabled).toList();
            if (!enabled.isEmpty()) ladder = enabled.get(ThreadLocalRandom.current().nextInt(enabled.size()));
        }
        // Any other slot is ignored.
        if (ladder == null) return;
        // The inventory is closed before the player joins the queue.
        player.closeInventory();
        QueueManager.getInstance().joinQueue(player, ladder, ranked);
    }
}
