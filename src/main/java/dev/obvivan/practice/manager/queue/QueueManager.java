/*
 * Runs the duel queues: players join a ladder in one mode, and a one-second timer ages their
 * entries, drops expired ones, widens elo or division ranges and retries pairing. A custom kit
 * queue runs beside them, with hosts as unranked entries on their own ladder and searchers kept
 * separately by start time. Pairing removes every entry of both players, spends one daily match
 * each and goes through startDuel, which may hold the pair in a starting set for an animation
 * delay. List and map order is join order, so the first match found is always the longest waiting.
 */
package dev.obvivan.practice.manager.queue;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.division.DivisionConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.config.settings.MatchSettings;
import dev.obvivan.practice.config.settings.QueueSettings;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.division.Division;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.inventory.Inventory;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.PlayerCustomLadder;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.manager.sidebar.SidebarLines;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.StringUtil;

import io.papermc.paper.datacomponent.DataComponentTypes;
import io.papermc.paper.datacomponent.item.DeathProtection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The duel queues: players wait on a ladder (unranked or ranked) until another player queues on
 * it and an arena of the ladder is free; then their duel starts.
 */
public class QueueManager implements Listener {

    /**
     * Created on the first getInstance call, whose constructor also registers the listener and
     * starts the timer, so both happen once.
     */
    private static QueueManager instance;
    /**
     * Entries are only appended, so order is join order and findFirst finds the longest-waiting
     * fit; a player may hold several entries when QUEUE.MULTI allows, and custom kit hosts live
     * here too.
     */
    private final List<QueueEntry> queues = new ArrayList<>();
    /**
     * The custom kit queue's players waiting for a host (guis.yml CUSTOM-KIT-QUEUE JOIN-OTHERS); the
     * hosts wait as unranked entries on their own ladder. Each with the time they began searching.
     */
    private final LinkedHashMap<Player, Long> customSearchers = new LinkedHashMap<>();
    /**
     * Paired players waiting for MATCH-FOUND's ICON-ANIMATION-DELAY before their duel starts.
     */
    private final Set<Player> starting = new HashSet<>();

    public static QueueManager getInstance() {
        if (instance == null) {
            instance = new QueueManager();
        }
        return instance;
    }

    private QueueManager() {
        // Registers onQuit so leaving players drop out of every queue.
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
        // Runs tick every 20 ticks after a 20-tick delay, which is the one-second step that
        // QueueEntry durations count.
        Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), this::tick, 20, 20);
    }

    private static QueueSettings settings(boolean ranked) {
        // Picks the ranked or unranked section of the queue settings.
        return ranked ? PracticeConfig.settings().getQueue().getRanked() : PracticeConfig.settings().getQueue().getUnranked();
    }

    /**
     * Each second: a player waiting longer than MAX-QUEUE-TIME leaves that queue; ranked elo ranges
     * (ELO-RANGE-TIME) and unranked division searches (DIVISION-SEARCH) widen, and the player is
     * told; then pairs are sought again. The custom kit queue's hosts and searchers see how long
     * they wait on their actionbar.
     */
    private void tick() {
        // Set when any entry expires, so the queue screens refresh once after the loop rather than
        // per entry.
        boolean left = false;
        // Loops over a copy because expired entries are removed from queues inside the loop.
        for (QueueEntry entry : new ArrayList<>(queues)) {
            entry.addSecond();
            // Custom kit hosts still count seconds for their actionbar but never expire or get
            // range messages.
            if (entry.getLadder() instanceof PlayerCustomLadder) continue;
            QueueSettings settings = settings(entry.isRanked());
            Integer max = settings.getMaxQueueTime();
            // A null or non-positive MAX-QUEUE-TIME turns expiry off; e.g. 300 drops the entry at
            // 300 seconds and the message says 5 minutes (90 would say 1, by integer division).
            if (max != null && max > 0 && entry.getDuration() >= max) {
                queues.remove(entry);
                left = true;
                Player player = entry.getPlayer();
                Common.sendMmMessage(player, PracticeConfig.language().getQueues().getNoMatchInTime().replace("%maxTime%", String.valueOf(max / 60)));
                // Back to the lobby only once no other entry of the player is left, as other
                // ladders of a multi-queue may still be waiting.
                if (getQueues(player).isEmpty()) {
                    ProfileManager.getInstance().getProfile(player).setStatus(ProfileStatus.LOBBY);
                    InventoryManager.getInstance().setLobbyInventory(player);
                }
            } else if (entry.isRanked() && settings.getEloRangeTime() != null && settings.getEloRangeTime() > 0
                    && entry.getDuration() % settings.getEloRangeTime() == 0) {
                tellRange(entry);
            } else if (!entry.isRanked() && divisionSearch() && entry.getDuration() >= searchOwn()
                    && (entry.getDuration() - searchOwn()) % Math.max(1, searchExtend()) == 0) {
                tellRange(entry);
            }
        }
        // Runs after aging, so ranges widened in this tick count at once.
        matchAll();
        if (left) updateGuis();
        LanguageConfig.Queues.Custom custom = PracticeConfig.language().getQueues().getCustom();
        // Iterates the live list, which is safe here because nothing is removed inside this loop.
        for (QueueEntry entry : queues) {
            if (!(entry.getLadder() instanceof PlayerCustomLadder)) continue;
            entry.getPlayer().sendActionBar(Common.deserializeMiniMessage(custom.getHostingActionbar()
                    .replace("%kit%", StringUtil.legacyToMiniMessage(entry.getLadder().getDisplayName())).replace("%elapsed%", SidebarLines.time(entry.getDuration()))));
        }
        for (Player searcher : customSearchers.keySet()) {
            // Searcher time comes from the stored clock time, not from a tick counter like host
            // entries.
            searcher.sendActionBar(Common.deserializeMiniMessage(custom.getSearchingActionbar().replace("%elapsed%", SidebarLines.time(getCustomSearchDuration(searcher)))));
        }
    }

    private static int elo(QueueEntry entry) {
        // getLadderStat creates empty stats for a ladder never played, so such a player is matched
        // at the default elo.
        return ProfileManager.getInstance().getProfile(entry.getPlayer()).getStats().getLadderStat(entry.getLadder()).getElo();
    }

    /**
     * ELO-RANGE-INCREASE, and as much more every ELO-RANGE-TIME seconds; unlimited without them.
     */
    private static int eloRange(QueueEntry entry) {
        QueueSettings settings = settings(true);
        // Without an increase or a positive time, the elo range is unlimited.
        if (settings.getEloRangeIncrease() == null || settings.getEloRangeTime() == null || settings.getEloRangeTime() <= 0) return Integer.MAX_VALUE;
        // E.g. increase 50 and time 10: 50 for seconds 0 to 9, 100 for 10 to 19, 150 at 25.
        return settings.getEloRangeIncrease() * (1 + entry.getDuration() / settings.getEloRangeTime());
    }

    private static boolean divisionSearch() {
        QueueSettings.DivisionSearch search = settings(false).getDivisionSearch();
        // All parts must hold, and turning divisions off in the settings also turns the search
        // off.
        return search != null && Boolean.TRUE.equals(search.getEnabled()) && search.getSettings() != null
                && PracticeConfig.settings().getDivisions().isEnabled();
    }

    private static int searchOwn() {
        // Only reached after divisionSearch has confirmed the settings exist; a missing value
        // counts as 0.
        return Objects.requireNonNullElse(settings(false).getDivisionSearch().getSettings().getSearchInOwnDivisions(), 0);
    }

    private static int searchExtend() {
        return Objects.requireNonNullElse(settings(false).getDivisionSearch().getSettings().getExtendDivisionSearch(), 0);
    }

    private static List<String> divisions() {
        // Division distance is measured as positions in the key order of the configured division
        // map.
        return new ArrayList<>(PracticeConfig.divisions().getDivisions().keySet());
    }

    private static int division(QueueEntry entry) {
        Division division = ProfileManager.getInstance().getProfile(entry.getPlayer()).getStats().getDivision();
        // No division, or a name not in the list (indexOf gives -1), both count as index 0.
        return Math.max(0, division != null ? divisions().indexOf(division.getName()) : 0);
    }

    /**
     * DIVISION-SEARCH: the own division for SEARCH-IN-OWN-DIVISIONS seconds, then one more up and
     * down every EXTEND-DIVISION-SEARCH seconds (all of them without it).
     */
    private static int divisionRange(QueueEntry entry) {
        // Search off means any division difference is accepted.
        if (!divisionSearch()) return Integer.MAX_VALUE;
        // E.g. SEARCH-IN-OWN-DIVISIONS 20: for the first 20 seconds only the same division fits.
        if (entry.getDuration() < searchOwn()) return 0;
        // E.g. own 20 and extend 10: range 1 for seconds 20 to 29, 2 for 30 to 39; an extend of 0
        // or less opens all divisions once the own phase ends.
        return searchExtend() <= 0 ? Integer.MAX_VALUE : 1 + (entry.getDuration() - searchOwn()) / searchExtend();
    }

    private static boolean inRange(QueueEntry entry, QueueEntry other) {
        // Custom kit ladders pair anyone, with no elo or division check.
        if (entry.getLadder() instanceof PlayerCustomLadder) return true;
        // Ranked compares elo on the entry's ladder, unranked compares division positions.
        int difference = entry.isRanked() ? Math.abs(elo(entry) - elo(other)) : Math.abs(division(entry) - division(other));
        // Both players' ranges must allow the difference, so the narrower wins; e.g. elos 1000 and
        // 1120 with ranges 150 and 100 differ by 120 and don't pair yet.
        return entry.isRanked() ? difference <= eloRange(entry) && difference <= eloRange(other)
                : difference <= divisionRange(entry) && difference <= divisionRange(other);
    }

    /**
     * Tells the player the elo range (ranked) or the divisions (unranked) searched now.
     */
    private static void tellRange(QueueEntry entry) {
        LanguageConfig.Queues language = PracticeConfig.language().getQueues();
        if (entry.isRanked()) {
            int range = eloRange(entry);
            // An unlimited range sends nothing.
            if (range == Integer.MAX_VALUE) return;
            // The lower bound is clamped at 0, so a 40-elo player with range 100 sees 0 to 140.
            Common.sendMmMessage(entry.getPlayer(), language.getEloRange().replace("%from%", String.valueOf(Math.max(0, elo(entry) - range)))
                    .replace("%to%", String.valueOf(elo(entry) + range)));
        } else if (divisionSearch()) {
            int range = divisionRange(entry);
            List<String> names = divisions();
            // With no divisions configured there is no name to show.
            if (names.isEmpty()) return;
            int own = division(entry);
            // The lower index never drops below 0, e.g. own 2 and range 5 give index 0.
            String from = fullName(names.get(Math.max(0, own - Math.min(range, own))));
            // Capped at the last division; Math.min with the size also keeps own + range from
            // overflowing when the range is Integer.MAX_VALUE; e.g. own 2, range 1, five divisions
            // give index 3.
            String to = fullName(names.get(Math.min(names.size() - 1, own + Math.min(range, names.size()))));
            // A range of 0 shows only the own division, held in from.
            Common.sendMmMessage(entry.getPlayer(), range == 0 ? language.getUnranked().getSearchingOwnDivision().replace("%division_fullName%", from)
                    : language.getUnranked().getSearchingInRange().replace("%from_fullName%", from).replace("%to_fullName%", to));
        }
    }

    private static String fullName(String division) {
        // Builds a Division from the config entry only to read its full name.
        return new Division(division, PracticeConfig.divisions().getDivisions().get(division)).getFullName();
    }

    /**
     * The player's (first) queue entry; null when not queued.
     */
    public QueueEntry getQueue(Player player) {
        // First in join order, so the longest-waiting of the player's entries.
        return queues.stream().filter(entry -> entry.getPlayer().equals(player)).findFirst().orElse(null);
    }

    public List<QueueEntry> getQueues(Player player) {
        // The list returned is a separate, unmodifiable snapshot, so callers can pass it to
        // queues.removeAll.
        return queues.stream().filter(entry -> entry.getPlayer().equals(player)).toList();
    }

    public int getQueued(Ladder ladder, boolean ranked) {
        return (int) queues.stream().filter(entry -> entry.getLadder().equals(ladder) && entry.isRanked() == ranked).count();
    }

    /**
     * Whether the player may queue now (from the lobby or a queue, with matches left, ranked from
     * the minimum division on, with a ping within MAX-PING); tells them why not.
     */
    public boolean canQueue(Player player, boolean ranked) {
        // The first failing check sends its message and ends the chain; only passing every check
        // returns true.
        Profile profile = ProfileManager.getInstance().getProfile(player);
        Command.Queues language = PracticeConfig.language().getCommand().getQueues();
        // A party member plays with the party: its hotbar has no queue item.
        // A player whose duel is about to start (MATCH-FOUND) can't queue again.
        if (profile.getStatus() != ProfileStatus.LOBBY && profile.getStatus() != ProfileStatus.QUEUE || PartyManager.getInstance().getParty(player) != null
                || starting.contains(player)) {
            Common.sendMmMessage(player, PracticeConfig.language().getCantUseCommand());
        } else if (ranked && profile.getRankedBan() != null) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getPractice().getArguments().getBan().getBannedFromRankedPlayer()
                    .replace("%reason%", profile.getRankedBan().getReason()));
        } else if (ranked && profile.getRankedLeft() <= 0) {
            Common.sendMmMessage(player, language.getRanked().getNoRankedLeft());
        } else if (!ranked && profile.getUnrankedLeft() <= 0) {
            Common.sendMmMessage(player, language.getUnranked().getNoUnrankedLeft());
        } else if (ranked && belowMinDivision(player, profile)) {
            // belowMinDivision has already shown the progress lines, so nothing more is sent.
            return false;
        } else if (settings(ranked).getMaxPing() != null && settings(ranked).getMaxPing() > 0 && player.getPing() > settings(ranked).getMaxPing()) {
            Common.sendMmMessage(player, PracticeConfig.language().getQueues().getRanked().getHighPing());
        } else {
            return true;
        }
        return false;
    }

    /**
     * DIVISIONS.MIN-DIVISION-FOR-RANKED: a player below it is shown their progress towards it.
     */
    private static boolean belowMinDivision(Player player, Profile profile) {
        SettingsConfig.Divisions settings = PracticeConfig.settings().getDivisions();
        DivisionConfig config = PracticeConfig.divisions();
        // With divisions off, or the minimum division's requirements met, the player is not below
        // it.
        if (!settings.isEnabled() || Division.opensRanked(profile.getStats())) return false;
        Command.Queues.Ranked language = PracticeConfig.language().getCommand().getQueues().getRanked();
        // The requirements are those of the division named by MIN-DIVISION-FOR-RANKED.
        DivisionConfig.Division.Requirements required = config.getDivisions().get(settings.getMinDivisionForRanked()).getRequirements();
        Common.sendMmMessage(player, language.getProgressHeader());
        Common.sendMmMessage(player, progress(language.getProgressExp(), profile.getStats().getExperience(), required.getExperience()));
        // The wins line is shown only when the division config requires wins.
        if (config.getRequire().isWins()) {
            Common.sendMmMessage(player, progress(language.getProgressWins(), profile.getStats().getGlobalWins(), required.getWins()));
        }
        return true;
    }

    private static String progress(String line, int current, Integer required) {
        int needed = required != null ? required : 0;
        // E.g. 250 of 1000 gives 25; the result is capped at 100, and a requirement of 0 or less
        // counts as met, which also avoids dividing by zero.
        int percent = needed <= 0 ? 100 : Math.min(100, current * 100 / needed);
        return line.replace("%current%", String.valueOf(current)).replace("%required%", String.valueOf(needed)).replace("%percent%", String.valueOf(percent));
    }

    /**
     * Queues the player on the ladder (QUEUE.MULTI lets them wait on several at once) and starts a
     * duel when an opponent waits there.
     */
    public void joinQueue(Player player, NormalLadder ladder, boolean ranked) {
        // canQueue sends its own refusal message.
        if (!canQueue(player, ranked)) return;
        // Joining a normal queue ends any custom kit search.
        customSearchers.remove(player);
        LanguageConfig.Queues language = PracticeConfig.language().getQueues();
        if (!ladder.isEnabled()) {
            Common.sendMmMessage(player, ranked ? language.getRanked().getLadderDisabled() : language.getUnranked().getLadderDisabled());
            return;
        }
        if (ladder.isFrozen()) {
            Common.sendMmMessage(player, ranked ? language.getRanked().getLadderFrozen() : language.getUnranked().getLadderFrozen());
            return;
        }
        List<QueueEntry> own = getQueues(player);
        // Joining the same ladder in the same mode again does nothing.
        if (own.stream().anyMatch(entry -> entry.getLadder().equals(ladder) && entry.isRanked() == ranked)) return;
        if (!own.isEmpty()) {
            SettingsConfig.Queue.Multi multi = PracticeConfig.settings().getQueue().getMulti();
            // Without multi-queue, or without its permission, the player's old entries are
            // dropped.
            if (!multi.isEnabled() || !player.hasPermission(multi.getPermission())) {
                // One ladder at a time: the new one replaces the old.
                queues.removeAll(own);
            } else if (own.getFirst().isRanked() != ranked) {
                // All of a player's entries share one mode, so the first entry stands for all of
                // them.
                Common.sendMmMessage(player, language.getMulti().getCantMixTypes());
                return;
            } else if (multi.getMaxLadders() > 0 && own.size() >= multi.getMaxLadders()) {
                // A MAX-LADDERS of 0 or less means no cap; e.g. with 3 the fourth ladder is
                // refused.
                Common.sendMmMessage(player, language.getMulti().getMaxLadders().replace("%max%", String.valueOf(multi.getMaxLadders())));
                return;
            }
        }
        QueueEntry entry = new QueueEntry(player, ladder, ranked);
        queues.add(entry);
        // Status and the queue hotbar change only after every check has passed.
        ProfileManager.getInstance().getProfile(player).setStatus(ProfileStatus.QUEUE);
        InventoryManager.getInstance().setInventory(player, Inventory.InventoryType.MATCH_QUEUE);
        Common.sendMmMessage(player, message(language.getQueueStart(), entry));
        tellRange(entry);
        // The new entry pairs at once with the longest-waiting fitting opponent if an arena is
        // free; only when no duel starts are the screens refreshed here.
        if (!match(entry, true)) updateGuis();
    }

    /**
     * Leaves every queue of the player and gives the lobby hotbar back.
     */
    public void leaveQueue(Player player) {
        List<QueueEntry> own = getQueues(player);
        // A non-null previous value means the player was searching the custom kit queue.
        boolean searching = customSearchers.remove(player) != null;
        // A player neither queued nor searching keeps their status and gets no message.
        if (own.isEmpty() && !searching) return;
        queues.removeAll(own);
        LanguageConfig.Queues.Custom custom = PracticeConfig.language().getQueues().getCustom();
        // One message per entry left: custom kit hosts get the cancel text, normal entries the
        // stopped text naming their ladder.
        own.forEach(entry -> Common.sendMmMessage(player, entry.getLadder() instanceof PlayerCustomLadder ? custom.getCancelled()
                : message(PracticeConfig.language().getQueues().getQueueStopped(), entry)));
        if (searching) Common.sendMmMessage(player, custom.getSearchCancelled());
        ProfileManager.getInstance().getProfile(player).setStatus(ProfileStatus.LOBBY);
        InventoryManager.getInstance().setLobbyInventory(player);
        updateGuis();
    }

    private static String message(String text, QueueEntry entry) {
        // Fills %weightClass% with the mode's name and %ladder% with the ladder's display name.
        return text.replace("%weightClass%", Match.getWeightClassName(entry.isRanked()))
                .replace("%ladder%", StringUtil.legacyToMiniMessage(entry.getLadder().getDisplayName()));
    }

    /**
     * Pairs the entry with the longest-waiting other player of its queue and starts their duel;
     * without a free arena both stay queued (told so when asked).
     */
    private boolean match(QueueEntry entry, boolean tell) {
        // Skips the player's own other entries and needs the same ladder and mode; the first fit
        // in the list is the longest waiting.
        QueueEntry other = queues.stream().filter(q -> !q.getPlayer().equals(entry.getPlayer()) && q.getLadder().equals(entry.getLadder())
                && q.isRanked() == entry.isRanked() && inRange(entry, q)).findFirst().orElse(null);
        if (other == null) return false;
        Arena arena = ArenaManager.getInstance().getFreeArena(entry.getLadder());
        // Without a free arena neither entry is removed, so the pair is tried again on a later
        // tick.
        if (arena == null) {
            if (tell) {
                Common.sendMmMessage(entry.getPlayer(), PracticeConfig.language().getQueues().getNoAvailableArena());
                Common.sendMmMessage(other.getPlayer(), PracticeConfig.language().getQueues().getNoAvailableArena());
            }
            return false;
        }
        // Removes every entry of both players, including other multi-queue ladders, and spends one
        // match of the duel's mode for each.
        for (Player player : List.of(other.getPlayer(), entry.getPlayer())) {
            queues.removeAll(getQueues(player));
            useMatch(player, entry.isRanked());
        }
        // The waiting opponent is player1 and the newly matched entry's player is player2.
        startDuel(entry.getLadder(), arena, entry.isRanked(), other.getPlayer(), entry.getPlayer());
        return true;
    }

    /**
     * MATCH-SETTINGS.MATCH-FOUND: with ICON-ANIMATION both players are shown the ladder's icon with
     * the totem animation, and their duel starts ICON-ANIMATION-DELAY ticks later; if one of them
     * left meanwhile, the arena is freed and the other goes back to the lobby.
     */
    private void startDuel(NormalLadder ladder, Arena arena, boolean ranked, Player player1, Player player2) {
        MatchSettings.MatchFound found = PracticeConfig.settings().getMatchSettings().getMatchFound();
        // Without the animation the duel starts at once.
        if (!found.isIconAnimation()) {
            MatchManager.getInstance().startDuel(ladder, arena, ranked, player1, player2);
            return;
        }
        List<Player> pair = List.of(player1, player2);
        // Copied so the death protection set below doesn't change the ladder's own icon.
        ItemStack icon = ladder.getIcon().clone();
        // The copy carries death protection, which the totem effect shows from the off hand.
        icon.setData(DataComponentTypes.DEATH_PROTECTION, DeathProtection.deathProtection().build());
        for (Player player : pair) {
            // The icon must sit in the off hand when the effect plays; the old item is restored
            // right after, so the swap lasts only for this step.
            ItemStack offHand = player.getInventory().getItemInOffHand();
            player.getInventory().setItemInOffHand(icon);
            player.updateInventory();
            player.playEffect(EntityEffect.TOTEM_RESURRECT);
            player.getInventory().setItemInOffHand(offHand);
        }
        // Players in starting are refused by canQueue until the delayed task runs.
        starting.addAll(pair);
        Bukkit.getScheduler().runTaskLater(AstralPractice.getInstance(), () -> {
            // Removed first, whatever happens next, so neither player stays blocked.
            starting.removeAll(pair);
            if (player1.isOnline() && player2.isOnline()) {
                MatchManager.getInstance().startDuel(ladder, arena, ranked, player1, player2);
                return;
            }
            // The arena chosen for the pair is released for other duels.
            ArenaManager.getInstance().release(arena);
            for (Player player : pair) {
                if (!player.isOnline()) continue;
                // Only players still online go back to the lobby; the matches spent on pairing are
                // not refunded.
                ProfileManager.getInstance().getProfile(player).setStatus(ProfileStatus.LOBBY);
                InventoryManager.getInstance().setLobbyInventory(player);
            }
        }, found.getIconAnimationDelay());
    }

    /**
     * Hosts one of the player's own ladders in the custom kit queue (unranked, in place of their
     * other queues) until a searcher joins.
     */
    public void hostCustomQueue(Player player, PlayerCustomLadder ladder) {
        if (!canQueue(player, false)) return;
        // Clears the player's old entries and search and puts them in the queue state with the
        // queue hotbar.
        enterCustomQueue(player);
        // The host waits as an unranked entry on their own ladder.
        queues.add(new QueueEntry(player, ladder, false));
        Common.sendMmMessage(player, PracticeConfig.language().getQueues().getCustom().getHosted()
                .replace("%kit%", StringUtil.legacyToMiniMessage(ladder.getDisplayName())));
        // Pairs at once with a searcher already waiting, if an arena is free.
        matchCustom(true);
    }

    /**
     * The player joins the longest-waiting host of the custom kit queue, or waits for one.
     */
    public void searchCustomQueue(Player player) {
        if (!canQueue(player, false)) return;
        enterCustomQueue(player);
        // The search start time is set after enterCustomQueue removed any earlier one, so
        // searching again goes to the back with a fresh time.
        customSearchers.put(player, System.currentTimeMillis());
        // The waiting text is sent only when no host exists at all; a host without a free arena
        // has already caused the no-arena message.
        if (!matchCustom(true) && getCustomHost() == null) {
            Common.sendMmMessage(player, PracticeConfig.language().getQueues().getCustom().getWaitingForHost());
        }
    }

    private void enterCustomQueue(Player player) {
        queues.removeAll(getQueues(player));
        customSearchers.remove(player);
        ProfileManager.getInstance().getProfile(player).setStatus(ProfileStatus.QUEUE);
        InventoryManager.getInstance().setInventory(player, Inventory.InventoryType.MATCH_QUEUE);
    }

    /**
     * The longest-waiting host of the custom kit queue; null when none.
     */
    public QueueEntry getCustomHost() {
        // The first custom entry in join order is the longest-waiting host.
        return queues.stream().filter(entry -> entry.getLadder() instanceof PlayerCustomLadder).findFirst().orElse(null);
    }

    /**
     * Seconds the player has searched the custom kit queue; -1 when not searching.
     */
    public int getCustomSearchDuration(Player player) {
        Long start = customSearchers.get(player);
        // E.g. 65,400 milliseconds of search give 65 seconds.
        return start == null ? -1 : (int) ((System.currentTimeMillis() - start) / 1000);
    }

    /**
     * Pairs the longest-waiting host with the longest-waiting searcher: their duel is played on the
     * host's own ladder.
     */
    private boolean matchCustom(boolean tell) {
        QueueEntry host = getCustomHost();
        if (host == null || customSearchers.isEmpty()) return false;
        // The first key is the searcher who started longest ago.
        Player searcher = customSearchers.sequencedKeySet().getFirst();
        Arena arena = ArenaManager.getInstance().getFreeArena(host.getLadder());
        if (arena == null) {
            if (tell) {
                Common.sendMmMessage(host.getPlayer(), PracticeConfig.language().getQueues().getNoAvailableArena());
                Common.sendMmMessage(searcher, PracticeConfig.language().getQueues().getNoAvailableArena());
            }
            return false;
        }
        // The searcher is removed only once an arena is found, so without one both keep waiting.
        customSearchers.remove(searcher);
        for (Player player : List.of(host.getPlayer(), searcher)) {
            queues.removeAll(getQueues(player));
            useMatch(player, false);
        }
        LanguageConfig.Queues.Custom language = PracticeConfig.language().getQueues().getCustom();
        Common.sendMmMessage(searcher, language.getJoined().replace("%player%", host.getPlayer().getName())
                .replace("%kit%", StringUtil.legacyToMiniMessage(host.getLadder().getDisplayName())));
        Common.sendMmMessage(host.getPlayer(), language.getMatchFound().replace("%player%", searcher.getName()));
        // Unranked duel on the host's ladder, with the host as player1.
        startDuel(host.getLadder(), arena, false, host.getPlayer(), searcher);
        return true;
    }

    /**
     * One unranked or ranked match less for the day, unless an op bypasses it (ADMIN-SETTINGS).
     */
    private static void useMatch(Player player, boolean ranked) {
        Profile profile = ProfileManager.getInstance().getProfile(player);
        SettingsConfig.AdminSettings admin = PracticeConfig.settings().getAdminSettings();
        // Only an op with the matching bypass flag keeps the count; canQueue refuses players with
        // none left, so pairing only spends a match a player still had.
        if (ranked && !(player.isOp() && admin.isOpBypassRankedChange())) profile.setRankedLeft(profile.getRankedLeft() - 1);
        if (!ranked && !(player.isOp() && admin.isOpBypassUnrankedChange())) profile.setUnrankedLeft(profile.getUnrankedLeft() - 1);
    }

    /**
     * Tries to pair every waiting player again, e.g. after an arena was freed.
     */
    public void matchAll() {
        // Loops over a copy because match removes entries; the contains check skips entries
        // already paired earlier in this pass.
        for (QueueEntry entry : new ArrayList<>(queues)) {
            if (queues.contains(entry)) match(entry, false);
        }
        // Each custom kit queue pair found starts a duel.
        while (matchCustom(false)) {
        }
    }

    /**
     * Refreshes the queue screens for whoever looks at them.
     */
    public void updateGuis() {
        // Both queue screens are refreshed with update(false).
        GuiManager.getInstance().searchGui(GuiType.Queue_Unranked).update(false);
        GuiManager.getInstance().searchGui(GuiType.Queue_Ranked).update(false);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Removes all of the leaving player's entries, and refreshes the screens only when
        // something was removed.
        if (queues.removeIf(entry -> entry.getPlayer().equals(e.getPlayer()))) updateGuis();
        // A pending duel in starting is handled by startDuel's delayed task, which sees the player
        // offline.
        customSearchers.remove(e.getPlayer());
    }
}
