/*
 * Handles /ffa join for a player in the lobby. With no arena name it opens the arena selector;
 * with a name it checks that arena and opens its ladder selector. The selectors do the joining
 * itself.
 */
package dev.obvivan.practice.command.ffa.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.gui.guis.ffa.FfaArenaSelectorGui;
import dev.obvivan.practice.manager.gui.guis.ffa.FfaLadderSelectorGui;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /ffa join [arena]: the arena selector, or that arena's ladder selector; only from the lobby.
 */
public final class JoinArg {

    private JoinArg() {
    }

    public static void run(Player player, String label, String[] args) {
        LanguageConfig.Ffa.CommandSection.Join language = PracticeConfig.language().getFfa().getCommand().getJoin();
        // The lobby check runs before any argument is read, so a player outside the lobby gets the
        // can't-join message even when the arena name is bad.
        if (ProfileManager.getInstance().getProfile(player).getStatus() != ProfileStatus.LOBBY) {
            Common.sendMmMessage(player, language.getCantJoinFfa());
            return;
        }
        if (args.length < 2) {
            new FfaArenaSelectorGui().open(player);
            return;
        }
        Arena arena = ArenaManager.getInstance().getArena(args[1]);
        // An unknown name and a non-FFA arena both give the not-found message; the pattern
        // variable supplies the arena typed as FfaArena for the selector.
        if (!(arena instanceof FfaArena ffaArena)) {
            Common.sendMmMessage(player, language.getArenaNotFound());
        } else if (!arena.isEnabled() || arena.isFrozen()) {
            Common.sendMmMessage(player, language.getArenaClosed());
        } else {
            new FfaLadderSelectorGui(ffaArena).open(player);
        }
    }
}
