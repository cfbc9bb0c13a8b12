/*
 * Three MONITOR handlers that only count, on each fighter's stat object in their match. They act
 * only while the match is LIVE, so nothing is counted during countdown or after the end.
 */
package dev.obvivan.practice.manager.fight.match;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Counts the fighters' hits, combos, clicks and thrown potions in the round being played, for
 * /matchinv.
 */
public class MatchStatListener implements Listener {

    /**
     * Null also when the player's match exists but isn't LIVE.
     */
    private static Match live(Player player) {
        Match match = MatchManager.getInstance().getLiveMatchByPlayer(player);
        return match != null && match.getState() == Match.State.LIVE ? match : null;
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onHit(EntityDamageEvent e) {
        if (!(e.getEntity() instanceof Player victim) || !(e instanceof EntityDamageByEntityEvent byEntity)
                || !(byEntity.getDamager() instanceof Player attacker)) return;
        Match match = live(victim);
        // Only melee by a player of the same match counts; for projectiles the damager is the
        // projectile entity, not a Player.
        if (match == null || !match.getPlayers().contains(attacker)) return;
        match.getStat(attacker).hit();
        match.getStat(victim).hitReceived();
    }

    /**
     * A potion thrown by a fighter; missed when it reached its thrower with less than half its
     * strength.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onSplash(PotionSplashEvent e) {
        if (!(e.getPotion().getShooter() instanceof Player player)) return;
        Match match = live(player);
        // Intensity runs from 0 to 1, so 0.3 counts as a miss and 0.6 as a hit.
        if (match != null) match.getStat(player).potionThrown(e.getIntensity(player) < 0.5);
    }

    /**
     * Without ignoreCancelled, left clicks are counted even when the event is cancelled.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onClick(PlayerInteractEvent e) {
        Match match = live(e.getPlayer());
        if (match != null && e.getAction().isLeftClick()) match.getStat(e.getPlayer()).click();
    }
}
