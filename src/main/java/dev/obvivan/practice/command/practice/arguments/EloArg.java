/*
 * Sets or resets the elo of one ladder, or of every ladder with "*", on an online player's
 * profile. The target is found and must pass the op check. Then the ladder and the new value are
 * resolved and written into each ladder's stats. Finally the division is recomputed from the new
 * stats and the profile is saved before the sender is told.
 */
package dev.obvivan.practice.command.practice.arguments;

import dev.obvivan.practice.command.practice.PracticeCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.statistics.LadderStats;
import dev.obvivan.practice.util.Common;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * /practice elo reset &lt;player&gt; &lt;ladder/*&gt; and elo set &lt;player&gt; &lt;ladder/*&gt; &lt;number&gt;.
 */
public final class EloArg {
    private EloArg() {}

    public static void run(final CommandSender sender, final String label, final String[] args) {
        Command.Practice.Arguments.Elo language = PracticeConfig.language().getCommand().getPractice().getArguments().getElo();
        // set needs exactly five words and reset exactly four; any other form gets the help.
        boolean set = args.length == 5 && args[1].equalsIgnoreCase("set");
        if (!set && !(args.length == 4 && args[1].equalsIgnoreCase("reset"))) {
            language.getCommandHelp().forEach(line -> Common.sendMmMessage(sender, line.replace("%label%", label)));
            return;
        }
        Profile target = PracticeCommand.target(sender, args, 2, language.getTargetOffline());
        if (target == null || PracticeCommand.opRefused(sender, target, PracticeConfig.settings().getAdminSettings().isOpBypassEloChange(), false,
                language.getTargetOp())) return;
        // "*" is matched exactly. The ladder lookup still runs for it, but only a name other than
        // "*" must resolve.
        boolean all = args[3].equals("*");
        Ladder ladder = LadderManager.getInstance().getLadder(args[3]);
        if (!all && ladder == null) {
            Common.sendMmMessage(sender, language.getLadderNotExists().replace("%ladder%", args[3]));
            return;
        }
        // reset takes the elo of a freshly built LadderStats as the default. set accepts 0 and up,
        // so "elo set Steve * 1200" gives every ladder 1200.
        Integer elo = set ? PracticeCommand.number(sender, args[4], 0, language.getInvalidNumber()) : (Integer) new LadderStats().getElo();
        if (elo == null) return;
        // The ladders are copied into a list first, and then each ladder stat receives the same
        // value.
        for (Ladder each : all ? List.<Ladder>copyOf(LadderManager.getInstance().getLadders()) : List.of(ladder)) {
            target.getStats().getLadderStat(each).setElo(elo);
        }
        // Runs after all the elo changes so the division reflects the final values.
        target.getStats().updateDivision();
        target.save();
        String message = set ? (all ? language.getAllLadderEloSet() : language.getSpecificLadderEloSet())
                : all ? language.getAllLadderEloReset() : language.getSpecificLadderEloReset();
        // %newElo% and %defaultElo% both receive the applied value, so either template wording
        // fits both set and reset.
        Common.sendMmMessage(sender, message.replace("%target%", target.getPlayer().getName()).replace("%ladder%", all ? "*" : ladder.getName())
                .replace("%newElo%", String.valueOf(elo)).replace("%defaultElo%", String.valueOf(elo)));
    }
}
