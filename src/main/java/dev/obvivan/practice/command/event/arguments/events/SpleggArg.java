/*
 * Handles the splegg event setup subcommand for ap.setup holders. When no splegg event is live, it
 * can only enable or disable the stored SpleggData. Every other input prints the help lines,
 * because this event has no kit step and no can't-edit guard. Tab completion offers just enable
 * and disable.
 */
package dev.obvivan.practice.command.event.arguments.events;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.ffa.splegg.SpleggData;
import dev.obvivan.practice.manager.fight.event.util.EventUtil;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

public final class SpleggArg {
    private SpleggArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        if (player.hasPermission("ap.setup")) {
            final SpleggData spleggData = (SpleggData) EventManager.getInstance().getEventData().get(EventType.SPLEGG);

            // A live splegg event blocks all arguments, help included, before any parsing.
            if (EventManager.getInstance().isEventLive(EventType.SPLEGG)) {
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getSplegg().getEventLive());
                return;
            }

            if (args.length == 2 && args[1].equalsIgnoreCase("enable")) {
                // changeStatus runs only when the requested state differs from the current one;
                // otherwise the player is told it is already in that state.
                if (!spleggData.isEnabled()) {
                    EventUtil.changeStatus(spleggData, player);
                } else {
                    Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getSplegg().getEventAlreadyEnabled());
                }
            } else if (args.length == 2 && args[1].equalsIgnoreCase("disable")) {
                if (spleggData.isEnabled()) {
                    EventUtil.changeStatus(spleggData, player);
                } else {
                    Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getSplegg().getEventAlreadyDisabled());
                }
            } else {
                // This one fallback covers an explicit help, a missing argument, extra arguments
                // and unknown words.
                sendHelpMsg(player, label);
            }
        } else {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getNoPermission());
        }
    }

    private static void sendHelpMsg(final Player player, final String label) {
        for (String line : PracticeConfig.language().getCommand().getEvent().getArguments().getSplegg().getCommandHelp()) {
            Common.sendMmMessage(player, line.replace("%label%", label));
        }
    }

    public static List<String> tabComplete(final Player player, final String[] args) {
        final List<String> arguments = new ArrayList<>();
        if (!player.hasPermission("ap.setup")) {
            return arguments;
        }

        // Only the second word is completed, by case-insensitive prefix; for example "d" leaves
        // only disable.
        if (args.length == 2) {
            arguments.add("enable");
            arguments.add("disable");
            return StringUtil.copyPartialMatches(args[1], arguments, new ArrayList<>());
        } else {
            return arguments;
        }
    }
}
