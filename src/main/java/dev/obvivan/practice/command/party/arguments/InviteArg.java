/*
 * Handles /party invite by checking, in order, that the sender has a party and may invite, and
 * that the target is online, not the sender, not in a party, accepting invites and not already
 * invited. Only then is the invite recorded through PartyManager, the party told and the target
 * messaged. The first failed check gets its own message.
 */
package dev.obvivan.practice.command.party.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.party.Party;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * /party invite &lt;player&gt;: the leader (any member with All-Invite on) invites a player, whose
 * click on the invite runs /party accept &lt;leader&gt;.
 */
public final class InviteArg {
    private InviteArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Party.Arguments.Invite language = PracticeConfig.language().getCommand().getParty().getArguments().getInvite();
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Party party = PartyManager.getInstance().getParty(player);
        Player target = Bukkit.getPlayerExact(args[1]);
        if (party == null) {
            Common.sendMmMessage(player, language.getNoParty());
        } else if (!party.getLeader().equals(player) && !party.isAllInvite() || party.isFull()) {
            Common.sendMmMessage(player, language.getCantInvite());
        } else if (target == null) {
            Common.sendMmMessage(player, language.getTargetOffline());
        } else if (target.equals(player)) {
            Common.sendMmMessage(player, language.getCantInviteYourself());
        } else if (PartyManager.getInstance().getParty(target) != null) {
            Common.sendMmMessage(player, language.getPlayerAlreadyInParty().replace("%target%", target.getName()));
        } else if (!ProfileManager.getInstance().getProfile(target).isPartyInvites()) {
            Common.sendMmMessage(player, language.getNoInvites().replace("%target%", target.getName()));
        } else if (party.getInvites().containsKey(target)) {
            Common.sendMmMessage(player, language.getAlreadyInvited().replace("%target%", target.getName()));
        } else {
            PartyManager.getInstance().invite(party, target);
            party.sendMessage(language.getPlayerInvited().replace("%target%", target.getName()));
            // The target is told the leader's name, not the inviter's; accepting by that name
            // finds the same party.
            Common.sendMmMessage(target, language.getPlayerGotInvite().replace("%inviter%", party.getLeader().getName()));
        }
    }
}
