/*
 * Lets a player watch the FFA of a named arena. A player in the lobby can do this, and so can a
 * staff-mode player from any status; the staff flag goes on to addSpectator.
 */
package dev.obvivan.practice.command.ffa.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /ffa spectate &lt;arena&gt;: watch that arena's FFA, from the lobby, or unannounced in staff mode.
 */
public final class SpectateArg {

    private SpectateArg() {
    }

    public static void run(Player player, String label, String[] args) {
        LanguageConfig.Ffa.CommandSection.Spectate language = PracticeConfig.language().getFfa().getCommand().getSpectate();
        // An arena name is required, so a bare /ffa spectate shows this subcommand's help.
        if (args.length < 2) {
            Common.sendMmMessage(player, language.getHelp().replace("%label%", label));
            return;
        }
        Arena arena = ArenaManager.getInstance().getArena(args[1]);
        // Staff mode is read once and used for both the status bypass and the addSpectator call.
        boolean staff = ProfileManager.getInstance().getProfile(player).isStaffMode();
        if (!(arena instanceof FfaArena ffaArena)) {
            Common.sendMmMessage(player, language.getArenaNotFound());
        } else if (!arena.isEnabled()) {
            Common.sendMmMessage(player, language.getArenaClosed());
        } else if (ProfileManager.getInstance().getProfile(player).getStatus() != ProfileStatus.LOBBY && !staff) {
            Common.sendMmMessage(player, language.getCantJoinFfa());
        } else {
            // FfaManager.getFfa picks the FFA for this arena, and the spectator is added to it.
            FfaManager.getInstance().getFfa(ffaArena).addSpectator(player, null, staff, true);
        }
    }
}
