/*
 * Handles the reset subcommand. It checks the argument count, looks up the named player's profile
 * and stops when there is none or when the op check refuses. It then asks ProfileManager to reset
 * that player and confirms to the sender.
 */
package dev.obvivan.practice.command.practice.arguments;

import dev.obvivan.practice.command.practice.PracticeCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.command.CommandSender;

/**
 * /practice reset &lt;player&gt;: the player starts again with a new profile.
 */
public final class ResetArg {
    private ResetArg() {}

    public static void run(final CommandSender sender, final String label, final String[] args) {
        Command.Practice.Arguments.Reset language = PracticeConfig.language().getCommand().getPractice().getArguments().getReset();
        // Exactly two arguments are expected, the subcommand itself and the target name; any other
        // count shows the help text with the label filled in.
        if (args.length != 2) {
            Common.sendMmMessage(sender, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Profile target = PracticeCommand.target(sender, args, 1, language.getTargetOffline());
        if (target == null || PracticeCommand.opRefused(sender, target, PracticeConfig.settings().getAdminSettings().isOpBypassFullReset(), true,
                language.getTargetOp())) return;
        ProfileManager.getInstance().reset(target.getPlayer().getPlayer());
        Common.sendMmMessage(sender, language.getResetPlayer().replace("%target%", target.getPlayer().getName()));
    }
}
