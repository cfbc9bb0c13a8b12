/*
 * Dispatches /arena for players who hold ap.setup. The first argument, matched in lower case,
 * picks one of the argument classes, and each is given the full args array. An empty or unknown
 * argument prints the admin help lines. findArena is the shared lookup the argument classes use to
 * resolve a name or reply that it does not exist. Tab completion suggests subcommands, set's
 * subcommands or arena names, depending on position.
 */
package dev.obvivan.practice.command.arena;

import dev.obvivan.practice.command.arena.arguments.CreateArg;
import dev.obvivan.practice.command.arena.arguments.DeleteArg;
import dev.obvivan.practice.command.arena.arguments.FreezeArg;
import dev.obvivan.practice.command.arena.arguments.InfoArg;
import dev.obvivan.practice.command.arena.arguments.SetArg;
import dev.obvivan.practice.command.arena.arguments.SetupArg;
import dev.obvivan.practice.command.arena.arguments.StatusArg;
import dev.obvivan.practice.command.arena.arguments.StopArg;
import dev.obvivan.practice.command.arena.arguments.TeleportArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

/**
 * /arena: creating and setting up arenas. Without an argument, or with an unknown one, the help is
 * shown.
 */
public class ArenaCommand implements TabExecutor {

    /**
     * The permission is checked in both onCommand and onTabComplete, so users without it get
     * neither the command nor suggestions.
     */
    public static final String PERMISSION = "ap.setup";
    /**
     * Completions for the first argument. "enable" and "disable" both go to StatusArg.
     */
    private static final List<String> ARGUMENTS = List.of("info", "create", "setup", "delete", "set", "enable", "disable", "teleport", "freeze", "stop");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        if (!player.hasPermission(PERMISSION)) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getArena().getNoPermission());
            return true;
        }
        // No arguments becomes "", which falls to the help branch. Lower-casing makes "/arena
        // CREATE x" work like "create".
        switch (args.length == 0 ? "" : args[0].toLowerCase()) {
            case "info" -> InfoArg.run(player, label, args);
            case "create" -> CreateArg.run(player, label, args);
            case "setup" -> SetupArg.run(player, label, args);
            case "delete" -> DeleteArg.run(player, label, args);
            case "enable", "disable" -> StatusArg.run(player, label, args);
            case "teleport" -> TeleportArg.run(player, label, args);
            case "set" -> SetArg.run(player, label, args);
            case "freeze" -> FreezeArg.run(player, label, args);
            case "stop" -> StopArg.run(player, label, args);
            default -> PracticeConfig.language().getCommand().getArena().getArguments().getHelp().getAdmin()
                    .forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)));
        }
        return true;
    }

    /**
     * The arena of that name; null, after the language's text is sent, when there is none.
     */
    public static Arena findArena(Player player, String name, String notExists) {
        Arena arena = ArenaManager.getInstance().getArena(name);
        // The reply shows the name as typed, since no arena exists to take a name from.
        if (arena == null) Common.sendMmMessage(player, notExists.replace("%arena%", name));
        return arena;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission(PERMISSION)) return List.of();
        List<String> options = List.of();
        // After "set", the arena name moves from the second argument to the third.
        boolean set = args.length > 1 && args[0].equalsIgnoreCase("set");
        // Traces: "/arena f" suggests from ARGUMENTS. "/arena set c" suggests SetArg subcommands.
        // "/arena set corner m" and "/arena info m" suggest arena names. "/arena create m"
        // suggests nothing, because create takes a new name.
        if (args.length == 1) options = ARGUMENTS;
        else if (args.length == 2 && set) options = SetArg.SUBCOMMANDS;
        else if ((args.length == 2 && !args[0].equalsIgnoreCase("create")) || (args.length == 3 && set)) {
            options = ArenaManager.getInstance().getArenas().stream().map(Arena::getName).toList();
        }
        // Only the last typed argument is matched as a prefix against the chosen options, and
        // results go into a fresh list.
        return StringUtil.copyPartialMatches(args[args.length - 1], options, new ArrayList<>());
    }
}
