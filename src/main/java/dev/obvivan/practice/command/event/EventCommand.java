/*
 * Routes the /event command. onCommand picks a handler by the first argument, ignoring case, and
 * afterwards saves the data of the matching event type. onTabComplete offers first words by
 * permission and hands later words to the same handler classes. Both methods answer consoles
 * without acting, and every handler receives the full args array, so args[0] is always the
 * subcommand itself.
 */
package dev.obvivan.practice.command.event;

import dev.obvivan.practice.command.event.arguments.HostArg;
import dev.obvivan.practice.command.event.arguments.JoinArg;
import dev.obvivan.practice.command.event.arguments.StopArg;
import dev.obvivan.practice.command.event.arguments.events.BracketsArg;
import dev.obvivan.practice.command.event.arguments.events.JuggernautArg;
import dev.obvivan.practice.command.event.arguments.events.LmsArg;
import dev.obvivan.practice.command.event.arguments.events.SpleggArg;
import dev.obvivan.practice.command.event.arguments.events.SumoArg;
import dev.obvivan.practice.command.event.arguments.events.TntTagArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.CommandEventArguments;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

/**
 * /event: host, join, stop, and the setup arguments of the events. Anything else shows the help (the
 * staff help to setup players).
 */
public class EventCommand implements TabExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        // With no arguments the switch value is the empty string, which matches no case and falls
        // through to the help; /event alone and /event foo both show it.
        switch (args.length == 0 ? "" : args[0].toLowerCase()) {
            case "host" -> HostArg.run(player, label, args);
            case "join" -> JoinArg.run(player, label, args);
            case "stop" -> StopArg.run(player, label, args);
            case "brackets" -> BracketsArg.run(player, label, args);
            case "lms" -> LmsArg.run(player, label, args);
            case "sumo" -> SumoArg.run(player, label, args);
            case "splegg" -> SpleggArg.run(player, label, args);
            case "juggernaut" -> JuggernautArg.run(player, label, args);
            case "tnttag" -> TntTagArg.run(player, label, args);
            default -> {
                // Holders of ap.setup see the staff help list and others see the user list; each
                // line is sent as its own message with %label% filled in.
                CommandEventArguments.Help help = PracticeConfig.language().getCommand().getEvent().getArguments().getHelp();
                (player.hasPermission("ap.setup") ? help.getStaff() : help.getUser()).forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)));
            }
        }
        // The setup arguments change the event's data in memory (setkit): it is saved here.
        for (EventType type : EventType.values()) {
            // A type is saved when args[0] equals its enum name, ignoring case, so /event tnttag
            // enable saves the TNTTAG data after TntTagArg has run.
            if (args.length > 0 && type.name().equalsIgnoreCase(args[0])) EventManager.getInstance().getEventData().get(type).save();
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) return List.of();
        // For the first word, everyone is offered host and join, and ap.setup holders also get the
        // setup words and stop, filtered to those starting with what was typed.
        if (args.length == 1) {
            List<String> options = new ArrayList<>(List.of("host", "join"));
            if (player.hasPermission("ap.setup")) options.addAll(List.of("brackets", "lms", "sumo", "splegg", "juggernaut", "tnttag", "stop"));
            return StringUtil.copyPartialMatches(args[0], options, new ArrayList<>());
        }
        // Later words go to the handler named by the first word; host, join and unknown words
        // complete to nothing.
        return switch (args[0].toLowerCase()) {
            case "brackets" -> BracketsArg.tabComplete(player, args);
            case "lms" -> LmsArg.tabComplete(player, args);
            case "sumo" -> SumoArg.tabComplete(player, args);
            case "splegg" -> SpleggArg.tabComplete(player, args);
            case "juggernaut" -> JuggernautArg.tabComplete(player, args);
            case "tnttag" -> TntTagArg.tabComplete(player, args);
            case "stop" -> StopArg.tabComplete(player, args);
            default -> List.of();
        };
    }
}
