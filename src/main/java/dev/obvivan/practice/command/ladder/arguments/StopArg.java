/*
 * Handles /ladder stop by collecting every match on the named ladder that has not reached the
 * ENDED state, telling each match who stopped it and ending it, then confirming to the sender. An
 * unknown ladder, a disabled ladder and a ladder with no running matches each get their own
 * message.
 */
package dev.obvivan.practice.command.ladder.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.util.Common;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * /ladder stop &lt;ladder&gt;: every running match on the ladder ends as a draw.
 */
public final class StopArg {
    private StopArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Ladder.Arguments.Stop language = PracticeConfig.language().getCommand().getLadder().getArguments().getStop();
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Ladder ladder = LadderManager.getInstance().getLadder(args[1]);
        // The list is built before the checks so the branches below can test it. When the ladder
        // is null it stays empty and the stream never runs, so equals is never called against
        // null. The loop walks this separate list rather than the manager's collection.
        List<Match> matches = ladder == null ? List.of() : MatchManager.getInstance().getMatches().stream()
                .filter(match -> match.getLadder().equals(ladder) && match.getState() != Match.State.ENDED).toList();
        if (ladder == null) {
            Common.sendMmMessage(player, language.getNotExists());
        } else if (!ladder.isEnabled()) {
            Common.sendMmMessage(player, language.getLadderDisabled());
        } else if (matches.isEmpty()) {
            Common.sendMmMessage(player, language.getNoMatches());
        } else {
            for (Match match : matches) {
                // Each match gets the stop message, with %player% as the sender's name, before
                // endMatch runs.
                match.sendMessage(language.getMatchEndMessage().replace("%player%", player.getName()), true);
                match.endMatch();
            }
            Common.sendMmMessage(player, language.getPlayerEnded());
        }
    }
}
