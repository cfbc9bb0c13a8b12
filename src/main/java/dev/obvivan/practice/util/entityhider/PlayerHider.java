package dev.obvivan.practice.util.entityhider;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.inventory.inventoryitem.ToggleInvItem;
import dev.obvivan.practice.manager.nametag.NametagManager;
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
 * other, but spectators who hid the spectators don't see them.
 */
public class PlayerHider implements Listener {

    private static PlayerHider instance;
    private final Set<Player> spectators = new HashSet<>();
    private final Set<Player> staff = new HashSet<>();
    /**
     * Spectators who hid the other spectators (SHOW-SPECTATORS/HIDE-SPECTATORS).
     */
    private final Set<Player> hidingSpectators = new HashSet<>();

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
        // The staff hotbar shows the HIDE-FROM-PLAYERS item of the new state.
        ToggleInvItem.refresh(player);
    }

    public boolean isHidden(Player player) {
        return spectators.contains(player) || staff.contains(player);
    }

    public boolean isStaffHidden(Player player) {
        return staff.contains(player);
    }

    public boolean isHidingSpectators(Player player) {
        return hidingSpectators.contains(player);
    }

    public void toggleSpectatorsVisibility(Player player) {
        if (!hidingSpectators.remove(player)) hidingSpectators.add(player);
        refresh(player);
    }

    private boolean sees(Player viewer, Player target) {
        return (!isHidden(target) || isHidden(viewer)) && !(spectators.contains(target) && hidingSpectators.contains(viewer));
    }

    /**
     * Who sees the player and whom the player sees.
     */
    private void refresh(Player player) {
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (other.equals(player)) continue;
            if (sees(other, player)) other.showPlayer(AstralPractice.getInstance(), player);
            else other.hidePlayer(AstralPractice.getInstance(), player);
            if (sees(player, other)) player.showPlayer(AstralPractice.getInstance(), other);
            else player.hidePlayer(AstralPractice.getInstance(), other);
        }
        NametagManager.getInstance().update(player);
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
        hidingSpectators.remove(e.getPlayer());
    }
}
