/*
 * Puts a player into the event that is collecting players, after a chain of checks that each end
 * with their own message. In order: the argument count, the ap.event.join permission, not already
 * being in an event, lobby status with no party, and then an event that still has room.
 */
package dev.obvivan.practice.command.event.arguments;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.CommandEventArguments;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventStatus;
import dev.obvivan.practice.manager.fight.event.events.BaseEvent;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /event join: a lobby player who is in no party joins the event that collects players.
 */
public final class JoinArg {
    private JoinArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        CommandEventArguments.Join language = PracticeConfig.language().getCommand().getEvent().getArguments().getJoin();
        if (args.length != 1) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        if (!player.hasPermission("ap.event.join")) {
            Common.sendMmMessage(player, language.getNoPermission());
            return;
        }
        if (EventManager.getInstance().getEventByPlayer(player) != null) {
            Common.sendMmMessage(player, language.getAlreadyInEvent());
            return;
        }
        AstralPracticeApi api = AstralPracticeApi.getInstance();
        // The party check runs only when the API's parties accessor is not null; without it, only
        // the lobby status counts.
        if (ProfileManager.getInstance().getProfile(player).getStatus() != ProfileStatus.LOBBY
                || (api.getParties() != null && api.getParties().getParty(player) != null)) {
            Common.sendMmMessage(player, language.getCantJoin());
            return;
        }
        // Only the first COLLECTING event is considered, in the order getEvents returns them.
        BaseEvent event = EventManager.getInstance().getEvents().stream().filter(e -> e.getStatus() == EventStatus.COLLECTING).findFirst().orElse(null);
        if (event == null) {
            // No collecting event means either that none exist, giving noEvent, or that all have
            // moved past collecting, giving eventAlreadyStarted.
            Common.sendMmMessage(player, EventManager.getInstance().getEvents().isEmpty() ? language.getNoEvent() : PracticeConfig.language().getEvent().getEventAlreadyStarted());
        } else if (event.getPlayers().size() >= event.getData().getSettings().getMaxPlayer()) {
            Common.sendMmMessage(player, PracticeConfig.language().getEvent().getEventFull());
        } else {
            event.join(player);
        }
    }
}
