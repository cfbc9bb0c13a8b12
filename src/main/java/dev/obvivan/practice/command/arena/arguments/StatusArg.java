/*
 * Turns an arena on or off: run parses the enable or disable subcommand and finds the arena, then
 * setStatus picks one refusal message or applies the change, saves the arena and reports back.
 * setStatus is public, so other callers can reuse it without the argument checks.
 */
package dev.obvivan.practice.command.arena.arguments;

import dev.obvivan.practice.command.arena.ArenaCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.CommandArenaArguments;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /arena enable|disable &lt;arena&gt;.
 */
public final class StatusArg {
    private StatusArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        CommandArenaArguments language = PracticeConfig.language().getCommand().getArena().getArguments();
        // Any first argument other than enable, ignoring case, is read as disable, so the help and
        // not-found messages follow that choice.
        boolean enable = args[0].equalsIgnoreCase("enable");
        if (args.length != 2) {
            Common.sendMmMessage(player, (enable ? language.getEnable().getCommandHelp() : language.getDisable().getCommandHelp()).replace("%label%", label));
            return;
        }
        Arena arena = ArenaCommand.findArena(player, args[1], enable ? language.getEnable().getNotExists() : language.getDisable().getNotExists());
        if (arena != null) setStatus(player, arena, enable);
    }

    /**
     * Enables an arena that has what its type needs, or disables one no match is played in; its
     * FFA players go to the lobby.
     */
    public static void setStatus(final Player player, final Arena arena, final boolean enable) {
        CommandArenaArguments language = PracticeConfig.language().getCommand().getArena().getArguments();
        String refusal;
        if (enable) {
            // A null refusal means the change may go ahead; for enabling, getEnableRefusal gives
            // the arena's own reason, or null when it has what it needs.
            refusal = arena.isEnabled() ? language.getEnable().getAlreadyEnabled() : arena.getEnableRefusal();
        } else {
            // Disabling is refused when the arena is already off, or when getMatches is above
            // zero: an enabled arena with 2 matches gets the cantDisable1 text, while one with 0
            // goes ahead.
            refusal = !arena.isEnabled() ? language.getDisable().getAlreadyDisabled()
                    : arena.getMatches() > 0 ? PracticeConfig.language().getArena().getStatusChange().getCantDisable1() : null;
        }
        if (refusal != null) {
            Common.sendMmMessage(player, refusal.replace("%arena%", arena.getName()));
            return;
        }
        arena.getData().setEnabled(enable);
        arena.save();
        // The flag is saved first, and only a disable closes the FFA arena.
        if (!enable && arena instanceof FfaArena ffaArena) FfaManager.getInstance().close(ffaArena);
        Common.sendMmMessage(player, (enable ? language.getEnable().getArenaEnabled() : language.getDisable().getArenaDisabled()).replace("%arena%", arena.getName()));
    }
}
