/*
 * Handles /party accept by finding the named online player's party and joining it when that party
 * holds an invite for the sender. The named player only has to be in the party, not lead it, so an
 * invite stays usable after leadership changes.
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
 * /party accept &lt;player&gt;: joins the party of the player who invited them, whoever leads it now.
 */
public final class AcceptArg {
    private AcceptArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Party.Arguments.Accept language = PracticeConfig.language().getCommand().getParty().getArguments().getAccept();
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Player leader = Bukkit.getPlayerExact(args[1]);
        // The party lookup is skipped for an offline name, and the checks below then answer with
        // the offline message first.
        Party party = leader != null ? PartyManager.getInstance().getParty(leader) : null;
        if (leader == null) {
            Common.sendMmMessage(player, language.getTargetOffline());
        } else if (party == null) {
            Common.sendMmMessage(player, language.getPartyNotExists());
        } else if (!party.getInvites().containsKey(player)) {
            Common.sendMmMessage(player, language.getNoInvite());
        } else {
            PartyManager.getInstance().joinParty(player, party);
        }
    }
}
