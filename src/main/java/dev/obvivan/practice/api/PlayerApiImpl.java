/*
 * Answers player queries from the profile held by ProfileManager. Without a profile, state falls
 * back to OFFLINE, nametag and division to null, the counters to -1, and the updates do nothing.
 * Reset copies the limit from the profile's group into a counter, while add shifts the current
 * value by a signed amount.
 */
package dev.obvivan.practice.api;

import dev.obvivan.api.enums.DivisionName;
import dev.obvivan.api.enums.PlayerState;
import dev.obvivan.api.player.PlayerApi;
import dev.obvivan.api.utilities.PlayerNametag;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.LobbyNametagUtil;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerApiImpl implements PlayerApi {
    @Override
    public PlayerState getState(Player player) {
        // Offline players are answered before any profile lookup, and a missing profile or status
        // is also reported as OFFLINE instead of null.
        if (player == null || !player.isOnline()) return PlayerState.OFFLINE;
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null || profile.getStatus() == null) return PlayerState.OFFLINE;
        return profile.getStatus().toPlayerState();
    }

    @Override
    public PlayerState getState(UUID uuid) {
        if (uuid == null) return PlayerState.OFFLINE;
        // Bukkit.getPlayer(UUID) returns null for players who are not online, so an unknown UUID
        // maps to OFFLINE; otherwise the Player overload does the work.
        Player player = Bukkit.getPlayer(uuid);
        if (player == null || !player.isOnline()) return PlayerState.OFFLINE;
        return getState(player);
    }

    @Override
    public PlayerNametag getNametag(Player player) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return null;
        return LobbyNametagUtil.getLobbyNametag(profile);
    }

    @Override
    public String getDivision(Player player, DivisionName name) {
        var profile = ProfileManager.getInstance().getProfile(player);
        // Null is returned when there is no profile or no division; the switch expression covers
        // both DivisionName constants, so it needs no default branch.
        return profile != null && profile.getStats().getDivision() != null ? switch (name) {
            case FULL -> profile.getStats().getDivision().getFullName();
            case SHORT -> profile.getStats().getDivision().getShortName();
        } : null;
    }

    @Override
    public int getUnRankedLeft(Player player) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return -1;
        return profile.getUnrankedLeft();
    }

    @Override
    public int getRankedLeft(Player player) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return -1;
        return profile.getRankedLeft();
    }

    @Override
    public void resetUnRanked(Player player) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return;
        // Without a group there is no limit to copy, so the counter keeps its current value.
        var group = profile.getGroup();
        if (group == null) return;
        profile.setUnrankedLeft(group.getUnrankedLimit());
    }

    @Override
    public void resetRanked(Player player) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return;
        var group = profile.getGroup();
        if (group == null) return;
        profile.setRankedLeft(group.getRankedLimit());
    }

    @Override
    public void addUnRanked(Player player, int count) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return;
        // The count is added to the current value without clamping to the group limit, so 3 left
        // plus a count of 2 gives 5, and a negative count lowers it.
        profile.setUnrankedLeft(profile.getUnrankedLeft() + count);
    }

    @Override
    public void addRanked(Player player, int count) {
        var profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return;
        profile.setRankedLeft(profile.getRankedLeft() + count);
    }
}
