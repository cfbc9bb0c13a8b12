/*
 * Handles the arena setup subcommand: after checking that exactly an arena name follows, it looks
 * the arena up through ArenaCommand.findArena and opens ArenaMainGui on it, but only while the
 * arena is disabled.
 */
package dev.obvivan.practice.command.arena.arguments;

import dev.obvivan.practice.command.arena.ArenaCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.CommandArenaArguments;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.gui.setup.arena.ArenaMainGui;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /arena setup &lt;arena&gt;: opens the screen of a disabled arena.
 */
public final class SetupArg {
    private SetupArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        CommandArenaArguments.Setup language = PracticeConfig.language().getCommand().getArena().getArguments().getSetup();
        // args[0] is the subcommand itself, so a length of 2 means exactly one arena name;
        // anything else prints the help with %label% filled in.
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Arena arena = ArenaCommand.findArena(player, args[1], language.getArenaNotExists());
        if (arena == null) return;
        if (arena.isEnabled()) Common.sendMmMessage(player, language.getCantEdit());
        else new ArenaMainGui(arena).open(player);
    }
}
