/*
 * Handles /party info by resolving the target (the sender, or a named online player), finding that
 * player's party, and sending each configured info line with the leader, public or private state,
 * member limit, member count and member names filled in.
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
 * /party info [player]: the leader, state and members of the player's (or the named player's)
 * party.
 */
public final class InfoArg {
    private InfoArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Party.Arguments.Info language = PracticeConfig.language().getCommand().getParty().getArguments().getInfo();
        // Zero or one extra word is accepted; /party info alone shows the sender's own party.
        if (args.length > 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Player target = args.length == 2 ? Bukkit.getPlayerExact(args[1]) : player;
        if (target == null) {
            // This is reached only with two arguments, because the sender is never null, so
            // args[1] exists here.
            Common.sendMmMessage(player, language.getNotOnline().replace("%target%", args[1]));
            return;
        }
        Party party = PartyManager.getInstance().getParty(target);
        if (party == null) {
            // Compared by reference: the sender gets the own-party wording, and anyone else gets
            // the wording that names the target.
            Common.sendMmMessage(player, target == player ? language.getNoParty() : language.getPlayerNoParty().replace("%target%", target.getName()));
            return;
        }
        String state = party.isPublicParty() ? language.getPartyStates().getPublicValue() : language.getPartyStates().getPrivateValue();
        // Member names are joined with a comma and a space, in the order getMembers gives them.
        String members = String.join(", ", party.getMembers().stream().map(Player::getName).toList());
        for (String line : language.getPartyInfo()) {
            Common.sendMmMessage(player, line.replace("%leader%", party.getLeader().getName()).replace("%partyState%", state)
                    .replace("%maxPlayerLimit%", String.valueOf(party.getLimit())).replace("%memberSize%", String.valueOf(party.getMembers().size()))
                    .replace("%members%", members));
        }
    }
}
