/*
 * Teleports a player to a world's spawn: the fixed arenas world for "arenas", or the named world
 * for "teleport". The word count is checked against the form first. The world is then looked up by
 * name, and the player is moved only once it exists.
 */
package dev.obvivan.practice.command.practice.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * /practice arenas (the arenas world of ARENA.WORLDS) and /practice teleport &lt;world&gt;: to the
 * world's spawn.
 */
public final class ArenasArg {
    private ArenasArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Practice.Arguments.Teleport language = PracticeConfig.language().getCommand().getPractice().getArguments().getTeleport();
        boolean arenas = args[0].equalsIgnoreCase("arenas");
        // "arenas" takes no further word and "teleport" takes exactly one, so "/practice teleport"
        // alone or "/practice arenas x" gets the help.
        if (args.length != (arenas ? 1 : 2)) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        String name = arenas ? ArenaManager.ARENAS_WORLD : args[1];
        World world = Bukkit.getWorld(name);
        if (world == null) {
            // The message names the world as typed, since no world object was found.
            Common.sendMmMessage(player, language.getWorldDontExists().replace("%world%", name));
            return;
        }
        player.teleport(world.getSpawnLocation());
        Common.sendMmMessage(player, language.getTeleported().replace("%world%", world.getName()));
    }
}
