/*
 * Turns an event on or off for a player's command or GUI click and answers in the player's
 * language. setStatus handles an explicit enable or disable by comparing the wanted state with the
 * current one and leaving the real change to changeStatus. changeStatus refuses while the event
 * type is live, then lets data.setEnabled decide whether the change may happen, and refreshes the
 * event GUIs only on success.
 */
package dev.obvivan.practice.manager.fight.event.util;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

public final class EventUtil {
    private EventUtil() {
    }

    /**
     * Enables a disabled event (when it has what it needs) or disables an enabled one that isn't
     * running, saves it and tells the player.
     */
    public static void changeStatus(EventData data, Player player) {
        LanguageConfig.Event language = PracticeConfig.language().getEvent();
        boolean enable = !data.isEnabled();
        // This check comes first and blocks both directions while the event is live, so a running
        // event is never touched.
        if (EventManager.getInstance().isEventLive(data.getType())) {
            Common.sendMmMessage(player, language.getCantDisableOngoing());
            return;
        }
        // A false return means the event lacks what it needs (for a kit event, a kit); nothing is
        // announced and the GUIs stay as they are.
        if (!data.setEnabled(enable)) {
            Common.sendMmMessage(player, language.getCantEnableEvent());
            return;
        }
        Common.sendMmMessage(player, (enable ? language.getEventEnabled() : language.getEventDisabled()).replace("%event%", data.getType().getName()));
        EventManager.refreshGuis();
    }

    /**
     * /event &lt;event&gt; enable|disable: changes the status, or tells the player it already is so.
     */
    public static void setStatus(EventData data, Player player, boolean enable) {
        // When the state already matches, changeStatus is never reached, so nothing is saved and
        // no GUI is refreshed.
        if (data.isEnabled() != enable) changeStatus(data, player);
        else Common.sendMmMessage(player, enable ? data.getType().getMessages().getEventAlreadyEnabled() : data.getType().getMessages().getEventAlreadyDisabled());
    }
}
