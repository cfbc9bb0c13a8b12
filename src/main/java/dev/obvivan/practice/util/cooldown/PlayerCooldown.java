/*
 * Tracks per-player timed cooldowns in a static map from UUID to an enum-keyed map of expiry
 * timestamps in epoch milliseconds. The Player overloads null-check and delegate to the UUID
 * overloads. Adding stores the current time plus the duration, and every query compares that
 * expiry against the current clock. Reads never remove expired entries, which stay until
 * overwritten, removed, or cleared with the player.
 */
package dev.obvivan.practice.util.cooldown;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public final class PlayerCooldown {
    private PlayerCooldown() {}
    private static final Map<UUID, Map<CooldownObject, Long>> cooldowns = new HashMap<>();

    public static void addCooldown(Player player, CooldownObject object, int time) {
        addCooldown(player, object, (double) time);
    }

    public static void addCooldown(Player player, CooldownObject object, double time) {
        if (player == null || object == null) return;
        addCooldown(player.getUniqueId(), object, time);
    }

    public static void addCooldown(UUID uuid, CooldownObject object, double time) {
        if (uuid == null || object == null) return;
        // Seconds become milliseconds truncated to long; e.g. 2.5 at clock 1000 stores 3500.
        // Re-adding overwrites the prior expiry, and a zero or negative time stores an expiry that
        // is already past.
        cooldowns.computeIfAbsent(uuid, key -> new EnumMap<>(CooldownObject.class)).put(object, (long) (System.currentTimeMillis() + (time * 1000)));
    }

    public static void removeCooldown(Player player, CooldownObject object) {
        if (player == null) return;
        removeCooldown(player.getUniqueId(), object);
    }

    public static void removeCooldown(UUID uuid, CooldownObject object) {
        if (uuid == null || object == null) return;

        Map<CooldownObject, Long> playerCooldowns = cooldowns.get(uuid);
        if (playerCooldowns != null) {
            playerCooldowns.remove(object);
        }
    }

    public static void clearPlayer(Player player) {
        if (player == null) return;
        clearPlayer(player.getUniqueId());
    }

    public static void clearPlayer(UUID uuid) {
        if (uuid == null) return;
        // Drops the whole inner map, discarding every cooldown for that UUID; a later add
        // recreates it through computeIfAbsent.
        cooldowns.remove(uuid);
    }

    public static boolean isActive(Player player, CooldownObject object) {
        if (player == null) return false;
        return isActive(player.getUniqueId(), object);
    }

    public static boolean isActive(UUID uuid, CooldownObject object) {
        if (uuid == null || object == null) return false;

        Map<CooldownObject, Long> playerCooldowns = cooldowns.get(uuid);
        if (playerCooldowns != null) {
            Long expiry = playerCooldowns.get(object);
            // The comparison is strict, so at exactly the expiry millisecond the cooldown already
            // counts as inactive.
            return expiry != null && System.currentTimeMillis() < expiry;
        }

        return false;
    }

    public static long getLeft(Player player, CooldownObject object) {
        return player == null ? 0L : getLeft(player.getUniqueId(), object);
    }

    public static long getLeft(UUID uuid, CooldownObject object) {
        if (uuid == null || object == null) return 0L;

        Map<CooldownObject, Long> playerCooldowns = cooldowns.get(uuid);
        if (playerCooldowns != null) {
            Long expiry = playerCooldowns.get(object);
            if (expiry != null && System.currentTimeMillis() < expiry) {
                // Returns the remaining milliseconds; a missing or expired entry falls through to
                // zero.
                return expiry - System.currentTimeMillis();
            }
        }

        return 0L;
    }

    public static double getLeftInDouble(Player player, CooldownObject object) {
        return player == null ? 0.0 : getLeftInDouble(player.getUniqueId(), object);
    }

    public static double getLeftInDouble(UUID uuid, CooldownObject object) {
        long left = getLeft(uuid, object);
        // Rounds to tenths of a second: 1234 ms gives round(12.34)=12, so 1.2; 1250 ms gives
        // round(12.5)=13, so 1.3.
        return Math.round(left / 100.0) / 10.0;
    }
}
