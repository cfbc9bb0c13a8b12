/*
 * Resets or raises how many ranked or unranked matches an online player has left, and forwards
 * "ranked ban" to BanArg. One flow serves both modes: at each step the ranked flag picks the
 * language section, the op bypass setting and the profile field. reset takes the limit from the
 * player's group, and add increases the current count. The profile is saved only once a change has
 * been made.
 */
package dev.obvivan.practice.command.practice.arguments;

import dev.obvivan.practice.command.practice.PracticeCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.util.Common;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * /practice ranked|unranked reset &lt;player&gt; and add &lt;player&gt; &lt;number&gt;: the daily match limits, as
 * PlayerApi resets and adds them; /practice ranked ban is /practice ban.
 */
public final class LimitArg {
    private LimitArg() {}

    public static void run(final CommandSender sender, final String label, final String[] args) {
        boolean ranked = args[0].equalsIgnoreCase("ranked");
        String action = args.length > 1 ? args[1].toLowerCase() : "";
        // A name is required after "ban", so "/practice ranked ban" alone falls through to the
        // ranked help; "unranked ban" is never forwarded.
        if (ranked && action.equals("ban") && args.length > 2) {
            BanArg.ban(sender, args, 2);
            return;
        }
        Command.Practice.Arguments.Ranked rankedLanguage = PracticeConfig.language().getCommand().getPractice().getArguments().getRanked();
        Command.Practice.Arguments.Unranked unrankedLanguage = PracticeConfig.language().getCommand().getPractice().getArguments().getUnranked();
        // reset takes exactly three words and add exactly four.
        if (!(args.length == 3 && action.equals("reset") || args.length == 4 && action.equals("add"))) {
            List<String> help = ranked ? rankedLanguage.getCommandHelp() : unrankedLanguage.getCommandHelp();
            help.forEach(line -> Common.sendMmMessage(sender, line.replace("%label%", label)));
            return;
        }
        SettingsConfig.AdminSettings admin = PracticeConfig.settings().getAdminSettings();
        Profile target = PracticeCommand.target(sender, args, 2, ranked ? rankedLanguage.getTargetNotFound() : unrankedLanguage.getTargetOffline());
        if (target == null || PracticeCommand.opRefused(sender, target, ranked ? admin.isOpBypassRankedChange() : admin.isOpBypassUnrankedChange(),
                false, ranked ? rankedLanguage.getTargetOp() : unrankedLanguage.getTargetOp())) return;
        String name = target.getPlayer().getName();
        String message;
        if (action.equals("reset")) {
            // Without a group there is no limit to restore, so nothing is changed or saved.
            if (target.getGroup() == null) {
                Common.sendMmMessage(sender, (ranked ? rankedLanguage.getNoGroup() : unrankedLanguage.getNoGroup()).replace("%target%", name));
                return;
            }
            int limit = ranked ? target.getGroup().getRankedLimit() : target.getGroup().getUnrankedLimit();
            if (ranked) target.setRankedLeft(limit);
            else target.setUnrankedLeft(limit);
            // Both placeholders receive the limit so either template works; for example, a group
            // with a ranked limit of 10 sets rankedLeft to 10.
            message = (ranked ? rankedLanguage.getResetDailyLimit() : unrankedLanguage.getResetDailyLimit())
                    .replace("%dailyRankedLimit%", String.valueOf(limit)).replace("%dailyUnrankedLimit%", String.valueOf(limit));
        } else {
            // The amount must be at least 1 and is added to the current count: 3 left plus 2 gives
            // 5.
            Integer extra = PracticeCommand.number(sender, args[3], 1, ranked ? rankedLanguage.getInvalidNumber() : unrankedLanguage.getInvalidNumber());
            if (extra == null) return;
            if (ranked) target.setRankedLeft(target.getRankedLeft() + extra);
            else target.setUnrankedLeft(target.getUnrankedLeft() + extra);
            // The count is read back after the setter so the message shows the stored value as
            // %newRanked% or %newUnranked%.
            String left = String.valueOf(ranked ? target.getRankedLeft() : target.getUnrankedLeft());
            message = (ranked ? rankedLanguage.getAddExtraRanked() : unrankedLanguage.getAddExtraUnranked())
                    .replace("%extraRanked%", String.valueOf(extra)).replace("%extraUnranked%", String.valueOf(extra)).replace("%newRanked%", left).replace("%newUnranked%", left);
        }
        target.save();
        Common.sendMmMessage(sender, message.replace("%target%", name));
    }
}
