/*
 * Resolves the named arena and flips its frozen flag through toggle, which other callers can also
 * use with an arena they already hold.
 */
package dev.obvivan.practice.command.arena.arguments;

import dev.obvivan.practice.command.arena.ArenaCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.CommandArenaArguments;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /arena freeze &lt;arena&gt;: freezes an enabled arena (no new match or FFA player) or defrosts
 * it.
 */
public final class FreezeArg {
    private FreezeArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        CommandArenaArguments.Freeze language = PracticeConfig.language().getCommand().getArena().getArguments().getFreeze();
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Arena arena = ArenaCommand.findArena(player, args[1], language.getNotExists());
        if (arena != null) toggle(player, arena);
    }

    public static void toggle(final Player player, final Arena arena) {
        CommandArenaArguments.Freeze language = PracticeConfig.language().getCommand().getArena().getArguments().getFreeze();
        // A disabled arena is refused with the arena-frozen text, and its frozen flag is left as
        // it is.
        if (!arena.isEnabled()) {
            Common.sendMmMessage(player, language.getArenaFrozen().replace("%arena%", arena.getName()));
            return;
        }
        // The flag is flipped first, and the reply is then chosen from the new state. For example,
        // an arena that was frozen gets the unfreeze-success text.
        arena.setFrozen(!arena.isFrozen());
        Common.sendMmMessage(player, (arena.isFrozen() ? language.getFreezeSuccess() : language.getUnfreezeSuccess()).replace("%arena%", arena.getName()));
    }
}
