/*
 * Last man standing. equip gives each player the LmsData kit and a tracker, and keepDrops follows
 * the DROP-INVENTORY setting.
 */
package dev.obvivan.practice.manager.fight.event.events.ffa.lms;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.ffa.FfaEvent;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Last man standing with the LMS kit; a dead player's items drop when DROP-INVENTORY says so.
 */
public class Lms extends FfaEvent {
    public Lms(CommandSender starter) {
        super(EventType.LMS, starter);
    }

    @Override
    protected void equip(Player player) {
        // The cast needs data to be an LmsData.
        giveKit(player, ((LmsData) data).getKitData());
        giveTracker(player);
    }

    @Override
    protected boolean keepDrops() {
        return PracticeConfig.settings().getEvent().getLms().getSettings().isDropInventory();
    }
}
