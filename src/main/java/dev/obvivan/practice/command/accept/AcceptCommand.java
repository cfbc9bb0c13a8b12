/*
 * Handles /accept, for players only. It needs exactly one argument naming an online player. If the
 * sender is in any party, the call goes to PartyManager.acceptDuelRequest and nothing else is
 * checked here. Otherwise the target's rematch request must be sent, unexpired and addressed to
 * the sender, and both players must be in the lobby. A free arena for the request's ladder is then
 * found and a duel is started.
 */
package dev.obvivan.practice.command.accept;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command.Accept;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.fight.match.util.RematchRequest;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.util.Common;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /accept &lt;player&gt;: accepts the player's rematch request, starting a duel on the same
 * ladder; from a party leader, the other leader's party match request.
 */
public class AcceptCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        Accept language = PracticeConfig.language().getCommand().getAccept();
        if (args.length != 1) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return true;
        }
        Player target = Bukkit.getPlayerExact(args[0]);
        if (target == null) {
            Common.sendMmMessage(player, language.getPlayerOffline().replace("%target%", args[0]));
            return true;
        }
        // Any party membership takes this path, not only being leader, so the rematch checks below
        // are never reached for party members.
        if (PartyManager.getInstance().getParty(player) != null) {
            PartyManager.getInstance().acceptDuelRequest(player, target);
            return true;
        }
        // The request is stored under the player who sent it, so it is looked up on the target,
        // not on the one accepting.
        RematchRequest request = MatchManager.getInstance().getRematchRequest(target);
        // All four conditions share one "no invite" message. For example, a request sent to
        // someone else gives the same reply as no request at all.
        if (request == null || !request.isSent() || request.isExpired() || !request.getOpponent().equals(player)) {
            Common.sendMmMessage(player, language.getPlayerNoInvite().replace("%target%", target.getName()));
        } else if (ProfileManager.getInstance().getProfile(player).getStatus() != ProfileStatus.LOBBY) {
            Common.sendMmMessage(player, language.getCantAccept());
        } else if (ProfileManager.getInstance().getProfile(target).getStatus() != ProfileStatus.LOBBY) {
            Common.sendMmMessage(player, language.getPlayerNotAvailable().replace("%target%", target.getName()));
        } else {
            // getFreeArena returns null when no arena for the request's ladder is free. The reply
            // then reuses the duel command's text.
            Arena arena = ArenaManager.getInstance().getFreeArena(request.getLadder());
            if (arena == null) {
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getDuel().getNoAvailableArena());
                return true;
            }
            // The target, who sent the rematch, is passed before the accepting player. The boolean
            // is passed as false.
            MatchManager.getInstance().startDuel(request.getLadder(), arena, false, target, player);
        }
        // Always returns true, so Bukkit never prints the command's usage line.
        return true;
    }
}
