/*
 * Routes /ffa subcommands to the static run methods of the argument classes, and completes
 * subcommand and arena names. onCommand turns away non-player senders, lower-cases the first word
 * and passes the player, the label and the whole args array to the matching handler, so each
 * handler reads its own values from args[1] onward. An unknown word, or no word at all, sends the
 * configured help lines with %label% replaced by the label that was typed.
 */
package dev.obvivan.practice.command.ffa;

import dev.obvivan.practice.command.ffa.arguments.JoinArg;
import dev.obvivan.practice.command.ffa.arguments.KitArg;
import dev.obvivan.practice.command.ffa.arguments.LeaveArg;
import dev.obvivan.practice.command.ffa.arguments.ListArg;
import dev.obvivan.practice.command.ffa.arguments.SpectateArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

/**
 * /ffa: join, leave, kit, spectate and list; anything else shows the help.
 */
public class FfaCommand implements TabExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        // An empty args array becomes the empty string, which lands in the help branch instead of
        // failing on args[0].
        switch (args.length == 0 ? "" : args[0].toLowerCase()) {
            case "join" -> JoinArg.run(player, label, args);
            case "leave" -> LeaveArg.run(player, label, args);
            case "kit" -> KitArg.run(player, label, args);
            case "spectate" -> SpectateArg.run(player, label, args);
            case "list" -> ListArg.run(player, label, args);
            default -> PracticeConfig.language().getFfa().getCommand().getHelp().forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)));
        }
        // Returns true on every path, so the server never prints its own usage text; every error
        // goes out as a language message.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 1) return StringUtil.copyPartialMatches(args[0], List.of("join", "leave", "kit", "spectate", "list"), new ArrayList<>());
        if (args.length == 2 && (args[0].equalsIgnoreCase("join") || args[0].equalsIgnoreCase("spectate"))) {
            // Only enabled FFA arenas are suggested, the same filter ListArg uses; frozen ones are
            // still offered here, but JoinArg refuses them.
            List<String> arenas = ArenaManager.getInstance().getArenas().stream().filter(arena -> arena instanceof FfaArena && arena.isEnabled()).map(Arena::getName).toList();
            return StringUtil.copyPartialMatches(args[1], arenas, new ArrayList<>());
        }
        // Other positions and other subcommands get no suggestions.
        return List.of();
    }
}
