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
import dev.obvivan.practice.manager.fight.match.DuelMatch;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.fight.match.enums.MatchType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.manager.queue.QueueEntry;
import dev.obvivan.practice.manager.queue.QueueManager;
import dev.obvivan.practice.util.NameFormatUtil;
import dev.obvivan.practice.util.PapiUtil;
import dev.obvivan.practice.util.StringUtil;

import java.util.ArrayList;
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
class SidebarLines {

    private static final Pattern PLACEHOLDER = Pattern.compile("%(\\w+)%");

    private final Player player;
    private final Profile profile;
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
        List<String> lines = switch (profile.getStatus()) {
            case QUEUE -> queue(config.getLobby(), refresh);
            case MATCH -> match(config.getMatch());
            case EVENT -> event(config);
            default -> null;
        };
        List<String> all = new ArrayList<>(lines != null ? lines : lobby(config.getLobby()));
        if (profile.getGroup() != null) all.addAll(config.getGroupExtensions().getOrDefault(profile.getGroup().getName(), List.of()));
        if (player.hasPermission("ap.admin.scoreboard")) all.addAll(admin(config.getSpectate()));
        return all.stream().map(line -> PapiUtil.format(player, fill(line))).toList();
    }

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
     * LOBBY.NORMAL; a party's lines (LOBBY.PARTY) come before it.
     */
    private List<String> lobby(SidebarConfig.Lobby lobby) {
        return lobby.getNormal();
    }

    /**
     * LOBBY.DUEL-QUEUE for one ladder, DUEL-QUEUE-MULTI for several (the current ladder turns each
     * refresh).
     */
    private List<String> queue(SidebarConfig.Lobby lobby, int refresh) {
        List<QueueEntry> entries = QueueManager.getInstance().getQueues(player);
        if (entries.isEmpty()) return null;
        QueueEntry first = entries.getFirst();
        put("weightClass", Match.getWeightClassName(first.isRanked()));
        put("elapsedTime", time(first.getDuration()));
        put("ladderDisplayName", StringUtil.legacyToMiniMessage(first.getLadder().getDisplayName()));
        if (entries.size() == 1) return lobby.getDuelQueue();
        SettingsConfig.Queue.Multi.Sidebar multi = PracticeConfig.settings().getQueue().getMulti().getSidebar();
        String current = StringUtil.legacyToMiniMessage(entries.get(refresh % entries.size()).getLadder().getDisplayName());
        put("multiQueueLabel", multi.getMultipleLabel());
        put("multiQueueCurrentLadder", multi.getCurrentLadderFormat().replace("%ladder%", current));
        return lobby.getDuelQueueMulti();
    }

    /**
     * MATCH.LADDER.&lt;ladder&gt; for the match type, else the match type's own lines.
     */
    private List<String> match(SidebarConfig.Match config) {
        Match match = MatchManager.getInstance().getLiveMatchByPlayer(player);
        if (match == null) return null;
        put("arena", match.getArenaName());
        put("ladder", match.getLadderDisplayName());
        put("roundDuration", time(match.getCurrentRound().getDurationSeconds()));
        if (match instanceof DuelMatch duel) duel(duel);
        LadderLines ladder = config.getLadder().entrySet().stream().filter(entry -> entry.getKey().equalsIgnoreCase(match.getLadderName()))
                .map(Map.Entry::getValue).findFirst().orElse(null);
        List<String> lines = ladder == null ? null
                : ofType(match.getType(), ladder.getDuel(), ladder.getPartyFfa(), ladder.getPartySplit(), ladder.getPartyVsParty());
        return lines != null ? lines : ofType(match.getType(), config.getDuel(), config.getPartyFfa(), config.getPartySplit(), config.getPartyVsParty());
    }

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
    }

    /**
     * MATCH.ROUND-SYMBOL once per round to win, the won ones first in the colour before it; above
     * ROUND-SYMBOL-MAX-ROUNDS, won/needed.
     */
    static String rounds(int won, int needed) {
        SidebarConfig.Match config = PracticeConfig.sidebar().getMatch();
        if (needed > config.getRoundSymbolMaxRounds()) return won + "/" + needed;
        return config.getRoundSymbol().repeat(won) + "<gray>" + config.getRoundSymbol().repeat(Math.max(0, needed - won));
    }

    /**
     * While the event collects players, LOBBY.EVENT-QUEUE; once live, EVENT.&lt;type&gt;.
     */
    private List<String> event(SidebarConfig config) {
        BaseEvent event = EventManager.getInstance().getEventByPlayer(player);
        if (event == null) return null;
        EventFileData.Settings settings = event.getData().getSettings();
        if (event.getStatus() == EventStatus.COLLECTING) {
            SidebarConfig.Lobby.EventQueue queue = config.getLobby().getEventQueue();
            put("eventName", event.getType().getName());
            put("maxPlayer", settings.getMaxPlayer());
            put("player", event.getPlayers().size());
            put("timeLeft", time(event.getStartCountdown()));
            return event.getStartCountdown() >= 0 ? queue.getStarting() : queue.getIdle();
        }
        put("players", event.getStartPlayerCount());
        put("alivePlayers", event.getPlayers().size());
        put("duration", time(event.getSeconds()));
        put("timeLeft", time(Math.max(0, settings.getDuration() * 60 - event.getSeconds())));
        if (event instanceof DuelEvent duel) {
            Player enemy = duel.getOpponent(player);
            put("round", duel.getRound());
            put("enemy", enemy != null ? enemy.getName() : "-");
        } else if (event instanceof TntTag) {
            put("explosionTime", Math.max(0, settings.getDuration() - event.getSeconds()));
        } else if (event instanceof Splegg splegg) {
            put("firedEggs", splegg.getFiredEggs().getOrDefault(player, 0));
            put("brokenBlocks", splegg.getBrokenBlocks().getOrDefault(player, 0));
        }
        return config.getEvent().get(event.getType().name());
    }

    /**
     * SPECTATE.ADMIN-EXTENSION, for ap.admin.scoreboard.
     */
    private List<String> admin(SidebarConfig.Spectate spectate) {
        List<Arena> arenas = ArenaManager.getInstance().getArenas();
        put("arenas", arenas.size());
        put("enabledArenas", arenas.stream().filter(Arena::isEnabled).count());
        return spectate.getAdminExtension();
    }

    /**
     * The player's name as SIDEBAR-NAME-FORMAT asks, with their group's formatting.
     */
    private static String name(Player target) {
        Profile other = ProfileManager.getInstance().getProfile(target);
        if (other == null) return target.getName();
        String format = PracticeConfig.sidebar().getSidebarNameFormat();
        Component name = NameFormatUtil.resolveName(other, target.getName());
        if (format.startsWith("PREFIX")) name = NameFormatUtil.resolvePrefix(other, target).append(name);
        if (format.endsWith("SUFFIX")) name = name.append(NameFormatUtil.resolveSuffix(other, target));
        return AstralPractice.getMiniMessage().serialize(name);
    }

    static String time(int seconds) {
        int shown = Math.max(0, seconds);
        return String.format("%02d:%02d", shown / 60, shown % 60);
    }

    private void put(String key, Object value) {
        values.put(key, String.valueOf(value));
    }

    /**
     * Unknown placeholders stay for PlaceholderAPI.
     */
    private String fill(String line) {
        return PLACEHOLDER.matcher(line).replaceAll(match -> Matcher.quoteReplacement(values.getOrDefault(match.group(1), match.group())));
    }
}
