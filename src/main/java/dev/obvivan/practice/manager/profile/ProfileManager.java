package dev.obvivan.practice.manager.profile;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.data.DataFiles;
import dev.obvivan.practice.manager.backend.BackendManager;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.util.StartUpTypes;
import dev.obvivan.practice.util.StartUpUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Loads a profile when its player joins, sends them to the lobby, and saves it when they quit.
 */
public class ProfileManager implements Listener {

    private static ProfileManager instance;
    private final Map<UUID, Profile> profiles = new HashMap<>();

    public static ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    private ProfileManager() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
        Bukkit.getOnlinePlayers().forEach(this::load);
        StartUpUtil.markDone(StartUpTypes.PROFILE_LOADING);
    }

    public Profile getProfile(Player player) {
        return player == null ? null : profiles.get(player.getUniqueId());
    }

    public Profile getProfile(UUID uuid) {
        return profiles.get(uuid);
    }

    private Profile load(Player player) {
        ProfileData data = DataFiles.readOrCreate(Profile.path(player.getUniqueId()), ProfileData.class, ProfileData::new);
        Profile profile = new Profile(player, data);
        profiles.put(player.getUniqueId(), profile);
        return profile;
    }

    /**
     * Sends the player to the lobby with the lobby hotbar.
     */
    public void toLobby(Player player) {
        Location lobby = BackendManager.getInstance().getLobby();
        if (lobby != null) player.teleport(lobby);
        InventoryManager.getInstance().setLobbyInventory(player);
    }

    public void saveAll() {
        profiles.values().forEach(Profile::save);
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        if (!PracticeConfig.settings().getPlayer().isJoinMessage()) e.joinMessage(null);
        load(player);
        if (PracticeConfig.settings().getPlayer().isJoinTeleportLobby()) {
            toLobby(player);
        } else {
            InventoryManager.getInstance().setLobbyInventory(player);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onQuit(PlayerQuitEvent e) {
        Profile profile = profiles.remove(e.getPlayer().getUniqueId());
        if (profile != null) profile.save();
    }
}
