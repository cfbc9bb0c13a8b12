/*
 * Toggles the TNT tag event for ap.setup holders through EventUtil.setStatus, as long as no TNT
 * tag event is live; its tabComplete offers enable and disable as the second word.
 */
package dev.obvivan.practice.command.event.arguments.events;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.EventMessages;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.util.EventUtil;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

/**
 * /event tnttag enable|disable, behind the setup permission; TNT tag has no kit, so anything else
 * shows the help.
 */
public final class TntTagArg {
    private TntTagArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        EventMessages language = PracticeConfig.language().getCommand().getEvent().getArguments().getTnttag();
        // The checks run in order, and the first that applies ends the command: permission, then
        // live event, then the enable or disable word.
        if (!player.hasPermission("ap.setup")) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getNoPermission());
        } else if (EventManager.getInstance().isEventLive(EventType.TNTTAG)) {
            Common.sendMmMessage(player, language.getEventLive());
        } else if (args.length == 2 && (args[1].equalsIgnoreCase("enable") || args[1].equalsIgnoreCase("disable"))) {
            // Enable in any case means enabling; disable in any case means disabling.
            EventUtil.setStatus(EventManager.getInstance().getEventData().get(EventType.TNTTAG), player, args[1].equalsIgnoreCase("enable"));
        } else {
            // Wrong counts and other words get the help, one message per line with %label% filled
            // in.
            language.getCommandHelp().forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)));
        }
    }

    public static List<String> tabComplete(final Player player, final String[] args) {
        if (!player.hasPermission("ap.setup") || args.length != 2) return List.of();
        return StringUtil.copyPartialMatches(args[1], List.of("enable", "disable"), new ArrayList<>());
    }
}
