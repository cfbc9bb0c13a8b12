/*
 * Configures the juggernaut event for ap.setup holders while no juggernaut event is live. It loads
 * the JuggernautData from EventManager and passes enable or disable to EventUtil.setStatus. It
 * stores the sender's kit as either the juggernaut kit or the players' kit, and shows the help for
 * anything else. EventCommand saves the data after this returns.
 */
package dev.obvivan.practice.command.event.arguments.events;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.EventMessages;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.onevsall.juggernaut.JuggernautData;
import dev.obvivan.practice.manager.fight.event.util.EventUtil;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

/**
 * /event juggernaut setkit juggernaut|players: takes the sender's inventory as one of the two kits;
 * enable|disable as for the other events.
 */
public final class JuggernautArg {
    private JuggernautArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        EventMessages language = PracticeConfig.language().getCommand().getEvent().getArguments().getJuggernaut();
        if (!player.hasPermission("ap.setup")) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getNoPermission());
            return;
        }
        if (EventManager.getInstance().isEventLive(EventType.JUGGERNAUT)) {
            Common.sendMmMessage(player, language.getEventLive());
            return;
        }
        // The cast relies on the JUGGERNAUT entry being a JuggernautData.
        JuggernautData data = (JuggernautData) EventManager.getInstance().getEventData().get(EventType.JUGGERNAUT);
        // Exactly two words, with enable or disable in any case, change the status; /event
        // juggernaut ENABLE counts as enable.
        if (args.length == 2 && (args[1].equalsIgnoreCase("enable") || args[1].equalsIgnoreCase("disable"))) {
            EventUtil.setStatus(data, player, args[1].equalsIgnoreCase("enable"));
            return;
        }
        if (args.length == 3 && args[1].equalsIgnoreCase("setkit")) {
            // Kits can only be replaced while the event is disabled, so an enabled event must be
            // disabled first.
            if (data.isEnabled()) {
                Common.sendMmMessage(player, language.getCantEdit());
            } else if (args[2].equalsIgnoreCase("juggernaut")) {
                data.getJuggernautKit().setKitData(player, true);
                Common.sendMmMessage(player, language.getJuggernautKitSet());
            } else if (args[2].equalsIgnoreCase("players")) {
                data.getPlayerKit().setKitData(player, true);
                Common.sendMmMessage(player, language.getPlayersKitSet());
            } else {
                // An unknown kit name gets the kit help, with %label2% filled by args[0] as the
                // user typed it.
                Common.sendMmMessage(player, language.getKitCommandHelp().replace("%label%", label).replace("%label2%", args[0]));
            }
            return;
        }
        // Every other shape, including setkit with no kit name, prints each help line.
        for (String line : language.getCommandHelp()) {
            Common.sendMmMessage(player, line.replace("%label%", label).replace("%label2%", args[0]));
        }
    }

    public static List<String> tabComplete(final Player player, final String[] args) {
        if (!player.hasPermission("ap.setup")) return List.of();
        // The second word completes to setkit, enable or disable; the third completes only after
        // setkit, to the two kit names.
        if (args.length == 2) return StringUtil.copyPartialMatches(args[1], List.of("setkit", "enable", "disable"), new ArrayList<>());
        if (args.length == 3 && args[1].equalsIgnoreCase("setkit")) return StringUtil.copyPartialMatches(args[2], List.of("juggernaut", "players"), new ArrayList<>());
        return List.of();
    }
}
