/*
 * The teams are flattened into the match's players, in team order, for Match. At each round start,
 * alive is refilled from the online players. Deaths and quits remove players from alive and then
 * call checkEnd, which ends the round or the match. left remembers every quitter for the end
 * message. Scores are counted from the round winners rather than stored. Team names, spawns,
 * damage rules and titles all work out the player's team through getTeam.
 */
package dev.obvivan.practice.manager.fight.match;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Match.EndTitles;
import dev.obvivan.practice.config.language.MatchTypeMessages;
import dev.obvivan.practice.config.settings.MatchSettings;
import dev.obvivan.practice.manager.arena.ArenaLayoutData;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.fight.match.enums.MatchType;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.party.Party;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import lombok.Getter;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * A party game (PARTY_FFA: every player alone; PARTY_SPLIT: the party's two teams;
 * PARTY_VS_PARTY: one party against another). A round ends when one team (or player) is left
 * standing; dead players watch the rest of the round. Members who don't fight spectate.
 */
@Getter
public class PartyMatch extends Match {
    /**
     * Index 0 and, when present, index 1 give the leaders in the start message.
     */
    private final List<Party> parties;
    /**
     * Order matters: index 0 takes team 1's name, and the index's parity picks the spawn position.
     */
    private final List<List<Player>> teams;
    private final Set<Player> alive = new HashSet<>();
    /**
     * Never cleared, so a quitter stays marked for the rest of the match.
     */
    private final Set<Player> left = new HashSet<>();

    public PartyMatch(MatchType type, NormalLadder ladder, Arena arena, List<Party> parties, List<List<Player>> teams) {
        // Party games are never ranked.
        super(type, ladder, arena, false, teams.stream().flatMap(List::stream).toList());
        this.parties = parties;
        this.teams = teams;
    }

    public List<Player> getTeam(Player player) {
        // An empty list when the player is in no team.
        return teams.stream().filter(team -> team.contains(player)).findFirst().orElse(List.of());
    }

    /**
     * MATCH-SETTINGS.TEAMS names the two teams; in FFA a player is their own team.
     */
    private String teamName(List<Player> team) {
        MatchSettings.Teams names = PracticeConfig.settings().getMatchSettings().getTeams();
        if (getType() == MatchType.PARTY_FFA) return team.getFirst().getName();
        // Every team after the first gets team 2's name.
        return teams.indexOf(team) == 0 ? names.getTeam1().getName() : names.getTeam2().getName();
    }

    private static String names(List<Player> players) {
        // E.g. "A, B, C".
        return String.join(", ", players.stream().map(Player::getName).toList());
    }

    /**
     * The members who don't fight watch from the start, so they get the start lines too.
     */
    @Override
    public void start() {
        for (Party party : parties) {
            for (Player member : party.getMembers()) {
                Profile profile = ProfileManager.getInstance().getProfile(member);
                // Skips fighters, members with no profile, and members not in the lobby.
                if (players.contains(member) || profile == null || profile.getStatus() != ProfileStatus.LOBBY) continue;
                addSpectator(member, null, true, true);
            }
        }
        super.start();
    }

    @Override
    protected void startRound() {
        alive.clear();
        // Only online players can stand in a round, so someone who quit earlier never counts
        // again.
        players.stream().filter(Player::isOnline).forEach(alive::add);
        super.startRound();
    }

    @Override
    public void handleDeath(Player player) {
        // remove is false for players already dead or gone this round, so a second death is
        // ignored.
        if (!alive.remove(player)) return;
        player.setGameMode(GameMode.SPECTATOR);
        List<Player> team = getTeam(player);
        // Counts are taken after the removal: in a 2v2, the first death gives 3 alive and 1 left
        // on that team.
        sendMessage(getType().getMessages().getPlayerDie().replace("%player%", player.getName()).replace("%team%", teamName(team))
                .replace("%alivePlayers%", String.valueOf(alive.size()))
                .replace("%playerTeamLeft%", String.valueOf(team.stream().filter(alive::contains).count())), true);
        checkEnd();
    }

    @Override
    public void handleQuit(Player player) {
        // Marked before checkEnd so an ending match already formats this player as having left.
        left.add(player);
        alive.remove(player);
        sendMessage(getType().getMessages().getPlayerLeft().replace("%player%", player.getName()), true);
        checkEnd();
    }

    /**
     * With one team standing the round goes to it (the match, when the other teams have all left);
     * with none, the match is a draw.
     */
    private void checkEnd() {
        // Teams with at least one member still alive.
        List<List<Player>> standing = teams.stream().filter(team -> team.stream().anyMatch(alive::contains)).toList();
        if (standing.size() > 1) return;
        if (standing.isEmpty()) {
            endMatch();
            return;
        }
        // Any living member of the last team; the round's score goes to the whole team, so which
        // one doesn't matter.
        Player winner = standing.getFirst().stream().filter(alive::contains).findFirst().orElseThrow();
        // When no other team has an online player, no further round could be fought, e.g. a 2v2
        // where both of one team quit, so the match ends.
        if (teams.stream().filter(team -> team != standing.getFirst()).allMatch(team -> team.stream().noneMatch(Player::isOnline))) {
            endMatch(winner);
        } else {
            endRound(winner);
        }
    }

    /**
     * Rounds won by the player's team.
     */
    @Override
    public int getScore(Player player) {
        // If the rounds were won by A, A's teammate B and C, A's team scores 2.
        List<Player> team = getTeam(player);
        // The round being fought has no winner yet.
        return (int) getRounds().stream().filter(round -> round.getWinner() != null && team.contains(round.getWinner())).count();
    }

    /**
     * Arena position "1" for the first team, "2" for the second (and so on alternating); in party
     * FFA, with the arena's party FFA centre set, evenly on the circle through position 1 around
     * the centre, facing it.
     */
    @Override
    public Location getSpawn(Player player) {
        ArenaLayoutData.Pair<Location> position = getArena().getData().getPosition();
        Location center = getArena().getData().getPartyFfaCenter();
        if (getType() == MatchType.PARTY_FFA && center != null) {
            // The radius is the horizontal distance from position 1 to the centre, e.g. 10 for
            // position 1 at X 10, Z 0 and a centre at the origin.
            double radius = Math.hypot(position.getFirst().getX() - center.getX(), position.getFirst().getZ() - center.getZ());
            // Spread by list index: with 4 players, index 1 gets a quarter turn, π/2.
            double angle = 2 * Math.PI * players.indexOf(player) / players.size();
            Location spawn = center.clone().add(radius * Math.cos(angle), 0, radius * Math.sin(angle));
            // Minecraft's yaw points along (-sin, cos), so this yaw looks back along the radius;
            // at angle 0 it gives 90°, facing -X toward the centre.
            spawn.setYaw((float) Math.toDegrees(Math.atan2(Math.cos(angle), -Math.sin(angle))));
            return spawn;
        }
        // Teams 0 and 2 get position 1, teams 1 and 3 position 2; the clone keeps the arena's
        // location from being changed by callers.
        return (teams.indexOf(getTeam(player)) % 2 == 0 ? position.getFirst() : position.getSecond()).clone();
    }

    /**
     * Dead players are out of the fight; teammates hurt each other only with MATCH-SETTINGS.PARTY's
     * team damage on.
     */
    @Override
    public boolean canDamage(Player attacker, Player victim) {
        MatchSettings.Party settings = PracticeConfig.settings().getMatchSettings().getParty();
        // Every type but PARTY_SPLIT, FFA included, uses the party vs party setting.
        boolean teamDamage = getType() == MatchType.PARTY_SPLIT ? settings.isSplitTeamDamage() : settings.isPartyVsPartyTeamDamage();
        // A null attacker, such as a fall, only needs a living victim; a player attacker must be
        // alive too, and in split without team damage a teammate's hit is refused.
        return alive.contains(victim) && (attacker == null || alive.contains(attacker) && (teamDamage || !getTeam(attacker).contains(victim)));
    }

    @Override
    protected void sendStartMessage() {
        List<Player> team1 = teams.getFirst();
        // With a single team or party, the second slot reuses the first so the lookups can't fail.
        List<Player> team2 = teams.get(Math.min(1, teams.size() - 1));
        Party party2 = parties.get(Math.min(1, parties.size() - 1));
        for (String line : getType().getMessages().getMatchStart()) {
            sendMessage(line.replace("%matchTypeName%", getType().getName()).replace("%ladder%", getLadderDisplayName())
                    .replace("%arena%", getArena().getName()).replace("%map%", getArena().getName()).replace("%rounds%", String.valueOf(getWinsNeeded()))
                    .replace("%players%", names(players)).replace("%team1name%", teamName(team1)).replace("%team2name%", teamName(team2))
                    .replace("%team1players%", names(team1)).replace("%team2players%", names(team2))
                    .replace("%party1leader%", parties.getFirst().getLeader().getName()).replace("%party2leader%", party2.getLeader().getName()), true);
        }
    }

    @Override
    protected void onRoundEnd(Player winner) {
        List<Player> team = getTeam(winner);
        for (String line : getType().getMessages().getMatchEndRound()) {
            sendMessage(line.replace("%player%", winner.getName()).replace("%team%", teamName(team))
                    .replace("%round%", String.valueOf(getWinsNeeded() - getScore(winner))), true);
        }
        // Titles only when the ladder turns on round status titles.
        if (!getLadder().isRoundStatusTitles()) return;
        EndTitles.Round titles = PracticeConfig.language().getMatch().getEndTitles().getRound();
        // Split and party vs party: the teams' scores under the title.
        String subtitle = getType() == MatchType.PARTY_FFA ? "" : titles.getSubtitleTeam().replace("%scoredTeam%", teamName(team))
                .replace("%team1Name%", teamName(teams.get(0))).replace("%team1Score%", String.valueOf(getScore(teams.get(0).getFirst())))
                .replace("%team2Name%", teamName(teams.get(1))).replace("%team2Score%", String.valueOf(getScore(teams.get(1).getFirst())));
        showTitles(team, titles.getVictory(), titles.getDefeat(), subtitle);
    }

    @Override
    protected void onEnd(Player winner) {
        MatchTypeMessages language = getType().getMessages();
        if (winner == null) {
            sendMessage(language.getMatchEndDraw(), true);
            return;
        }
        List<Player> winners = getTeam(winner);
        // Everyone outside the winning team, across all other teams in FFA.
        List<Player> losers = players.stream().filter(player -> !winners.contains(player)).toList();
        // The first other team, or the winners themselves when there is only one team.
        List<Player> loserTeam = teams.stream().filter(team -> team != winners).findFirst().orElse(winners);
        MatchTypeMessages.MatchEnd end = language.getMatchEnd();
        for (String line : end.getMessage()) {
            // This placeholder line becomes the spectator lines, or is dropped when nobody
            // watches.
            if (line.equals("%spectatorExtension%")) {
                if (!getSpectators().isEmpty()) {
                    end.getSpectatorExtension().forEach(extra -> sendMessage(extra.replace("%size%", String.valueOf(getSpectators().size()))
                            .replace("%spectators%", names(getSpectators())), true));
                }
                continue;
            }
            sendMessage(line.replace("%winner%", winner.getName()).replace("%winner_uuid%", winner.getUniqueId().toString())
                    .replace("%winners%", format(winners, end.getWinnerPlayerFormat(), end)).replace("%losers%", format(losers, end.getLoserPlayerFormat(), end))
                    .replace("%winnerTeam%", teamName(winners)).replace("%loserTeam%", teamName(loserTeam)).replace("%matchId%", getMatchId()), true);
        }
        EndTitles.MatchSection titles = PracticeConfig.language().getMatch().getEndTitles().getMatch();
        showTitles(winners, titles.getVictory(), titles.getDefeat(), "");
    }

    /**
     * The players in the end message's format (the left-player format for those who left).
     */
    private String format(List<Player> list, String format, MatchTypeMessages.MatchEnd end) {
        // When a format is unset, the separator falls back to "<gray>, " and each player to plain
        // "%player%".
        return String.join(Objects.requireNonNullElse(end.getSeparatorFormat(), "<gray>, "), list.stream()
                .map(player -> Objects.requireNonNullElse(left.contains(player) ? end.getLeftPlayerFormat() : format, "%player%")
                        .replace("%player%", player.getName()).replace("%player_uuid%", player.getUniqueId().toString())
                        .replace("%matchId%", getMatchId())).toList());
    }

    private void showTitles(List<Player> winners, String victory, String defeat, String subtitle) {
        // Only fighters get titles: their team's victory title or the defeat title.
        players.forEach(player -> showTitle(player, winners.contains(player) ? victory : defeat, subtitle));
    }
}
