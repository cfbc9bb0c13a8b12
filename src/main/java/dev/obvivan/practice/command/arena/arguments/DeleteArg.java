/*
 * Resolves the named arena, refuses it while enabled, and otherwise hands it to
 * ArenaManager.deleteArena before confirming with the stored name.
 */
package dev.obvivan.practice.command.arena.arguments;

import dev.obvivan.practice.command.arena.ArenaCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.CommandArenaArguments;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /arena delete &lt;arena&gt;: deletes a disabled arena and its file.
 */
public final class DeleteArg {
    private DeleteArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        CommandArenaArguments.Delete language = PracticeConfig.language().getCommand().getArena().getArguments().getDelete();
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Arena arena = ArenaCommand.findArena(player, args[1], language.getNotExists());
        if (arena == null) return;
        // Deletion is refused while the arena is enabled; it has to be disabled first.
        if (arena.isEnabled()) {
            Common.sendMmMessage(player, language.getArenaEnabled());
            return;
        }
        ArenaManager.getInstance().deleteArena(arena);
        // The arena object is still held after deletion, so its own name fills the message instead
        // of the typed text.
        Common.sendMmMessage(player, language.getDeleteSuccess().replace("%arena%", arena.getName()));
    }
}
