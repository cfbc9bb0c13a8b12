package dev.obvivan.practice.command.party;

import dev.obvivan.practice.command.party.arguments.InfoArg;
import dev.obvivan.practice.command.party.arguments.JoinArg;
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
 * /party info [player] and /party join &lt;leader&gt; (the public party broadcast's click).
 */
public class PartyCommand implements TabExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        switch (args.length == 0 ? "" : args[0].toLowerCase()) {
            case "info" -> InfoArg.run(player, label, args);
            case "join" -> JoinArg.run(player, label, args);
            default -> Common.sendMmMessage(player, PracticeConfig.language().getCommand().getParty().getArguments().getInfo().getCommandHelp()
                    .replace("%label%", label));
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1) return null;
        return StringUtil.copyPartialMatches(args[0], List.of("info", "join"), new ArrayList<>());
    }
}
