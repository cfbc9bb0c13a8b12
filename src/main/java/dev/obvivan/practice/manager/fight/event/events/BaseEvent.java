/*
 * Runs one hosted event from announcement to close, on a timer that calls second once per second.
 * While collecting, second announces the event, starts a wait once the minimum players have
 * joined, and calls start, or it closes the event when the max queue time runs out. Once live,
 * second either steps a countdown set by a subclass and then runs its follow-up, or counts seconds
 * and calls onSecond. Subclasses build rounds from onStart, countdown, eliminate and
 * finishIfOneLeft. EventManager forwards damage, deaths, moves, clicks and projectile hits to the
 * public hooks. Every ending goes through close, which marks the event ENDED, cancels the timer,
 * removes it from EventManager and sends remaining players and spectators away.
 */
package dev.obvivan.practice.manager.fight.event.events;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.api.event.event.EventEndEvent;
import dev.obvivan.api.event.event.EventStartEvent;
import dev.obvivan.api.interfaces.Match;
import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.EventMessages;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventStatus;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.interfaces.Event;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
import dev.obvivan.practice.manager.fight.event.interfaces.EventFileData;
import dev.obvivan.practice.manager.fight.util.FightUtil;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.guis.cosmetics.armortrim.ArmorTrimCosmeticsUtil;
import dev.obvivan.practice.manager.inventory.Inventory;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.KitData;
import dev.obvivan.practice.util.NumberUtil;
import dev.obvivan.practice.util.SoundUtil;
import dev.obvivan.practice.util.interfaces.Spectatable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitTask;

/**
 * A hosted event: it collects players (announced every broadcast interval), starts after the wait
 * once it has the minimum players, and is cancelled when the max queue time passes without a start.
 * The games run their rounds on the per-second tick through countdowns and the hooks below.
 */
public abstract class BaseEvent implements Event, Spectatable {
    @Getter
    protected final EventType type;
    @Getter
    protected final EventData data;
    /**
     * The CommandSender that hosted the event, a player or the console.
     */
    @Getter
    private final Object starter;
    /**
     * Players still in the event. A player leaves this list when they leave, die, are eliminated
     * or the event closes.
     */
    @Getter
    protected final List<Player> players = new ArrayList<>();
    @Getter
    private final List<Player> spectators = new ArrayList<>();
    /**
     * Spectators whose start and stop of spectating are not announced. This is always a subset of
     * spectators.
     */
    private final Set<Player> silentSpectators = new HashSet<>();
    @Getter
    private EventStatus status = EventStatus.COLLECTING;
    /**
     * The number of players at the moment the game went live.
     */
    @Getter
    private int startPlayerCount;
    /**
     * Set only by finish, and only when there is exactly one winner.
     */
    @Getter
    private Player winner;
    /**
     * Seconds since hosting while collecting; live, the seconds the game counts itself.
     */
    @Getter
    protected int seconds;
    /**
     * Seconds before the start once enough players joined; -1 before that.
     */
    @Getter
    private int startCountdown = -1;
    /**
     * -1 when no countdown runs. Above 0, each second shows and lowers it. At 0, the next second
     * runs afterCountdown.
     */
    private int countdown = -1;
    /**
     * May be null, in which case the countdown runs without messages or sounds.
     */
    private String countdownMessage;
    private Runnable afterCountdown;
    /**
     * The one-second timer, cancelled only in close.
     */
    private final BukkitTask task;

    protected BaseEvent(EventType type, CommandSender starter) {
        this.type = type;
        // The EventManager instance must already exist, because this reads its loaded data for the
        // type.
        this.data = EventManager.getInstance().getEventData().get(type);
        this.starter = starter;
        LanguageConfig.Event language = PracticeConfig.language().getEvent();
        // Announced before EventManager adds this event to its list, so no players are skipped
        // yet.
        broadcast((starter instanceof Player player ? language.getEventQueueStartedPlayer().replace("%player%", player.getName())
                : language.getEventQueueStartedConsole().replace("%consoleName%", PracticeConfig.language().getConsoleName())).replace("%event%", type.getName()));
        // The first call comes 20 ticks after hosting.
        task = Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), this::second, 20, 20);
    }

    /**
     * The game begins: players are at their spawns with their kits from here on.
     */
    protected abstract void onStart();

    /**
     * A player left the live game (quit, or out by the game's rule).
     */
    protected abstract void onRemove(Player player, boolean quit);

    /**
     * A live second outside countdowns.
     */
    protected void onSecond() {
    }

    /**
     * Called only for hits onDamage lets through, where a player in the game struck another
     * fighting player.
     */
    protected void onHit(Player attacker, Player victim, EntityDamageByEntityEvent e) {
    }

    /**
     * EventManager calls this only while the game is live.
     */
    public void onMove(Player player, Location to) {
    }

    /**
     * A right-click with the player tracker (the games that give it).
     */
    public void onInteract(PlayerInteractEvent e) {
        // isSimilar ignores stack size, so any amount of the tracker item counts.
        if (e.getAction().isRightClick() && e.getItem() != null && e.getItem().isSimilar(tracker())) track(e.getPlayer());
    }

    /**
     * A second of a countdown, with the seconds left.
     */
    protected void onCountdown(int left) {
    }

    /**
     * A projectile the player shot hit something.
     */
    public void onProjectileHit(Player shooter, ProjectileHitEvent e) {
    }

    /**
     * Called last in close, after players and spectators have been sent away.
     */
    protected void onEnd() {
    }

    /**
     * Subclasses return false for players who are in the game but not in the current fight. Such
     * players can neither take nor deal damage.
     */
    protected boolean isFighting(Player player) {
        return true;
    }

    /**
     * When false, a dead player drops nothing.
     */
    protected boolean keepDrops() {
        return false;
    }

    protected EventMessages messages() {
        return type.getMessages();
    }

    // Collecting

    public void join(Player player) {
        // Switches the profile to EVENT and gives the queue inventory. The join message counts
        // against the event file's max player setting.
        players.add(player);
        setStatus(player, ProfileStatus.EVENT);
        InventoryManager.getInstance().setInventory(player, Inventory.InventoryType.EVENT_QUEUE);
        send(PracticeConfig.language().getEvent().getPlayerJoined().replace("%player%", player.getName())
                .replace("%playerSize%", String.valueOf(players.size())).replace("%maxPlayerSize%", String.valueOf(data.getSettings().getMaxPlayer())));
    }

    /**
     * The player quits the server or leaves with the leave item.
     */
    public void leave(Player player, boolean quit) {
        // Sent before removal so the leaving player sees it too.
        send(PracticeConfig.language().getEvent().getPlayerQuit().replace("%player%", player.getName()));
        remove(player, quit);
        // A player who is going offline is not teleported.
        if (!quit) toLobby(player);
    }

    private void second() {
        // Example: after countdown(3, msg, then), the next seconds show 3, 2 and 1, and then runs
        // on the fourth second. The live seconds count is not raised during any of it.
        if (status == EventStatus.COLLECTING) {
            collect();
        } else if (countdown > 0) {
            if (countdownMessage != null) {
                send(seconds(countdownMessage, countdown));
                SoundUtil.play(players, "EVENT_START_COUNTDOWN");
            }
            onCountdown(countdown);
            countdown--;
        } else if (countdown == 0) {
            // Cleared before running so then can start another countdown.
            countdown = -1;
            afterCountdown.run();
        } else {
            seconds++;
            onSecond();
        }
    }

    private void collect() {
        // Counts collecting time for both the broadcast interval and the queue timeout.
        seconds++;
        EventFileData.Settings settings = data.getSettings();
        LanguageConfig.Event language = PracticeConfig.language().getEvent();
        // Math.max keeps an interval of 0 from dividing by zero. With an interval of 30, the
        // broadcast goes out at 30, 60 and so on seconds.
        if (PracticeConfig.settings().getEvent().getBroadcast().isEnable() && seconds % Math.max(1, settings.getBroadcastInterval()) == 0) {
            broadcast(messages().getBroadcast());
        }
        if (players.size() >= settings.getMinPlayer()) {
            // Example: WAIT-BEFORE-START 3 shows 3, 2 and 1 on the next three seconds and starts
            // on the fourth. A wait of 0 starts in the same second the minimum is reached.
            if (startCountdown < 0) startCountdown = settings.getWaitBeforeStart();
            if (startCountdown == 0) {
                start();
            } else {
                send(seconds(language.getQueueStartCountdown(), startCountdown--));
                SoundUtil.play(players, "EVENT_QUEUE_COUNTDOWN");
            }
        } else if (startCountdown >= 0) {
            startCountdown = -1;
            send(language.getEventStartCountdownStopped());
        } else if (seconds >= settings.getMaxQueueTime() * 60) {
            send(language.getEventCantStartOntime());
            close();
        }
    }

    /**
     * To every online player outside this event whom config.yml EVENT.BROADCAST.MESSAGE-TO allows.
     */
    private void broadcast(String message) {
        SettingsConfig.Event.Broadcast.MessageTo to = PracticeConfig.settings().getEvent().getBroadcast().getMessageTo();
        AstralPracticeApi api = AstralPracticeApi.getInstance();
        for (Player player : Bukkit.getOnlinePlayers()) {
            // The event's own players are skipped here, because they get messages through send.
            if (players.contains(player)) continue;
            // Null checks cover an API whose matches or parties are not available.
            Match match = api.getMatches() == null ? null : api.getMatches().getLiveMatchByPlayer(player);
            // A player in a live match is told only if MESSAGE-TO allows that kind of match,
            // ranked or unranked.
            if (match != null && !(match.isRanked() ? to.isInRankedMatch() : to.isInUnrankedMatch())) continue;
            if (!to.isInParty() && api.getParties() != null && api.getParties().getParty(player) != null) continue;
            if (!to.isInEvent() && EventManager.getInstance().getEventByPlayer(player) != null) continue;
            Common.sendMmMessage(player, message);
        }
    }

    private void start() {
        EventStartEvent event = new EventStartEvent(this);
        Bukkit.getPluginManager().callEvent(event);
        // A listener cancelling the start closes the event, which sends the players back to the
        // lobby.
        if (event.isCancelled()) {
            send(PracticeConfig.language().getEvent().getEventStartCountdownStopped());
            close();
            return;
        }
        status = EventStatus.LIVE;
        // Recorded before onStart, so it counts every player who made it to the start.
        startPlayerCount = players.size();
        // Reset so the live game counts its own seconds from 0.
        seconds = 0;
        onStart();
        // The spectator menu lists only events that canDisplay allows, which means live ones.
        SpectatorManager.updateMenu();
    }

    // Live

    /**
     * Runs then after the seconds pass, sending the message with each second left; nobody
     * fights meanwhile.
     */
    protected void countdown(int from, String message, Runnable then) {
        // A negative start is raised to 0, so then runs on the next second.
        countdown = Math.max(0, from);
        countdownMessage = message;
        afterCountdown = then;
    }

    protected boolean isCounting() {
        // Still true at 0, during the second before then runs, so damage stays cancelled until
        // then has run.
        return countdown >= 0;
    }

    protected void spawn(Player player, int index) {
        List<Location> spawns = data.getSpawns();
        // Indices wrap around. With 5 spawns, index 7 uses spawn 2. The spawn list must not be
        // empty.
        player.teleport(spawns.get(index % spawns.size()));
    }

    protected void giveKit(Player player, KitData kit) {
        // The order matters: clear the inventory, restore health, food and effects, then apply the
        // kit and the player's armor trims.
        InventoryManager.getInstance().clearInventory(player);
        reset(player);
        kit.apply(player);
        ArmorTrimCosmeticsUtil.applyToPlayer(player);
    }

    public void onDamage(Player victim, EntityDamageEvent e) {
        // Only a player hitting directly counts as attacker. For projectiles the damager is the
        // projectile, so attacker stays null.
        Player attacker = e instanceof EntityDamageByEntityEvent byEntity && byEntity.getDamager() instanceof Player damager ? damager : null;
        // Damage is cancelled outside the live game, during countdowns, for a victim who is not
        // fighting, and for an attacking player who is outside the event or not fighting.
        if (status != EventStatus.LIVE || isCounting() || !isFighting(victim)
                || (attacker != null && (!players.contains(attacker) || !isFighting(attacker)))) {
            e.setCancelled(true);
        } else if (attacker != null) {
            onHit(attacker, victim, (EntityDamageByEntityEvent) e);
        }
    }

    public void onDeath(PlayerDeathEvent e) {
        // The tracker is always removed, even in games that keep drops.
        if (!keepDrops()) e.getDrops().clear();
        e.getDrops().removeIf(tracker()::isSimilar);
        // The vanilla death message is replaced with the event's own, sent to players and
        // spectators.
        e.deathMessage(null);
        send(FightUtil.deathMessage(e.getEntity(), e.getEntity().getKiller(), null));
        // The lobby move comes later, from EventManager on respawn.
        remove(e.getEntity(), false);
    }

    /**
     * The player is out by the game's rule and goes back to the lobby.
     */
    protected void eliminate(Player player) {
        remove(player, false);
        toLobby(player);
    }

    protected void remove(Player player, boolean quit) {
        // Returns if the player was already removed, so onRemove runs at most once per player.
        if (!players.remove(player)) return;
        setStatus(player, ProfileStatus.LOBBY);
        if (status == EventStatus.LIVE) onRemove(player, quit);
    }

    /**
     * Announces the result, runs WINNER-COMMAND for each winner, fires EventEndEvent and sends
     * everyone back to the lobby.
     */
    protected void finish(List<Player> winners, String message) {
        // Guards against a second finish, for example when two eliminations in one tick both see
        // one player left.
        if (status == EventStatus.ENDED) return;
        // With several winners, or none, winner stays null.
        winner = winners.size() == 1 ? winners.getFirst() : null;
        Bukkit.getOnlinePlayers().forEach(player -> Common.sendMmMessage(player, message));
        for (Player player : winners) {
            // Each winner gets every command, run by the console.
            type.getWinnerCommand().forEach(command -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", player.getName())));
        }
        Bukkit.getPluginManager().callEvent(new EventEndEvent(this));
        close();
    }

    /**
     * The last one standing wins; nobody left means no winner.
     */
    protected void finishIfOneLeft() {
        // More than one player left means the game goes on.
        if (players.size() > 1) return;
        if (players.isEmpty()) finish(List.of(), messages().getNoWinner());
        else finish(new ArrayList<>(players), messages().getWonEvent().replace("%winner%", players.getFirst().getName()));
    }

    /**
     * Ends the event without a winner (/event stop): everyone goes back to the lobby.
     */
    public void stop() {
        // Only a live event fires EventEndEvent. Stopping while collecting just closes it.
        if (status == EventStatus.LIVE) Bukkit.getPluginManager().callEvent(new EventEndEvent(this));
        close();
    }

    private void close() {
        // Set first, so removeSpectator below stays silent and a later finish returns early.
        status = EventStatus.ENDED;
        task.cancel();
        // Removing the event frees its type for hosting again.
        EventManager.getInstance().getEvents().remove(this);
        for (Player player : new ArrayList<>(players)) {
            setStatus(player, ProfileStatus.LOBBY);
            toLobby(player);
        }
        players.clear();
        // Iterates a copy, because removeSpectator removes from spectators.
        new ArrayList<>(spectators).forEach(this::removeSpectator);
        onEnd();
        SpectatorManager.updateMenu();
    }

    /**
     * Tells the players how long is left of the fight or game: at 30 and 10 seconds, then each second.
     */
    protected void ending(int left, String message) {
        // Example: with 30 seconds left, players hear at 30, at 10, and then at 5, 4, 3, 2 and 1.
        if (left == 30 || left == 10 || (left > 0 && left <= 5)) send(seconds(message, left));
    }

    // Helpers

    /**
     * config.yml EVENT.PLAYER-TRACKER, in the first free slot, for the games whose players share one map.
     */
    protected void giveTracker(Player player) {
        player.getInventory().addItem(tracker());
    }

    private static ItemStack tracker() {
        // Builds a fresh item from config each call. It is used both to give the tracker and to
        // compare items against it.
        return BackendUtil.getGuiItem(PracticeConfig.settings().getEvent().getPlayerTracker()).get();
    }

    /**
     * Points the player's compass at the nearest other player of the game and names them with the distance.
     */
    private void track(Player player) {
        Player nearest = null;
        double distance = Double.MAX_VALUE;
        for (Player other : players) {
            // Location.distance needs both players in the same world, so players in other worlds
            // are skipped along with the player themself.
            if (other == player || other.getWorld() != player.getWorld()) continue;
            double to = other.getLocation().distance(player.getLocation());
            if (to < distance) {
                nearest = other;
                distance = to;
            }
        }
        // A player alone in their world gets no target and no message.
        if (nearest == null) return;
        player.setCompassTarget(nearest.getLocation());
        player.sendActionBar(Common.deserializeMiniMessage(PracticeConfig.language().getEvent().getCompassTrackerActionbar()
                .replace("%target%", nearest.getName()).replace("%distance%", String.valueOf(NumberUtil.roundDouble(distance)))));
    }

    protected void toLobby(Player player) {
        reset(player);
        ProfileManager.getInstance().toLobby(player);
    }

    protected static void reset(Player player) {
        player.setHealth(player.getMaxHealth());
        player.setFoodLevel(20);
        player.clearActivePotionEffects();
    }

    private static void setStatus(Player player, ProfileStatus status) {
        Profile profile = ProfileManager.getInstance().getProfile(player);
        // A player without a loaded profile is skipped.
        if (profile != null) profile.setStatus(status);
    }

    protected void send(String message) {
        // Messages from send reach spectators as well as players.
        sendMessage(message, true);
    }

    protected void send(String message, Player player) {
        send(message.replace("%player%", player.getName()));
    }

    protected static String seconds(String message, int seconds) {
        LanguageConfig.SecondName names = PracticeConfig.language().getSecondName();
        // Example: 1 uses the one-second name, and 0 or 5 use the plural name.
        return message.replace("%seconds%", String.valueOf(seconds)).replace("%secondName%", seconds == 1 ? names.getOneSecond() : names.getMoreThanOneSecond());
    }

    // Spectating

    @Override
    public void sendMessage(String message, boolean toSpectators) {
        players.forEach(player -> Common.sendMmMessage(player, message));
        if (toSpectators) spectators.forEach(player -> Common.sendMmMessage(player, message));
    }

    @Override
    public void addSpectator(Player spectator, Player target, boolean silent, boolean teleport) {
        // If SpectatorManager refuses, the player is not added.
        if (!SpectatorManager.getInstance().startSpectating(spectator, this, Inventory.InventoryType.SPECTATOR_EVENT)) return;
        spectators.add(spectator);
        // Adding an existing spectator again updates their silent flag.
        if (silent) silentSpectators.add(spectator);
        else silentSpectators.remove(spectator);
        if (!silent) send(messages().getStartedSpectating().replace("%spectator%", spectator.getName()));
        // With no target, the spectator goes to the first spawn.
        if (teleport) spectator.teleport(target != null ? target.getLocation() : data.getSpawns().getFirst());
    }

    @Override
    public void removeSpectator(Player spectator) {
        if (!spectators.remove(spectator)) return;
        SpectatorManager.getInstance().stopSpectating(spectator);
        // Told as the start was: not for a silent spectator, nor when the event ends.
        if (!silentSpectators.remove(spectator) && status != EventStatus.ENDED) {
            send(PracticeConfig.language().getEvent().getPlayerStoppedSpectating().replace("%player%", spectator.getName()));
        }
    }

    @Override
    public boolean canDisplay() {
        // Only live events appear in the spectator menu.
        return status == EventStatus.LIVE;
    }

    @Override
    public GuiItem getSpectatorMenuItem() {
        ItemConfig icon = PracticeConfig.guis().getGuis().getSpectatorMenu().getIcons().getEventIcon();
        // The icon is cloned so the stored event icon is not changed. %event_duration% shows the
        // live seconds count.
        return new GuiItem(data.getIcon().clone()).setName(icon.getName()).setLore(icon.getLore()).replace("%event_type%", type.getName())
                .replace("%event_duration%", String.valueOf(seconds)).replace("%players%", String.valueOf(players.size()))
                .replace("%spectators%", String.valueOf(spectators.size()));
    }
}
