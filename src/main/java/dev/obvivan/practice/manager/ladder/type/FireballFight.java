package dev.obvivan.practice.manager.ladder.type;

import dev.obvivan.practice.config.PracticeConfig;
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
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A build ladder with fireballs: fire charges are thrown as fireballs (one each fireball cooldown),
 * whose explosions break the blocks players may break when fireball-block-destroy is on.
 */
@Getter
@Setter
public class FireballFight extends Build implements CustomConfig, LadderHandle {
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
        fireballBlockDestroy = Boolean.TRUE.equals(config.getFireballBlockDestroy());
        if (config.getFireballCooldown() != null) fireballCooldown = config.getFireballCooldown().doubleValue();
    }

    @Override
    public boolean handleEvents(Event event, Match match) {
        if (event instanceof PlayerInteractEvent e) {
            if (!e.getAction().isRightClick() || e.getItem() == null || e.getItem().getType() != Material.FIRE_CHARGE) return false;
            e.setCancelled(true);
            if (match.getState() != Match.State.LIVE) return true;
            if (!LadderListener.cooldown(e, e.getPlayer(), CooldownObject.FIREBALL_FIGHT_FIREBALL, fireballCooldown,
                    PracticeConfig.language().getMatch().getCooldown().getFireball())) return true;
            e.getPlayer().launchProjectile(Fireball.class);
            e.getItem().setAmount(e.getItem().getAmount() - 1);
            return true;
        }
        if (!(event instanceof EntityExplodeEvent e)) return false;
        if (fireballBlockDestroy) LadderListener.breakOnlyBreakable(match, e.blockList());
        else e.blockList().clear();
        return true;
    }
}
