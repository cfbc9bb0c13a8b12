/*
 * Changes an online player's experience by reset, add or set, then recomputes the division and
 * saves the profile. The syntax, target and number checks all come first, so the profile is only
 * touched once every input is valid.
 */
package dev.obvivan.practice.command.practice.arguments;

import dev.obvivan.practice.command.practice.PracticeCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.util.Common;

import org.bukkit.command.CommandSender;

/**
 * /practice exp reset &lt;player&gt;, exp add|set &lt;player&gt; &lt;number&gt;: the experience the divisions
 * follow.
 */
public final class ExpArg {
    private ExpArg() {}

    public static void run(final CommandSender sender, final String label, final String[] args) {
        Command.Practice.Arguments.Experience language = PracticeConfig.language().getCommand().getPractice().getArguments().getExperience();
        String action = args.length > 1 ? args[1].toLowerCase() : "";
        // reset takes exactly three words; add and set take exactly four.
        if (!(args.length == 3 && action.equals("reset") || args.length == 4 && (action.equals("add") || action.equals("set")))) {
            language.getCommandHelp().forEach(line -> Common.sendMmMessage(sender, line.replace("%label%", label)));
            return;
        }
        Profile target = PracticeCommand.target(sender, args, 2, language.getTargetNotFound());
        if (target == null || PracticeCommand.opRefused(sender, target, PracticeConfig.settings().getAdminSettings().isOpBypassExpChange(), false,
                language.getTargetOp())) return;
        // reset is treated as setting the value to 0, while add and set require at least 1.
        Integer amount = action.equals("reset") ? (Integer) 0 : PracticeCommand.number(sender, args[3], 1, language.getInvalidNumber());
        if (amount == null) return;
        // Example: with 50 experience, "add Steve 25" stores 75 and reports %extraExp% as 25 and
        // %newExp% as 75, whereas "set Steve 25" stores 25.
        int experience = action.equals("add") ? target.getStats().getExperience() + amount : amount;
        target.getStats().setExperience(experience);
        target.getStats().updateDivision();
        target.save();
        String message = switch (action) {
            case "reset" -> language.getTargetReset();
            case "add" -> language.getAddExtraExp();
            default -> language.getSetExp();
        };
        Common.sendMmMessage(sender, message.replace("%target%", target.getPlayer().getName()).replace("%extraExp%", String.valueOf(amount))
                .replace("%newExp%", String.valueOf(experience)));
    }
}
