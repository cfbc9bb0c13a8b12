/*
 * Sets and clears the ranked ban kept on a player's profile. run handles /practice ban and unban.
 * ban is also reached from LimitArg for /practice ranked ban, where the name comes one word later,
 * which is why it takes the index of the player name. Both paths change the profile and save it,
 * and only then tell the sender and the target player.
 */
package dev.obvivan.practice.command.practice.arguments;

import dev.obvivan.practice.command.practice.PracticeCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileData;
import dev.obvivan.practice.util.Common;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /practice ban &lt;player&gt; [reason] and unban &lt;player&gt;: the ranked ban of the profile, which
 * refuses ranked queueing with its reason.
 */
public final class BanArg {
    private BanArg() {}

    public static void run(final CommandSender sender, final String label, final String[] args) {
        Command.Practice.Arguments arguments = PracticeConfig.language().getCommand().getPractice().getArguments();
        // Either form needs at least a name; the ranked help that is sent covers both.
        if (args.length < 2) {
            arguments.getRanked().getCommandHelp().forEach(line -> Common.sendMmMessage(sender, line.replace("%label%", label)));
        } else if (args[0].equalsIgnoreCase("ban")) {
            ban(sender, args, 1);
        } else {
            // Unbanning only looks up the target; no op setting is consulted on this path.
            Profile target = PracticeCommand.target(sender, args, 1, arguments.getRanked().getTargetNotFound());
            if (target == null) return;
            Player player = target.getPlayer().getPlayer();
            // A profile with no ban object counts as not banned, and unbanning removes the object
            // by setting it to null.
            if (target.getRankedBan() == null) {
                Common.sendMmMessage(sender, arguments.getUnban().getPlayerNotBanned().replace("%target%", player.getName()));
                return;
            }
            target.setRankedBan(null);
            // The cleared ban is saved, and then the sender and the unbanned player are each told.
            target.save();
            Common.sendMmMessage(sender, arguments.getUnban().getUnbannedFromRanked().replace("%target%", player.getName()));
            Common.sendMmMessage(player, arguments.getUnban().getUnbannedFromRankedPlayer());
        }
    }

    /**
     * Bans the player named at index; the words after it are the reason.
     */
    static void ban(final CommandSender sender, final String[] args, final int index) {
        Command.Practice.Arguments arguments = PracticeConfig.language().getCommand().getPractice().getArguments();
        // Shared by /practice ban with index 1 and /practice ranked ban with index 2.
        Profile target = PracticeCommand.target(sender, args, index, arguments.getRanked().getTargetNotFound());
        // selfAllowed is false, so with the ranked op bypass on no op can be banned, not even by
        // themselves.
        if (target == null || PracticeCommand.opRefused(sender, target, PracticeConfig.settings().getAdminSettings().isOpBypassRankedChange(),
                false, arguments.getRanked().getCantBanPlayer())) return;
        Player player = target.getPlayer().getPlayer();
        if (target.getRankedBan() != null) {
            Common.sendMmMessage(sender, arguments.getBan().getPlayerAlreadyBanned().replace("%target%", player.getName()));
            return;
        }
        ProfileData.RankedBan ban = new ProfileData.RankedBan();
        ban.setBanned(true);
        ban.setBanner(sender.getName());
        // Every word after the name becomes the reason: "ban Steve spam alt" gives "spam alt".
        // With no words after the name, the configured no-reason text is stored.
        ban.setReason(args.length > index + 1 ? String.join(" ", Arrays.copyOfRange(args, index + 1, args.length)) : arguments.getBan().getNoReason());
        // The time of the ban is stored in epoch milliseconds.
        ban.setBannedAt(System.currentTimeMillis());
        target.setRankedBan(ban);
        target.save();
        Common.sendMmMessage(sender, arguments.getBan().getBannedFromRanked().replace("%target%", player.getName()).replace("%reason%", ban.getReason()));
        Common.sendMmMessage(player, arguments.getBan().getBannedFromRankedPlayer().replace("%reason%", ban.getReason()));
    }
}
