/*
 * Holds one loaded EventData per event type and the list of running events, and is a Bukkit
 * listener that hands each damage, death, move, interact, projectile and quit of an event player
 * to the event holding them. host checks permission, the per-day host limit from groups.yml and
 * the one-event rules, then creates the game object and adds it to events. Each BaseEvent removes
 * itself from that list when it closes. A once-a-second timer checks config.yml AUTO-EVENTS and
 * hosts from the console when the minute matches. The respawning set connects onDeath to onRespawn
 * so players killed in a live event are sent to the lobby.
 */
package dev.obvivan.practice.manager.fight.event;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.group.GroupConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.fight.event.enums.EventStatus;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.BaseEvent;
import dev.obvivan.practice.manager.fight.event.events.duel.brackets.Brackets;
import dev.obvivan.practice.manager.fight.event.events.duel.brackets.BracketsData;
import dev.obvivan.practice.manager.fight.event.events.duel.sumo.Sumo;
import dev.obvivan.practice.manager.fight.event.events.duel.sumo.SumoData;
import dev.obvivan.practice.manager.fight.event.events.ffa.lms.Lms;
import dev.obvivan.practice.manager.fight.event.events.ffa.lms.LmsData;
import dev.obvivan.practice.manager.fight.event.events.ffa.splegg.Splegg;
import dev.obvivan.practice.manager.fight.event.events.ffa.splegg.SpleggData;
import dev.obvivan.practice.manager.fight.event.events.onevsall.juggernaut.Juggernaut;
import dev.obvivan.practice.manager.fight.event.events.onevsall.juggernaut.JuggernautData;
import dev.obvivan.practice.manager.fight.event.events.onevsall.tnttag.TntTag;
import dev.obvivan.practice.manager.fight.event.events.onevsall.tnttag.TntTagData;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.group.Group;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.KitData;
import dev.obvivan.practice.util.StartUpTypes;
import dev.obvivan.practice.util.StartUpUtil;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * The event setups (events/&lt;type&gt;.yml) and the hosted events; routes the damage, deaths,
 * moves, clicks and quits of event players to their event.
 */
@Getter
public class EventManager implements Listener {

    /**
     * Created on the first getInstance call. BaseEvent's constructor reads eventData through it,
     * so it must exist before any event is built.
     */
    private static EventManager instance;
    /**
     * Filled in the constructor with one entry per EventType. autoEvents relies on every type
     * being present when it calls get(type).
     */
    private final Map<EventType, EventData> eventData = new EnumMap<>(EventType.class);
    /**
     * Running events of any status. An event leaves this list only through its own close.
     */
    private final List<BaseEvent> events = new ArrayList<>();
    /**
     * Players out by death, sent to the lobby once they respawn.
     */
    private final Set<Player> respawning = new HashSet<>();
    /**
     * The minute autoEvents last handled, so the 20-tick timer acts once per minute and not on
     * each of its sixty runs.
     */
    private LocalTime lastMinute;
    /**
     * The events each player hosted on hostedDay (groups.yml EVENT-START-PER-DAY).
     */
    private final Map<UUID, Integer> hosted = new HashMap<>();
    /**
     * The day the counts in hosted belong to. mayHost clears the counts when the date moves on,
     * and it starts null so the first check clears.
     */
    private LocalDate hostedDay;

    public static EventManager getInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
        return instance;
    }

    private EventManager() {
        // Each EventData loads its file before it is stored under its type.
        for (EventData data : new EventData[] {new BracketsData(), new SumoData(), new LmsData(), new SpleggData(), new TntTagData(), new JuggernautData()}) {
            data.load();
            eventData.put(data.getType(), data);
        }
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
        // The first run comes 20 ticks after construction, by which time getInstance has stored
        // this instance, so host and the BaseEvent constructor can reach it.
        Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), this::autoEvents, 20, 20);
        StartUpUtil.markDone(StartUpTypes.EVENT_LOADING);
    }

    /**
     * Returns the first event whose player list contains the player. Spectators are not found
     * here, and a player eliminated from an event is no longer found.
     */
    public BaseEvent getEventByPlayer(Player player) {
        for (BaseEvent event : events) {
            if (event.getPlayers().contains(player)) return event;
        }
        return null;
    }

    public boolean isEventLive(EventType type) {
        return events.stream().anyMatch(event -> event.getType() == type);
    }

    /**
     * Hosts the event (from the host screen, or the console for auto events); kit is brackets'
     * chosen kit, null for the event's own.
     */
    public void host(CommandSender sender, EventType type, KitData kit) {
        // Closes the host screen the choice was made from.
        if (sender instanceof Player player) player.closeInventory();
        LanguageConfig.Event language = PracticeConfig.language().getEvent();
        // The console skips the permission and daily limit checks.
        if (sender instanceof Player player && !mayHost(player, type, language)) return;
        // The host screen may have been open while someone else hosted.
        if (!events.isEmpty() && !PracticeConfig.settings().getEvent().isMultiple()) {
            // A player and the console get different messages for the same refusal.
            Common.sendMmMessage(sender, (sender instanceof Player ? language.getOnlyOneEvent() : language.getCantStartMultipleEventsAutomatically()).replace("%event%", type.getName()));
            return;
        }
        // Two events of a type would share its spawns.
        if (isEventLive(type)) {
            Common.sendMmMessage(sender, language.getCantStartEvent().replace("%event%", type.getName()));
            return;
        }
        // Even with MULTIPLE on, only one event may be collecting players at a time.
        if (events.stream().anyMatch(event -> event.getStatus() == EventStatus.COLLECTING)) {
            Common.sendMmMessage(sender, language.getOnlyOneEvent());
            return;
        }
        // Constructing the game starts its announcement and its own timer. The switch covers every
        // EventType, so no default is needed.
        events.add(switch (type) {
            case BRACKETS -> new Brackets(sender, kit);
            case SUMO -> new Sumo(sender);
            case LMS -> new Lms(sender);
            case SPLEGG -> new Splegg(sender);
            case TNTTAG -> new TntTag(sender);
            case JUGGERNAUT -> new Juggernaut(sender);
        });
        // Counted only once the event was created, and only for players, so refused attempts and
        // console hosting never use up the daily limit.
        if (sender instanceof Player player) hosted.merge(player.getUniqueId(), 1, Integer::sum);
    }

    /**
     * Whether the player has the type's permission (ap.event.host.&lt;type&gt;) and has hosted
     * fewer events today than the group's EVENT-START-PER-DAY; tells them why not.
     */
    private boolean mayHost(Player player, EventType type, LanguageConfig.Event language) {
        if (!player.hasPermission("ap.event.host." + type.name().toLowerCase())) {
            Common.sendMmMessage(player, language.getCantHostEvent().replace("%event%", type.getName()));
            return false;
        }
        // The first check of a new day starts every player's count at 0 again.
        if (!LocalDate.now().equals(hostedDay)) {
            hosted.clear();
            hostedDay = LocalDate.now();
        }
        // Example: with EVENT-START-PER-DAY at 2, a player who has hosted twice today is refused
        // the third time.
        if (hosted.getOrDefault(player.getUniqueId(), 0) >= Group.limit(player, GroupConfig.Group::getEventStartPerDay)) {
            Common.sendMmMessage(player, language.getCantHostEventToday());
            return false;
        }
        return true;
    }

    /**
     * Each minute: hosts from the console the enabled events whose AUTO-EVENTS names this time
     * of day (H:mm), while EVENT.AUTO-EVENTS is on.
     */
    private void autoEvents() {
        // Truncating to the minute lets a time like 18:00 match during any second of that minute.
        LocalTime now = LocalTime.now().truncatedTo(ChronoUnit.MINUTES);
        // The timer runs about every second, so all but the first run in a minute return here.
        if (now.equals(lastMinute)) return;
        lastMinute = now;
        // The minute is recorded before this check, so turning AUTO-EVENTS on mid-minute does not
        // trigger that minute.
        if (!PracticeConfig.settings().getEvent().isAutoEvents()) return;
        for (EventType type : EventType.values()) {
            // Times are read with pattern H:mm after trimming, so "9:05" and " 21:30" both parse.
            // Disabled types are skipped. host can still refuse, for example when the type is
            // already live, and then tells the console why.
            if (eventData.get(type).isEnabled() && type.getAutoEvents().stream().anyMatch(time -> LocalTime.parse(time.trim(), DateTimeFormatter.ofPattern("H:mm")).equals(now))) {
                host(Bukkit.getConsoleSender(), type, null);
            }
        }
    }

    /**
     * Redraws the host screen and the setup summary after an event's setup changed.
     */
    public static void refreshGuis() {
        // Only screens GuiManager finds are redrawn.
        for (GuiType type : new GuiType[] {GuiType.Event_Host, GuiType.Event_Summary}) {
            Gui gui = GuiManager.getInstance().searchGui(type);
            if (gui != null) gui.update();
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onDamage(EntityDamageEvent e) {
        // Damage to non-players is ignored. The event decides whether to cancel, and
        // already-cancelled damage never reaches it.
        if (!(e.getEntity() instanceof Player player)) return;
        BaseEvent event = getEventByPlayer(player);
        if (event != null) event.onDamage(player, e);
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        BaseEvent event = getEventByPlayer(e.getEntity());
        // Deaths while collecting or during shutdown are left alone.
        if (event == null || event.getStatus() != EventStatus.LIVE) return;
        // Marked before onDeath so the player's respawn sends them to the lobby, even though
        // onDeath removes them from the event.
        respawning.add(e.getEntity());
        event.onDeath(e);
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent e) {
        Player player = e.getPlayer();
        // Run one tick later so the respawn has finished placing the player before toLobby moves
        // them. Only players marked by onDeath are affected.
        if (respawning.remove(player)) Bukkit.getScheduler().runTask(AstralPractice.getInstance(), () -> ProfileManager.getInstance().toLobby(player));
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent e) {
        BaseEvent event = getEventByPlayer(e.getPlayer());
        // The move is passed on with its destination, and only while the game is live.
        if (event != null && event.getStatus() == EventStatus.LIVE) event.onMove(e.getPlayer(), e.getTo());
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        BaseEvent event = getEventByPlayer(e.getPlayer());
        if (event != null && event.getStatus() == EventStatus.LIVE) event.onInteract(e);
    }

    @EventHandler
    public void onProjectileHit(ProjectileHitEvent e) {
        // A null from getEventByPlayer fails the instanceof pattern, so shooters outside events
        // are skipped without a separate null check.
        if (e.getEntity().getShooter() instanceof Player shooter && getEventByPlayer(shooter) instanceof BaseEvent event
                && event.getStatus() == EventStatus.LIVE) event.onProjectileHit(shooter, e);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        BaseEvent event = getEventByPlayer(e.getPlayer());
        // Leaving with quit=true makes the event skip the lobby teleport for a player who is going
        // offline.
        if (event != null) event.leave(e.getPlayer(), true);
        // Cleared so a player who quits while dead is not kept in the set.
        respawning.remove(e.getPlayer());
    }
}
