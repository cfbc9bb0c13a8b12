/*
 * Opens the info screen of an online player for the admin who runs the command. The target must be
 * found and must pass the op check, where selfAllowed is true, so an op can always view their own
 * screen.
 */
package dev.obvivan.practice.command.practice.arguments;

import dev.obvivan.practice.command.practice.PracticeCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.gui.guis.PlayerInfoGui;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /practice info &lt;player&gt;: the player's information screen (guis.yml PLAYER-INFORMATION).
 */
public final class InfoArg {
    private InfoArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Practice.Arguments.Info language = PracticeConfig.language().getCommand().getPractice().getArguments().getInfo();
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Profile target = PracticeCommand.target(player, args, 1, language.getTargetNotFound());
        if (target == null || PracticeCommand.opRefused(player, target, PracticeConfig.settings().getAdminSettings().isOpBypassInfogui(), true,
                language.getTargetOp())) return;
        // The screen is built from the target's profile but is opened for the sender.
        new PlayerInfoGui(target).open(player);
    }
}
