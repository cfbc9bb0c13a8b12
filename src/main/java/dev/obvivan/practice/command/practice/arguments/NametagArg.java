/*
 * Sets or clears the player-specific nametag prefix, suffix or name template stored on an online
 * player's profile. The syntax, the feature switch and the target lookup are checked in turn. The
 * switch then writes the parts and picks a pair of messages. Afterwards the profile is saved and
 * the nametag refreshed through NametagManager. The sender is told, and so is the target when they
 * are someone else.
 */
package dev.obvivan.practice.command.practice.arguments;

import dev.obvivan.practice.command.practice.PracticeCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.nametag.NametagManager;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.util.Common;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /practice nametag prefix|suffix|name &lt;player&gt; &lt;text&gt; and nametag reset &lt;player&gt;: the player's
 * own nametag parts (MiniMessage), over those of their group.
 */
public final class NametagArg {
    private NametagArg() {}

    public static void run(final CommandSender sender, final String label, final String[] args) {
        Command.Practice.Arguments.Nametag language = PracticeConfig.language().getCommand().getPractice().getArguments().getNametag();
        String action = args.length > 1 ? args[1].toLowerCase() : "";
        // reset takes exactly three words; prefix, suffix and name need at least one word of text
        // after the player name.
        if (!(args.length == 3 && action.equals("reset") || args.length > 3 && (action.equals("prefix") || action.equals("suffix") || action.equals("name")))) {
            language.getCommandHelp().forEach(line -> Common.sendMmMessage(sender, line.replace("%label%", label)));
            return;
        }
        // Checked after the syntax, so a wrong form still gets the help even when the feature is
        // off.
        if (!PracticeConfig.settings().getPlayer().getLobbyNametag().isEnabled()) {
            Common.sendMmMessage(sender, language.getNametagDisabled());
            return;
        }
        Profile target = PracticeCommand.target(sender, args, 2, language.getTargetOffline());
        // No op check is made for nametags.
        if (target == null) return;
        Player player = target.getPlayer().getPlayer();
        // Every word from the fourth on is the text: "nametag prefix Steve <red>[VIP]" gives
        // "<red>[VIP]". Math.min stops reset, which has exactly three words, from starting past
        // the end, so its text is empty.
        String text = String.join(" ", Arrays.copyOfRange(args, Math.min(3, args.length), args.length));
        String[] messages = switch (action) {
            case "prefix" -> {
                // The prefix and suffix are stored as deserialized MiniMessage, while the name
                // template is kept as raw text.
                target.setPrefix(Common.deserializeMiniMessage(text));
                yield new String[]{language.getPrefixSet(), language.getPlayerPrefixSet()};
            }
            case "suffix" -> {
                target.setSuffix(Common.deserializeMiniMessage(text));
                yield new String[]{language.getSuffixSet(), language.getPlayerSuffixSet()};
            }
            case "name" -> {
                target.setNameTemplate(text);
                yield new String[]{language.getNameSet(), language.getPlayerNameSet()};
            }
            default -> {
                // reset clears all three parts at once.
                target.setPrefix(null);
                target.setSuffix(null);
                target.setNameTemplate(null);
                yield new String[]{language.getReloaded(), language.getPlayerReloaded()};
            }
        };
        target.save();
        // The nametag is refreshed after the save, so what is shown matches the stored parts.
        NametagManager.getInstance().update(player);
        // The placeholder is named after the action, such as %prefix%; for reset, %reset% is
        // replaced with the empty text.
        Common.sendMmMessage(sender, messages[0].replace("%target%", player.getName()).replace("%" + action + "%", text));
        // The target gets the second message only when someone else made the change.
        if (!player.equals(sender)) Common.sendMmMessage(player, messages[1].replace("%player%", sender.getName()).replace("%" + action + "%", text));
    }
}
