/*
 * Sends the sender to an arena's spawn: run checks the arguments and finds the arena, and
 * teleport, which is public for reuse, picks the location.
 */
package dev.obvivan.practice.command.arena.arguments;

import dev.obvivan.practice.command.arena.ArenaCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.CommandArenaArguments;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.util.Common;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * /arena teleport &lt;arena&gt;: to its first position, else its first FFA position.
 */
public final class TeleportArg {
    private TeleportArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        CommandArenaArguments.Teleport language = PracticeConfig.language().getCommand().getArena().getArguments().getTeleport();
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Arena arena = ArenaCommand.findArena(player, args[1], language.getArenaNotExists());
        if (arena != null) teleport(player, arena);
    }

    public static void teleport(final Player player, final Arena arena) {
        // Uses the first of the arena's positions when the position data exists and that entry is
        // set; otherwise the first FFA position; with neither, location stays null.
        Location location = arena.getData().getPosition() != null && arena.getData().getPosition().getFirst() != null
                ? arena.getData().getPosition().getFirst() : arena.getFfaPositions().isEmpty() ? null : arena.getFfaPositions().getFirst();
        // A null location means nothing is set up to stand on, so the sender gets the noPosition
        // message instead of a teleport.
        if (location == null) Common.sendMmMessage(player, PracticeConfig.language().getCommand().getArena().getArguments().getTeleport().getNoPosition());
        else player.teleport(location);
    }
}
