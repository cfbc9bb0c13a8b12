/*
 * Dispatches /ladder for players with the setup permission. create, delete, info, freeze and stop
 * go straight to their argument classes, while set takes a second word that picks icon, inventory
 * or effects. Handlers receive the whole args array, so set handlers read the ladder name at
 * args[2] and the others at args[1]. Unknown words print the admin help, or the set help under
 * set, and tab completion offers ladder names at the position each handler reads.
 */
package dev.obvivan.practice.command.ladder;

import dev.obvivan.practice.command.ladder.arguments.CreateArg;
import dev.obvivan.practice.command.ladder.arguments.DeleteArg;
import dev.obvivan.practice.command.ladder.arguments.EffectsArg;
import dev.obvivan.practice.command.ladder.arguments.FreezeArg;
import dev.obvivan.practice.command.ladder.arguments.IconArg;
import dev.obvivan.practice.command.ladder.arguments.InfoArg;
import dev.obvivan.practice.command.ladder.arguments.InventoryArg;
import dev.obvivan.practice.command.ladder.arguments.StopArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command.Ladder.Arguments;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

/**
 * /ladder: creates, deletes and sets up ladders. Without an argument, or with an unknown one, the
 * admin help is shown.
 */
public class LadderCommand implements TabExecutor {

    public static final String PERMISSION = "ap.setup";

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        if (!player.hasPermission(PERMISSION)) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getLadder().getNoPermission());
            return true;
        }
        // Fetched once and shared by the admin-help and set-help branches.
        Arguments.Help help = PracticeConfig.language().getCommand().getLadder().getArguments().getHelp();
        String argument = args.length == 0 ? "" : args[0].toLowerCase();
        // With fewer than two words this is empty, so a bare /ladder set falls into the set help.
        String set = args.length < 2 ? "" : args[1].toLowerCase();
        switch (argument) {
            case "create" -> CreateArg.run(player, label, args);
            case "delete" -> DeleteArg.run(player, label, args);
            case "info" -> InfoArg.run(player, label, args);
            case "freeze" -> FreezeArg.run(player, label, args);
            case "stop" -> StopArg.run(player, label, args);
            case "set" -> {
                switch (set) {
                    case "icon" -> IconArg.run(player, label, args);
                    // "inv" and "inventory" are both accepted, and so are "effect" and "effects",
                    // but completion suggests only "inv" and "effects".
                    case "inv", "inventory" -> InventoryArg.run(player, label, args);
                    case "effect", "effects" -> EffectsArg.run(player, label, args);
                    default -> help.getSetCommand().forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)));
                }
            }
            default -> help.getAdmin().forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)));
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission(PERMISSION)) return List.of();
        List<String> options = switch (args.length) {
            case 1 -> List.of("create", "delete", "info", "freeze", "stop", "set");
            // At position 2, ladder names are offered only for subcommands that take a name there;
            // after set, the property words are offered; create gets nothing because its name is
            // new.
            case 2 -> List.of("delete", "info", "freeze", "stop").contains(args[0].toLowerCase()) ? ladderNames()
                    : args[0].equalsIgnoreCase("set") ? List.of("icon", "inv", "effects") : List.of();
            // After set, the third word is the ladder name that IconArg, InventoryArg and
            // EffectsArg read from args[2].
            case 3 -> args[0].equalsIgnoreCase("set") ? ladderNames() : List.of();
            default -> List.of();
        };
        return StringUtil.copyPartialMatches(args[args.length - 1], options, new ArrayList<>());
    }

    /**
     * Names are read again from LadderManager on every completion, so new or deleted ladders show
     * up at once.
     */
    private static List<String> ladderNames() {
        return LadderManager.getInstance().getLadders().stream().map(Ladder::getName).toList();
    }
}
