/*
 * Checks the three arguments of /matchinv against the ended-matches store and opens MatchStatGui
 * for one player's round. The arguments are checked in order (match id, player UUID, round
 * number), and the first failure gets its own message, so the screen opens only for a round where
 * that player's stats hold contents.
 */
package dev.obvivan.practice.command.match;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command.MatchStat;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.gui.guis.match.MatchStatGui;
import dev.obvivan.practice.util.Common;

import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /matchinv &lt;matchId&gt; &lt;uuid&gt; &lt;round&gt;: the link of the match-end message, a player's
 * inventory and statistics of a round, while MATCH-STATISTIC.REMOVE-AFTER keeps them.
 */
public class MatchInvCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        MatchStat language = PracticeConfig.language().getCommand().getMatchStat();
        if (args.length != 3) {
            Common.sendMmMessage(player, language.getCommandHelp());
            return true;
        }
        // Only ended matches are looked up, keyed by the id string exactly as typed.
        Match match = MatchManager.getInstance().getEndedMatches().get(args[0]);
        if (match == null) {
            Common.sendMmMessage(player, language.getInvalidMatchId());
            return true;
        }
        UUID uuid;
        // A malformed UUID becomes null, so the single check below covers both bad text and a
        // player who appears in no round's stats.
        try {
            uuid = UUID.fromString(args[1]);
        } catch (IllegalArgumentException e) {
            uuid = null;
        }
        // Copied into an effectively final local because the lambda below cannot capture uuid,
        // which is assigned in two places.
        UUID target = uuid;
        if (target == null || match.getRounds().stream().noneMatch(round -> round.getStats().containsKey(target))) {
            Common.sendMmMessage(player, language.getInvalidPlayer());
            return true;
        }
        int round;
        try {
            // A non-number becomes 0, which the range check then rejects like any other
            // out-of-range value.
            round = Integer.parseInt(args[2]);
        } catch (NumberFormatException e) {
            round = 0;
        }
        // Rounds are numbered from 1, so round 1 reads index 0; with three rounds, 3 is accepted
        // and 4 rejected. The player must have stats with contents in that exact round, not just
        // in some round.
        if (round < 1 || round > match.getRounds().size() || match.getRounds().get(round - 1).getStats().get(target) == null
                || match.getRounds().get(round - 1).getStats().get(target).getContents() == null) {
            Common.sendMmMessage(player, language.getInvalidRound());
            return true;
        }
        new MatchStatGui(match, target, round).open(player);
        return true;
    }
}
