/*
 * Handles the event host subcommand. It checks the argument count and the ap.event.host
 * permission, then looks at the events the EventManager currently holds. It either refuses with a
 * language message or opens the Event_Host GUI, and whether another event may be hosted depends on
 * the multiple-events setting.
 */
package dev.obvivan.practice.command.event.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventStatus;
import dev.obvivan.practice.manager.fight.event.interfaces.Event;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

public final class HostArg {
    private HostArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        // Only the bare subcommand is accepted; any extra argument prints the usage line, with
        // %label% replaced by the label the player typed.
        if(!(args.length == 1)) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getHost().getCommandHelp().replace("%label%", label));
            return;
        }

        if(player.hasPermission("ap.event.host")) {
            // With multiple events allowed, hosting is refused only while some existing event is
            // still COLLECTING. For example, one running event plus one collecting event blocks
            // hosting, while one running event alone falls through to the GUI.
            if(!EventManager.getInstance().getEvents().isEmpty() && PracticeConfig.settings().getEvent().isMultiple()) {
                // Find out if we have an event that is still collecting
                for (final Event event : EventManager.getInstance().getEvents()) {
                    if(event.getStatus().equals(EventStatus.COLLECTING)) {
                        Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getHost().getCantHostNow());
                        return;
                    }
                }
            } else if(!EventManager.getInstance().getEvents().isEmpty() && !PracticeConfig.settings().getEvent().isMultiple()) {
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getHost().getCantHostMultiple());
                return;
            }
            GuiManager.getInstance().searchGui(GuiType.Event_Host).open(player);
        } else {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getHost().getNoPermission());
        }
    }
}
