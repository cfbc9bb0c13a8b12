/*
 * Holds one player's profile: typed runtime fields that the game reads and changes, backed by the
 * ProfileData loaded from the player's file. The constructor copies the file into the fields
 * through getData, taking each unset setting from the config defaults and each unset daily limit
 * from the group. save runs setData, which copies the fields back onto the same ProfileData
 * object, and then writes that object to disk. Because the object is reused and not rebuilt, file
 * content that no field models is written back unchanged. A status change calls
 * ProfileManager.applySettings, so flight and visibility follow it.
 */
package dev.obvivan.practice.manager.profile;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.data.DataFiles;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.guis.ProfileSettingsGui;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.CustomLadderData;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.PlayerCustomLadder;
import dev.obvivan.practice.manager.matchhistory.MatchHistory;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsData;
import dev.obvivan.practice.manager.profile.enums.ProfilePrefixVisibility;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.manager.profile.group.Group;
import dev.obvivan.practice.manager.profile.statistics.ProfileStats;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.cooldown.PlayerCooldown;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import net.kyori.adventure.text.Component;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * A player's profile, read from and saved to profiles/&lt;uuid&gt;.yml. The data object keeps what
 * the runtime fields don't model, so saving never loses it.
 */
@Getter
@Setter
public class Profile {
    /**
     * The statuses counted as a fight; when the player leaves one of them, setStatus clears their
     * item cooldowns.
     */
    private static final Set<ProfileStatus> FIGHTS = EnumSet.of(ProfileStatus.MATCH, ProfileStatus.FFA, ProfileStatus.EVENT);
    private final UUID uuid;
    private final OfflinePlayer player;
    /**
     * Final, and read and written directly by getJoin, getRankedBan and setRankedBan, so changes
     * made through them reach the file at the next save without a field of their own.
     */
    private final ProfileData data;
    private final ProfileStats stats = new ProfileStats();
    private final CosmeticsData cosmeticsData = new CosmeticsData();
    private ProfileStatus status = ProfileStatus.LOBBY;
    private Group group;
    /**
     * Games left today: taken from the file, or from the group's limit when the file has none;
     * ProfileManager resets both once limitsDay falls behind the current date.
     */
    private int unrankedLeft;
    private int rankedLeft;
    /**
     * The day the daily limits are from: the day the player was last seen, until the reset.
     */
    private LocalDate limitsDay;
    /**
     * Kept in the file as MiniMessage strings, parsed on load and serialised on save; null means
     * none.
     */
    private Component prefix;
    private Component suffix;
    private String nameTemplate;
    private boolean staffMode;

    private boolean duelRequest;
    private boolean autoQueue;
    private boolean sidebar;
    private boolean hidePlayers;
    private boolean partyInvites;
    private boolean allowSpectate;
    private boolean flying;
    private boolean privateMessages;
    private String worldTime;
    private ProfilePrefixVisibility prefixVisibility;

    private Gui settingsGui;
    private final MatchHistory matchHistory;

    /**
     * Saved layouts of the editable ladders: ladder name, then kit number, to the layout.
     */
    private Map<String, Map<String, ProfileData.CustomKit>> customKits;
    /**
     * The player's own ladders by number, and the one selected to play.
     */
    private final Map<Integer, PlayerCustomLadder> customLadders = new TreeMap<>();
    private Integer selectedCustomLadder;

    public Profile(Player player, ProfileData data) {
        this.uuid = player.getUniqueId();
        this.player = player;
        this.data = data;
        this.group = Group.of(player);
        // The match history is kept apart from ProfileData and is loaded here, before the fields
        // are filled.
        this.matchHistory = new MatchHistory(uuid);
        matchHistory.load();
        // Must come after the group is set, because the daily limits fall back to the group's
        // values.
        getData();
        // Creates the join record when it's missing, so that setData can call setLatest on it
        // without a check.
        if (data.getJoin() == null) data.setJoin(new ProfileData.Join());
        if (data.getJoin().getFirst() == null) data.getJoin().setFirst(System.currentTimeMillis());
        Long seen = data.getJoin().getLatest();
        // Uses the previous last-seen time, read before it's overwritten below, in the server's
        // time zone; e.g. last seen at 23:50 yesterday gives yesterday, so ProfileManager's next
        // check resets the limits. A first join has no time and gets today.
        limitsDay = seen != null ? LocalDate.ofInstant(Instant.ofEpochMilli(seen), ZoneId.systemDefault()) : LocalDate.now();
        data.getJoin().setLatest(System.currentTimeMillis());
    }

    static String path(UUID uuid) {
        // ProfileManager reads, writes and deletes profiles through this same path.
        return "profiles/" + uuid + ".yml";
    }

    private void getData() {
        SettingsConfig.Player.DefaultSettings defaults = PracticeConfig.settings().getPlayer().getDefaultSettings();
        // A file with no settings section gets an empty one, so every setting below falls back to
        // its config default.
        ProfileData.Settings settings = data.getSettings() != null ? data.getSettings() : new ProfileData.Settings();
        duelRequest = valueOf(settings.getDuelRequest(), defaults.isDuelrequest());
        autoQueue = valueOf(settings.getAutoQueue(), defaults.isAutoqueue());
        sidebar = valueOf(settings.getSidebar(), defaults.isSidebar());
        hidePlayers = valueOf(settings.getHidePlayers(), defaults.isHideplayers());
        partyInvites = valueOf(settings.getPartyInvites(), defaults.isPartyinvites());
        allowSpectate = valueOf(settings.getAllowSpectate(), defaults.isAllowspectate());
        flying = valueOf(settings.getFlying(), defaults.isFlying());
        privateMessages = valueOf(settings.getPrivateMessages(), defaults.isPrivatemessage());
        worldTime = settings.getWorldTime() != null ? settings.getWorldTime() : defaults.getWorldTime();
        // Enum.valueOf throws IllegalArgumentException when the stored or default name isn't a
        // ProfilePrefixVisibility constant, which stops the profile from loading.
        prefixVisibility = ProfilePrefixVisibility.valueOf(settings.getPrefixVisibility() != null
                ? settings.getPrefixVisibility() : defaults.getPrefixVisibility());

        // A saved count wins, then the group's limit, then 0 when there is no group; e.g. stored
        // null with a group limit of 5 gives 5, and stored 2 gives 2 whatever the group says.
        unrankedLeft = data.getUnrankedLeft() != null ? data.getUnrankedLeft() : group != null ? group.getUnrankedLimit() : 0;
        rankedLeft = data.getRankedLeft() != null ? data.getRankedLeft() : group != null ? group.getRankedLimit() : 0;
        prefix = data.getPrefix() != null ? Common.deserializeMiniMessage(data.getPrefix()) : null;
        suffix = data.getSuffix() != null ? Common.deserializeMiniMessage(data.getSuffix()) : null;
        nameTemplate = data.getNameTemplate();
        stats.getData(data);
        cosmeticsData.getData(data.getCosmetics());
        // When the file has a map, that map itself is kept, so edits to customKits change data as
        // well; otherwise a new ordered map is used.
        customKits = data.getCustomKits() != null ? data.getCustomKits() : new LinkedHashMap<>();
        ProfileData.PlayerCustomKits own = data.getPlayerCustomKits();
        if (own != null) {
            // A kit kept from before own ladders were numbered becomes ladder 1.
            if (own.hasLegacyLadder() && !own.getLadders().containsKey("1")) {
                CustomLadderData legacy = new CustomLadderData();
                legacy.setSettings(own.getLegacySettings());
                legacy.setKitData(own.getLegacyKitData());
                // The key "1" is filled only while free, so a ladder already numbered 1 is never
                // replaced by the old one.
                own.getLadders().put("1", legacy);
            }
            // Ids are strings in the file and are parsed to integers here, so the TreeMap orders
            // them by number, e.g. 2 before 10; an id that isn't numeric throws
            // NumberFormatException.
            own.getLadders().forEach((id, ladder) -> customLadders.put(Integer.valueOf(id), new PlayerCustomLadder(uuid, Integer.parseInt(id), ladder)));
        }
        selectedCustomLadder = data.getSelectedCustomLadder();
    }

    private void setData() {
        // Every save builds a new Settings object with every value set, defaults included, so
        // after the first save later changes to the config defaults no longer reach this player.
        ProfileData.Settings settings = new ProfileData.Settings();
        settings.setDuelRequest(duelRequest);
        settings.setAutoQueue(autoQueue);
        settings.setSidebar(sidebar);
        settings.setHidePlayers(hidePlayers);
        settings.setPartyInvites(partyInvites);
        settings.setAllowSpectate(allowSpectate);
        settings.setFlying(flying);
        settings.setPrivateMessages(privateMessages);
        settings.setWorldTime(worldTime);
        settings.setPrefixVisibility(prefixVisibility.name());
        data.setSettings(settings);
        data.setUuid(uuid.toString());
        data.setGroup(group != null ? group.getName() : null);
        // The limits are always written, so from the first save on, the stored counts take
        // precedence over the group's values.
        data.setUnrankedLeft(unrankedLeft);
        data.setRankedLeft(rankedLeft);
        data.setPrefix(prefix != null ? AstralPractice.getMiniMessage().serialize(prefix) : null);
        data.setSuffix(suffix != null ? AstralPractice.getMiniMessage().serialize(suffix) : null);
        data.setNameTemplate(nameTemplate);
        stats.setData(data);
        if (data.getCosmetics() == null) data.setCosmetics(new ProfileData.Cosmetics());
        cosmeticsData.setData(data.getCosmetics());
        // Empty collections are stored as null rather than empty.
        data.setCustomKits(customKits.isEmpty() ? null : customKits);
        ProfileData.PlayerCustomKits own = new ProfileData.PlayerCustomKits();
        customLadders.forEach((id, ladder) -> own.getLadders().put(String.valueOf(id), ladder.toData()));
        data.setPlayerCustomKits(customLadders.isEmpty() ? null : own);
        data.setSelectedCustomLadder(selectedCustomLadder);
        // Saved while online: the player was last seen now.
        data.getJoin().setLatest(System.currentTimeMillis());
    }

    public void save() {
        setData();
        DataFiles.write(path(uuid), data);
    }

    /**
     * The ranked ban (/practice ban) while it holds, else null.
     */
    public ProfileData.RankedBan getRankedBan() {
        ProfileData.RankedBan ban = data.getRankedBan();
        // A ban record whose banned flag is false or null reads as no ban; the record itself stays
        // in the data.
        return ban != null && Boolean.TRUE.equals(ban.getBanned()) ? ban : null;
    }

    public void setRankedBan(ProfileData.RankedBan ban) {
        data.setRankedBan(ban);
    }

    /**
     * When the player first joined and was last seen (joined, or saved while online).
     */
    public ProfileData.Join getJoin() {
        return data.getJoin();
    }

    /**
     * The lobby settings (flight, whom the player sees) follow the new status; the item cooldowns
     * end with the fight the player leaves.
     */
    public void setStatus(ProfileStatus status) {
        // Cooldowns clear only on a real change out of MATCH, FFA or EVENT; setting the same
        // status again keeps them.
        if (status != this.status && FIGHTS.contains(this.status)) PlayerCooldown.clearPlayer(uuid);
        this.status = status;
        // Offline players get no applySettings call; the status is stored either way.
        Player online = player.getPlayer();
        if (online != null) ProfileManager.getInstance().applySettings(online);
    }

    /**
     * The player's own settings screen, built on first use.
     */
    public Gui getSettingsGui() {
        // Built once and then reused for as long as this profile object lives.
        if (settingsGui == null) settingsGui = new ProfileSettingsGui(this);
        return settingsGui;
    }

    private static boolean valueOf(Boolean value, boolean fallback) {
        return value != null ? value : fallback;
    }
}
