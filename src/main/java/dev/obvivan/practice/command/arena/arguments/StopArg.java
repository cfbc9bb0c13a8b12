/*
 * Stops play on one arena: it filters the match manager's matches down to those on this arena that
 * have not ended, warns and ends each, then closes the arena's FFA side when it has one. Finally
 * it tells the sender whether anything was stopped.
 */
package dev.obvivan.practice.command.arena.arguments;

import dev.obvivan.practice.command.arena.ArenaCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.CommandArenaArguments;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.util.Common;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * /arena stop &lt;arena&gt;: ends the arena's running matches as draws and sends its FFA players
 * to the lobby.
 */
public final class StopArg {
    private StopArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        CommandArenaArguments.Stop language = PracticeConfig.language().getCommand().getArena().getArguments().getStop();
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Arena arena = ArenaCommand.findArena(player, args[1], language.getArenaNotExists());
        if (arena == null) return;
        // Only enabled arenas are stopped; a disabled one gets the getArenaEnabled text and
        // nothing is ended.
        if (!arena.isEnabled()) {
            Common.sendMmMessage(player, language.getArenaEnabled().replace("%arena%", arena.getName()));
            return;
        }
        // Matches are compared with the arena by reference and gathered into a list before any is
        // ended, so the reply below can still tell whether there were any.
        List<Match> matches = MatchManager.getInstance().getMatches().stream()
                .filter(match -> match.getArena() == arena && match.getState() != Match.State.ENDED).toList();
        matches.forEach(match -> {
            match.sendMessage(language.getMatchEndMessage().replace("%player%", player.getName()), true);
            match.endMatch();
        });
        // The instanceof test short-circuits, so close runs only for FFA arenas, and its boolean
        // result counts as something stopped in the reply.
        boolean ffa = arena instanceof FfaArena ffaArena && FfaManager.getInstance().close(ffaArena);
        Common.sendMmMessage(player, (matches.isEmpty() && !ffa ? language.getNoMatches() : language.getPlayerEnded()).replace("%arena%", arena.getName()));
    }
}
