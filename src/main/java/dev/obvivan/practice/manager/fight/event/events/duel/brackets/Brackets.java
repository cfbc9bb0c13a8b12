/*
 * Brackets duel whose kit is the one passed to the constructor or, when that is null, the kit
 * stored in BracketsData.
 */
package dev.obvivan.practice.manager.fight.event.events.duel.brackets;

import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.duel.DuelEvent;
import dev.obvivan.practice.util.KitData;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Brackets with the kit the host chose: the event's own kit, or one of the host's custom kits.
 */
public class Brackets extends DuelEvent {
    private final KitData kit;

    public Brackets(CommandSender starter, KitData kit) {
        super(EventType.BRACKETS, starter);
        this.kit = kit;
    }

    @Override
    protected KitData getKit() {
        // The cast needs data to be a BracketsData. A null kit argument means the event's own
        // stored kit is used.
        return kit != null ? kit : ((BracketsData) data).getKitData();
    }
}
