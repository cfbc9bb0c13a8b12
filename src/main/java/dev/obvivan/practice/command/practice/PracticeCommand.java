package dev.obvivan.practice.command.practice;

import dev.obvivan.practice.command.practice.arguments.LobbyArg;
import dev.obvivan.practice.command.practice.arguments.PresetArg;
import dev.obvivan.practice.command.practice.arguments.ReloadArg;
import dev.obvivan.practice.command.practice.arguments.RenameArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

/**
 * /practice: the admin arguments. Without one, or with an unknown one, the admin help is shown.
 */
public class PracticeCommand implements TabExecutor {

    public static final String PERMISSION = "ap.admin";

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        if (!player.hasPermission(PERMISSION)) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getPractice().getNoPermission());
            return true;
        }
        switch (args.length == 0 ? "" : args[0].toLowerCase()) {
            case "lobby" -> LobbyArg.run(player, label, args);
            case "reload" -> ReloadArg.run(player, label, args);
            case "preset" -> PresetArg.run(player, label, args);
            case "rename" -> RenameArg.run(player, label, args);
            default -> PracticeConfig.language().getCommand().getPractice().getArguments().getHelp().getAdmin()
                    .forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)));
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1 || !sender.hasPermission(PERMISSION)) return List.of();
        return StringUtil.copyPartialMatches(args[0], List.of("lobby", "reload", "preset", "rename"), new ArrayList<>());
    }
}
