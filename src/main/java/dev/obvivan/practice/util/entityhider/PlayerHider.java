package dev.obvivan.practice.util.entityhider;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.profile.ProfileManager;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Hides spectators and staff in staff mode from the other players; hidden players still see each
 * other.
 */
public class PlayerHider implements Listener {

    private static PlayerHider instance;
    private final Set<Player> spectators = new HashSet<>();
    private final Set<Player> staff = new HashSet<>();

    public static PlayerHider getInstance() {
        if (instance == null) {
            instance = new PlayerHider();
        }
        return instance;
    }

    private PlayerHider() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    public void hideSpectator(Player player) {
        spectators.add(player);
        refresh(player);
    }

    public void showSpectator(Player player) {
        spectators.remove(player);
        refresh(player);
    }

    /**
     * In staff mode: hides a shown staff member, shows a hidden one. Out of staff mode: shows them.
     */
    public void toggleStaffVisibility(Player player) {
        if (ProfileManager.getInstance().getProfile(player).isStaffMode() && !staff.contains(player)) staff.add(player);
        else staff.remove(player);
        refresh(player);
    }

    public boolean isHidden(Player player) {
        return spectators.contains(player) || staff.contains(player);
    }

    /**
     * Who sees the player and whom the player sees.
     */
    private void refresh(Player player) {
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (other.equals(player)) continue;
            if (isHidden(player) && !isHidden(other)) other.hidePlayer(AstralPractice.getInstance(), player);
            else other.showPlayer(AstralPractice.getInstance(), player);
            if (isHidden(other) && !isHidden(player)) player.hidePlayer(AstralPractice.getInstance(), other);
            else player.showPlayer(AstralPractice.getInstance(), other);
        }
    }

    /**
     * STAFF-MODE.JOIN-HIDE-FROM-PLAYERS: staff join in staff mode, hidden.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        refresh(player);
        if (PracticeConfig.settings().getStaffMode().isJoinHideFromPlayers() && player.hasPermission("ap.staffmode")) {
            InventoryManager.getInstance().setStaffModeInventory(player);
            toggleStaffVisibility(player);
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        spectators.remove(e.getPlayer());
        staff.remove(e.getPlayer());
    }
}
