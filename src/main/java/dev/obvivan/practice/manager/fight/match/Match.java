/*
 * Base of every match. start registers the match with MatchManager, puts the players in match
 * status and begins the first round. Each round runs a per-second countdown task before going
 * LIVE. Subclasses report round winners through endRound; once a player's round wins reach the
 * ladder's round count, endMatch sets ENDED and calls onEnd, and after the after-countdown delay
 * finish returns everyone to the lobby, frees the arena and rematches queues. The state and the
 * single task field are shared across these steps, and both end methods cancel the task first, so
 * no stale countdown or next round survives. The class also keeps the below-name health display
 * and the spectator list.
 */
package dev.obvivan.practice.manager.fight.match;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.config.language.MatchTypeMessages;
import dev.obvivan.practice.config.settings.MatchSettings;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.ArenaLayoutData;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.fight.match.enums.MatchType;
import dev.obvivan.practice.manager.fight.match.util.MatchStat;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.inventory.Inventory.InventoryType;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.manager.queue.QueueManager;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.SoundUtil;
import dev.obvivan.practice.util.StringUtil;
import dev.obvivan.practice.util.interfaces.Spectatable;

import io.papermc.paper.scoreboard.numbers.NumberFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.title.Title;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Criteria;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A match on a ladder in an arena: rounds, each starting with a countdown, until a player has the
 * ladder's wins; then the players go back to the lobby. Subclasses decide what a death or a quit
 * means and what is told and recorded when a round or the match ends.
 */
@Getter
public abstract class Match implements dev.obvivan.api.interfaces.Match, Spectatable {

    /**
     * LIVE lasts from the countdown's end to the round's end. ENDED is set once by endMatch and
     * makes later endRound or endMatch calls return at once.
     */
    public enum State {
        /**
         * A round's countdown: players can't move (unless the ladder allows it) nor be hurt.
         */
        COUNTDOWN, LIVE, ENDED
    }

    /**
     * Looked up by name on each viewer's board before a new objective is registered, so one
     * objective serves every match sharing that board.
     */
    private static final String HEALTH_OBJECTIVE = "ap_health";

    /**
     * The first eight characters of a random UUID, shown in messages and the spectator menu.
     */
    private final String matchId = UUID.randomUUID().toString().substring(0, 8);
    private final MatchType type;
    private final NormalLadder ladder;
    private final Arena arena;
    private final boolean ranked;
    /**
     * A copy of the constructor's list. Its order fixes the spawn positions, and nothing here
     * reorders it.
     */
    protected final List<Player> players;
    private final List<Player> spectators = new ArrayList<>();
    /**
     * One Round per started round. The last is the current one, and a player's score is the count
     * of rounds they won.
     */
    private final List<Round> rounds = new ArrayList<>();
    /**
     * Blocks the players placed, which they may break again.
     */
    private final Set<Block> placedBlocks = new HashSet<>();
    /**
     * Set at construction, so the match duration includes the first countdown.
     */
    private final long startTime = System.currentTimeMillis();
    private State state = State.COUNTDOWN;
    /**
     * Holds whichever step is pending: the countdown timer, the delay before the next round, or
     * the delay before finish.
     */
    private BukkitTask task;

    protected Match(MatchType type, NormalLadder ladder, Arena arena, boolean ranked, List<Player> players) {
        this.type = type;
        this.ladder = ladder;
        this.arena = arena;
        this.ranked = ranked;
        this.players = new ArrayList<>(players);
    }

    /**
     * A player died during a round.
     */
    public abstract void handleDeath(Player player);

    /**
     * A player left the server during the match.
     */
    public abstract void handleQuit(Player player);

    protected abstract void sendStartMessage();

    /**
     * A round ended and the match goes on.
     */
    protected abstract void onRoundEnd(Player winner);

    /**
     * The match ended; the winner is null for a draw.
     */
    protected abstract void onEnd(Player winner);

    public void start() {
        MatchManager.getInstance().getMatches().add(this);
        for (Player player : players) {
            ProfileManager.getInstance().getProfile(player).setStatus(ProfileStatus.MATCH);
            player.closeInventory();
            InventoryManager.getInstance().clearInventory(player);
            // The ladder's hit delay scales the time a player can't be hurt again after a hit.
            player.setMaximumNoDamageTicks((int) Math.round(20 * ladder.getAttackCooldownModifier()));
        }
        sendStartMessage();
        MatchSettings.StartCommand commands = startCommands();
        // Match start commands run once per player with no opponent; round commands run again in
        // startRound, the first round included.
        if (commands != null) players.forEach(player -> runCommands(commands.getMatch(), player, null));
        startRound();
        // The max duration counts from here and covers all rounds.
        scheduleMaxDuration();
        QueueManager.getInstance().updateGuis();
        SpectatorManager.updateMenu();
    }

    /**
     * MATCH-OVER-IN-30 half a minute before the ladder's max duration, then the match ends as a draw
     * (in a match of several rounds, its round first ends in a tie: MATCH-END-ROUND-DRAW).
     */
    private void scheduleMaxDuration() {
        // The 30-second warning is scheduled only when the duration exceeds 600 ticks. For 300
        // seconds it fires at 270; a zero duration schedules nothing at all.
        long ticks = ladder.getMaxDuration() * 20L;
        if (ticks > 600) Bukkit.getScheduler().runTaskLater(AstralPractice.getInstance(), () -> {
            if (state != State.ENDED) sendMessage(PracticeConfig.language().getMatch().getMatchOverIn30(), true);
        }, ticks - 600);
        // These tasks are not kept in task and are never cancelled. The state check and endMatch's
        // ENDED guard make them do nothing once the match is over.
        if (ticks > 0) Bukkit.getScheduler().runTaskLater(AstralPractice.getInstance(), () -> {
            if (state != State.ENDED && getWinsNeeded() > 1) sendMessage(type.getMessages().getMatchEndRoundDraw(), true);
            endMatch();
        }, ticks);
    }

    protected void startRound() {
        Round round = new Round(rounds.size() + 1);
        rounds.add(round);
        state = State.COUNTDOWN;
        for (Player player : players) {
            // Offline players are skipped but stay in the list.
            if (!player.isOnline()) continue;
            // Hearts are doubled into health points, so 10 hearts is 20.
            player.setMaxHealth(ladder.getHearts() * 2);
            resetPlayer(player);
            player.teleport(getSpawn(player));
            PlayerKitManager.getInstance().giveKit(player, ladder, isRanked());
        }
        // Scores are set after resetPlayer, so they show full health.
        if (ladder.isHealthBelowName()) players.forEach(player -> setHealthScore(player, player.getHealth()));
        MatchSettings.StartCommand commands = startCommands();
        if (commands != null) players.forEach(player -> runCommands(commands.getRound(), player, null));
        MatchTypeMessages.Start language = type.getMessages().getStart();
        LanguageConfig.SecondName secondName = PracticeConfig.language().getSecondName();
        dev.obvivan.practice.config.language.Match.StartTitles titles = PracticeConfig.language().getMatch().getStartTitles();
        int titlesFrom = PracticeConfig.settings().getMatchSettings().getTitle().getStartCountdownFrom();
        // A one-element array lets the lambda count down. Only the first round counts down unless
        // the ladder asks for every round; otherwise the round goes live on the first run.
        int[] remaining = {round.getNumber() == 1 || ladder.isMultiRoundStartCountdown() ? ladder.getStartCountdown() : 0};
        // Runs at once and then every 20 ticks: a countdown of 3 announces 3, 2, 1 and goes live
        // on the fourth run, three seconds later.
        task = Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), () -> {
            if (remaining[0] <= 0) {
                task.cancel();
                state = State.LIVE;
                // The round's start time is set only here, so a round's duration excludes its
                // countdown.
                round.setStartTime(System.currentTimeMillis());
                sendMessage(round.getNumber() == 1 ? language.getMatchStarted() : language.getRoundStarted(), false);
                SoundUtil.play(players, "MATCH_STARTED");
                if (ladder.isCountdownTitles()) players.forEach(player -> showTitle(player, titles.getFight(), ""));
                return;
            }
            String seconds = String.valueOf(remaining[0]);
            sendMessage((round.getNumber() == 1 ? language.getMatchStarting() : language.getRoundStarting()).replace("%seconds%", seconds)
                    .replace("%secondName%", remaining[0] == 1 ? secondName.getOneSecond() : secondName.getMoreThanOneSecond()), false);
            SoundUtil.play(players, "MATCH_START_COUNTDOWN");
            // Titles appear only from titlesFrom downward, while chat messages go out every
            // second.
            if (ladder.isCountdownTitles() && remaining[0] <= titlesFrom) {
                players.forEach(player -> showTitle(player, titles.getCountdown().replace("%remaining%", seconds), ""));
            }
            remaining[0]--;
        }, 0, 20);
    }

    /**
     * The round goes to the winner; with the wins needed the match ends, otherwise the next round
     * starts (after the dead player's respawn).
     */
    public void endRound(Player winner) {
        // Ignored once the match has ended, for example for a death after a quit already ended it.
        if (state == State.ENDED) return;
        cancelTask();
        // Stats are snapshotted before the winner is set or the state changes.
        snapshot();
        getCurrentRound().setWinner(winner);
        // The score includes the round just set: with 2 wins needed, a player's second round win
        // ends the match here.
        if (getScore(winner) >= getWinsNeeded()) {
            endMatch(winner);
            return;
        }
        // Back to COUNTDOWN, so nobody can be hurt during the delay.
        state = State.COUNTDOWN;
        onRoundEnd(winner);
        // The arena is restored before the delay, and the placed-block record is cleared with it.
        if (ladder.isResetBuildAfterRound()) {
            sendMessage(PracticeConfig.language().getMatch().getArenaRollingBack(), true);
            arena.restore();
            placedBlocks.clear();
        }
        // The next round waits the ladder's round-end delay. It is kept in task, so a match end
        // during the delay cancels it.
        task = Bukkit.getScheduler().runTaskLater(AstralPractice.getInstance(), this::startRound, ladder.getRoundEndDelay() * 20L);
    }

    /**
     * Ends the match as a draw.
     */
    public void endMatch() {
        endMatch(null);
    }

    public void endMatch(Player winner) {
        if (state == State.ENDED) return;
        // Cancels any countdown or pending next round, so startRound cannot run after the end.
        cancelTask();
        snapshot();
        state = State.ENDED;
        MatchManager.getInstance().keepStatistics(this);
        onEnd(winner);
        // Players stay in the arena until finish, which runs after the after-countdown seconds.
        task = Bukkit.getScheduler().runTaskLater(AstralPractice.getInstance(), this::finish,
                PracticeConfig.settings().getMatchSettings().getAfterCountdown() * 20L);
    }

    /**
     * The players and spectators go back to the lobby and the arena is freed.
     */
    protected void finish() {
        // Removed from the match list first, before players are moved out.
        MatchManager.getInstance().getMatches().remove(this);
        for (Player player : players) {
            if (!player.isOnline()) continue;
            // Max health and no-damage ticks go back to 20, undoing start and startRound.
            player.setMaxHealth(20);
            resetPlayer(player);
            player.setMaximumNoDamageTicks(20);
            ProfileManager.getInstance().getProfile(player).setStatus(ProfileStatus.LOBBY);
            ProfileManager.getInstance().toLobby(player);
        }
        // A copy is iterated because removeSpectator removes from the list.
        new ArrayList<>(spectators).forEach(this::removeSpectator);
        if (ladder.isHealthBelowName()) removeHealthScores();
        // The arena is released before queues are matched, so a waiting pair can be given it.
        ArenaManager.getInstance().release(arena);
        QueueManager.getInstance().matchAll();
        QueueManager.getInstance().updateGuis();
        SpectatorManager.updateMenu();
    }

    /**
     * MATCH-SETTINGS.START-COMMAND of the ladder (by name); null when none.
     */
    private MatchSettings.StartCommand startCommands() {
        // Ladder names are compared ignoring case, and the first matching key wins.
        return PracticeConfig.settings().getMatchSettings().getStartCommand().entrySet().stream()
                .filter(entry -> entry.getKey().equalsIgnoreCase(ladder.getName())).map(Map.Entry::getValue).findFirst().orElse(null);
    }

    /**
     * Runs the commands from the console with %player% and %opponent% filled; empty ones are skipped.
     */
    protected static void runCommands(List<String> commands, Player player, Player opponent) {
        if (commands == null) return;
        for (String command : commands) {
            // Null or blank entries are skipped, and a null opponent fills %opponent% with an
            // empty name.
            if (command == null || command.isBlank()) continue;
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", player.getName())
                    .replace("%opponent%", opponent != null ? opponent.getName() : ""));
        }
    }

    private void cancelTask() {
        if (task != null) task.cancel();
    }

    public Round getCurrentRound() {
        // Needs at least one started round; start always begins one before any end can happen.
        return rounds.getLast();
    }

    /**
     * The player's statistics in the current round.
     */
    public MatchStat getStat(Player player) {
        // Stats are kept per round and created on first access.
        return getCurrentRound().getStats().computeIfAbsent(player.getUniqueId(), uuid -> new MatchStat(player));
    }

    private void snapshot() {
        // Every player's stats record the round's duration at this moment.
        players.forEach(player -> getStat(player).snapshot(player, getCurrentRound().getDurationSeconds()));
    }

    public int getScore(Player player) {
        // Counts the rounds won; the current round counts as soon as its winner is set.
        return (int) rounds.stream().filter(round -> player.equals(round.getWinner())).count();
    }

    /**
     * Whether the attacker (null for other damage) may hurt the victim during a live round.
     */
    public boolean canDamage(Player attacker, Player victim) {
        // The base rule allows all damage, and subclasses may restrict it.
        return true;
    }

    /**
     * Arena position "1" for the first player, "2" for the second (and so on alternating).
     */
    public Location getSpawn(Player player) {
        ArenaLayoutData.Pair<Location> position = arena.getData().getPosition();
        // Even indexes take the first position and odd indexes the second, so with four players, 0
        // and 2 share a spawn. A clone is returned so callers cannot move the arena's stored
        // location.
        return (players.indexOf(player) % 2 == 0 ? position.getFirst() : position.getSecond()).clone();
    }

    protected static void resetPlayer(Player player) {
        // Heals to the current max, so startRound sets max health before calling this.
        player.setHealth(player.getMaxHealth());
        player.setFoodLevel(20);
        player.setSaturation(5);
        player.setGameMode(GameMode.SURVIVAL);
        player.clearActivePotionEffects();
    }

    // Health below the name: an objective on each player's scoreboard, scored by the match's players.

    public void setHealthScore(Player target, double health) {
        setHealthScore(players, target, health);
    }

    /**
     * The target's health under its name on each viewer's board (the FFA's players too), shaped by
     * MATCH-SETTINGS.HEALTH-BELOW-NAME: on the SCALE, with decimals or as a low-health ratio, then
     * the SYMBOL, yellow while the target is saturated.
     */
    public static void setHealthScore(Collection<Player> viewers, Player target, double health) {
        MatchSettings.HealthBelowName config = PracticeConfig.settings().getMatchSettings().getHealthBelowName();
        MatchSettings.HealthBelowName.DecimalHeartIndicator decimals = config.getDecimalHeartIndicator();
        // The scale is kept within 10 to 100. With scale 20 and max health 40, 15 health shows as
        // 7.5.
        double scale = Math.clamp(config.getScale(), 10, 100);
        double shown = Math.max(0, health) * scale / target.getMaxHealth();
        // Three formats. Below the threshold with the ratio option it shows "7.5/20", where
        // stripTrailingZeros turns 20.0 into 20 and toPlainString avoids exponent form. With
        // always-show it shows "7.5". Otherwise it shows the value rounded up, "8".
        String text = decimals.isLowHealthDecimalRatio() && health < config.getLowHealthThreshold()
                ? String.format(Locale.ROOT, "%.1f/", shown) + BigDecimal.valueOf(scale).stripTrailingZeros().toPlainString()
                : decimals.isAlwaysShow() ? String.format(Locale.ROOT, "%.1f", shown) : String.valueOf((int) Math.ceil(shown));
        Component display = Common.deserializeMiniMessage(text + " " + (config.isSaturatedHeartIndicator() && target.getSaturation() > 0 ? "<yellow>" : "<red>")
                + config.getSymbol());
        for (Player viewer : viewers) {
            Scoreboard board = viewer.getScoreboard();
            Objective objective = board.getObjective(HEALTH_OBJECTIVE);
            if (objective == null) {
                // Registered once per board and shown below names.
                objective = board.registerNewObjective(HEALTH_OBJECTIVE, Criteria.HEALTH, Component.empty());
                objective.setDisplaySlot(DisplaySlot.BELOW_NAME);
            }
            Score score = objective.getScore(target.getName());
            // The stored score is the rounded-up value, while the fixed number format displays the
            // formatted text instead.
            score.setScore((int) Math.ceil(shown));
            score.numberFormat(NumberFormat.fixed(display));
        }
    }

    private void removeHealthScores() {
        removeHealthScores(players, players);
    }

    public static void removeHealthScores(Collection<Player> viewers, Collection<Player> targets) {
        for (Player viewer : viewers) {
            Scoreboard board = viewer.getScoreboard();
            Objective objective = board.getObjective(HEALTH_OBJECTIVE);
            if (objective == null) continue;
            // Only the targets' scores are reset; the objective is unregistered only when no entry
            // on the board still has a score.
            targets.forEach(player -> objective.getScore(player.getName()).resetScore());
            if (board.getEntries().stream().noneMatch(entry -> objective.getScore(entry).isScoreSet())) objective.unregister();
        }
    }

    // Messages

    /**
     * Sends to the players still online, and to the spectators too when asked.
     */
    @Override
    public void sendMessage(String message, boolean toSpectators) {
        // Offline players are skipped, but spectators are not filtered.
        players.stream().filter(Player::isOnline).forEach(player -> Common.sendMmMessage(player, message));
        if (toSpectators) spectators.forEach(spectator -> Common.sendMmMessage(spectator, message));
    }

    public void sendMessage(List<String> lines, boolean toSpectators) {
        if (lines != null) lines.forEach(line -> sendMessage(line, toSpectators));
    }

    public static void showTitle(Player player, String title, String subtitle) {
        // Players who are offline get no title.
        if (player.isOnline()) player.showTitle(Title.title(Common.deserializeMiniMessage(title), Common.deserializeMiniMessage(subtitle)));
    }

    /**
     * MATCH-SETTINGS.WEIGHT-CLASS: the name of unranked or ranked play.
     */
    public static String getWeightClassName(boolean ranked) {
        MatchSettings.WeightClass names = PracticeConfig.settings().getMatchSettings().getWeightClass();
        return ranked ? names.getRanked() : names.getUnranked();
    }

    // The API view

    @Override
    public int getWinsNeeded() {
        return ladder.getRounds();
    }

    @Override
    public String getLadderName() {
        return ladder.getName();
    }

    @Override
    public String getLadderDisplayName() {
        return StringUtil.legacyToMiniMessage(ladder.getDisplayName());
    }

    @Override
    public String getArenaName() {
        return arena.getName();
    }

    @Override
    public int getDurationSeconds() {
        // Whole seconds since construction, rounded down.
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    @Override
    public int getCurrentRoundNumber() {
        // The number of rounds started, which equals the current round's number.
        return rounds.size();
    }

    // Spectators

    /**
     * Refused unless every fighter allows spectating (staff may always watch).
     */
    @Override
    public void addSpectator(Player spectator, Player target, boolean silent, boolean teleport) {
        // Staff mode bypasses the check. Otherwise any fighter with spectating disabled blocks it,
        // and fighters without a profile are ignored.
        if (!ProfileManager.getInstance().getProfile(spectator).isStaffMode() && players.stream().map(ProfileManager.getInstance()::getProfile)
                .anyMatch(profile -> profile != null && !profile.isAllowSpectate())) {
            Common.sendMmMessage(spectator, PracticeConfig.language().getSpectate().getMatch().getCantSpectate());
            return;
        }
        // The spectator is added to the list only after SpectatorManager accepts.
        if (!SpectatorManager.getInstance().startSpectating(spectator, this, InventoryType.SPECTATOR_MATCH)) return;
        spectators.add(spectator);
        if (!silent) sendMessage(PracticeConfig.language().getSpectate().getMatch().getSpectateStart().replace("%player%", spectator.getName()), true);
        Location position = arena.getData().getSpectatorPosition();
        // The teleport goes to the target if one is given, else to the arena's spectator position,
        // else to the first player's spawn.
        if (teleport) spectator.teleport(target != null ? target.getLocation() : position != null ? position.clone() : getSpawn(players.getFirst()));
    }

    /**
     * The spectator stops watching and goes back to the lobby.
     */
    @Override
    public void removeSpectator(Player spectator) {
        // Stops spectating only for a player who was actually in the list.
        if (spectators.remove(spectator)) SpectatorManager.getInstance().stopSpectating(spectator);
    }

    @Override
    public boolean canDisplay() {
        // Not displayable once ENDED, even while the match waits for finish.
        return state != State.ENDED;
    }

    @Override
    public GuiItem getSpectatorMenuItem() {
        ItemConfig icon = PracticeConfig.guis().getGuis().getSpectatorMenu().getIcons().getMatchIcon();
        // The icon's material comes from the ladder icon, and its name and lore from the spectator
        // menu's match icon, with placeholders filled.
        return new GuiItem(new ItemStack(ladder.getIcon().getType())).setName(icon.getName()).setLore(icon.getLore())
                .replace("%match_type%", type.getName()).replace("%match_id%", matchId).replace("%weight_class%", getWeightClassName(ranked))
                .replace("%ladder%", getLadderDisplayName()).replace("%arena%", arena.getName())
                .replace("%round%", String.valueOf(getCurrentRoundNumber()))
                .replace("%roundDuration%", String.valueOf(getCurrentRound().getDurationSeconds()))
                .replace("%spectators%", String.valueOf(spectators.size()));
    }
}
