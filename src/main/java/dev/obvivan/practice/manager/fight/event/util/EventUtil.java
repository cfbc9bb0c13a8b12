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
        if (EventManager.getInstance().isEventLive(data.getType())) {
            Common.sendMmMessage(player, language.getCantDisableOngoing());
            return;
        }
        if (!data.setEnabled(enable)) {
            Common.sendMmMessage(player, language.getCantEnableEvent());
            return;
        }
        Common.sendMmMessage(player, (enable ? language.getEventEnabled() : language.getEventDisabled()).replace("%event%", data.getType().getName()));
        EventManager.refreshGuis();
    }
}
