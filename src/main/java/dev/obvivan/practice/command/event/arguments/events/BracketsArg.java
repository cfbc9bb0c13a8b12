/*
 * Handles the brackets event setup subcommand for players holding ap.setup. It refuses while a
 * brackets event is live, switches the stored BracketsData on or off, and prints help. While the
 * event is disabled, it lets the player save their current kit as the event kit. Tab completion
 * offers the same words, except help, for the second argument.
 */
package dev.obvivan.practice.command.event.arguments.events;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.duel.brackets.BracketsData;
import dev.obvivan.practice.manager.fight.event.util.EventUtil;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.KitData;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

public final class BracketsArg {
    private BracketsArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        if (player.hasPermission("ap.setup")) {
            // This runs before any argument parsing, so even help is refused while a brackets
            // event is live.
            if (EventManager.getInstance().isEventLive(EventType.BRACKETS)) {
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getBrackets().getEventLive());
                return;
            }

            final BracketsData bracketsData = (BracketsData) EventManager.getInstance().getEventData().get(EventType.BRACKETS);

            // changeStatus is reached only when the stored state differs from the one requested,
            // so enable on an already enabled event just reports it instead of toggling.
            if (args.length == 2 && args[1].equalsIgnoreCase("enable")) {
                if (!bracketsData.isEnabled()) {
                    EventUtil.changeStatus(bracketsData, player);
                } else {
                    Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getBrackets().getEventAlreadyEnabled());
                }
                return;
            }

            if (args.length == 2 && args[1].equalsIgnoreCase("disable")) {
                if (bracketsData.isEnabled()) {
                    EventUtil.changeStatus(bracketsData, player);
                } else {
                    Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getBrackets().getEventAlreadyDisabled());
                }
                return;
            }

            if (args.length == 2 && args[1].equalsIgnoreCase("help")) {
                sendHelpMsg(player, label);
                return;
            }

            // Editing needs a disabled event. Because this check comes before the fallback, a bare
            // or unknown argument on an enabled event gets the can't-edit message rather than
            // help.
            if (bracketsData.isEnabled()) {
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getBrackets().getCantEdit());
                return;
            }

            if (args.length == 2 && args[1].equalsIgnoreCase("setkit")) {
                final KitData kitData = bracketsData.getKitData();
                // Takes the issuing player's kit into the KitData object held by the brackets
                // data, then confirms with the kit-set message.
                kitData.setKitData(player, true);
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getBrackets().getKitSet());
            } else {
                // Reached by any other word, and by a wrong word count such as no argument or
                // three words.
                sendHelpMsg(player, label);
            }
        } else {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getNoPermission());
        }
    }

    /**
     * Each configured help line goes out as its own message with %label% substituted.
     */
    private static void sendHelpMsg(final Player player, final String label) {
        for (String line : PracticeConfig.language().getCommand().getEvent().getArguments().getBrackets().getCommandHelp()) {
            Common.sendMmMessage(player, line.replace("%label%", label));
        }
    }

    public static List<String> tabComplete(final Player player, final String[] args) {
        final List<String> arguments = new ArrayList<>();
        if (!player.hasPermission("ap.setup")) {
            return arguments;
        }

        // Only the word after the subcommand is completed, by case-insensitive prefix, so typing
        // "en" yields just enable; the other positions get an empty list.
        if (args.length == 2) {
            arguments.add("setkit");
            arguments.add("enable");
            arguments.add("disable");
            return StringUtil.copyPartialMatches(args[1], arguments, new ArrayList<>());
        } else {
            return arguments;
        }
    }
}
