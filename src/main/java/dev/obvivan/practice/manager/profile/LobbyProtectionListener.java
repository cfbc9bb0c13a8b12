/*
 * Cancels player actions while the player is in the lobby or a queue, going by the
 * LOBBY-PROTECTION map that it reads from config on every event. ProfileManager registers it at
 * start-up. Every handler goes through stops, which first looks up the player's profile and status
 * and then reads the key "allow-" plus the action's name. Velocity has a one-shot pass:
 * allowVelocity marks a player, and the next velocity event uses up the mark before any flag is
 * read. Death and respawn make a lobby death harmless by clearing the drops and putting back the
 * layout the player held.
 */
package dev.obvivan.practice.manager.profile;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendManager;
import dev.obvivan.practice.manager.inventory.Inventory;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerVelocityEvent;

/**
 * config.yml PLAYER.LOBBY-PROTECTION: for a player in the lobby or a queue, each allow-* flag that
 * is false stops its action. The layout items stay put whatever the flags say (InventoryManager).
 */
public class LobbyProtectionListener implements Listener {

    /**
     * Players whose next velocity the plug-in gives them itself (a lobby item's boost).
     */
    private static final Set<UUID> ownVelocity = new HashSet<>();

    /**
     * The player's next velocity goes through: the plug-in gives it.
     */
    public static void allowVelocity(Player player) {
        // The set isn't synchronised; the handler that empties it runs with the other player
        // events on the server thread. The mark lasts until that player's next velocity event,
        // however late that event comes, and marking twice still leaves one mark.
        ownVelocity.add(player.getUniqueId());
    }

    private static boolean stops(Entity entity, String flag) {
        // Boolean.TRUE.equals treats a missing key, a null or any non-Boolean value as not
        // allowed, so an unset flag blocks its action; e.g. the flag "damage" reads the key
        // "allow-damage".
        return inLobby(entity) && !Boolean.TRUE.equals(PracticeConfig.settings().getPlayer().getLobbyProtection().get("allow-" + flag));
    }

    private static boolean inLobby(Entity entity) {
        // Non-players and players whose profile isn't loaded count as outside the lobby, so stops
        // never cancels anything for them.
        Profile profile = entity instanceof Player player ? ProfileManager.getInstance().getProfile(player) : null;
        // Only LOBBY and QUEUE count here, unlike ProfileManager.inLobby, which also counts the
        // two editor states, so players in an editor aren't held to these flags.
        return profile != null && (profile.getStatus() == ProfileStatus.LOBBY || profile.getStatus() == ProfileStatus.QUEUE);
    }

    /**
     * A player who dies in the lobby (damage allowed, /kill) drops nothing and comes back at the
     * lobby with the hotbar they had. It runs first, so a fight that sends its dead player to the
     * lobby keeps its drops.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onDeath(PlayerDeathEvent e) {
        // No flag is read here: any death while the status is LOBBY or QUEUE loses its drops,
        // whatever the protection settings say.
        if (inLobby(e.getPlayer())) e.getDrops().clear();
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent e) {
        // The layout is read before the lobby check; a player with no tracked layout respawns
        // wherever the server puts them, and nothing is changed.
        Inventory layout = InventoryManager.getInstance().getInventory(e.getPlayer());
        if (!inLobby(e.getPlayer()) || layout == null) return;
        // With no lobby set, the server's usual respawn location stands, but the hotbar is still
        // put back.
        if (BackendManager.getInstance().getLobby() != null) e.setRespawnLocation(BackendManager.getInstance().getLobby());
        // Deferred to the next tick, after the respawn has finished; the layout type was captured
        // now, so the task sets the layout the player died with.
        Bukkit.getScheduler().runTask(AstralPractice.getInstance(), () -> InventoryManager.getInstance().setInventory(e.getPlayer(), layout.getType()));
    }

    @EventHandler
    public void onVelocity(PlayerVelocityEvent e) {
        // remove always runs first, so a plug-in mark is used up even when the player isn't in the
        // lobby or the flag allows velocity; when a mark was present, the flag is never read.
        if (!ownVelocity.remove(e.getPlayer().getUniqueId()) && stops(e.getPlayer(), "velocity")) e.setCancelled(true);
    }

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        // Covers every damage cause, falls and the void included, but only for players, because
        // stops passes only profiles.
        if (stops(e.getEntity(), "damage")) e.setCancelled(true);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Only clicks in the player's own inventory are checked, by reference; clicks in an opened
        // chest or a menu's top inventory pass, and so does a click outside the window, where the
        // clicked inventory is null.
        if (e.getClickedInventory() == e.getWhoClicked().getInventory() && stops(e.getWhoClicked(), "inventory-interact")) e.setCancelled(true);
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        if (stops(e.getPlayer(), "item-drop")) e.setCancelled(true);
    }

    @EventHandler
    public void onPickup(EntityPickupItemEvent e) {
        // The event fires for any entity, but stops acts only on players with a loaded profile.
        if (stops(e.getEntity(), "item-pickup")) e.setCancelled(true);
    }

    @EventHandler
    public void onFood(FoodLevelChangeEvent e) {
        // Only a fall in food level is stopped; eating raises the level, so it still goes through.
        if (e.getEntity() instanceof Player player && e.getFoodLevel() < player.getFoodLevel() && stops(player, "hunger")) e.setCancelled(true);
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        if (stops(e.getPlayer(), "block-break")) e.setCancelled(true);
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        if (stops(e.getPlayer(), "block-place")) e.setCancelled(true);
    }

    /**
     * Doors, chests and the like stay shut; the held item is still used.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // Only right-clicks on a block are checked; left clicks, clicks in the air and physical
        // actions such as stepping on plates pass untouched.
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK && stops(e.getPlayer(), "lobby-interact")) e.setUseInteractedBlock(Event.Result.DENY);
    }
}
