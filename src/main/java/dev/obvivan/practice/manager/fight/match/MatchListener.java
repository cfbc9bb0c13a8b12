/*
 * Each handler looks up the fighter's match through MatchManager. When the fighter has none, the
 * event is left alone, except that fighters can't hurt outsiders. Otherwise the match's state
 * decides: damage, building and breaking are cancelled outside LIVE, and sideways movement can be
 * frozen during COUNTDOWN. MONITOR handlers copy the final health into the match's health score
 * when the ladder shows health below names. Placed blocks are recorded both in the arena's changed
 * blocks and in the match's placed blocks, which canBreak later reads.
 */
package dev.obvivan.practice.manager.fight.match;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.fight.util.FightUtil;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.LadderHandle;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.ScoringLadder;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.SoundUtil;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityResurrectEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * Routes the fighters' damage, food, deaths, quits, moves and blocks to their match. A ladder that
 * handles an event itself (LadderHandle) takes it first.
 */
public class MatchListener implements Listener {

    /**
     * Null when the player fights in no match; spectators are not found, since only the match's
     * players are searched.
     */
    private static Match match(Player player) {
        return MatchManager.getInstance().getLiveMatchByPlayer(player);
    }

    /**
     * False for every ladder that isn't a LadderHandle. Callers return on true, so a handling
     * ladder replaces the default rules below, including any cancelling.
     */
    private static boolean handled(Event event, Match match) {
        return match.getLadder() instanceof LadderHandle handle && handle.handleEvents(event, match);
    }

    @EventHandler(ignoreCancelled = true)
    public void onDamage(EntityDamageEvent e) {
        if (!(e.getEntity() instanceof Player player)) return;
        Match match = match(player);
        // Set only when the damager itself is a Player; damage from mobs, falls or projectile
        // entities leaves it null.
        Player attacker = e instanceof EntityDamageByEntityEvent byEntity && byEntity.getDamager() instanceof Player damager ? damager : null;
        if (match == null) {
            // Fighters can't hurt anyone outside their match.
            if (attacker != null && match(attacker) != null) e.setCancelled(true);
            return;
        }
        // The ladder's decision stands as is, whether or not it cancelled the event.
        if (handled(e, match)) return;
        // Cancelled during countdown or after the end, for a player attacker who isn't one of this
        // match's players, or when the match's own rule (canDamage, also given a null attacker)
        // refuses.
        if (match.getState() != Match.State.LIVE || (attacker != null && !match.getPlayers().contains(attacker)) || !match.canDamage(attacker, player)) {
            e.setCancelled(true);
        }
    }

    /**
     * At MONITOR the event's outcome is final but the health is not yet lowered, so the new health
     * is worked out here. A lethal hit can pass a negative value, e.g. 4 health minus 6 final
     * damage gives -2.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onDamaged(EntityDamageEvent e) {
        if (!(e.getEntity() instanceof Player player)) return;
        Match match = match(player);
        if (match != null && match.getLadder().isHealthBelowName()) match.setHealthScore(player, player.getHealth() - e.getFinalDamage());
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onRegain(EntityRegainHealthEvent e) {
        if (!(e.getEntity() instanceof Player player)) return;
        Match match = match(player);
        // Capped at max health: 18 health plus 4 regained with a max of 20 gives 20.
        if (match != null && match.getLadder().isHealthBelowName()) match.setHealthScore(player, Math.min(player.getMaxHealth(), player.getHealth() + e.getAmount()));
    }

    /**
     * A totem saves a fighter with 1 health; the match's players hear SOUNDS TOTEM_SAVE_PLAYER.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onResurrect(EntityResurrectEvent e) {
        if (!(e.getEntity() instanceof Player player) || match(player) == null) return;
        Match match = match(player);
        if (match.getLadder().isHealthBelowName()) match.setHealthScore(player, 1);
        // The sound plays whether or not the ladder shows health below names.
        SoundUtil.play(match.getPlayers(), "TOTEM_SAVE_PLAYER");
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Match match = match(e.getPlayer());
        if (match == null) return;
        // Party games drop the dead player's inventory when the ladder says so.
        if (!(match instanceof PartyMatch && match.getLadder().isDropInventory())) e.getDrops().clear();
        // Removing the broadcast death message leaves only the match's own line below.
        e.deathMessage(null);
        // Drops and the broadcast message are already cleared at this point, even when the ladder
        // handles the death or the match is not LIVE.
        if (handled(e, match) || match.getState() != Match.State.LIVE) return;
        match.sendMessage(FightUtil.deathMessage(e.getPlayer(), e.getPlayer().getKiller(), match.getLadder()), true);
        // handleDeath can end the round or the whole match, so the sound below reads the state
        // after it.
        match.handleDeath(e.getPlayer());
        // SOUNDS: a death that ends the match, or one the player comes back from in the next round.
        SoundUtil.play(match.getPlayers(), match.getState() == Match.State.ENDED ? "MATCH_PLAYER_DEATH" : "MATCH_PLAYER_TEMP_DEATH");
    }

    @EventHandler(ignoreCancelled = true)
    public void onFood(FoodLevelChangeEvent e) {
        // Hunger is only offered to a handling ladder; the result is ignored and the food change
        // otherwise goes ahead unchanged.
        if (e.getEntity() instanceof Player player && match(player) != null) handled(e, match(player));
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent e) {
        Match match = match(e.getPlayer());
        // Respawning puts the player at the match's spawn for them rather than the world's.
        if (match != null) e.setRespawnLocation(match.getSpawn(e.getPlayer()));
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Match match = match(e.getPlayer());
        // The match only hears of a quit it hasn't ended yet, and only when the ladder doesn't
        // take it.
        if (match != null && !handled(e, match) && match.getState() != Match.State.ENDED) match.handleQuit(e.getPlayer());
        // Runs for every quitting player, in a match or not, so no rematch request stays keyed to
        // a player who is gone.
        MatchManager.getInstance().getRematchRequests().remove(e.getPlayer());
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent e) {
        Match match = match(e.getPlayer());
        if (match == null || handled(e, match)) return;
        Location from = e.getFrom();
        Location to = e.getTo();
        // Only X and Z are compared, so during countdown a player can still look around, jump or
        // fall.
        if (match.getState() == Match.State.COUNTDOWN && !match.getLadder().isStartMove() && (from.getX() != to.getX() || from.getZ() != to.getZ())) {
            e.setCancelled(true);
        } else if (match.getState() == Match.State.LIVE) {
            // Null means the arena has no dead zone.
            Integer deadZone = match.getArena().getData().getDeadZone();
            // With a dead zone of 40, a move to Y 39.5 kills the player as if they fell into the
            // void.
            if (deadZone != null && to.getY() < deadZone) {
                FightUtil.kill(e.getPlayer(), EntityDamageEvent.DamageCause.VOID);
            } else if (match.getLadder() instanceof ScoringLadder scoring && scoring.shouldEndRound(match, match.getCurrentRound(), e.getPlayer())) {
                match.endRound(e.getPlayer());
            }
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent e) {
        Match match = match(e.getPlayer());
        if (match == null || handled(e, match)) return;
        Block block = e.getBlockPlaced();
        Arena arena = match.getArena();
        // Checked in order, and the first failure wins; only the arena-bounds and build-limit
        // refusals tell the player why.
        if (match.getState() != Match.State.LIVE || !match.getLadder().isBuild()) {
            e.setCancelled(true);
        } else if (!arena.contains(block.getLocation())) {
            e.setCancelled(true);
            Common.sendMmMessage(e.getPlayer(), PracticeConfig.language().getMatch().getCantBuildOutsideArena());
        } else if (block.getY() > buildLimit(match) || arena.isBeyondSideBuildLimit(block)) {
            e.setCancelled(true);
            Common.sendMmMessage(e.getPlayer(), PracticeConfig.language().getMatch().getCantBuildOverLimit());
        } else {
            // putIfAbsent keeps the material from before the first change, so placing twice on one
            // spot doesn't overwrite it with a placed block.
            arena.getChangedBlocks().putIfAbsent(block, e.getBlockReplacedState().getType());
            match.getPlacedBlocks().add(block);
        }
    }

    /**
     * The arena's build max, or BUILD-LIMIT-DEFAULT blocks above the first position.
     */
    private static int buildLimit(Match match) {
        // Without a build max, a first position at Y 64 and a default of 10 give a limit of 74.
        Integer buildMax = match.getArena().getData().getBuildMax();
        return buildMax != null ? buildMax
                : match.getArena().getData().getPosition().getFirst().getBlockY() + PracticeConfig.settings().getMatchSettings().getBuildLimitDefault();
    }

    /**
     * Players break what they placed; other arena blocks only with break-all-blocks on or when the
     * ladder lists them as destroyable.
     */
    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent e) {
        Match match = match(e.getPlayer());
        if (match == null || handled(e, match)) return;
        Block block = e.getBlock();
        if (match.getState() != Match.State.LIVE || !canBreak(match, block)) {
            e.setCancelled(true);
            return;
        }
        // The arena records the block before it goes; dropping it from the placed blocks means it
        // no longer counts as the player's own.
        match.getArena().recordBlock(block);
        match.getPlacedBlocks().remove(block);
    }

    /**
     * Requires a building ladder and a block inside the arena. Destroyable blocks are matched by
     * the type's name string, so the list must hold names exactly as the type reports them.
     */
    public static boolean canBreak(Match match, Block block) {
        NormalLadder ladder = match.getLadder();
        return ladder.isBuild() && match.getArena().contains(block.getLocation()) && (match.getPlacedBlocks().contains(block)
                || ladder.isBreakAllBlocks() || ladder.getDestroyableBlocks().contains(block.getType().name()));
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Match match = match(e.getPlayer());
        // Interactions are only offered to a handling ladder; nothing else is done with them.
        if (match != null) handled(e, match);
    }

    /**
     * Explosions of the fighters' fireballs break no blocks unless their ladder handles them.
     */
    @EventHandler(ignoreCancelled = true)
    public void onExplode(EntityExplodeEvent e) {
        // Only fireballs shot by a player are looked at; other explosions are left as they are.
        if (!(e.getEntity() instanceof Fireball fireball) || !(fireball.getShooter() instanceof Player shooter)) return;
        Match match = match(shooter);
        // Emptying the block list keeps the blast's damage and knockback but destroys no blocks.
        if (match != null && !handled(e, match)) e.blockList().clear();
    }
}
