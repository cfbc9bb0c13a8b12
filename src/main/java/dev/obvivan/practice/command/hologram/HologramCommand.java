/*
 * Handles /hologram for players with the setup permission: create and teleport go to their
 * argument classes, and anything else prints the hologram help. Tab completion offers the two
 * subcommands, the HologramType names in lower case as the third word of create, and existing
 * hologram names after teleport. Suggestions are hidden from senders without the permission.
 */
package dev.obvivan.practice.command.hologram;

import dev.obvivan.practice.command.hologram.arguments.CreateArg;
import dev.obvivan.practice.command.hologram.arguments.TeleportArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.leaderboard.hologram.Hologram;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramManager;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramType;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

/**
 * /hologram: creating leaderboard holograms and moving them. Without an argument, or with an
 * unknown one, the help is shown.
 */
public class HologramCommand implements TabExecutor {

    /**
     * The same permission string that LadderCommand checks.
     */
    public static final String PERMISSION = "ap.setup";

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        // The permission is checked before any argument is read, so an unpermitted player never
        // sees the help.
        if (!player.hasPermission(PERMISSION)) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getHologram().getNoPermission());
            return true;
        }
        switch (args.length == 0 ? "" : args[0].toLowerCase()) {
            case "create" -> CreateArg.run(player, label, args);
            case "teleport" -> TeleportArg.run(player, label, args);
            default -> PracticeConfig.language().getCommand().getHologram().getCommandHelp()
                    .forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)));
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        // Senders without the permission get no suggestions at all.
        if (!sender.hasPermission(PERMISSION)) return List.of();
        List<String> options = List.of();
        // The second word of create is a free new name, so nothing is suggested there.
        if (args.length == 1) options = List.of("create", "teleport");
        else if (args.length == 3 && args[0].equalsIgnoreCase("create")) {
            // Offered in lower case; CreateArg upper-cases the input before valueOf, so these
            // suggestions resolve.
            options = Arrays.stream(HologramType.values()).map(type -> type.name().toLowerCase()).toList();
        } else if (args.length == 2 && args[0].equalsIgnoreCase("teleport")) {
            options = HologramManager.getInstance().getHolograms().stream().map(Hologram::getName).toList();
        }
        // Only the last, partly typed word is matched against the options; an empty options list
        // gives no suggestions.
        return StringUtil.copyPartialMatches(args[args.length - 1], options, new ArrayList<>());
    }
}
