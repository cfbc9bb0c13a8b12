/*
 * Collects every running fight for spectating, picks and fills a death message from the victim's
 * last damage cause, and kills a player with a chosen cause. kill records the cause before setting
 * health to 0, so a later deathMessage reads that cause.
 */
package dev.obvivan.practice.manager.fight.util;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.type.Spleef;
import dev.obvivan.practice.util.interfaces.Spectatable;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public final class FightUtil {

    private FightUtil() {
    }

    /**
     * Every match, event and FFA, in that order.
     */
    public static List<Spectatable> getSpectatables() {
        // A new list each call, so adding to it or clearing it leaves the managers' collections as
        // they are.
        List<Spectatable> spectatables = new ArrayList<>(MatchManager.getInstance().getMatches());
        spectatables.addAll(EventManager.getInstance().getEvents());
        spectatables.addAll(FfaManager.getInstance().getFfas());
        return spectatables;
    }

    /**
     * FIGHT.DEATH-MESSAGES for the player's death, by the cause of the last damage and the killer
     * (the last attacker, null for none; the victim themself counts as none): the void and
     * explosions name a killer when there is one; any other cause is PLAYER with a killer
     * (PROJECTILE when shot), DEFAULT without. In a Spleef match (ladder; null outside matches) the
     * void and water are SPLEEF-FALL.
     */
    public static String deathMessage(Player victim, Player killer, NormalLadder ladder) {
        LanguageConfig.Fight.DeathMessages messages = PracticeConfig.language().getFight().getDeathMessages();
        // A player counted as their own killer gets the killer-less message, e.g. the plain void
        // message rather than the one naming a killer.
        if (victim.equals(killer)) killer = null;
        EntityDamageEvent last = victim.getLastDamageCause();
        // No recorded damage is treated as CUSTOM, which reaches the default branch.
        DamageCause cause = last != null ? last.getCause() : DamageCause.CUSTOM;
        String message = switch (cause) {
            // Spleef is checked before the killer, so in a Spleef match the void always gives the
            // Spleef fall message.
            case VOID -> ladder instanceof Spleef ? messages.getSpleefFall() : killer != null ? messages.getVoidByPlayer() : messages.getVoidValue();
            case DROWNING -> ladder instanceof Spleef ? messages.getSpleefFall() : messages.getWater();
            case LAVA -> messages.getLava();
            case FIRE, FIRE_TICK -> messages.getFire();
            case FALL -> messages.getFall();
            case BLOCK_EXPLOSION, ENTITY_EXPLOSION -> killer != null ? messages.getExplosionByPlayer() : messages.getExplosion();
            // E.g. an arrow hit from a player gives the projectile message; the same cause with no
            // killer gives the default one.
            default -> killer == null ? messages.getDefaultValue() : cause == DamageCause.PROJECTILE ? messages.getProjectile() : messages.getPlayer();
        };
        // With no killer, %killer% becomes empty.
        return message.replace("%player%", victim.getName()).replace("%killer%", killer != null ? killer.getName() : "");
    }

    /**
     * The player dies of the cause (the void below a dead zone, the water of Spleef).
     */
    public static void kill(Player player, DamageCause cause) {
        // The cause is set first, with damage equal to the current health, so code reading the
        // last damage cause after the death sees this cause.
        player.setLastDamageCause(new EntityDamageEvent(player, cause, player.getHealth()));
        player.setHealth(0);
    }
}
