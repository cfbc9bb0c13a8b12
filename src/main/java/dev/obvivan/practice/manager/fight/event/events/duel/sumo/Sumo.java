/*
 * Sumo duel. Fighters get the SumoData kit, hits deal no damage, and onMove eliminates a fighter
 * whose new position leaves the event area or drops below it.
 */
package dev.obvivan.practice.manager.fight.event.events.duel.sumo;

import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.duel.DuelEvent;
import dev.obvivan.practice.util.KitData;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Hits only push: a fighter who leaves the event area, or drops below it, is out.
 */
public class Sumo extends DuelEvent {
    public Sumo(CommandSender starter) {
        super(EventType.SUMO, starter);
    }

    @Override
    protected KitData getKit() {
        return ((SumoData) data).getKitData();
    }

    @Override
    protected void onHit(Player attacker, Player victim, EntityDamageByEntityEvent e) {
        // The damage is zeroed but the hit is not cancelled, so it still lands and pushes the
        // victim.
        e.setDamage(0);
    }

    @Override
    public void onMove(Player player, Location to) {
        // Movement during a countdown never eliminates, so fighters are safe while the fight is
        // starting.
        if (isFighting(player) && !isCounting() && !data.isInside(to)) eliminate(player);
    }
}
