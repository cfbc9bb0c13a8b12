/*
 * Keeps the in-memory profiles of the online players by UUID and runs their life cycle. The
 * singleton is created on first use; it then removes inactive profile files, registers itself and
 * the lobby protection listener, loads everyone already online, and starts the per-second limit
 * reset and the timed auto-save. On join a profile is loaded before the other join steps, its
 * settings are applied later in the join, and on quit it is removed and saved last. applySettings
 * turns profile state into world time, flight, player visibility and nametags, and
 * Profile.setStatus calls it on every status change.
 */
package dev.obvivan.practice.manager.profile;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.command.practice.PracticeCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.MatchSettings;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.data.DataFiles;
import dev.obvivan.practice.manager.backend.BackendManager;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.nametag.NametagManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.entityhider.PlayerHider;
import dev.obvivan.practice.util.StartUpTypes;
import dev.obvivan.practice.util.StartUpUtil;

import java.time.LocalDate;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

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
    /**
     * Holds only players who are online: load adds them and onQuit removes them, so getProfile
     * returns null for anyone offline.
     */
    private final Map<UUID, Profile> profiles = new HashMap<>();
    /**
     * The settings screen's world times: sunrise is tick 0, each a quarter day later.
     */
    public static final List<String> WORLD_TIMES = List.of("SUNRISE", "DAY", "SUNSET", "NIGHT");
    /**
     * The statuses that count as lobby for flight and hiding; a wider set than
     * LobbyProtectionListener's, which leaves out the two editor states.
     */
    private static final Set<ProfileStatus> LOBBY_STATES = EnumSet.of(ProfileStatus.LOBBY, ProfileStatus.QUEUE,
            ProfileStatus.EDITOR, ProfileStatus.CUSTOM_EDITOR);

    /**
     * The first call runs the whole start-up in the constructor.
     */
    public static ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    private ProfileManager() {
        // Runs before any profile is loaded, so the scan sees only the files.
        deleteInactive();
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
        Bukkit.getPluginManager().registerEvents(new LobbyProtectionListener(), AstralPractice.getInstance());
        Bukkit.getOnlinePlayers().forEach(this::load);
        // Every 20 ticks, about once a second, starting one second from now.
        Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), this::resetLimits, 20, 20);
        // The interval in minutes converted to ticks at 1200 ticks a minute, e.g. 5 gives 6000;
        // it's read once here, and zero or less schedules no auto-save at all.
        long interval = PracticeConfig.settings().getAutoSave().getInterval() * 1200L;
        if (interval > 0) Bukkit.getScheduler().runTaskTimer(AstralPractice.getInstance(), this::autoSave, interval, interval);
        StartUpUtil.markDone(StartUpTypes.PROFILE_LOADING);
    }

    /**
     * PLAYER.DELETE-INACTIVE-USER: the profiles of players not seen for more than DAYS days are
     * deleted, and INACTIVITY-REMOVED tells the console how many.
     */
    private void deleteInactive() {
        SettingsConfig.Player.DeleteInactiveUser config = PracticeConfig.settings().getPlayer().getDeleteInactiveUser();
        if (!config.isEnabled()) return;
        // The cut-off time; e.g. DAYS 30 deletes files whose last-seen time is more than 30 days
        // before now.
        long before = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(config.getDays());
        int count = 0;
        for (String name : DataFiles.list("profiles")) {
            ProfileData data = DataFiles.readOrCreate("profiles/" + name + ".yml", ProfileData.class, ProfileData::new);
            // Files with no join data or no last-seen time are kept; the comparison is strict, so
            // a file seen exactly at the cut-off stays.
            if (data.getJoin() == null || data.getJoin().getLatest() == null || data.getJoin().getLatest() >= before) continue;
            DataFiles.delete("profiles/" + name + ".yml");
            count++;
        }
        if (count > 0) Common.sendConsoleMmMessage(PracticeConfig.language().getProfile().getInactivityRemoved().replace("%count%", String.valueOf(count)));
    }

    /**
     * Each second, with RANKED.LIMIT on: the daily limits of a profile from an earlier day (midnight
     * passed, or the player was away) go back to the group's values, with GAMES-RESET.
     */
    private void resetLimits() {
        // Read on every run of the timer, so switching the limit off stops the resets without
        // rescheduling.
        if (!PracticeConfig.settings().getRanked().getLimit().isEnabled()) return;
        LocalDate today = LocalDate.now();
        MatchSettings.WeightClass names = PracticeConfig.settings().getMatchSettings().getWeightClass();
        for (Profile profile : profiles.values()) {
            // Compared with today's date in the server's zone; a profile already on today is
            // skipped, so each gets at most one reset a day.
            if (!profile.getLimitsDay().isBefore(today)) continue;
            profile.setLimitsDay(today);
            // Without a group the counts stay as they were, yet the day still moves on and the
            // message is still sent.
            if (profile.getGroup() != null) {
                profile.setUnrankedLeft(profile.getGroup().getUnrankedLimit());
                profile.setRankedLeft(profile.getGroup().getRankedLimit());
            }
            // The message names the two queue types through the weight-class names, filling
            // %unranked% and %ranked%.
            Common.sendMmMessage(profile.getPlayer().getPlayer(), PracticeConfig.language().getGamesReset()
                    .replace("%unranked%", names.getUnranked()).replace("%ranked%", names.getRanked()));
        }
    }

    /**
     * AUTO-SAVE: the profiles and the server's data file are saved, with ALERT between STARTED and
     * ENDED to the console and the admins.
     */
    private void autoSave() {
        SettingsConfig.AutoSave config = PracticeConfig.settings().getAutoSave();
        if (!config.isEnabled()) return;
        if (config.isAlert()) alert(PracticeConfig.language().getAutoSave().getStarted());
        // Profiles are saved first, then the backend data; only online profiles are saved, because
        // only they are in the map.
        saveAll();
        BackendManager.getInstance().save();
        if (config.isAlert()) alert(PracticeConfig.language().getAutoSave().getEnded());
    }

    private static void alert(String message) {
        Common.sendConsoleMmMessage(message);
        // Only players holding the /practice permission see the alert in chat.
        Bukkit.getOnlinePlayers().stream().filter(player -> player.hasPermission(PracticeCommand.PERMISSION)).forEach(player -> Common.sendMmMessage(player, message));
    }

    public Profile getProfile(Player player) {
        // Null for a null player or for one without a loaded profile.
        return player == null ? null : profiles.get(player.getUniqueId());
    }

    public Profile getProfile(UUID uuid) {
        return profiles.get(uuid);
    }

    private Profile load(Player player) {
        // Reads the saved file, or starts from a new ProfileData; the Profile constructor then
        // fills in the defaults.
        ProfileData data = DataFiles.readOrCreate(Profile.path(player.getUniqueId()), ProfileData.class, ProfileData::new);
        Profile profile = new Profile(player, data);
        // Replaces any profile already held for this UUID without saving it.
        profiles.put(player.getUniqueId(), profile);
        return profile;
    }

    /**
     * A new profile in place of the saved one (/practice reset); where the player is stays.
     */
    public void reset(Player player) {
        Profile old = getProfile(player);
        // The file is deleted first, so load starts from empty data and only staff mode and status
        // are carried over.
        DataFiles.delete(Profile.path(player.getUniqueId()));
        Profile profile = load(player);
        profile.setStaffMode(old.isStaffMode());
        // load has already put the new profile in the map, so the applySettings call inside
        // setStatus finds it and applies the fresh default settings.
        profile.setStatus(old.getStatus());
        profile.save();
    }

    /**
     * Sends the player to the lobby with the lobby hotbar.
     */
    public void toLobby(Player player) {
        Location lobby = BackendManager.getInstance().getLobby();
        // With no lobby location the player stays where they are but still gets the lobby hotbar.
        if (lobby != null) player.teleport(lobby);
        InventoryManager.getInstance().setLobbyInventory(player);
    }

    /**
     * The settings that act on the player: world time, flight in the lobby, and whether they see
     * the lobby players (and those hiding players see them).
     */
    public void applySettings(Player player) {
        Profile profile = getProfile(player);
        if (profile == null) return;
        // A name not in WORLD_TIMES gives -1 and falls back to 6000, DAY's time; e.g. SUNSET is
        // index 2, so 12000. Passing false fixes the player's time instead of letting it run
        // relative to the world's.
        int time = WORLD_TIMES.indexOf(profile.getWorldTime());
        player.setPlayerTime(time < 0 ? 6000 : time * 6000L, false);
        // Spectators and staff mode keep the flight given to them elsewhere; everyone else may fly
        // only with the setting on and in a lobby state, so flight is withdrawn when a fight
        // starts.
        if (profile.getStatus() != ProfileStatus.SPECTATE && profile.getStatus() != ProfileStatus.STAFF_MODE) {
            player.setAllowFlight(profile.isFlying() && inLobby(profile));
        }
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (other.equals(player)) continue;
            // Both directions are updated, because a change to this player's hide setting or
            // status affects what they see and who sees them.
            updateVisibility(player, other);
            updateVisibility(other, player);
        }
        NametagManager.getInstance().update(player);
    }

    private void updateVisibility(Player viewer, Player target) {
        Profile profile = getProfile(viewer);
        Profile targetProfile = getProfile(target);
        // Spectators and staff stay as PlayerHider leaves them.
        if (profile == null || targetProfile == null || PlayerHider.getInstance().isHidden(target)) return;
        // Hiding needs the viewer's setting on and both players in a lobby state; in every other
        // case the target is shown, which undoes an earlier hide, e.g. once either player enters a
        // match.
        if (profile.isHidePlayers() && inLobby(profile) && inLobby(targetProfile)) viewer.hidePlayer(AstralPractice.getInstance(), target);
        else viewer.showPlayer(AstralPractice.getInstance(), target);
    }

    public static boolean inLobby(Profile profile) {
        return LOBBY_STATES.contains(profile.getStatus());
    }

    /**
     * Deletes every player's saved layouts of the ladder, online and in the profile files.
     */
    public void deleteCustomKits(String ladder) {
        for (String name : DataFiles.list("profiles")) {
            // Each file name is read as a UUID; an online profile is edited in memory and saved
            // whole, so a later save of that profile can't write the ladder back.
            UUID uuid = UUID.fromString(name);
            Profile online = profiles.get(uuid);
            if (online != null) {
                if (online.getCustomKits().remove(ladder) != null) online.save();
                continue;
            }
            ProfileData data = DataFiles.readOrCreate(Profile.path(uuid), ProfileData.class, ProfileData::new);
            // An offline file is rewritten only when the ladder was actually present in it.
            if (data.getCustomKits() != null && data.getCustomKits().remove(ladder) != null) DataFiles.write(Profile.path(uuid), data);
        }
    }

    public void saveAll() {
        profiles.values().forEach(Profile::save);
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        // A null join message stops the server from broadcasting it.
        if (!PracticeConfig.settings().getPlayer().isJoinMessage()) e.joinMessage(null);
        // At LOWEST priority, so the profile exists before the other join handlers look it up.
        load(player);
        if (BackendManager.getInstance().getLobby() == null && player.hasPermission(PracticeCommand.PERMISSION)) {
            Common.sendMmMessage(player, PracticeConfig.language().getSetServerLobby());
        }
        // The player gets the lobby hotbar either way; the teleport happens only with
        // JOIN-TELEPORT-LOBBY on.
        if (PracticeConfig.settings().getPlayer().isJoinTeleportLobby()) {
            toLobby(player);
        } else {
            InventoryManager.getInstance().setLobbyInventory(player);
        }
    }

    /**
     * After PlayerHider has shown the joining player everyone it doesn't hide.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onJoinSettings(PlayerJoinEvent e) {
        applySettings(e.getPlayer());
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onQuit(PlayerQuitEvent e) {
        // At MONITOR priority, after every other quit handler has had the chance to read the
        // profile; it is out of the map before the save is attempted.
        Profile profile = profiles.remove(e.getPlayer().getUniqueId());
        if (profile != null) profile.save();
    }
}
