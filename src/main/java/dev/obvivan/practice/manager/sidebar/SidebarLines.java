/*
 * Builds the sidebar lines one player sees from the sidebar config, chosen by the status on their
 * profile. build first fills the values every line can use, then calls the method for the player's
 * situation. That method fills its own values in a map kept by this instance and returns its
 * lines. Extensions are then added, and every %key% found in the map is replaced before
 * PlaceholderAPI formatting. One instance serves a single build: SidebarManager creates a new one
 * on each refresh, so values never carry over between refreshes.
 */
package dev.obvivan.practice.manager.sidebar;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.MatchSettings;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.config.sidebar.LadderLines;
import dev.obvivan.practice.config.sidebar.SidebarConfig;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.division.Division;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventStatus;
import dev.obvivan.practice.manager.fight.event.events.BaseEvent;
import dev.obvivan.practice.manager.fight.event.events.duel.DuelEvent;
import dev.obvivan.practice.manager.fight.event.events.ffa.splegg.Splegg;
import dev.obvivan.practice.manager.fight.event.events.onevsall.tnttag.TntTag;
import dev.obvivan.practice.manager.fight.event.interfaces.EventFileData;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.fight.ffa.game.Ffa;
import dev.obvivan.practice.manager.fight.match.DuelMatch;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.fight.match.PartyMatch;
import dev.obvivan.practice.manager.fight.match.enums.MatchType;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.PlayerCustomLadder;
import dev.obvivan.practice.manager.party.Party;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.manager.profile.statistics.FfaStats;
import dev.obvivan.practice.manager.queue.QueueEntry;
import dev.obvivan.practice.manager.queue.QueueManager;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.NameFormatUtil;
import dev.obvivan.practice.util.PapiUtil;
import dev.obvivan.practice.util.StringUtil;
import dev.obvivan.practice.util.interfaces.Spectatable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * One player's sidebar lines (sidebar.yml) for where they are, placeholders filled. Each situation
 * has its method, which reads its own section, puts its placeholder values and returns its lines
 * (null: the lobby lines); the group and admin extensions go below.
 */
public class SidebarLines {

    /**
     * Matches %key% where the key is one or more word characters; group 1 is the key looked up in
     * values.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("%(\\w+)%");

    private final Player player;
    private final Profile profile;
    /**
     * Placeholder key to text; a later put with the same key replaces the earlier value, and fill
     * reads it only after all puts are done.
     */
    private final Map<String, String> values = new HashMap<>();

    SidebarLines(Player player, Profile profile) {
        this.player = player;
        this.profile = profile;
    }

    /**
     * The refresh count turns the multi-queue's current ladder.
     */
    List<Component> build(int refresh) {
        SidebarConfig config = PracticeConfig.sidebar();
        common();
        // Each branch returns null when the player's match, event, FFA or spectated target is not
        // found, or when a config section is missing; the line below then falls back to the lobby
        // lines.
        List<String> lines = switch (profile.getStatus()) {
            // Queue statuses read from the lobby section because the queue lines live under LOBBY.
            case QUEUE -> queue(config.getLobby(), refresh);
            case MATCH -> match(config.getMatch());
            case EVENT -> event(config);
            case FFA -> ffa(config.getFfa());
            case SPECTATE, STAFF_MODE -> spectate(config);
            default -> null;
        };
        // The list is copied so the extensions below can be appended without changing the config's
        // own list.
        List<String> all = new ArrayList<>(lines != null ? lines : lobby(config.getLobby()));
        // The extension is looked up by the exact group name; a group with no entry adds nothing.
        if (profile.getGroup() != null) all.addAll(config.getGroupExtensions().getOrDefault(profile.getGroup().getName(), List.of()));
        if (player.hasPermission("ap.admin.scoreboard")) all.addAll(admin(config.getSpectate()));
        // fill runs first, so this class's values win over PlaceholderAPI for the same key;
        // whatever is left is then resolved by PapiUtil.
        return all.stream().map(line -> PapiUtil.format(player, fill(line))).toList();
    }

    /**
     * Fills values shared by all layouts. It counts, over every online player with a profile,
     * those in a match or FFA (fighting) and those queued. It runs before the situation methods,
     * which may replace keys it set: for example, in the event queue, %player% becomes the player
     * count instead of the name.
     */
    private void common() {
        int fighting = 0;
        int queued = 0;
        for (Player online : Bukkit.getOnlinePlayers()) {
            Profile other = ProfileManager.getInstance().getProfile(online);
            if (other == null) continue;
            if (other.getStatus() == ProfileStatus.MATCH || other.getStatus() == ProfileStatus.FFA) fighting++;
            if (other.getStatus() == ProfileStatus.QUEUE) queued++;
        }
        Division division = profile.getStats().getDivision();
        put("onlinePlayers", Bukkit.getOnlinePlayers().size());
        put("inFightPlayers", fighting);
        put("inQueuePlayer", queued);
        put("ping", player.getPing());
        put("player", name(player));
        put("division", division != null ? division.getFullName() : "");
    }

    /**
     * LOBBY.NORMAL, or LOBBY.PARTY in a party.
     */
    private List<String> lobby(SidebarConfig.Lobby lobby) {
        Party party = PartyManager.getInstance().getParty(player);
        // No party: no party values are set, so any party placeholder in the normal lines is left
        // for PlaceholderAPI.
        if (party == null) return lobby.getNormal();
        put("partyLeaderNameOnly", party.getLeader().getName());
        put("maxMember", party.getLimit());
        put("members", party.getMembers().size());
        return lobby.getParty();
    }

    /**
     * LOBBY.DUEL-QUEUE for one ladder, DUEL-QUEUE-MULTI for several (the current ladder turns each
     * refresh); LOBBY.CUSTOM-KIT-QUEUE.HOSTING or JOIN-SEARCH (the kit of the host they would join)
     * in the custom kit queue.
     */
    private List<String> queue(SidebarConfig.Lobby lobby, int refresh) {
        QueueManager queues = QueueManager.getInstance();
        List<QueueEntry> entries = queues.getQueues(player);
        if (entries.isEmpty()) {
            // A negative duration means the player is not in the custom kit search, so the lobby
            // lines are used instead.
            int searching = queues.getCustomSearchDuration(player);
            if (searching < 0) return null;
            QueueEntry host = queues.getCustomHost();
            put("elapsedTime", time(searching));
            put("ladderDisplayName", host != null ? StringUtil.legacyToMiniMessage(host.getLadder().getDisplayName()) : "-");
            return lobby.getCustomKitQueue().getJoinSearch();
        }
        QueueEntry first = entries.getFirst();
        put("weightClass", Match.getWeightClassName(first.isRanked()));
        put("elapsedTime", time(first.getDuration()));
        put("ladderDisplayName", StringUtil.legacyToMiniMessage(first.getLadder().getDisplayName()));
        // The custom kit check comes before the count check, so a custom ladder shows the hosting
        // lines even alongside other queues.
        if (first.getLadder() instanceof PlayerCustomLadder) return lobby.getCustomKitQueue().getHosting();
        if (entries.size() == 1) return lobby.getDuelQueue();
        SettingsConfig.Queue.Multi.Sidebar multi = PracticeConfig.settings().getQueue().getMulti().getSidebar();
        // The refresh count picks the ladder shown. For example, with 3 queues and refresh 7, the
        // index is 7 % 3 = 1, so the second queue's ladder appears and the next refresh moves on
        // to the third.
        String current = StringUtil.legacyToMiniMessage(entries.get(refresh % entries.size()).getLadder().getDisplayName());
        put("multiQueueLabel", multi.getMultipleLabel());
        // Only the literal %ladder% inside the configured format is replaced here; the result
        // becomes the %multiQueueCurrentLadder% value.
        put("multiQueueCurrentLadder", multi.getCurrentLadderFormat().replace("%ladder%", current));
        return lobby.getDuelQueueMulti();
    }

    private List<String> match(SidebarConfig.Match config) {
        Match match = MatchManager.getInstance().getLiveMatchByPlayer(player);
        if (match == null) return null;
        matchValues(match);
        if (match instanceof DuelMatch duel) duel(duel);
        // Team values apply only to team matches, where teams are indexed 0 and 1, so 1 - own is
        // the other side; party FFA has no sides.
        if (match instanceof PartyMatch party && party.getType() != MatchType.PARTY_FFA) {
            int own = party.getTeams().indexOf(party.getTeam(player));
            side(party, own, "partyTeam");
            side(party, 1 - own, "enemyTeam");
        }
        return lines(match, config.getLadder(), config.getDuel(), config.getPartyFfa(), config.getPartySplit(), config.getPartyVsParty());
    }

    /**
     * LADDER.&lt;ladder&gt; for the match type, else the match type's own lines.
     */
    private static List<String> lines(Match match, Map<String, LadderLines> ladders, List<String> duel, List<String> partyFfa,
                                      List<String> partySplit, List<String> partyVsParty) {
        // The ladder section is matched against the match's ladder name without regard to case;
        // the first such key wins.
        LadderLines ladder = ladders.entrySet().stream().filter(entry -> entry.getKey().equalsIgnoreCase(match.getLadderName()))
                .map(Map.Entry::getValue).findFirst().orElse(null);
        List<String> lines = ladder == null ? null
                : ofType(match.getType(), ladder.getDuel(), ladder.getPartyFfa(), ladder.getPartySplit(), ladder.getPartyVsParty());
        // A ladder section without lines for this match type falls back to the general lines for
        // that type, not to the lobby.
        return lines != null ? lines : ofType(match.getType(), duel, partyFfa, partySplit, partyVsParty);
    }

    /**
     * What players and spectators see of any match: team1/team2, and player1-3 (in party FFA the
     * three with the most rounds won).
     */
    private void matchValues(Match match) {
        List<Player> players = match.getPlayers();
        put("arena", match.getArenaName());
        put("ladder", match.getLadderDisplayName());
        put("roundDuration", time(match.getCurrentRound().getDurationSeconds()));
        put("players", players.size());
        // Alive means in the party match's alive list, or simply online in any other match.
        put("alivePlayers", players.stream().filter(player -> alive(match, player)).count());
        side(match, 0, "team1");
        side(match, 1, "team2");
        // In party FFA the list is sorted by score, highest first; otherwise the match's own
        // player order is kept. For example, scores A=1, B=3, C=2 give player1 B, player2 C,
        // player3 A.
        List<Player> order = match.getType() != MatchType.PARTY_FFA ? players
                : players.stream().sorted(Comparator.comparingInt(match::getScore).reversed()).toList();
        // Always fills three slots; empty slots get "-" for names and an empty string for counts,
        // so the placeholders never show raw.
        for (int i = 0; i < 3; i++) {
            Player shown = i < order.size() ? order.get(i) : null;
            put("player" + (i + 1), shown != null ? name(shown) : "-");
            put("player" + (i + 1) + "NameOnly", shown != null ? shown.getName() : "-");
            put("player" + (i + 1) + "rounds", shown != null ? rounds(match.getScore(shown), match.getWinsNeeded()) : "");
            put("player" + (i + 1) + "hits", shown != null ? hits(match, List.of(shown)) : "");
            put("player" + (i + 1) + "boxing", shown != null ? name(shown) : "-");
            put("player" + (i + 1) + "boxingHits", shown != null ? hits(match, List.of(shown)) : "");
            put("player" + (i + 1) + "BedStatus", bedStatus());
        }
    }

    private static boolean alive(Match match, Player player) {
        return match instanceof PartyMatch party ? party.getAlive().contains(player) : player.isOnline();
    }

    /**
     * One side (a duel's player, a party match's team): its MATCH-SETTINGS.TEAMS name and colour,
     * players, alive players and rounds, as team1name... or partyTeamName... .
     */
    private void side(Match match, int index, String prefix) {
        // A duel side is the single player at that index; a party side is the whole team list.
        List<Player> team = match instanceof PartyMatch party ? party.getTeams().get(index) : List.of(match.getPlayers().get(index));
        MatchSettings.Teams teams = PracticeConfig.settings().getMatchSettings().getTeams();
        String[] keys = {"name", "color", "players", "alivePlayers", "rounds", "boxingHits"};
        // The team's rounds come from the score of its first player.
        Object[] values = {index == 0 ? teams.getTeam1().getName() : teams.getTeam2().getName(), index == 0 ? teams.getTeam1().getColor() : teams.getTeam2().getColor(),
                team.size(), team.stream().filter(player -> alive(match, player)).count(), rounds(match.getScore(team.getFirst()), match.getWinsNeeded()),
                hits(match, team)};
        put(prefix + "BedStatus", bedStatus());
        for (int i = 0; i < keys.length; i++) {
            // Keys follow the prefix's style. With prefix "team1", "name" becomes "team1name";
            // with prefix "partyTeam", it becomes "partyTeamName".
            put(prefix + (prefix.startsWith("team") ? keys[i] : Character.toUpperCase(keys[i].charAt(0)) + keys[i].substring(1)), values[i]);
        }
    }

    /**
     * The switch expression covers every MatchType constant and has no default, so adding a
     * constant stops this from compiling until a branch is added.
     */
    static List<String> ofType(MatchType type, List<String> duel, List<String> partyFfa, List<String> partySplit, List<String> partyVsParty) {
        return switch (type) {
            case DUEL -> duel;
            case PARTY_FFA -> partyFfa;
            case PARTY_SPLIT -> partySplit;
            case PARTY_VS_PARTY -> partyVsParty;
        };
    }

    /**
     * The first player is team 1 (MATCH-SETTINGS.TEAMS), the second team 2.
     */
    private void duel(DuelMatch match) {
        Player enemy = match.getOpponent(player);
        MatchSettings.Teams teams = PracticeConfig.settings().getMatchSettings().getTeams();
        String[] colors = {teams.getTeam1().getColor(), teams.getTeam2().getColor()};
        String[] names = {teams.getTeam1().getName(), teams.getTeam2().getName()};
        // The player's place in the match list picks their side. For example, index 1 gives own =
        // 1, so they take team 2's colour and name, and the enemy takes team 1's.
        int own = match.getPlayers().indexOf(player) % 2;
        put("enemyNameOnly", enemy.getName());
        put("enemyName", name(enemy));
        put("enemyPing", enemy.getPing());
        put("playerTeamColor", colors[own]);
        put("enemyTeamColor", colors[1 - own]);
        put("playerTeamName", names[own]);
        put("enemyTeamName", names[1 - own]);
        put("rounds", rounds(match.getScore(player), match.getWinsNeeded()));
        put("enemyRounds", rounds(match.getScore(enemy), match.getWinsNeeded()));
        put("hits", hits(match, List.of(player)));
        put("enemyHits", hits(match, List.of(enemy)));
        put("overAllHits", hits(match, match.getPlayers()));
        put("playerBedStatus", bedStatus());
        put("enemyBedStatus", bedStatus());
    }

    /**
     * The players' hits in the round (Boxing).
     */
    private static int hits(Match match, List<Player> players) {
        // Players with no recorded hit in the current round count as 0.
        return players.stream().mapToInt(shown -> match.getCurrentRound().getHits().getOrDefault(shown, 0)).sum();
    }

    /**
     * No arena here holds beds, so none is ever destroyed.
     */
    private static String bedStatus() {
        return PracticeConfig.sidebar().getMatch().getBedStatus().getNotDestroyed();
    }

    /**
     * MATCH.ROUND-SYMBOL once per round to win, the won ones first in the colour before it; above
     * ROUND-SYMBOL-MAX-ROUNDS, won/needed.
     */
    static String rounds(int won, int needed) {
        SidebarConfig.Match config = PracticeConfig.sidebar().getMatch();
        // For example, with a maximum of 5 and needed = 7, won = 2 shows "2/7".
        if (needed > config.getRoundSymbolMaxRounds()) return won + "/" + needed;
        // With symbol S, won = 1 and needed = 3, this gives "S<gray>SS". The max guards against
        // won being above needed, which would give a negative repeat count.
        return config.getRoundSymbol().repeat(won) + "<gray>" + config.getRoundSymbol().repeat(Math.max(0, needed - won));
    }

    /**
     * While the event collects players, LOBBY.EVENT-QUEUE; once live, EVENT.&lt;type&gt;.
     */
    private List<String> event(SidebarConfig config) {
        BaseEvent event = EventManager.getInstance().getEventByPlayer(player);
        if (event == null) return null;
        if (event.getStatus() == EventStatus.COLLECTING) {
            SidebarConfig.Lobby.EventQueue queue = config.getLobby().getEventQueue();
            put("eventName", event.getType().getName());
            put("maxPlayer", event.getData().getSettings().getMaxPlayer());
            put("player", event.getPlayers().size());
            put("timeLeft", time(event.getStartCountdown()));
            // A countdown of 0 or more means the start timer runs; a negative value shows the idle
            // lines. %timeLeft% never shows below 00:00 because time clamps it.
            return event.getStartCountdown() >= 0 ? queue.getStarting() : queue.getIdle();
        }
        eventValues(event);
        // Live event lines are keyed by the event type's enum name; a missing key gives null and
        // so the lobby lines.
        return config.getEvent().get(event.getType().name());
    }

    private void eventValues(BaseEvent event) {
        EventFileData.Settings settings = event.getData().getSettings();
        // players is the count at the start; alivePlayers is the current list size.
        put("players", event.getStartPlayerCount());
        put("alivePlayers", event.getPlayers().size());
        put("duration", time(event.getSeconds()));
        // The settings duration is taken as minutes here. For example, 5 minutes with 250 s
        // elapsed leaves 50 s, shown as "00:50"; past the end it stays "00:00".
        put("timeLeft", time(Math.max(0, settings.getDuration() * 60 - event.getSeconds())));
        if (event instanceof DuelEvent duel) {
            Player enemy = duel.getOpponent(player);
            put("round", duel.getRound());
            put("enemy", enemy != null ? enemy.getName() : "-");
        } else if (event instanceof TntTag) {
            // A bare number, not mm:ss: the settings duration minus elapsed seconds, never below
            // 0; for example, 30 and 12 give 18.
            put("explosionTime", Math.max(0, settings.getDuration() - event.getSeconds()));
        } else if (event instanceof Splegg splegg) {
            put("firedEggs", splegg.getFiredEggs().getOrDefault(player, 0));
            put("brokenBlocks", splegg.getBrokenBlocks().getOrDefault(player, 0));
        }
    }

    /**
     * FFA.GAME.BUILD or NON-BUILD by the arena.
     */
    private List<String> ffa(SidebarConfig.Ffa config) {
        Ffa ffa = FfaManager.getInstance().getFfaByPlayer(player);
        if (ffa == null) return null;
        ffaValues(ffa);
        // Session array slots as used here: 0 kills, 1 deaths, 2 best streak; the current streak
        // comes from the separate streak map and defaults to 0.
        int[] session = ffa.getSessions().get(player);
        FfaStats stats = profile.getStats().getFfaStats();
        put("ladder", StringUtil.legacyToMiniMessage(ffa.getPlayers().get(player).getDisplayName()));
        put("ffa_session_kills", session[0]);
        put("ffa_session_deaths", session[1]);
        put("ffa_session_streak", ffa.getStreaks().getOrDefault(player, 0));
        put("ffa_session_best_streak", session[2]);
        put("ffa_global_kills", stats.getKills());
        put("ffa_global_deaths", stats.getDeaths());
        put("ffa_global_kdr", stats.getKdr());
        // The arena's build flag picks between the two game layouts.
        return ffa.getArena().isBuild() ? config.getGame().getBuild() : config.getGame().getNonBuild();
    }

    private void ffaValues(Ffa ffa) {
        put("players", ffa.getPlayers().size());
        put("spectators", ffa.getSpectators().size());
        put("arena", ffa.getArena().getName());
    }

    /**
     * What the player (or staff) watches: SPECTATE.MATCH by ladder and match type, SPECTATE.EVENT,
     * FFA.SPECTATE.
     */
    private List<String> spectate(SidebarConfig config) {
        // The target's kind chooses the section; each branch fills only the values of that kind
        // before picking lines.
        Spectatable watched = SpectatorManager.getInstance().getSpectatable(player);
        if (watched instanceof Match match) {
            matchValues(match);
            SidebarConfig.Spectate.Match lines = config.getSpectate().getMatch();
            // Uses the same ladder-then-type lookup as players in the match, but with the SPECTATE
            // section.
            return lines(match, lines.getLadder(), lines.getDuel(), lines.getPartyFfa(), lines.getPartySplit(), lines.getPartyVsParty());
        }
        if (watched instanceof BaseEvent event) {
            eventValues(event);
            return config.getSpectate().getEvent().get(event.getType().name());
        }
        if (watched instanceof Ffa ffa) {
            ffaValues(ffa);
            return ffa.getArena().isBuild() ? config.getFfa().getSpectate().getBuild() : config.getFfa().getSpectate().getNonBuild();
        }
        return null;
    }

    /**
     * SPECTATE.ADMIN-EXTENSION, for ap.admin.scoreboard.
     */
    private List<String> admin(SidebarConfig.Spectate spectate) {
        List<Arena> arenas = ArenaManager.getInstance().getArenas();
        put("arenas", arenas.size());
        // enabledArenas counts the arenas whose isEnabled is true; arenas counts all of them.
        put("enabledArenas", arenas.stream().filter(Arena::isEnabled).count());
        return spectate.getAdminExtension();
    }

    /**
     * The player's name as SIDEBAR-NAME-FORMAT asks, with their group's formatting.
     */
    private static String name(Player target) {
        Profile other = ProfileManager.getInstance().getProfile(target);
        // Without a profile there is no group formatting, so the plain name is used.
        if (other == null) return target.getName();
        String format = PracticeConfig.sidebar().getSidebarNameFormat();
        Component name = NameFormatUtil.resolveName(other, target.getName());
        // Only the start and end of the format string are checked, so a value such as
        // PREFIX_NAME_SUFFIX adds both the prefix and the suffix.
        if (format.startsWith("PREFIX")) name = NameFormatUtil.resolvePrefix(other, target).append(name);
        if (format.endsWith("SUFFIX")) name = name.append(NameFormatUtil.resolveSuffix(other, target));
        // Serialized back to MiniMessage text, so the name can sit inside a line that is parsed
        // again later.
        return AstralPractice.getMiniMessage().serialize(name);
    }

    /**
     * Formats seconds as mm:ss, with negatives shown as zero. For example, 125 gives "02:05" and
     * -3 gives "00:00"; 6000 gives "100:00".
     */
    public static String time(int seconds) {
        int shown = Math.max(0, seconds);
        return String.format("%02d:%02d", shown / 60, shown % 60);
    }

    private void put(String key, Object value) {
        // Every value is stored as text; a null value becomes the text "null".
        values.put(key, String.valueOf(value));
    }

    /**
     * Unknown placeholders stay for PlaceholderAPI.
     */
    private String fill(String line) {
        // quoteReplacement makes $ and \ in a value literal instead of group references. An
        // unknown key puts the whole %key% back unchanged.
        return PLACEHOLDER.matcher(line).replaceAll(match -> Matcher.quoteReplacement(values.getOrDefault(match.group(1), match.group())));
    }
}
