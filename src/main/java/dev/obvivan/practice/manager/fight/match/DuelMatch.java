/*
 * Two-player match in which a death gives the round to the survivor and a quit gives the whole
 * match to the one who stayed. When the base class ends the match, onEnd computes ranked elo first
 * so the end message can show old and new values. It then updates streaks, experience and
 * divisions, runs the configured end commands and titles, and finally writes history, saves
 * profiles, refreshes leaderboards and stores rematch requests. finish then requeues players who
 * turned auto-queue on. Ladder stats come from the profile's entry for the ladder, except on
 * player-made ladders, where a fresh object absorbs every change.
 */
package dev.obvivan.practice.manager.fight.match;

import dev.obvivan.api.event.EloChangeEvent;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.division.DivisionConfig;
import dev.obvivan.practice.config.language.Match.EndTitles;
import dev.obvivan.practice.config.language.MatchTypeMessages;
import dev.obvivan.practice.config.settings.MatchSettings;
import dev.obvivan.practice.config.settings.QueueSettings;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.division.Division;
import dev.obvivan.practice.manager.fight.match.enums.MatchType;
import dev.obvivan.practice.manager.fight.match.util.RematchRequest;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.PlayerCustomLadder;
import dev.obvivan.practice.manager.matchhistory.MatchHistory;
import dev.obvivan.practice.manager.matchhistory.MatchHistoryEntry;
import dev.obvivan.practice.manager.leaderboard.LeaderboardManager;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.statistics.LadderStats;
import dev.obvivan.practice.manager.profile.statistics.ProfileStats;
import dev.obvivan.practice.manager.queue.QueueManager;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * One player against another. The winner's and loser's stats, elo (ranked), experience and match
 * history are recorded at the end, and both may ask for a rematch.
 */
public class DuelMatch extends Match {

    /**
     * Experience for a won duel where divisions.yml gives none; the default divisions ask 100
     * experience for each win they require.
     */
    private static final int WIN_EXPERIENCE = 100;

    /**
     * Order matters: player1 takes arena position one and player2 position two (see getSpawn).
     */
    public DuelMatch(NormalLadder ladder, Arena arena, boolean ranked, Player player1, Player player2) {
        super(MatchType.DUEL, ladder, arena, ranked, List.of(player1, player2));
    }

    public Player getOpponent(Player player) {
        // Anyone other than the first player is answered with the first, so the argument must be
        // one of the two.
        return players.get(0).equals(player) ? players.get(1) : players.get(0);
    }

    @Override
    public void handleDeath(Player player) {
        Player opponent = getOpponent(player);
        // On a player-made ladder stats returns a new object on each call, so these counters are
        // not kept.
        stats(player).setDeaths(stats(player).getDeaths() + 1);
        stats(opponent).setKills(stats(opponent).getKills() + 1);
        // endRound decides whether this death also ends the match.
        endRound(opponent);
    }

    @Override
    public void handleQuit(Player player) {
        // Spectators see the message too, and the remaining player wins the whole match regardless
        // of the score.
        sendMessage(getType().getMessages().getPlayerLeft().replace("%player%", player.getName()), true);
        endMatch(getOpponent(player));
    }

    @Override
    protected void sendStartMessage() {
        MatchTypeMessages language = getType().getMessages();
        Player player1 = players.get(0);
        Player player2 = players.get(1);
        // Ranked and unranked starts use separate line lists, and every placeholder, elo included,
        // is filled on each line.
        for (String line : isRanked() ? language.getMatchStartRanked() : language.getMatchStartUnranked()) {
            sendMessage(line.replace("%matchTypeName%", getType().getName()).replace("%weightClassName%", getWeightClassName(isRanked()))
                    .replace("%ladder%", getLadderDisplayName()).replace("%arena%", getArena().getName())
                    .replace("%rounds%", String.valueOf(getWinsNeeded())).replace("%player1%", player1.getName())
                    .replace("%player2%", player2.getName()).replace("%player1elo%", String.valueOf(stats(player1).getElo()))
                    .replace("%player2elo%", String.valueOf(stats(player2).getElo())), true);
        }
    }

    @Override
    protected void onRoundEnd(Player winner) {
        Player loser = getOpponent(winner);
        for (String line : getType().getMessages().getMatchEndRound()) {
            // %round% is the number of wins the round winner still needs: with 3 needed and a
            // score of 1 it shows 2.
            sendMessage(line.replace("%player%", winner.getName()).replace("%round%", String.valueOf(getWinsNeeded() - getScore(winner))), true);
        }
        // Chat lines always go out; titles are shown only when the ladder enables round status
        // titles.
        if (!getLadder().isRoundStatusTitles()) return;
        EndTitles.Round titles = PracticeConfig.language().getMatch().getEndTitles().getRound();
        String subtitle = titles.getSubtitlePlayer().replace("%winner%", winner.getName()).replace("%loser%", loser.getName())
                .replace("%winnerScore%", String.valueOf(getScore(winner))).replace("%loserScore%", String.valueOf(getScore(loser)));
        showTitle(winner, titles.getVictory(), subtitle);
        showTitle(loser, titles.getDefeat(), subtitle);
    }

    @Override
    protected void onEnd(Player winner) {
        MatchTypeMessages language = getType().getMessages();
        // A draw, such as a max-duration timeout, skips elo, stats, commands and titles but still
        // records history, saves profiles and stores rematches.
        if (winner == null) {
            sendMessage(language.getMatchEndDraw(), true);
        } else {
            Player loser = getOpponent(winner);
            // Elo is updated before stats, so the division recomputed in updateStats sees the new
            // elo. Unranked passes null, which also drops the ranked extension from the message.
            int[] elo = isRanked() ? updateElo(winner, loser) : null;
            updateStats(winner, loser);
            sendEndMessage(winner, loser, elo);
            MatchSettings.EndCommand.Duel commands = PracticeConfig.settings().getMatchSettings().getEndCommand().getDuel();
            // Winner commands get the winner as %player% and the loser as %opponent%; loser
            // commands use the reverse.
            runCommands(isRanked() ? commands.getRanked().getWinnerCommands() : commands.getUnranked().getWinnerCommands(), winner, loser);
            runCommands(isRanked() ? commands.getRanked().getLoserCommands() : commands.getUnranked().getLoserCommands(), loser, winner);
            EndTitles.MatchSection titles = PracticeConfig.language().getMatch().getEndTitles().getMatch();
            String score = String.valueOf(getScore(winner));
            String loserScore = String.valueOf(getScore(loser));
            showTitle(winner, titles.getVictory(), titles.getSubtitleVictory().replace("%winnerScore%", score).replace("%loserScore%", loserScore));
            showTitle(loser, titles.getDefeat(), titles.getSubtitleDefeat().replace("%winnerScore%", score).replace("%loserScore%", loserScore));
        }
        // Runs for both players, draw or not.
        for (Player player : players) {
            addHistory(player, winner);
            Profile profile = ProfileManager.getInstance().getProfile(player);
            if (profile != null) {
                // Saved only here, after every stat and elo change, and then pushed to the
                // leaderboard.
                profile.save();
                LeaderboardManager.getInstance().update(profile);
            }
            // Each online player gets a request keyed by themselves, naming the opponent and this
            // ladder.
            if (PracticeConfig.settings().getMatchSettings().getRematch().isEnabled() && player.isOnline()) {
                MatchManager.getInstance().getRematchRequests().put(player, new RematchRequest(player, getOpponent(player), getLadder()));
            }
        }
    }

    /**
     * MATCH-SETTINGS.AUTO-QUEUE: the players with the auto-queue setting on queue again on the
     * ladder and weight class (not on a player's own ladder).
     */
    @Override
    protected void finish() {
        // The base finish runs first, so players are back in the lobby before joining a queue.
        super.finish();
        // Auto-queue is skipped entirely on player-made ladders or when the setting is off.
        if (!PracticeConfig.settings().getMatchSettings().getAutoQueue().isEnabled() || getLadder() instanceof PlayerCustomLadder) return;
        for (Player player : players) {
            Profile profile = ProfileManager.getInstance().getProfile(player);
            // Requeues on the same ladder and with the same ranked flag, honouring each player's
            // own auto-queue choice.
            if (player.isOnline() && profile != null && profile.isAutoQueue()) QueueManager.getInstance().joinQueue(player, getLadder(), isRanked());
        }
    }

    private void sendEndMessage(Player winner, Player loser, int[] elo) {
        MatchTypeMessages.MatchEnd language = getType().getMessages().getMatchEnd();
        List<String> lines = new ArrayList<>();
        // Two marker lines expand into blocks. %spectatorExtension% becomes the spectator lines,
        // omitted with no spectators. %rankedExtension% becomes the ranked lines, only when elo
        // was computed. Other lines pass through unchanged.
        for (String line : language.getMessage()) {
            if (line.equals("%spectatorExtension%")) {
                if (!getSpectators().isEmpty()) {
                    String names = String.join(", ", getSpectators().stream().map(Player::getName).toList());
                    language.getSpectatorExtension().forEach(extra -> lines.add(extra.replace("%size%", String.valueOf(getSpectators().size()))
                            .replace("%spectators%", names)));
                }
            } else if (line.equals("%rankedExtension%")) {
                if (elo != null) lines.addAll(language.getRankedExtension());
            } else {
                lines.add(line);
            }
        }
        // Placeholders are filled after the expansion, so extension lines get them too.
        for (String line : lines) {
            line = line.replace("%winner%", winner.getName()).replace("%loser%", loser.getName()).replace("%matchId%", getMatchId())
                    .replace("%winner_uuid%", winner.getUniqueId().toString()).replace("%loser_uuid%", loser.getUniqueId().toString());
            if (elo != null) {
                line = line.replace("%winnerOldElo%", String.valueOf(elo[0])).replace("%winnerNewElo%", String.valueOf(elo[1]))
                        .replace("%loserOldElo%", String.valueOf(elo[2])).replace("%loserNewElo%", String.valueOf(elo[3]))
                        .replace("%winnerEloChange%", String.valueOf(elo[1] - elo[0])).replace("%loserEloChange%", String.valueOf(elo[2] - elo[3]));
            }
            sendMessage(line, true);
        }
    }

    /**
     * Wins, losses and streaks, and experience for the winner.
     */
    private void updateStats(Player winner, Player loser) {
        ProfileStats won = profileStats(winner);
        // Ranked access is read before any change, so the ranked-open message fires only on the
        // win that crosses the threshold.
        boolean rankedOpen = won != null && Division.opensRanked(won);
        LadderStats winnerStats = stats(winner);
        LadderStats loserStats = stats(loser);
        // Ranked and unranked counters are kept apart. A win resets the winner's losing streak, a
        // loss resets the loser's winning streak, and best streaks are kept as maxima.
        if (isRanked()) {
            winnerStats.setRankedWins(winnerStats.getRankedWins() + 1);
            winnerStats.setRankedWinStreak(winnerStats.getRankedWinStreak() + 1);
            winnerStats.setRankedBestWinStreak(Math.max(winnerStats.getRankedBestWinStreak(), winnerStats.getRankedWinStreak()));
            winnerStats.setRankedLoseStreak(0);
            loserStats.setRankedLosses(loserStats.getRankedLosses() + 1);
            loserStats.setRankedLoseStreak(loserStats.getRankedLoseStreak() + 1);
            loserStats.setRankedBestLoseStreak(Math.max(loserStats.getRankedBestLoseStreak(), loserStats.getRankedLoseStreak()));
            loserStats.setRankedWinStreak(0);
        } else {
            winnerStats.setUnRankedWins(winnerStats.getUnRankedWins() + 1);
            winnerStats.setUnRankedWinStreak(winnerStats.getUnRankedWinStreak() + 1);
            winnerStats.setUnRankedBestWinStreak(Math.max(winnerStats.getUnRankedBestWinStreak(), winnerStats.getUnRankedWinStreak()));
            winnerStats.setUnRankedLoseStreak(0);
            loserStats.setUnRankedLosses(loserStats.getUnRankedLosses() + 1);
            loserStats.setUnRankedLoseStreak(loserStats.getUnRankedLoseStreak() + 1);
            loserStats.setUnRankedBestLoseStreak(Math.max(loserStats.getUnRankedBestLoseStreak(), loserStats.getUnRankedLoseStreak()));
            loserStats.setUnRankedWinStreak(0);
        }
        // Profile-wide streaks span all ladders and are updated even on player-made ladders, whose
        // ladder stats are discarded.
        ProfileStats lost = profileStats(loser);
        if (won != null) {
            won.setWinStreak(won.getWinStreak() + 1);
            won.setBestWinStreak(Math.max(won.getBestWinStreak(), won.getWinStreak()));
            won.setLoseStreak(0);
            // Only the winner gains experience; the loser's division is still recomputed below.
            int experience = winExperience(won);
            won.setExperience(won.getExperience() + experience);
            Common.sendMmMessage(winner, PracticeConfig.language().getMatch().getExpReceived().replace("%exp%", String.valueOf(experience)));
            updateDivision(winner, won);
            // MIN-DIVISION-FOR-RANKED reached: ranked matches are open.
            String reached = getType().getMessages().getRankedRequirementReached();
            // The message needs divisions enabled, a configured message, and ranked closed before
            // this win but open after it.
            if (PracticeConfig.settings().getDivisions().isEnabled() && reached != null && !rankedOpen && Division.opensRanked(won)) {
                Common.sendMmMessage(winner, reached);
            }
        }
        if (lost != null) {
            lost.setLoseStreak(lost.getLoseStreak() + 1);
            lost.setBestLoseStreak(Math.max(lost.getBestLoseStreak(), lost.getLoseStreak()));
            lost.setWinStreak(0);
            updateDivision(loser, lost);
        }
    }

    /**
     * The division the match's experience, wins and elo give; a player it changed for is told so
     * (DIVISIONS.NEW-DIVISION-MESSAGE).
     */
    private void updateDivision(Player player, ProfileStats stats) {
        // The old division is captured before recomputing, so a change can be detected.
        Division old = stats.getDivision();
        stats.updateDivision();
        Division now = stats.getDivision();
        SettingsConfig.Divisions settings = PracticeConfig.settings().getDivisions();
        // Nothing is sent when divisions are off, no division applies, or the name is unchanged.
        // Going from no division to one counts as a change, with an empty old name.
        if (!settings.isEnabled() || now == null || old != null && old.getName().equals(now.getName())) return;
        if (settings.isNewDivisionMessage()) {
            Common.sendMmMessage(player, PracticeConfig.language().getMatch().getReachedNewDivision()
                    .replace("%oldDivision_fullName%", old != null ? old.getFullName() : "").replace("%newDivision_fullName%", now.getFullName()));
        }
    }

    /**
     * The experience the player's next division (divisions.yml) asks for each win it requires.
     */
    private static int winExperience(ProfileStats stats) {
        // Divisions are taken in the order the map returns its keys, and that order defines which
        // division is next.
        List<String> names = new ArrayList<>(PracticeConfig.divisions().getDivisions().keySet());
        // With no division, next is 0, the first division; otherwise it is the index after the
        // current one. A name missing from the map gives index -1, so it also leads to 0.
        int next = (stats.getDivision() != null ? names.indexOf(stats.getDivision().getName()) : -1) + 1;
        // Past the last division the fixed default is used.
        if (next >= names.size()) return WIN_EXPERIENCE;
        DivisionConfig.Division.Requirements required = PracticeConfig.divisions().getDivisions().get(names.get(next)).getRequirements();
        // Integer division: 1000 experience over 15 wins gives 66 per win. Missing values, or zero
        // wins, fall back to the default.
        return required != null && required.getExperience() != null && required.getWins() != null && required.getWins() > 0
                ? required.getExperience() / required.getWins() : WIN_EXPERIENCE;
    }

    /**
     * The new elos after QUEUE.RANKED.ELO-SYSTEM, with an EloChangeEvent for each player:
     * {winner old, winner new, loser old, loser new}.
     */
    private int[] updateElo(Player winner, Player loser) {
        QueueSettings settings = PracticeConfig.settings().getQueue().getRanked();
        QueueSettings.EloSystem system = settings.getEloSystem();
        int winnerOld = stats(winner).getElo();
        int loserOld = stats(loser).getElo();
        int change;
        // RANDOM picks a change uniformly from the configured "min-max" range, both ends included,
        // so 10-20 yields 10 through 20.
        if ("RANDOM".equalsIgnoreCase(system.getMode())) {
            String[] range = settings.getEloChange().split("-");
            change = ThreadLocalRandom.current().nextInt(Integer.parseInt(range[0].trim()), Integer.parseInt(range[1].trim()) + 1);
        } else {
            // Standard Elo expectation: winner 1200 against loser 1000 gives 1/(1+10^-0.5) ≈ 0.76,
            // so a K-factor of 32 gives round(32 × 0.24) = 8. An upset win yields more.
            double expected = 1 / (1 + Math.pow(10, (loserOld - winnerOld) / 400.0));
            change = (int) Math.round(system.getKfactor() * (1 - expected));
        }
        // The change is capped only from above, and only when a positive max change is set.
        if (system.getMaxChange() != null && system.getMaxChange() > 0) change = Math.min(change, system.getMaxChange());
        // Zero-sum: the loser loses exactly what the winner gains.
        stats(winner).setElo(winnerOld + change);
        stats(loser).setElo(loserOld - change);
        // The events fire after the stats are updated, each carrying the old and the new value.
        Bukkit.getPluginManager().callEvent(new EloChangeEvent(winner, getLadderName(), winnerOld, winnerOld + change, this));
        Bukkit.getPluginManager().callEvent(new EloChangeEvent(loser, getLadderName(), loserOld, loserOld - change, this));
        return new int[] {winnerOld, winnerOld + change, loserOld, loserOld - change};
    }

    private void addHistory(Player player, Player winner) {
        Profile profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return;
        Player opponent = getOpponent(player);
        MatchHistory history = profile.getMatchHistory();
        // Each player gets an entry with themselves first. A draw stores a null winner, and both
        // scores are read after the final round.
        history.add(new MatchHistoryEntry(player.getUniqueId(), opponent.getUniqueId(), player.getName(), opponent.getName(), getLadderName(),
                getArena().getName(), getScore(player), getScore(opponent), health(player, winner), health(opponent, winner),
                winner != null ? winner.getUniqueId() : null, getDurationSeconds(), System.currentTimeMillis()));
        // Each player's history file is written right away.
        history.getFile().save();
    }

    /**
     * The loser ends with none.
     */
    private double health(Player player, Player winner) {
        // The winner keeps current health, and in a draw both do.
        return winner != null && !winner.equals(player) ? 0 : player.getHealth();
    }

    private ProfileStats profileStats(Player player) {
        Profile profile = ProfileManager.getInstance().getProfile(player);
        return profile != null ? profile.getStats() : null;
    }

    /**
     * A player's own ladder keeps no ladder stats: they are thrown away.
     */
    private LadderStats stats(Player player) {
        ProfileStats stats = profileStats(player);
        // A missing profile also yields a fresh LadderStats. Every call returns a different
        // object, so a read after a write sees default values again.
        return stats != null && !(getLadder() instanceof PlayerCustomLadder) ? stats.getLadderStat(getLadder()) : new LadderStats();
    }
}
