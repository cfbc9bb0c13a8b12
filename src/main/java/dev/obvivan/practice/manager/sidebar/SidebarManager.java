/*
 * Shows each player's sidebar as a dummy objective on a per-player scoreboard, with one score
 * entry per line from SidebarLines. The constructor registers the join listener, queues start for
 * when start-up is ready, and marks the sidebar stage done on the next tick. start refreshes
 * everyone once, then repeats on a timer whose run count drives multi-queue rotation. update does
 * the same work for one player, from the timer or on join.
 */
package dev.obvivan.practice.manager.sidebar;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.PapiUtil;
import dev.obvivan.practice.util.StartUpTypes;
import dev.obvivan.practice.util.StartUpUtil;

import io.papermc.paper.scoreboard.numbers.NumberFormat;

import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Criteria;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Each player's sidebar: an objective on their own scoreboard, its lines refreshed every
 * SIDEBAR.UPDATE-TIME ticks. Its loader runs on the first tick, when the other managers are up, and
 * is the last start-up stage; the refresh starts once start-up is ready.
 */
public class SidebarManager implements Listener {

    private static final String OBJECTIVE = "ap_sidebar";
    private static SidebarManager instance;
    /**
     * Counts timer runs; each build receives it, so the multi-queue ladder advances once per
     * refresh.
     */
    private int refreshes;

    /**
     * Lazily created on first call; the constructor registers listeners and schedules start-up
     * work, so it must run only once.
     */
    public static SidebarManager getInstance() {
        if (instance == null) {
            instance = new SidebarManager();
        }
        return instance;
    }

    private SidebarManager() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
        StartUpUtil.whenReady(this::start);
        Bukkit.getScheduler().runTask(AstralPractice.getInstance(), () -> StartUpUtil.markDone(StartUpTypes.SIDEBAR_LOADING));
    }

    private void start() {
        Bukkit.getOnlinePlayers().forEach(this::update);
        Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), () -> {
            refreshes++;
            Bukkit.getOnlinePlayers().forEach(this::update);
        }, 0, Math.max(1, PracticeConfig.settings().getSidebar().getUpdateTime()));
    }

    /**
     * Shows or refreshes the player's sidebar; removes it when SIDEBAR.ENABLED or their own
     * setting is off.
     */
    public void update(Player player) {
        Profile profile = ProfileManager.getInstance().getProfile(player);
        Scoreboard board = player.getScoreboard();
        Objective objective = board.getObjective(OBJECTIVE);
        // Any one of the three conditions removes an existing sidebar objective and stops there;
        // nothing else on the board is touched.
        if (profile == null || !profile.isSidebar() || !PracticeConfig.settings().getSidebar().isEnabled()) {
            if (objective != null) objective.unregister();
            return;
        }
        // A player still on the shared main scoreboard gets a new board of their own, so their
        // lines are not shown to everyone. A board already set for them is reused.
        if (board == Bukkit.getScoreboardManager().getMainScoreboard()) {
            board = Bukkit.getScoreboardManager().getNewScoreboard();
            player.setScoreboard(board);
        }
        Component title = PapiUtil.format(player, PracticeConfig.sidebar().getTitle());
        if (objective == null) {
            objective = board.registerNewObjective(OBJECTIVE, Criteria.DUMMY, title);
            objective.setDisplaySlot(DisplaySlot.SIDEBAR);
            // Blank number format hides the score numbers, so only the line text shows.
            objective.numberFormat(NumberFormat.blank());
        }
        // The title is set on every refresh so placeholder changes appear even when the objective
        // already exists.
        objective.displayName(title);
        List<Component> lines = new SidebarLines(player, profile).build(refreshes);
        // One invisible entry per line, scored from the top down.
        for (int i = 0; i < lines.size(); i++) {
            Score score = objective.getScore(entry(i));
            // Highest score first: with 3 lines, the scores are 3, 2 and 1, so the list order
            // matches the display order.
            score.setScore(lines.size() - i);
            score.customName(lines.get(i));
        }
        // Resets the leftover entries from a longer previous list, walking up until the first
        // entry with no score. For example, going from 5 lines to 3 clears entries 3 and 4.
        for (int i = lines.size(); objective.getScore(entry(i)).isScoreSet(); i++) objective.getScore(entry(i)).resetScore();
    }

    /**
     * Two hex digits, each after a section sign, make an entry name that shows no text. The 256
     * indices 0 to 255 give distinct names; for example, 17 gives "§1§1".
     */
    private static String entry(int index) {
        return "§" + Integer.toHexString(index / 16) + "§" + Integer.toHexString(index % 16);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // Before start-up is ready the player gets a message instead; start later refreshes
        // everyone online.
        if (StartUpUtil.isStartUpReady()) update(e.getPlayer());
        else Common.sendMmMessage(e.getPlayer(), PracticeConfig.language().getStartupNotReady());
    }
}
