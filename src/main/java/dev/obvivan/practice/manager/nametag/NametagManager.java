/*
 * Singleton listener with a timer that runs every tick. update queues players and schedules one
 * flush for the next tick. flush redraws a queued player's lobby nametag, then the teams, tab
 * listing and display visibility in both directions between that player and everyone online. The
 * timer moves the lobby displays every tick; every 20 ticks it redraws their text and queues
 * players whose group changed.
 */
package dev.obvivan.practice.manager.nametag;

import dev.obvivan.api.utilities.PlayerNametag;
import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.MatchSettings;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.fight.match.PartyMatch;
import dev.obvivan.practice.manager.fight.match.enums.MatchType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.group.Group;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.LobbyNametagUtil;
import dev.obvivan.practice.util.NameFormatUtil;
import dev.obvivan.practice.util.PapiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.IntFunction;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.entity.Display;
import org.bukkit.entity.Player;
import org.bukkit.entity.TextDisplay;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * PLAYER.NAMETAG-MANAGEMENT: nametags and the tab list. Each viewer's scoreboard has a team for
 * each online player, whose prefix, name colour and suffix (NameFormatUtil; MATCH-SETTINGS.TEAMS
 * for a match's fighters; SPECTATOR-TAB-PREFIX before the spectators of the viewer's match)
 * decorate their nametag and tab entry, and whose name (the group's SORT-PRIORITY, then the player's
 * name) orders the tab list. Lobby players show PLAYER.LOBBY-NAMETAG as text displays over their
 * head, drawn as the FFA draws its NAMETAG lines, in place of the plain nametag.
 */
public class NametagManager implements Listener {

    /**
     * The lobby lines: TOP-LINE, the name, BOTTOM-LINE.
     */
    private static final double[] HEIGHTS = {2.55, 2.3, 2.05};
    /**
     * Created lazily; the constructor registers the listener and starts the timer, so both begin
     * with the first getInstance call.
     */
    private static NametagManager instance;
    /**
     * Holds one array of HEIGHTS.length slots per player with a lobby nametag; a slot is null for
     * a hidden or unspawned line. A key present here also makes show hide that player's vanilla
     * nametag.
     */
    private final Map<Player, TextDisplay[]> nametags = new HashMap<>();
    /**
     * Insertion-ordered set, so several updates in one tick redraw a player once, in first-queued
     * order.
     */
    private final Set<Player> changed = new LinkedHashSet<>();
    /**
     * Counts only enabled ticks, because tick returns before incrementing otherwise.
     */
    private int ticks;

    public static NametagManager getInstance() {
        if (instance == null) {
            instance = new NametagManager();
        }
        return instance;
    }

    private NametagManager() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
        Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), this::tick, 1, 1);
    }

    private static boolean enabled() {
        return PracticeConfig.settings().getPlayer().getNametagManagement().isEnabled();
    }

    /**
     * The player's nametag, their tab entry and how they see the others are redone on the next
     * tick, when what changed them (status, visibility, spectating) is done.
     */
    public void update(Player player) {
        // A flush is scheduled only when the set goes from empty to non-empty. flush empties the
        // set, so the next update schedules the next flush.
        if (changed.isEmpty()) Bukkit.getScheduler().runTask(AstralPractice.getInstance(), this::flush);
        changed.add(player);
    }

    private void flush() {
        // Copied and cleared before the enabled check, so the queue is dropped even when the
        // feature is off and later updates can schedule again.
        List<Player> players = new ArrayList<>(changed);
        changed.clear();
        if (!enabled()) return;
        for (Player player : players) {
            if (!player.isOnline()) continue;
            // Runs before the team updates, because show picks nametag visibility by whether the
            // player has displays.
            showLobbyNametag(player);
            for (Player other : Bukkit.getOnlinePlayers()) {
                // The self pair is handled once, by the first call.
                show(other, player);
                if (!other.equals(player)) show(player, other);
            }
        }
    }

    /**
     * Every tick the lobby nametags follow their players; every second their text is redone
     * (PlaceholderAPI, division) and a player whose group changed is updated.
     */
    private void tick() {
        if (!enabled()) return;
        SettingsConfig.Player.LobbyNametag config = PracticeConfig.settings().getPlayer().getLobbyNametag();
        // Every tick, missing slots are spawned and existing ones teleported. The text function
        // runs only when a slot is spawned, so placeholders are formatted then and not every tick.
        nametags.forEach((player, displays) -> follow(player, displays, HEIGHTS, shown(config), config.isTextShadow(),
                config.getBackground(), i -> lobbyLines(player)[i]));
        if (++ticks % 20 != 0) return;
        // Iterates a copy of the keys, because showLobbyNametag removes players who left the lobby
        // from the map.
        new ArrayList<>(nametags.keySet()).forEach(this::showLobbyNametag);
        for (Player player : Bukkit.getOnlinePlayers()) {
            Profile profile = ProfileManager.getInstance().getProfile(player);
            Group group = profile != null ? Group.of(player) : null;
            // Groups are compared by name. On a change, the profile gets the new group and the
            // player is queued, which redraws their team and so their tab position.
            if (profile == null || Objects.equals(name(group), name(profile.getGroup()))) continue;
            profile.setGroup(group);
            update(player);
        }
    }

    private static String name(Group group) {
        return group != null ? group.getName() : null;
    }

    /**
     * Text displays that follow the player, one for each shown line at its height over the feet;
     * a missing one is spawned with the shadow, background (ARGB) and text given.
     */
    public static void follow(Player player, TextDisplay[] displays, double[] heights, boolean[] shown, boolean shadow,
                              int background, IntFunction<Component> text) {
        for (int i = 0; i < displays.length; i++) {
            if (!shown[i]) continue;
            Location at = player.getLocation().add(0, heights[i], 0);
            // A display that is no longer valid counts as missing and is spawned again.
            if (displays[i] != null && displays[i].isValid()) {
                displays[i].teleport(at);
                continue;
            }
            int line = i;
            // Set up in the spawn callback so the entity appears already configured; CENTER
            // billboarding turns it toward each viewer.
            displays[i] = at.getWorld().spawn(at, TextDisplay.class, display -> {
                display.setPersistent(false);
                display.setBillboard(Display.Billboard.CENTER);
                display.setShadowed(shadow);
                display.setBackgroundColor(Color.fromARGB(background));
                display.text(text.apply(line));
            });
        }
    }

    public static void remove(TextDisplay[] displays) {
        if (displays == null) return;
        for (TextDisplay display : displays) {
            if (display != null) display.remove();
        }
    }

    private static boolean[] shown(SettingsConfig.Player.LobbyNametag config) {
        // The name line always shows; the top and bottom lines show only when their configured
        // text is not empty.
        return new boolean[]{!config.getTopLine().isEmpty(), true, !config.getBottomLine().isEmpty()};
    }

    private static Component[] lobbyLines(Player player) {
        SettingsConfig.Player.LobbyNametag config = PracticeConfig.settings().getPlayer().getLobbyNametag();
        PlayerNametag nametag = LobbyNametagUtil.getLobbyNametag(ProfileManager.getInstance().getProfile(player));
        // Indexed like HEIGHTS: top line, then prefix, name and suffix joined, then bottom line.
        return new Component[]{PapiUtil.format(player, config.getTopLine()), nametag.prefix().append(nametag.name()).append(nametag.suffix()),
                PapiUtil.format(player, config.getBottomLine())};
    }

    /**
     * LOBBY-NAMETAG over a player in the lobby (while ENABLED); removed once they leave it.
     */
    private void showLobbyNametag(Player player) {
        SettingsConfig.Player.LobbyNametag config = PracticeConfig.settings().getPlayer().getLobbyNametag();
        Profile profile = ProfileManager.getInstance().getProfile(player);
        // Any failed condition drops and removes the player's displays; Map.remove returns null
        // when there are none, which remove accepts.
        if (!player.isOnline() || profile == null || !config.isEnabled() || !ProfileManager.inLobby(profile)) {
            remove(nametags.remove(player));
            return;
        }
        TextDisplay[] displays = nametags.computeIfAbsent(player, key -> new TextDisplay[HEIGHTS.length]);
        Component[] lines = lobbyLines(player);
        // follow sets the text only on displays it spawns; the loop below rewrites the text of
        // displays that already existed.
        follow(player, displays, HEIGHTS, shown(config), config.isTextShadow(), config.getBackground(), i -> lines[i]);
        for (int i = 0; i < displays.length; i++) {
            if (displays[i] != null) displays[i].text(lines[i]);
        }
    }

    /**
     * The target as the viewer sees them: their team on the viewer's own scoreboard, whether they
     * are in the viewer's tab list (MATCH-SETTINGS SHOW-...-IN-TAB for hidden players) and whether
     * their lobby nametag shows to the viewer.
     */
    private void show(Player viewer, Player target) {
        Profile profile = ProfileManager.getInstance().getProfile(target);
        Profile viewerProfile = ProfileManager.getInstance().getProfile(viewer);
        if (profile == null || viewerProfile == null) return;
        MatchSettings settings = PracticeConfig.settings().getMatchSettings();
        Match match = MatchManager.getInstance().getLiveMatchByPlayer(target);
        Match viewerMatch = MatchManager.getInstance().getLiveMatchByPlayer(viewer);
        // True when the target watches the viewer's match, not when the target is in one of their
        // own.
        boolean spectator = viewerMatch != null && viewerMatch.getSpectators().contains(target);
        Component prefix = NameFormatUtil.resolvePrefix(profile, target);
        Component suffix = NameFormatUtil.resolveSuffix(profile, target);
        NamedTextColor color = NameFormatUtil.resolveScoreboardColor(profile, target.getName(), null);
        // In a party FFA, prefix and suffix are dropped and everyone takes the FFA team colour.
        if (match != null && match.getType() == MatchType.PARTY_FFA) {
            prefix = suffix = Component.empty();
            color = namedColor(settings.getTeams().getFfa().getColor());
        } else if (match != null) {
            // side is the index of the target's team in a party match, otherwise of the target
            // among the match players. 0 takes TEAM-1's nametag; any other value, including -1,
            // takes TEAM-2's.
            int side = match instanceof PartyMatch party ? party.getTeams().indexOf(party.getTeam(target)) : match.getPlayers().indexOf(target);
            MatchSettings.Teams.Team1.Nametag first = settings.getTeams().getTeam1().getNametag();
            MatchSettings.Teams.Team2.Nametag second = settings.getTeams().getTeam2().getNametag();
            prefix = NameFormatUtil.parseConfiguredComponent(side == 0 ? first.getPrefix() : second.getPrefix());
            suffix = NameFormatUtil.parseConfiguredComponent(side == 0 ? first.getSuffix() : second.getSuffix());
            // The colour name is lowercased and wrapped as a MiniMessage tag: RED becomes <red>.
            color = namedColor("<" + (side == 0 ? first.getNameColor() : second.getNameColor()).toLowerCase() + ">");
        }
        // The spectator prefix, with %player% set to the target's name, goes in front of whichever
        // prefix was chosen.
        if (spectator) prefix = NameFormatUtil.parseConfiguredComponent(settings.getSpectatorTabPrefix().replace("%player%", target.getName())).append(prefix);

        Scoreboard board = viewer.getScoreboard();
        // A viewer still on the main scoreboard gets a new one of their own, so the teams set here
        // apply per viewer.
        if (board == Bukkit.getScoreboardManager().getMainScoreboard()) {
            board = Bukkit.getScoreboardManager().getNewScoreboard();
            viewer.setScoreboard(board);
        }
        // The team name orders the tab list: the priority padded to five digits, then the name.
        // Priority 3 for Steve gives 00003Steve, and no group uses 99999.
        String name = String.format("%05d%s", profile.getGroup() != null ? profile.getGroup().getSortPriority() : 99999, target.getName());
        Team old = board.getEntryTeam(target.getName());
        // An entry belongs to one team per scoreboard, so a team under an older name (from a group
        // or priority change) is unregistered.
        if (old != null && !old.getName().equals(name)) old.unregister();
        // Reuses an existing team of that name, otherwise registers one; prefix, suffix, colour
        // and visibility are rewritten on every call.
        Team team = board.getTeam(name) != null ? board.getTeam(name) : board.registerNewTeam(name);
        team.addEntry(target.getName());
        team.prefix(prefix);
        team.suffix(suffix);
        team.color(color);
        TextDisplay[] displays = nametags.get(target);
        // A player with lobby displays has the vanilla nametag hidden, so only the displays show.
        team.setOption(Team.Option.NAME_TAG_VISIBILITY, displays != null ? Team.OptionStatus.NEVER : Team.OptionStatus.ALWAYS);
        if (viewer.equals(target)) {
            // The tab entry is the nametag (/practice nametag, the group's); a set entry name is shown without the
            // team's decorations, so a fighter's and a spectator's stay unset: their team's colour or [Spec] shows.
            boolean own = match == null && SpectatorManager.getInstance().getSpectatable(target) == null;
            target.playerListName(own ? NameFormatUtil.resolveFullName(profile, target.getName(), target) : null);
            return;
        }

        // && binds tighter than ||, so each SHOW setting pairs with its own condition: always,
        // while the viewer is in the lobby, or for spectators of the viewer's match.
        boolean listed = viewer.canSee(target) || settings.isShowPlayersInTab()
                || settings.isShowPlayersInLobbyTab() && ProfileManager.inLobby(viewerProfile) || settings.isShowSpectatorsInTab() && spectator;
        if (listed) viewer.listPlayer(target);
        else viewer.unlistPlayer(target);
        if (displays == null) return;
        for (TextDisplay display : displays) {
            if (display == null) continue;
            // The displays follow the player's own visibility, so a player hidden from the viewer
            // takes their nametag text with them.
            if (viewer.canSee(target)) viewer.showEntity(AstralPractice.getInstance(), display);
            else viewer.hideEntity(AstralPractice.getInstance(), display);
        }
    }

    /**
     * The named colour nearest to the one a MiniMessage colour tag sets.
     */
    private static NamedTextColor namedColor(String tag) {
        // A character is appended so the tag colours some text whose colour can be read back. A
        // tag that sets no colour gives null; otherwise the nearest of the named colours is
        // returned.
        TextColor color = NameFormatUtil.extractTrailingColor(NameFormatUtil.parseConfiguredComponent(tag + "_"));
        return color != null ? NamedTextColor.nearestTo(color) : null;
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        // Displays are removed even when the feature is off. The departing player's team on each
        // other viewer's board is unregistered only while it is on.
        remove(nametags.remove(player));
        if (!enabled()) return;
        for (Player other : Bukkit.getOnlinePlayers()) {
            Team team = other.getScoreboard().getEntryTeam(player.getName());
            if (team != null) team.unregister();
        }
    }
}
