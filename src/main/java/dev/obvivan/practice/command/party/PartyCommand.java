/*
 * Dispatches /party by its first argument. Simple actions such as create, public, leave and
 * disband are handled here against PartyManager, and the rest are passed to their argument classes
 * with the full argument array. A missing or unknown argument shows the configured help lines, and
 * tab completion offers the argument words for the first position only.
 */
package dev.obvivan.practice.command.party;

import dev.obvivan.practice.command.party.arguments.AcceptArg;
import dev.obvivan.practice.command.party.arguments.ChatArg;
import dev.obvivan.practice.command.party.arguments.InfoArg;
import dev.obvivan.practice.command.party.arguments.InviteArg;
import dev.obvivan.practice.command.party.arguments.JoinArg;
import dev.obvivan.practice.command.party.arguments.KickArg;
import dev.obvivan.practice.command.party.arguments.LeaderArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command.Party.Arguments;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.party.Party;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

/**
 * /party and the arguments its help lists (language COMMAND.PARTY.ARGUMENTS.HELP).
 */
public class PartyCommand implements TabExecutor {
    /**
     * Tab completion offers these words in this order; a word added to the switch must also be
     * added here to be completed.
     */
    private static final List<String> ARGUMENTS = List.of("create", "join", "public", "accept", "leave", "info", "invite", "kick", "leader", "disband", "chat");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        PartyManager manager = PartyManager.getInstance();
        // Looked up once for the leave and disband branches; the argument classes look the party
        // up themselves.
        Party party = manager.getParty(player);
        Arguments language = PracticeConfig.language().getCommand().getParty().getArguments();
        // Matching ignores case. An empty args maps to the empty string, which no case matches, so
        // /party alone shows the help.
        switch (args.length == 0 ? "" : args[0].toLowerCase()) {
            case "create" -> manager.createParty(player);
            case "join" -> JoinArg.run(player, label, args);
            case "public" -> {
                // The public-parties screen opens only when at least one joinable public party
                // exists; otherwise the player is told there is none.
                if (manager.hasJoinablePublicParty()) GuiManager.getInstance().searchGui(GuiType.Party_PublicParties).open(player);
                else Common.sendMmMessage(player, PracticeConfig.language().getParty().getNoJoinableParty());
            }
            case "accept" -> AcceptArg.run(player, label, args);
            case "leave" -> {
                if (party == null) Common.sendMmMessage(player, language.getLeave().getNoParty());
                else manager.leaveParty(player, false);
            }
            case "info" -> InfoArg.run(player, label, args);
            case "invite" -> InviteArg.run(player, label, args);
            case "kick" -> KickArg.run(player, label, args);
            case "leader" -> LeaderArg.run(player, label, args);
            case "disband" -> {
                // Only the leader reaches disband; a player with no party and an ordinary member
                // each get their own message.
                if (party == null) Common.sendMmMessage(player, language.getDisband().getNoParty());
                else if (!party.getLeader().equals(player)) Common.sendMmMessage(player, language.getDisband().getNotLeader());
                else manager.disband(party, null);
            }
            case "chat" -> ChatArg.run(player, args);
            // Each help line gets the command label and the party-chat shortcut from settings,
            // converted with String.valueOf.
            default -> language.getHelp().forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)
                    .replace("%shortcut%", String.valueOf(PracticeConfig.settings().getChat().getPartyChat().getShortcut()))));
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        // Returning null for later positions lets Bukkit fall back to its default completion of
        // online player names.
        if (args.length != 1) return null;
        // copyPartialMatches keeps the words that start with what was typed, ignoring case, so
        // typing le offers leave and leader.
        return StringUtil.copyPartialMatches(args[0], ARGUMENTS, new ArrayList<>());
    }
}
