/*
 * Handles the lobby for the sending player. With no word it sends them to the lobby, "set" sets
 * the lobby to where they stand, and "load" sends them to the lobby without checking that one is
 * set. Both moves leave any queue through QueueManager first, then hand the player to
 * ProfileManager.
 */
package dev.obvivan.practice.command.practice.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.backend.BackendManager;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.queue.QueueManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /practice lobby [set|load]: go to the lobby, set it where the player stands, or take the lobby
 * hotbar.
 */
public final class LobbyArg {
    private LobbyArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Practice.Arguments.Lobby language = PracticeConfig.language().getCommand().getPractice().getArguments().getLobby();
        if (args.length == 1) {
            // If no lobby is set, the player is told so, with the label filled in.
            if (BackendManager.getInstance().getLobby() == null) {
                Common.sendMmMessage(player, language.getLobbyNotSet().replace("%label%", label));
            } else {
                // The queue is left before the move, as in the load branch.
                QueueManager.getInstance().leaveQueue(player);
                ProfileManager.getInstance().toLobby(player);
            }
        } else if (args.length == 2 && args[1].equalsIgnoreCase("set") && player.getWorld().getName().equals(ArenaManager.ARENAS_WORLD)) {
            // The lobby can't be set inside the arenas world. This branch comes before the plain
            // set branch so that this check wins.
            Common.sendMmMessage(player, language.getNoArenasWorld());
        } else if (args.length == 2 && args[1].equalsIgnoreCase("set")) {
            BackendManager.getInstance().setLobby(player.getLocation());
            Common.sendMmMessage(player, language.getLobbySet());
        } else if (args.length == 2 && args[1].equalsIgnoreCase("load")) {
            // Unlike the bare form, load doesn't check that a lobby is set.
            QueueManager.getInstance().leaveQueue(player);
            ProfileManager.getInstance().toLobby(player);
        } else {
            language.getCommandHelp().forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)));
        }
    }
}
