/*
 * Adds fireballs to a build ladder. A right-click with a fire charge is cancelled and, in a live
 * match and after the fireball cooldown, throws a fireball instead, using one charge. Damage from
 * fireballs and primed TNT is always cancelled, and players the match lets be hurt are pushed away
 * from the explosion. The blocks an explosion breaks are either filtered to breakable ones or all
 * kept standing, as fireball-block-destroy says. The match-wide speed, yield and push strengths
 * are read from the match settings on each use, while the cooldown and block flag come from the
 * ladder file.
 */
package dev.obvivan.practice.manager.ladder.type;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.MatchSettings;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.ladder.LadderListener;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.CustomConfig;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.LadderHandle;
import dev.obvivan.practice.manager.ladder.abstraction.normal.LadderData;
import dev.obvivan.practice.util.cooldown.CooldownObject;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Material;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A build ladder with fireballs: fire charges are thrown as fireballs (one each fireball cooldown),
 * whose explosions break the blocks players may break when fireball-block-destroy is on. Fireballs
 * and TNT hurt no one but push the players back.
 */
@Getter
@Setter
public class FireballFight extends Build implements CustomConfig, LadderHandle {
    /**
     * False unless the ladder file sets it; it rules the blocks of every explosion handled here,
     * TNT ones included.
     */
    private boolean fireballBlockDestroy;
    /**
     * Seconds between two fireballs of a player.
     */
    private double fireballCooldown = 0.5;

    public FireballFight(String name, LadderData data) {
        super(name, "FIREBALL-FIGHT", data);
    }

    @Override
    public void writeCustomConfig(LadderData config) {
        config.setFireballBlockDestroy(fireballBlockDestroy);
        config.setFireballCooldown(fireballCooldown);
    }

    @Override
    public void readCustomConfig(LadderData config) {
        // A missing key reads as false, not as the current value.
        fireballBlockDestroy = Boolean.TRUE.equals(config.getFireballBlockDestroy());
        // A missing key keeps 0.5 seconds.
        if (config.getFireballCooldown() != null) fireballCooldown = config.getFireballCooldown().doubleValue();
    }

    /**
     * Fetched again on every call, so the newest loaded match settings are always used.
     */
    private static MatchSettings.FireballFight settings() {
        return PracticeConfig.settings().getMatchSettings().getFireballFight();
    }

    /**
     * Fire charges are thrown as fireballs of MATCH-SETTINGS.FIREBALL-FIGHT's speed and yield; the
     * explosions of fireballs and TNT hurt no fighter but push them by its EXPLOSION values.
     */
    @Override
    public boolean handleEvents(Event event, Match match) {
        if (event instanceof PlayerInteractEvent e) {
            // Any other click or item is handed back to the match listener.
            if (!e.getAction().isRightClick() || e.getItem() == null || e.getItem().getType() != Material.FIRE_CHARGE) return false;
            // Cancelled before anything else, so the fire charge's own use never happens, even
            // outside a live match.
            e.setCancelled(true);
            // Outside a live match nothing is thrown and the charge is kept.
            if (match.getState() != Match.State.LIVE) return true;
            // When LadderListener.cooldown returns false the throw is skipped and the charge is
            // kept.
            if (!LadderListener.cooldown(e, e.getPlayer(), CooldownObject.FIREBALL_FIGHT_FIREBALL, fireballCooldown,
                    PracticeConfig.language().getMatch().getCooldown().getFireball())) return true;
            Fireball fireball = e.getPlayer().launchProjectile(Fireball.class);
            // The launch velocity is replaced by the player's look direction times FIREBALL-SPEED.
            fireball.setVelocity(e.getPlayer().getLocation().getDirection().multiply(settings().getFireballSpeed()));
            fireball.setYield((float) settings().getFireballYield());
            // One charge is used per throw; a stack of 1 goes to 0.
            e.getItem().setAmount(e.getItem().getAmount() - 1);
            return true;
        }
        // Cancelled for every entity hit, so explosions never hurt anything; only the push below
        // differs.
        if (event instanceof EntityDamageByEntityEvent e && (e.getDamager() instanceof Fireball || e.getDamager() instanceof TNTPrimed)) {
            e.setCancelled(true);
            MatchSettings.FireballFight.Explosion explosion = settings().getExplosion();
            boolean fireball = e.getDamager() instanceof Fireball;
            // canDamage is asked with no attacker, since the explosion has none.
            if (e.getEntity() instanceof Player player && match.getState() == Match.State.LIVE && match.canDamage(null, player)) {
                // Fireballs and TNT each use their own horizontal and vertical push from
                // EXPLOSION.
                LadderListener.push(player, e.getDamager().getLocation(), fireball ? explosion.getFireball().getHorizontal() : explosion.getTnt().getHorizontal(),
                        fireball ? explosion.getFireball().getVertical() : explosion.getTnt().getVertical());
            }
            return true;
        }
        // Every other event type goes back to the match listener.
        if (!(event instanceof EntityExplodeEvent e)) return false;
        if (fireballBlockDestroy) LadderListener.breakOnlyBreakable(match, e.blockList());
        else e.blockList().clear();
        return true;
    }
}
