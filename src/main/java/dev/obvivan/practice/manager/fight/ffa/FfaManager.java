/*
 * Runs the free-for-all game modes and keeps one Ffa per FFA arena, created on first request and
 * never removed from the map. The first getInstance call registers this object as a Bukkit
 * listener and starts two timers: one calls Ffa.second on every FFA once a second, the other moves
 * their nametag lines every tick. Each handler first finds the player's FFA by scanning every
 * FFA's player map, and ignores players in none. It then applies the arena's rules (drops,
 * crafting, building, explosions) and hands deaths, respawns and quits to that Ffa, which keeps
 * the per-player state.
 */
package dev.obvivan.practice.manager.fight.ffa;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.fight.ffa.game.Ffa;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.NumberUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * The FFAs, one per FFA arena once someone joins it; routes the damage, deaths, respawns, quits,
 * drops, crafting and blocks of their players and the explosions in their arenas, and runs their
 * combat tags every second.
 */
public class FfaManager implements Listener {

    /**
     * Created lazily by getInstance; the constructor's side effects happen only once.
     */
    private static FfaManager instance;
    /**
     * Keyed by arena with insertion order kept, so getFfas lists the FFAs in the order they were
     * first requested.
     */
    private final Map<FfaArena, Ffa> ffas = new LinkedHashMap<>();

    public static FfaManager getInstance() {
        if (instance == null) {
            instance = new FfaManager();
        }
        return instance;
    }

    private FfaManager() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
        // Both periods are in ticks: a 20-tick delay and period gives once a second. The copy of
        // the values lets the map change during the pass without breaking the iteration.
        Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), () -> new ArrayList<>(ffas.values()).forEach(Ffa::second), 20, 20);
        Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), () -> ffas.values().forEach(Ffa::moveNametags), 1, 1);
    }

    public Collection<Ffa> getFfas() {
        return ffas.values();
    }

    public Ffa getFfa(FfaArena arena) {
        // Creates an empty FFA the first time an arena is asked for. onExplode also calls this, so
        // an explosion alone can create an arena's entry.
        return ffas.computeIfAbsent(arena, Ffa::new);
    }

    /**
     * A linear scan that returns the first FFA holding the player. selectLadder only joins players
     * who are in none, so a player is in at most one.
     */
    public Ffa getFfaByPlayer(Player player) {
        for (Ffa ffa : ffas.values()) {
            if (ffa.getPlayers().containsKey(player)) return ffa;
        }
        return null;
    }

    public Ffa getFfaBySpectator(Player player) {
        for (Ffa ffa : ffas.values()) {
            if (ffa.getSpectators().contains(player)) return ffa;
        }
        return null;
    }

    /**
     * Sends the arena's FFA players to the lobby with FFA-CLOSED; false when it had none.
     */
    public boolean close(FfaArena arena) {
        // An arena whose FFA was never created counts as having no players.
        Ffa ffa = ffas.get(arena);
        if (ffa == null || ffa.getPlayers().isEmpty()) return false;
        // The copy is needed because removePlayer removes each player from the map being walked.
        for (Player player : new ArrayList<>(ffa.getPlayers().keySet())) {
            Common.sendMmMessage(player, PracticeConfig.language().getFfa().getFfaClosed());
            ffa.removePlayer(player, false);
        }
        return true;
    }

    /**
     * A ladder picked in the ladder selector: joins the arena's FFA, or changes the kit of a player
     * already in it.
     */
    public void selectLadder(Player player, FfaArena arena, NormalLadder ladder) {
        // The ladder selector is closed before any branch, including the refusals.
        player.closeInventory();
        Ffa ffa = getFfaByPlayer(player);
        // The enabled and frozen checks apply only to joining. A player already in any FFA goes on
        // to the kit change, and the arena argument is then not used.
        if (ffa == null && (!arena.isEnabled() || arena.isFrozen())) {
            Common.sendMmMessage(player, PracticeConfig.language().getFfa().getCommand().getJoin().getArenaClosed());
            return;
        }
        if (ffa == null) {
            getFfa(arena).join(player, ladder);
            return;
        }
        LanguageConfig.Ffa.CommandSection.Kit language = PracticeConfig.language().getFfa().getCommand().getKit();
        // Picking the ladder already held is refused before the combat check, so that message wins
        // even in combat.
        if (ffa.getPlayers().get(player).equals(ladder)) {
            Common.sendMmMessage(player, language.getAlreadyInKit());
        } else if (isKitBlocked(ffa, player)) {
            Common.sendMmMessage(player, language.getInCombat());
        } else {
            ffa.setLadder(player, ladder);
        }
    }

    public static boolean isKitBlocked(Ffa ffa, Player player) {
        // Blocked only when BLOCK-KIT is on and the player is still tagged.
        return PracticeConfig.settings().getFfa().getCombatLog().isBlockKit() && ffa.isInCombat(player);
    }

    /**
     * Only players of the same FFA hurt each other; a hit tags both.
     */
    @EventHandler(ignoreCancelled = true)
    public void onDamage(EntityDamageEvent e) {
        // Runs for every damage cause, not just hits, so the kit-choice protection below also
        // stops fall, fire and similar damage.
        if (!(e.getEntity() instanceof Player victim)) return;
        Ffa ffa = getFfaByPlayer(victim);
        Player attacker = attacker(e);
        // Choosing a kit keeps the player safe, for CUSTOM-KIT-SELECTION-TIME at most.
        if (ffa != null && PlayerKitManager.getInstance().isChoosingKit(victim)) {
            e.setCancelled(true);
            return;
        }
        // Damage with no player behind it goes through unchanged.
        if (attacker == null) return;
        Ffa attackerFfa = getFfaByPlayer(attacker);
        // Hits between two players outside every FFA are left alone.
        if (ffa == null && attackerFfa == null) return;
        // Cancels when exactly one side is in an FFA or they are in different ones. For example, a
        // player in arena A hitting one in arena B does no damage. When both are in the same FFA,
        // the hit tags both players.
        if (ffa != attackerFfa) e.setCancelled(true);
        else ffa.tag(attacker, victim);
    }

    /**
     * The player who hit, or shot the projectile that hit.
     */
    private static Player attacker(EntityDamageEvent e) {
        if (!(e instanceof EntityDamageByEntityEvent byEntity)) return null;
        // A projectile counts only when its shooter is a player; arrows from dispensers or mobs
        // give null.
        if (byEntity.getDamager() instanceof Projectile projectile) return projectile.getShooter() instanceof Player shooter ? shooter : null;
        return byEntity.getDamager() instanceof Player damager ? damager : null;
    }

    /**
     * DISPLAY-ARROW-HIT-HEALTH: the shooter is told the health left to the player their arrow hit.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onDamaged(EntityDamageEvent e) {
        // All conditions share one early return: a player hit by an arrow that a player shot, the
        // victim in an FFA, and the setting on. The shooter doesn't have to be in that FFA.
        if (!(e.getEntity() instanceof Player victim) || !(e instanceof EntityDamageByEntityEvent byEntity) || !(byEntity.getDamager() instanceof Arrow)
                || !(attacker(e) instanceof Player shooter) || getFfaByPlayer(victim) == null || !PracticeConfig.settings().getFfa().isDisplayArrowHitHealth()) return;
        // The event fires before the damage lands, so the remaining health is worked out here and
        // clamped at zero. For example, 14.0 health and 5.5 final damage gives 8.5.
        double health = Math.max(0, victim.getHealth() - e.getFinalDamage());
        Common.sendMmMessage(shooter, PracticeConfig.language().getFfa().getGame().getArrowHitPlayer().replace("%player%", victim.getName())
                .replace("%health%", String.valueOf(NumberUtil.roundDouble(health))));
    }

    /**
     * The arena's health below the name follows the damage, as in a match.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onHealthDamage(EntityDamageEvent e) {
        if (e.getEntity() instanceof Player victim && getFfaByPlayer(victim) instanceof Ffa ffa && ffa.isHealthBelowName()) {
            // Because of MONITOR with ignoreCancelled, only damage that really goes through
            // reaches here. The score is set to health minus final damage, since the health itself
            // hasn't dropped yet.
            Match.setHealthScore(ffa.getPlayers().keySet(), victim, victim.getHealth() - e.getFinalDamage());
        }
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onHealthRegain(EntityRegainHealthEvent e) {
        if (e.getEntity() instanceof Player player && getFfaByPlayer(player) instanceof Ffa ffa && ffa.isHealthBelowName()) {
            // Capped at max health. For example, 18 health with a regain of 4 and a max of 20
            // gives 20.
            Match.setHealthScore(ffa.getPlayers().keySet(), player, Math.min(player.getMaxHealth(), player.getHealth() + e.getAmount()));
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onDrop(PlayerDropItemEvent e) {
        Ffa ffa = getFfaByPlayer(e.getPlayer());
        // The arena's drop rule, or the settings default when the arena leaves it unset.
        if (ffa != null && !ffa.isAllowDropItems()) e.setCancelled(true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onCraft(CraftItemEvent e) {
        // The cast assumes only players craft.
        Player player = (Player) e.getWhoClicked();
        Ffa ffa = getFfaByPlayer(player);
        // Crafting is allowed only in build arenas.
        if (ffa == null || ffa.getArena().isBuild()) return;
        e.setCancelled(true);
        Common.sendMmMessage(player, PracticeConfig.language().getFfa().getGame().getCantCraft());
    }

    /**
     * Build arenas only: inside the arena, up to its build limit; the block is put back at the next
     * rollback.
     */
    @EventHandler(ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent e) {
        Ffa ffa = getFfaByPlayer(e.getPlayer());
        if (ffa == null) return;
        Block block = e.getBlockPlaced();
        FfaArena arena = ffa.getArena();
        LanguageConfig.Ffa.Game language = PracticeConfig.language().getFfa().getGame();
        // In a non-build arena the placement is cancelled with no message.
        if (!arena.isBuild()) {
            e.setCancelled(true);
        } else if (!arena.contains(block.getLocation())) {
            e.setCancelled(true);
            Common.sendMmMessage(e.getPlayer(), language.getCantBuildOutsideArena());
        } else if (block.getY() > buildLimit(arena)) {
            e.setCancelled(true);
            Common.sendMmMessage(e.getPlayer(), language.getCantBuildOverLimit());
        } else {
            // putIfAbsent keeps the first replaced material since the last rollback. A block
            // placed, broken and placed again therefore still returns to what was there at first.
            arena.getChangedBlocks().putIfAbsent(block, e.getBlockReplacedState().getType());
            // Recorded so that onBreak lets players break what was placed.
            ffa.getPlacedBlocks().add(block);
        }
    }

    /**
     * The arena's build max, or BUILD-LIMIT-DEFAULT blocks above the first FFA position.
     */
    private static int buildLimit(FfaArena arena) {
        Integer buildMax = arena.getData().getBuildMax();
        // For example, with no build max, the first FFA position at Y 64 and a default of 10, the
        // limit is 74; a block at 75 is refused. getFirst throws when the arena has no FFA
        // positions.
        return buildMax != null ? buildMax : arena.getFfaPositions().getFirst().getBlockY() + PracticeConfig.settings().getMatchSettings().getBuildLimitDefault();
    }

    /**
     * Build arenas only: placed blocks, and the arena's blocks that the ladder lists as destroyable
     * while ALLOW-DESTROYABLE-BLOCK is on.
     */
    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent e) {
        Ffa ffa = getFfaByPlayer(e.getPlayer());
        if (ffa == null) return;
        Block block = e.getBlock();
        // Compared by Material name against the ladder of the player breaking the block, so
        // players with different kits can break different blocks.
        boolean destroyable = PracticeConfig.settings().getFfa().isAllowDestroyableBlock() && ffa.getPlayers().get(e.getPlayer()).getDestroyableBlocks().contains(block.getType().name());
        // Breaking is refused outside build arenas, outside the arena, or when the block was
        // neither placed since the last rollback nor destroyable.
        if (!ffa.getArena().isBuild() || !ffa.getArena().contains(block.getLocation()) || !(ffa.getPlacedBlocks().contains(block) || destroyable)) {
            e.setCancelled(true);
            return;
        }
        // The arena records the block before it goes, and it stops counting as placed.
        ffa.getArena().recordBlock(block);
        ffa.getPlacedBlocks().remove(block);
    }

    /**
     * An explosion in an FFA arena breaks none of its blocks unless the arena is Blowable; then the
     * blocks it breaks there are put back with the rollback.
     */
    @EventHandler(ignoreCancelled = true)
    public void onExplode(EntityExplodeEvent e) {
        for (Arena arena : ArenaManager.getInstance().getArenas()) {
            // Every FFA arena containing the explosion point is handled in turn. Explosions
            // outside all FFA arenas are left untouched.
            if (!(arena instanceof FfaArena ffaArena) || !arena.contains(e.getLocation())) continue;
            Ffa ffa = getFfa(ffaArena);
            // A non-blowable arena empties the list, so nothing breaks. A blowable one keeps only
            // blocks inside its own bounds.
            e.blockList().removeIf(block -> !ffa.isMapBlowable() || !arena.contains(block.getLocation()));
            e.blockList().forEach(block -> {
                arena.recordBlock(block);
                ffa.getPlacedBlocks().remove(block);
            });
        }
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        // Only FFA players are handled; other deaths keep their drops and vanilla message.
        Ffa ffa = getFfaByPlayer(e.getPlayer());
        if (ffa == null) return;
        e.getDrops().clear();
        // The vanilla message is removed because handleDeath broadcasts its own to the FFA.
        e.deathMessage(null);
        // getKiller may be null or a player outside this FFA; handleDeath then gives no kill.
        ffa.handleDeath(e.getPlayer(), e.getPlayer().getKiller(), false);
    }

    /**
     * Back at an FFA position with the kit, or to the lobby when the arena says so.
     */
    @EventHandler
    public void onRespawn(PlayerRespawnEvent e) {
        Player player = e.getPlayer();
        Ffa ffa = getFfaByPlayer(player);
        if (ffa == null) return;
        if (ffa.isLobbyAfterDeath()) {
            // Removal waits a tick so the lobby teleport happens after the respawn has finished.
            Bukkit.getScheduler().runTask(AstralPractice.getInstance(), () -> ffa.removePlayer(player, false));
            return;
        }
        // A random FFA position, with the kit given right away.
        e.setRespawnLocation(ffa.getPosition());
        ffa.giveKit(player);
    }

    /**
     * Logging out in combat counts as a death by the last attacker (COUNT-AS-KILL-ON-QUIT).
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        Ffa ffa = getFfaByPlayer(player);
        if (ffa == null) return;
        if (ffa.isInCombat(player) && PracticeConfig.settings().getFfa().getCombatLog().isCountAsKillOnQuit()) {
            // The last attacker may be null or may have left; handleDeath then counts only the
            // death.
            ffa.handleDeath(player, ffa.getLastAttackers().get(player), true);
        }
        // quit=true skips the message to the player, the reset and the lobby teleport for someone
        // who is leaving.
        ffa.removePlayer(player, true);
    }
}
