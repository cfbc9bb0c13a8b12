package dev.obvivan.practice.manager.fight.ffa;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.fight.ffa.game.Ffa;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * The FFAs, one per FFA arena once someone joins it; routes the damage, deaths, respawns and quits
 * of their players and runs their combat tags every second.
 */
public class FfaManager implements Listener {

    private static FfaManager instance;
    private final Map<FfaArena, Ffa> ffas = new LinkedHashMap<>();

    public static FfaManager getInstance() {
        if (instance == null) {
            instance = new FfaManager();
        }
        return instance;
    }

    private FfaManager() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
        Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), () -> new ArrayList<>(ffas.values()).forEach(Ffa::second), 20, 20);
    }

    public Collection<Ffa> getFfas() {
        return ffas.values();
    }

    public Ffa getFfa(FfaArena arena) {
        return ffas.computeIfAbsent(arena, Ffa::new);
    }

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
        Ffa ffa = ffas.get(arena);
        if (ffa == null || ffa.getPlayers().isEmpty()) return false;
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
        player.closeInventory();
        Ffa ffa = getFfaByPlayer(player);
        if (ffa == null && (!arena.isEnabled() || arena.isFrozen())) {
            Common.sendMmMessage(player, PracticeConfig.language().getFfa().getCommand().getJoin().getArenaClosed());
            return;
        }
        if (ffa == null) {
            getFfa(arena).join(player, ladder);
            return;
        }
        LanguageConfig.Ffa.CommandSection.Kit language = PracticeConfig.language().getFfa().getCommand().getKit();
        if (ffa.getPlayers().get(player).equals(ladder)) {
            Common.sendMmMessage(player, language.getAlreadyInKit());
        } else if (isKitBlocked(ffa, player)) {
            Common.sendMmMessage(player, language.getInCombat());
        } else {
            ffa.setLadder(player, ladder);
        }
    }

    public static boolean isKitBlocked(Ffa ffa, Player player) {
        return PracticeConfig.settings().getFfa().getCombatLog().isBlockKit() && ffa.isInCombat(player);
    }

    /**
     * Only players of the same FFA hurt each other; a hit tags both.
     */
    @EventHandler(ignoreCancelled = true)
    public void onDamage(EntityDamageEvent e) {
        if (!(e.getEntity() instanceof Player victim)) return;
        Ffa ffa = getFfaByPlayer(victim);
        Player attacker = e instanceof EntityDamageByEntityEvent byEntity && byEntity.getDamager() instanceof Player damager ? damager : null;
        if (attacker == null) return;
        Ffa attackerFfa = getFfaByPlayer(attacker);
        if (ffa == null && attackerFfa == null) return;
        if (ffa != attackerFfa) e.setCancelled(true);
        else ffa.tag(attacker, victim);
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Ffa ffa = getFfaByPlayer(e.getPlayer());
        if (ffa == null) return;
        e.getDrops().clear();
        e.deathMessage(null);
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
            Bukkit.getScheduler().runTask(AstralPractice.getInstance(), () -> ffa.removePlayer(player, false));
            return;
        }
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
            ffa.handleDeath(player, ffa.getLastAttackers().get(player), true);
        }
        ffa.removePlayer(player, true);
    }
}
