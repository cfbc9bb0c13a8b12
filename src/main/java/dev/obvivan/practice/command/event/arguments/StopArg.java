/*
 * Ends one event for staff. The words after stop are joined into a name, and the event chosen is
 * the one whose type's enum name or display name matches it; with no name it falls back to the
 * only event. tabComplete offers the lower-case enum names of the current events.
 */
package dev.obvivan.practice.command.event.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.CommandEventArguments;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.events.BaseEvent;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

/**
 * /event stop [event] (staff): ends a collecting or live event, named by its type or name, or the
 * only one; its players go back to the lobby.
 */
public final class StopArg {
    private StopArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        CommandEventArguments.Stop language = PracticeConfig.language().getCommand().getEvent().getArguments().getStop();
        List<BaseEvent> events = EventManager.getInstance().getEvents();
        // With no words after stop, the name is the empty string, which matches no event, so event
        // stays null here.
        String name = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
        BaseEvent event = events.stream().filter(e -> e.getType().name().equalsIgnoreCase(name) || e.getType().getName().equalsIgnoreCase(name))
                .findFirst().orElse(null);
        if (!player.hasPermission("ap.setup")) {
            Common.sendMmMessage(player, language.getNoPermission());
        } else if (events.isEmpty()) {
            Common.sendMmMessage(player, language.getNoEvent());
        } else if (args.length == 1 && events.size() > 1) {
            Common.sendMmMessage(player, language.getMoreEvents());
        } else if (args.length > 1 && event == null) {
            Common.sendMmMessage(player, language.getNoLiveEvent().replace("%event%", name));
        } else {
            // Event is null here only for a bare stop with a single event, so one running sumo
            // event is stopped by /event stop alone.
            if (event == null) event = events.getFirst();
            event.stop();
            Common.sendMmMessage(player, language.getEndSuccess().replace("%event%", event.getType().getName()));
        }
    }

    public static List<String> tabComplete(final Player player, final String[] args) {
        if (!player.hasPermission("ap.setup") || args.length != 2) return List.of();
        List<String> live = EventManager.getInstance().getEvents().stream().map(e -> e.getType().name().toLowerCase(Locale.ROOT)).toList();
        return StringUtil.copyPartialMatches(args[1], live, new ArrayList<>());
    }
}
