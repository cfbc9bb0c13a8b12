/*
 * Handles /party kick: only the leader may kick, and the target must be an online player, other
 * than the leader, who belongs to the same party. Removal goes through PartyManager with the
 * configured kicked message.
 */
package dev.obvivan.practice.command.party.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.party.Party;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * /party kick &lt;player&gt;: the leader puts a member out of the party.
 */
public final class KickArg {
    private KickArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Party.Arguments.Kick language = PracticeConfig.language().getCommand().getParty().getArguments().getKick();
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Party party = PartyManager.getInstance().getParty(player);
        Player target = Bukkit.getPlayerExact(args[1]);
        // The checks run in this order, so a sender with no party or who is not leader is answered
        // before the target name is used; an offline target's message uses the name as typed.
        if (party == null) {
            Common.sendMmMessage(player, language.getNoParty());
        } else if (!party.getLeader().equals(player)) {
            Common.sendMmMessage(player, language.getNotLeader());
        } else if (target == null) {
            Common.sendMmMessage(player, language.getTargetOffline().replace("%target%", args[1]));
        } else if (target.equals(player)) {
            Common.sendMmMessage(player, language.getCantKickYourself());
        } else if (!party.getMembers().contains(target)) {
            Common.sendMmMessage(player, language.getNotMember().replace("%target%", target.getName()));
        } else {
            // The kicked text comes from the general party language section, not the kick section.
            PartyManager.getInstance().removeMember(party, target, PracticeConfig.language().getParty().getPlayerKicked(), false);
        }
    }
}
