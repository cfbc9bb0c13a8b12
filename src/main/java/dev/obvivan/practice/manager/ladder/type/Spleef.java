/*
 * Handles spleef rules on top of a build ladder. Food loss is stopped, all damage except the
 * void's is set to zero, and a fighter who moves into water in a live match is killed with cause
 * DROWNING. In snowball mode a snow block broken where MatchListener.canBreak allows also gives
 * the breaker one snowball. Apart from food and water deaths, it returns false so the match
 * listener still handles each event.
 */
package dev.obvivan.practice.manager.ladder.type;

import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchListener;
import dev.obvivan.practice.manager.fight.util.FightUtil;
import dev.obvivan.practice.manager.ladder.LadderListener;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.CustomConfig;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.LadderHandle;
import dev.obvivan.practice.manager.ladder.abstraction.normal.LadderData;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Material;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A build ladder where players break the floor under each other, hurt by nothing, and die in water
 * or the void; in snowball mode broken snow gives snowballs.
 */
@Getter
@Setter
public class Spleef extends Build implements CustomConfig, LadderHandle {
    private boolean snowballMode;

    public Spleef(String name, LadderData data) {
        super(name, "SPLEEF", data);
    }

    @Override
    public void writeCustomConfig(LadderData config) {
        // Stored inside the ladder data's settings section, unlike the other ladder types' extra
        // keys.
        config.getSettings().setSpleefSnowballMode(snowballMode);
    }

    @Override
    public void readCustomConfig(LadderData config) {
        // A missing settings section or key reads as snowball mode off.
        snowballMode = config.getSettings() != null && Boolean.TRUE.equals(config.getSettings().getSpleefSnowballMode());
    }

    /**
     * Food does not go down and damage hurts no one but the void's; a fighter who touches water dies
     * (below the dead zone the match listener kills). In snowball mode a snow block broken the way
     * any build ladder allows gives a snowball; the match listener does the rest.
     */
    @Override
    public boolean handleEvents(Event event, Match match) {
        if (event instanceof FoodLevelChangeEvent e) {
            LadderListener.keepFood(e);
            return true;
        }
        // No return here: damage events fall through to the final false, so the match listener
        // still sees them, and void damage keeps its amount so falling out still kills.
        if (event instanceof EntityDamageEvent e && e.getCause() != EntityDamageEvent.DamageCause.VOID) e.setDamage(0);
        // Checks the block at the destination of the move, where the player's feet end up.
        if (event instanceof PlayerMoveEvent e && match.getState() == Match.State.LIVE && e.getTo().getBlock().getType() == Material.WATER) {
            FightUtil.kill(e.getPlayer(), EntityDamageEvent.DamageCause.DROWNING);
            return true;
        }
        // The snowball is given on top of the break, and the event is not cancelled here, so the
        // block break goes on as the match listener decides.
        if (event instanceof BlockBreakEvent e && snowballMode && e.getBlock().getType() == Material.SNOW_BLOCK && match.getState() == Match.State.LIVE
                && MatchListener.canBreak(match, e.getBlock())) e.getPlayer().getInventory().addItem(new ItemStack(Material.SNOWBALL));
        return false;
    }
}
