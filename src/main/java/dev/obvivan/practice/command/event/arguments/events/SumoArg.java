/*
 * Handles the sumo event setup subcommand for ap.setup holders. Once no sumo event is live, it can
 * enable or disable the stored SumoData or print help. While the event is disabled, it can store
 * the player's kit as the sumo kit. Tab completion suggests enable, disable and setkit for the
 * second word.
 */
package dev.obvivan.practice.command.event.arguments.events;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.duel.sumo.SumoData;
import dev.obvivan.practice.manager.fight.event.util.EventUtil;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.KitData;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

public final class SumoArg {
    private SumoArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        if (player.hasPermission("ap.setup")) {
            final SumoData sumoData = (SumoData) EventManager.getInstance().getEventData().get(EventType.SUMO);

            // This runs after the data lookup but before any argument is read, so a live sumo
            // event refuses even help.
            if (EventManager.getInstance().isEventLive(EventType.SUMO)) {
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getSumo().getEventLive());
                return;
            }

            if (args.length == 2 && args[1].equalsIgnoreCase("enable")) {
                // Switching goes through changeStatus only when the state would actually change;
                // asking for the current state sends the matching already message.
                if (!sumoData.isEnabled()) {
                    EventUtil.changeStatus(sumoData, player);
                } else {
                    Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getSumo().getEventAlreadyEnabled());
                }
                return;
            }

            if (args.length == 2 && args[1].equalsIgnoreCase("disable")) {
                if (sumoData.isEnabled()) {
                    EventUtil.changeStatus(sumoData, player);
                } else {
                    Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getSumo().getEventAlreadyDisabled());
                }
                return;
            }

            if (args.length == 2 && args[1].equalsIgnoreCase("help")) {
                sendHelpMsg(player, label);
                return;
            }

            // This guard comes before the setkit check and the help fallback, so with sumo
            // enabled, a bare or unknown argument shows the can't-edit text.
            if (sumoData.isEnabled()) {
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getSumo().getCantEdit());
                return;
            }

            if (args.length == 2 && args[1].equalsIgnoreCase("setkit")) {
                KitData kitData = sumoData.getKitData();
                // Saves the issuing player's kit into the sumo KitData, then sends the kit-set
                // confirmation.
                kitData.setKitData(player, true);
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getSumo().getKitSet());
            } else {
                // Help is shown for any other input, including no argument or more than one.
                sendHelpMsg(player, label);
            }
        } else {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getNoPermission());
        }
    }

    private static void sendHelpMsg(final Player player, final String label) {
        for (String line : PracticeConfig.language().getCommand().getEvent().getArguments().getSumo().getCommandHelp()) {
            Common.sendMmMessage(player, line.replace("%label%", label));
        }
    }

    public static List<String> tabComplete(final Player player, final String[] args) {
        final List<String> arguments = new ArrayList<>();
        if (!player.hasPermission("ap.setup")) {
            return arguments;
        }

        // copyPartialMatches keeps this order, so "s" yields only setkit, and an empty second word
        // yields all three.
        if (args.length == 2) {
            arguments.add("enable");
            arguments.add("disable");
            arguments.add("setkit");
            return StringUtil.copyPartialMatches(args[1], arguments, new ArrayList<>());
        } else {
            return arguments;
        }
    }
}
