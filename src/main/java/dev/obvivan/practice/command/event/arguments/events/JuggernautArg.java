package dev.obvivan.practice.command.event.arguments.events;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.EventMessages;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.onevsall.juggernaut.JuggernautData;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /event juggernaut setkit juggernaut|players: takes the sender's inventory as one of the two kits
 * (enabling is done in the event setup screen).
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
        JuggernautData data = (JuggernautData) EventManager.getInstance().getEventData().get(EventType.JUGGERNAUT);
        if (args.length == 3 && args[1].equalsIgnoreCase("setkit")) {
            if (data.isEnabled()) {
                Common.sendMmMessage(player, language.getCantEdit());
            } else if (args[2].equalsIgnoreCase("juggernaut")) {
                data.getJuggernautKit().setKitData(player, true);
                Common.sendMmMessage(player, language.getJuggernautKitSet());
            } else if (args[2].equalsIgnoreCase("players")) {
                data.getPlayerKit().setKitData(player, true);
                Common.sendMmMessage(player, language.getPlayersKitSet());
            } else {
                Common.sendMmMessage(player, language.getKitCommandHelp().replace("%label%", label).replace("%label2%", args[0]));
            }
            return;
        }
        for (String line : language.getCommandHelp()) {
            Common.sendMmMessage(player, line.replace("%label%", label).replace("%label2%", args[0]));
        }
    }
}
