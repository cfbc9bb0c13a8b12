/*
 * Keeps the list of live parties and handles every party-level action: creating, joining, leaving,
 * disbanding, broadcasts, duel requests and party games. getParty searches all parties in order,
 * and every roster change ends in updateGuis so the shared list screens and the split screens stay
 * current. Broadcasts are counted per leader UUID for the current day. A duel request goes through
 * a ladder selector screen into the target's received-request and expiry maps, and
 * acceptDuelRequest takes one out to call startMatch. The quit and chat listeners finish the flow:
 * a quitting player leaves or disbands their party, and chat can be sent to the party only.
 */
package dev.obvivan.practice.manager.party;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.PartyMatch;
import dev.obvivan.practice.manager.fight.match.enums.MatchType;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.guis.party.PartyLadderSelectorGui;
import dev.obvivan.practice.manager.inventory.Inventory.InventoryType;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.StringUtil;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitTask;

/**
 * The parties: creating, joining, leaving and disbanding them, their broadcasts, party chat and
 * the party duel requests; party games start their match here.
 */
@Getter
public class PartyManager implements Listener {

    /**
     * Created on the first getInstance call.
     */
    private static PartyManager instance;
    /**
     * The live parties. disband removes a party here first, so getParty and the list screens stop
     * finding it.
     */
    private final List<Party> parties = new ArrayList<>();
    /**
     * Broadcasts started today by each leader (groups.yml PARTY-BROADCAST-PER-DAY).
     */
    private final Map<UUID, Integer> broadcastsToday = new HashMap<>();
    /**
     * The day the broadcastsToday counts belong to. The counts are cleared only when setBroadcast
     * next runs on a different day.
     */
    private LocalDate broadcastDay = LocalDate.now();
    /**
     * Players whose chat goes to their party (/party chat).
     */
    private final Set<Player> partyChatters = new HashSet<>();

    /**
     * The first call builds the manager, which registers it as a listener with the plugin.
     */
    public static PartyManager getInstance() {
        if (instance == null) {
            instance = new PartyManager();
        }
        return instance;
    }

    private PartyManager() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    /**
     * Returns the first party whose members include the player, or null when there is none.
     */
    public Party getParty(Player player) {
        for (Party party : parties) {
            if (party.getMembers().contains(player)) return party;
        }
        return null;
    }

    private static LanguageConfig.Party language() {
        return PracticeConfig.language().getParty();
    }

    /**
     * A player without a profile counts as not in the lobby.
     */
    private static boolean inLobby(Player player) {
        Profile profile = ProfileManager.getInstance().getProfile(player);
        return profile != null && profile.getStatus() == ProfileStatus.LOBBY;
    }

    /**
     * Refuses a player who already has a party or is not in the lobby, with that precedence.
     * Otherwise it creates the party, gives the party hotbar and refreshes the screens.
     */
    public void createParty(Player player) {
        if (getParty(player) != null) {
            Common.sendMmMessage(player, language().getAlreadyParty());
            return;
        }
        if (!inLobby(player)) {
            Common.sendMmMessage(player, language().getCantCreateParty());
            return;
        }
        parties.add(new Party(player));
        Common.sendMmMessage(player, language().getPartyCreated());
        InventoryManager.getInstance().setInventory(player, InventoryType.PARTY);
        updateGuis();
    }

    public boolean hasJoinablePublicParty() {
        return parties.stream().anyMatch(party -> party.isPublicParty() && !party.isFull());
    }

    /**
     * Checks run in order and only the first one that fails sends its message. The player is added
     * only when all of them pass.
     */
    public void joinParty(Player player, Party party) {
        Command.Party.Arguments.Accept language = PracticeConfig.language().getCommand().getParty().getArguments().getAccept();
        if (getParty(player) != null) {
            Common.sendMmMessage(player, language.getAlreadyMember());
        } else if (!inLobby(player)) {
            Common.sendMmMessage(player, language.getCantJoinNow());
        } else if (!parties.contains(party)) {
            Common.sendMmMessage(player, language.getPartyNotExists());
        } else if (party.isFull()) {
            Common.sendMmMessage(player, language.getPartyFull().replace("%leader%", party.getLeader().getName()));
        } else {
            party.getMembers().add(player);
            // The pending invite is dropped and its timer cancelled, so a player who joined is not
            // told later that the invite expired.
            BukkitTask invite = party.getInvites().remove(player);
            if (invite != null) invite.cancel();
            party.sendMessage(language().getPlayerJoined().replace("%player%", player.getName()));
            player.closeInventory();
            InventoryManager.getInstance().setInventory(player, InventoryType.PARTY);
            updateGuis();
        }
    }

    /**
     * The player leaves their party and, unless quitting, gets the lobby hotbar back; the leader
     * leaving disbands it.
     */
    public void leaveParty(Player player, boolean quit) {
        // Players without a party are ignored.
        Party party = getParty(player);
        if (party == null) return;
        if (party.getLeader().equals(player)) {
            // A quitting leader is passed on so disband skips resetting their inventory. Otherwise
            // null is passed and every member is reset.
            disband(party, quit ? player : null);
            return;
        }
        removeMember(party, player, language().getPlayerLeft(), quit);
    }

    /**
     * The party is told (PLAYER-LEFT or PLAYER-KICKED) and the member goes.
     */
    public void removeMember(Party party, Player player, String message, boolean quit) {
        // The party is told before the removal, so the leaving member also sees the message.
        party.sendMessage(message.replace("%player%", player.getName()));
        party.getMembers().remove(player);
        // A quitting player, or one not in the lobby (for example in a match), keeps their current
        // inventory.
        if (!quit && inLobby(player)) InventoryManager.getInstance().setLobbyInventory(player);
        updateGuis();
    }

    /**
     * The member leads the party from now on and stands first among the members.
     */
    public void setLeader(Party party, Player member) {
        party.setLeader(member);
        // Removing and then adding at the front moves the member to index 0, which keeps the
        // leader first. A player who was not a member is simply added there.
        party.getMembers().remove(member);
        party.getMembers().addFirst(member);
        party.sendMessage(language().getNewLeader().replace("%player%", member.getName()));
        updateGuis();
    }

    /**
     * The invite lasts PARTY.PARTY-INVITE-COOLDOWN seconds; then the player is told it expired.
     */
    public void invite(Party party, Player target) {
        // The timer is converted from seconds to ticks at 20 per second. For example, a cooldown
        // of 60 gives 1200 ticks. When it fires, the invite is removed and the target is told.
        party.getInvites().put(target, Bukkit.getScheduler().runTaskLater(AstralPractice.getInstance(), () -> {
            party.getInvites().remove(target);
            Common.sendMmMessage(target, PracticeConfig.language().getCommand().getParty().getArguments().getAccept().getInviteExpired());
        }, PracticeConfig.settings().getParty().getPartyInviteCooldown() * 20L));
    }

    /**
     * The members are told and get the lobby hotbar back; a running party match ends when
     * PARTY.END-MATCH-ON-DISBAND is on.
     */
    public void disband(Party party, Player quitting) {
        // Removed first, so lookups made during the rest of the teardown, and the final
        // updateGuis, no longer see this party.
        parties.remove(party);
        // Cancels the repeating announcement task, if any.
        setBroadcast(party, false);
        // Cancels the invite timers so invited players get no expiry message for a party that is
        // gone.
        party.getInvites().values().forEach(BukkitTask::cancel);
        // Drops the requests this party sent to others. Their expiry timers still run later but
        // remove nothing.
        parties.forEach(other -> other.getReceivedRequests().remove(party));
        party.sendMessage(language().getPartyDisbanded());
        // Looked up while the party is still one of the match's parties. The match is ended only
        // if it has not already ended.
        PartyMatch match = party.getMatch();
        if (match != null && match.getState() != Match.State.ENDED && PracticeConfig.settings().getParty().isEndMatchOnDisband()) {
            match.sendMessage(language().getMatchEnd(), true);
            match.endMatch();
        }
        for (Player member : party.getMembers()) {
            // Only members still in the lobby get the lobby hotbar. Members in a match keep their
            // inventory, and so does the quitting leader.
            if (!member.equals(quitting) && inLobby(member)) InventoryManager.getInstance().setLobbyInventory(member);
        }
        updateGuis();
    }

    /**
     * Rebuilds the shared party lists and refreshes the split screens for their viewers.
     */
    public void updateGuis() {
        // Both list screens are shared by all viewers, so one update refreshes them for everyone.
        GuiManager.getInstance().searchGui(GuiType.Party_PublicParties).update();
        GuiManager.getInstance().searchGui(GuiType.Party_OtherParties).update();
        // Each party's split screen is refreshed as well, because members shown in it may have
        // changed.
        parties.forEach(party -> party.getSplitGui().update(false));
    }

    // Broadcast

    /**
     * Turns the public party's broadcast on (within the leader's daily broadcasts) or off. While on,
     * the party is announced every PARTY.PUBLIC-BROADCAST-TIME seconds, PARTY.BROADCAST-TIMES times.
     */
    public void setBroadcast(Party party, boolean on) {
        // Always stops any running broadcast first, so turning it on again restarts it instead of
        // stacking a second task.
        if (party.getBroadcastTask() != null) party.getBroadcastTask().cancel();
        party.setBroadcastTask(null);
        party.setBroadcast(false);
        if (!on) return;
        Player leader = party.getLeader();
        if (!party.isPublicParty()) {
            Common.sendMmMessage(leader, language().getPartyNotPublic());
            return;
        }
        // The daily counts are reset on the first broadcast of a new day.
        if (!broadcastDay.equals(LocalDate.now())) {
            broadcastsToday.clear();
            broadcastDay = LocalDate.now();
        }
        Profile profile = ProfileManager.getInstance().getProfile(leader);
        // A leader without a group is allowed 0 broadcasts, so they are always refused.
        int allowed = profile.getGroup() != null ? profile.getGroup().getPartyBroadcastPerDay() : 0;
        if (broadcastsToday.getOrDefault(leader.getUniqueId(), 0) >= allowed) {
            Common.sendMmMessage(leader, language().getNoBroadcastLeft());
            return;
        }
        // Counted as soon as the broadcast starts, so turning it off and on again uses up another
        // one.
        broadcastsToday.merge(leader.getUniqueId(), 1, Integer::sum);
        party.setBroadcast(true);
        SettingsConfig.Party settings = PracticeConfig.settings().getParty();
        // A one-element array so the task's lambda can count down the remaining announcements.
        int[] left = {settings.getBroadcastTimes()};
        // A delay of 0 makes the first announcement immediate. For example, BROADCAST-TIMES 3 with
        // a 60 second interval announces at 0, 60 and 120 seconds, then stops.
        party.setBroadcastTask(Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), () -> {
            // The leader's name is read on each run, so a leader change shows in the next
            // announcement.
            String message = language().getBroadcastMsg().replace("%player%", party.getLeader().getName());
            Bukkit.getOnlinePlayers().forEach(player -> Common.sendMmMessage(player, message));
            // After the last announcement the task cancels itself through setBroadcast(false), and
            // the settings screen is refreshed to show the broadcast as off.
            if (--left[0] <= 0) {
                setBroadcast(party, false);
                party.getPartySettingsGui().update(false);
            }
        }, 0, settings.getPublicBroadcastTime() * 20L));
    }

    // Party games

    /**
     * Starts a party match in a free arena of the ladder with the members still in the parties and
     * in the lobby (not queued nor fighting); refused with too few of them or no free arena.
     */
    public void startMatch(Player leader, MatchType type, NormalLadder ladder, List<Party> parties, List<List<Player>> teams) {
        // Keeps only team members whose current party is one of the given parties and who are in
        // the lobby. For PARTY_FFA, teams left empty are dropped. For example, FFA teams [a], [b],
        // [c] with c queued become [a], [b], which is still enough.
        List<List<Player>> free = teams.stream().map(team -> team.stream().filter(member -> parties.contains(getParty(member)) && inLobby(member)).toList())
                .filter(team -> type != MatchType.PARTY_FFA || !team.isEmpty()).toList();
        // PARTY_FFA needs at least two teams with players. Other types need every team to keep at
        // least one player.
        if (type == MatchType.PARTY_FFA ? free.size() < 2 : free.stream().anyMatch(List::isEmpty)) {
            Common.sendMmMessage(leader, type == MatchType.PARTY_FFA ? language().getNotEnoughPlayerForGame() : language().getPartySplit().getBothTeamsNeeded());
            return;
        }
        Arena arena = ArenaManager.getInstance().getFreeArena(ladder);
        if (arena == null) {
            Common.sendMmMessage(leader, language().getNoAvailableArena());
            return;
        }
        // The match is built with the filtered teams, not the teams passed in.
        new PartyMatch(type, ladder, arena, parties, free).start();
    }

    /**
     * The leader asks another party for a party match: the ladder is chosen first, then the other
     * leader may accept it with /accept until PARTY.REQUEST-EXPIRY.
     */
    public void sendDuelRequest(Player player, Party party, Party target) {
        LanguageConfig.Party.MatchRequestMessage request = language().getMatchRequestMessage();
        // Compares by identity, since both are the same live Party objects.
        if (party == target) {
            Common.sendMmMessage(player, language().getCantDuelOwnParty());
        } else if (!target.isDuelRequests()) {
            Common.sendMmMessage(player, language().getCantDuelParty());
        } else if (target.getReceivedRequests().containsKey(party)) {
            Common.sendMmMessage(player, request.getAlreadyRequested());
        } else {
            // The callback runs only after the leader picks a ladder, which can be much later.
            new PartyLadderSelectorGui(MatchType.PARTY_VS_PARTY, (leader, ladder) -> {
                // The target may have been disbanded while the selector was open.
                if (!parties.contains(target)) {
                    Common.sendMmMessage(leader, PracticeConfig.language().getLadder().getSelector().getParty().getTargetPartyDisbanded());
                    return;
                }
                target.getReceivedRequests().put(party, ladder);
                // put returns the timer of any earlier request stored in the meantime. Cancelling
                // it stops that old timer from removing this new request.
                BukkitTask old = target.getRequestExpiry().put(party, Bukkit.getScheduler().runTaskLater(AstralPractice.getInstance(),
                        () -> target.getReceivedRequests().remove(party), PracticeConfig.settings().getParty().getRequestExpiry() * 20L));
                if (old != null) old.cancel();
                // The sender's leader and the target's leader each get their own configured lines
                // with the same values filled in.
                sendRequest(leader, request.getSender(), ladder, party, target);
                sendRequest(target.getLeader(), request.getTarget(), ladder, party, target);
            }).open(player);
        }
    }

    /**
     * Fills every placeholder in each line. %arena% always becomes the configured random-arena
     * text, and the ladder's legacy display name is converted to MiniMessage.
     */
    private static void sendRequest(Player receiver, List<String> lines, NormalLadder ladder, Party sender, Party target) {
        for (String line : lines) {
            Common.sendMmMessage(receiver, line.replace("%ladder%", StringUtil.legacyToMiniMessage(ladder.getDisplayName()))
                    .replace("%arena%", language().getMatchRequestMessage().getRandomArenaName()).replace("%rounds%", String.valueOf(ladder.getRounds()))
                    .replace("%sender_leader%", sender.getLeader().getName()).replace("%sender_members%", names(sender))
                    .replace("%target_leader%", target.getLeader().getName()).replace("%target_members%", names(target)));
        }
    }

    /**
     * Member names in party order, so the leader comes first.
     */
    private static String names(Party party) {
        return String.join(", ", party.getMembers().stream().map(Player::getName).toList());
    }

    /**
     * /accept &lt;leader&gt; from a party leader: starts the PARTY_VS_PARTY match the other party
     * asked for.
     */
    public void acceptDuelRequest(Player player, Player target) {
        // The ladder is looked up before the checks, and is null when the target has no party.
        Command.Accept language = PracticeConfig.language().getCommand().getAccept();
        Party party = getParty(player);
        Party other = getParty(target);
        NormalLadder ladder = other != null ? party.getReceivedRequests().get(other) : null;
        if (!party.getLeader().equals(player)) {
            Common.sendMmMessage(player, language().getNotLeader());
        } else if (other == null || !other.getLeader().equals(target)) {
            Common.sendMmMessage(player, language.getNoLongerParty().replace("%target%", target.getName()));
        } else if (ladder == null) {
            Common.sendMmMessage(player, language.getPartyNoInvite());
        } else if (party.getMatch() != null) {
            Common.sendMmMessage(player, language.getCantAccept());
        } else if (other.getMatch() != null) {
            Common.sendMmMessage(player, language.getPartyNotAvailable().replace("%target%", target.getName()));
        } else {
            // Removed before the match starts, so the same request cannot be accepted twice. Its
            // expiry timer later removes nothing.
            party.getReceivedRequests().remove(other);
            // The requesting party is first in both lists. The member lists are copied into new
            // lists before being passed on.
            startMatch(player, MatchType.PARTY_VS_PARTY, ladder, List.of(other, party),
                    List.of(new ArrayList<>(other.getMembers()), new ArrayList<>(party.getMembers())));
        }
    }

    // Listeners

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Passes quit so the departing player's inventory is left alone, and a departing leader
        // disbands the party.
        leaveParty(e.getPlayer(), true);
        partyChatters.remove(e.getPlayer());
    }

    /**
     * A message starting with CHAT.PARTY-CHAT.SHORTCUT, or any message of a player who turned
     * /party chat on, goes to the party only, while CHAT.PARTY-CHAT.ENABLED and the party's chat
     * setting are on.
     */
    @EventHandler(ignoreCancelled = true)
    public void onChat(AsyncChatEvent e) {
        // Settings are read on every message, so config changes take effect without a restart.
        SettingsConfig.Chat.PartyChat settings = PracticeConfig.settings().getChat().getPartyChat();
        String shortcut = settings.getShortcut();
        String text = PlainTextComponentSerializer.plainText().serialize(e.message());
        Party party = getParty(e.getPlayer());
        // The shortcut is off when it is empty or the text "false".
        boolean once = shortcut != null && !shortcut.isEmpty() && !shortcut.equals("false") && text.startsWith(shortcut);
        // && binds tighter than ||, so the middle condition is "neither the shortcut nor the
        // toggle". Messages from players without a party always pass through.
        if (!settings.isEnabled() || !once && !partyChatters.contains(e.getPlayer()) || party == null) return;
        // Cancelled so the message does not also appear in public chat. PlayerKitManager's
        // LOWEST-priority handler cancels typed answers first, so this handler, which ignores
        // cancelled events, never sends them to the party.
        e.setCancelled(true);
        // With the shortcut, it is cut off first. For example, "@hi" with shortcut "@" sends "hi".
        sendPartyChat(e.getPlayer(), party, once ? text.substring(shortcut.length()) : text);
    }

    public void sendPartyChat(Player player, Party party, String text) {
        // The party setting is checked here, so players who toggled /party chat are refused with a
        // message instead of being silently passed on.
        if (!party.isPartyChat()) {
            Common.sendMmMessage(player, language().getPartyChatDisabledByLeader());
            return;
        }
        // The text is trimmed and its MiniMessage tags are escaped, so players cannot add
        // formatting to the party line.
        party.sendMessage(PracticeConfig.language().getGeneralChat().getPartyChat().replace("%%player%%", player.getName())
                .replace("%%message%%", AstralPractice.getMiniMessage().escapeTags(text.trim())));
    }
}
