/*
 * Routes every /practice argument to its handler class and offers tab completion for them.
 * onCommand checks the admin permission first. It then sends the arguments that work for any
 * sender straight to their handlers and lets the rest through only for players. target, opRefused
 * and number are shared steps that the handlers chain: each sends its own refusal and returns a
 * value that tells the caller to stop. onTabComplete picks its suggestions from the first argument
 * and the number of words typed.
 */
package dev.obvivan.practice.command.practice;

import dev.obvivan.practice.command.practice.arguments.ArenasArg;
import dev.obvivan.practice.command.practice.arguments.BanArg;
import dev.obvivan.practice.command.practice.arguments.EloArg;
import dev.obvivan.practice.command.practice.arguments.ExpArg;
import dev.obvivan.practice.command.practice.arguments.GoldenheadArg;
import dev.obvivan.practice.command.practice.arguments.InfoArg;
import dev.obvivan.practice.command.practice.arguments.LimitArg;
import dev.obvivan.practice.command.practice.arguments.LobbyArg;
import dev.obvivan.practice.command.practice.arguments.NametagArg;
import dev.obvivan.practice.command.practice.arguments.PresetArg;
import dev.obvivan.practice.command.practice.arguments.ReloadArg;
import dev.obvivan.practice.command.practice.arguments.RenameArg;
import dev.obvivan.practice.command.practice.arguments.ResetArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

/**
 * /practice: the admin arguments. Without one, or with an unknown one, the admin help is shown. The
 * arguments that need no player of the sender also run from the console (the events'
 * WINNER-COMMAND).
 */
public class PracticeCommand implements TabExecutor {

    /**
     * Both onCommand and onTabComplete demand this permission; without it no argument runs and
     * nothing is suggested.
     */
    public static final String PERMISSION = "ap.admin";
    /**
     * Every known first argument, in the order they are suggested. A word not listed here gets the
     * admin help, so a new argument must be added here as well as to a switch in onCommand.
     */
    private static final List<String> ARGUMENTS = List.of("lobby", "arenas", "reload", "preset", "rename", "info", "goldenhead",
            "reset", "elo", "ranked", "unranked", "exp", "nametag", "ban", "unban", "teleport", "hologram");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission(PERMISSION)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCommand().getPractice().getNoPermission());
            return true;
        }
        // With no arguments the empty string is used, which is not in ARGUMENTS and so falls
        // through to the help.
        String argument = args.length == 0 ? "" : args[0].toLowerCase();
        // The cases in this switch take a CommandSender, so they also run from the console; the
        // player-only arguments all fall to the default branch.
        switch (argument) {
            case "reload" -> ReloadArg.run(sender, label, args);
            case "reset" -> ResetArg.run(sender, label, args);
            case "elo" -> EloArg.run(sender, label, args);
            case "ranked", "unranked" -> LimitArg.run(sender, label, args);
            case "exp" -> ExpArg.run(sender, label, args);
            case "nametag" -> NametagArg.run(sender, label, args);
            case "ban", "unban" -> BanArg.run(sender, label, args);
            // The sender runs the joined arguments as a command line, so /practice hologram x y
            // runs "hologram x y" as the same sender.
            case "hologram" -> Bukkit.dispatchCommand(sender, String.join(" ", args));
            default -> {
                // Three outcomes: an unknown word shows the help, a known player-only argument
                // from the console is refused, and otherwise the player handler runs.
                if (!ARGUMENTS.contains(argument)) {
                    PracticeConfig.language().getCommand().getPractice().getArguments().getHelp().getAdmin()
                            .forEach(line -> Common.sendMmMessage(sender, line.replace("%label%", label)));
                } else if (!(sender instanceof Player player)) {
                    Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
                } else {
                    switch (argument) {
                        case "lobby" -> LobbyArg.run(player, label, args);
                        case "preset" -> PresetArg.run(player, label, args);
                        case "rename" -> RenameArg.run(player, label, args);
                        case "info" -> InfoArg.run(player, label, args);
                        case "goldenhead" -> GoldenheadArg.run(player, label, args);
                        // Only "arenas" and "teleport" can reach this case, and ArenasArg tells
                        // the two apart.
                        default -> ArenasArg.run(player, label, args);
                    }
                }
            }
        }
        // Always true, so Bukkit never prints the command's usage line; each handler sends its own
        // help instead.
        return true;
    }

    /**
     * The profile of the online player named by the argument, or null after sending the refusal
     * (with %target%).
     */
    public static Profile target(CommandSender sender, String[] args, int index, String refusal) {
        // When the name argument is missing the lookup is given null, and the refusal's %target%
        // becomes empty. For example, /practice info with no name arrives here with index 1 and
        // length 1. A player who is not online gives no exact match either, and in both cases the
        // refusal is sent whenever no profile comes back.
        Player target = args.length > index ? Bukkit.getPlayerExact(args[index]) : null;
        Profile profile = ProfileManager.getInstance().getProfile(target);
        if (profile == null) Common.sendMmMessage(sender, refusal.replace("%target%", args.length > index ? args[index] : ""));
        return profile;
    }

    /**
     * ADMIN-SETTINGS OP-BYPASS-*: whether the change of an op's data is refused (the refusal is
     * sent); the op themselves may when selfAllowed.
     */
    public static boolean opRefused(CommandSender sender, Profile target, boolean bypass, boolean selfAllowed, String refusal) {
        Player player = target.getPlayer().getPlayer();
        // Not refused when the bypass setting is off, when the target isn't an op, or when
        // selfAllowed is set and the op is the sender. InfoArg passes true, so an op may open
        // their own screen. The other handlers pass false, so with the setting on an op's data
        // can't be changed even by that op.
        if (!bypass || !player.isOp() || (selfAllowed && player.equals(sender))) return false;
        Common.sendMmMessage(sender, refusal.replace("%target%", player.getName()));
        return true;
    }

    /**
     * A whole number of at least min, or null after sending the refusal.
     */
    public static Integer number(CommandSender sender, String text, int min, String refusal) {
        try {
            // A value below min falls through to the refusal just like a non-number. With min 1,
            // both "0" and "abc" send the refusal and return null, which tells the caller to stop.
            int value = Integer.parseInt(text);
            if (value >= min) return value;
        } catch (NumberFormatException ignored) {
            // Refused below.
        }
        Common.sendMmMessage(sender, refusal);
        return null;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission(PERMISSION)) return List.of();
        // The key is empty while the first word is typed; otherwise it is the first word plus the
        // word count. For example, "/practice elo set St" has three words and gives "elo 3", which
        // suggests player names.
        List<String> options = switch (args.length == 1 ? "" : args[0].toLowerCase() + " " + args.length) {
            case "" -> ARGUMENTS;
            case "lobby 2" -> List.of("set", "load");
            case "preset 2" -> List.of("add");
            case "elo 2" -> List.of("reset", "set");
            case "exp 2" -> List.of("reset", "add", "set");
            case "nametag 2" -> List.of("prefix", "suffix", "name", "reset");
            case "ranked 2" -> List.of("reset", "add", "ban");
            case "unranked 2" -> List.of("reset", "add");
            // These are the positions where a player name is expected, and they are offered the
            // names of all online players.
            case "info 2", "reset 2", "ban 2", "unban 2", "elo 3", "ranked 3", "unranked 3", "exp 3", "nametag 3" ->
                    Bukkit.getOnlinePlayers().stream().map(Player::getName).toList();
            case "elo 4" -> {
                // The names are copied into a mutable list so that "*" can be appended; EloArg
                // reads "*" as every ladder.
                List<String> ladders = new ArrayList<>(LadderManager.getInstance().getLadders().stream().map(Ladder::getName).toList());
                ladders.add("*");
                yield ladders;
            }
            case "teleport 2" -> Bukkit.getWorlds().stream().map(World::getName).toList();
            default -> List.of();
        };
        // Keeps only the options that begin with the word being typed, ignoring case.
        return StringUtil.copyPartialMatches(args[args.length - 1], options, new ArrayList<>());
    }
}
