package dev.obvivan.practice.util;

import org.bukkit.Bukkit;

public final class SoftDependUtil {

    /**
     * Set at start-up: true when PlaceholderAPI is enabled.
     */
    public static boolean isPAPI_ENABLED;

    private SoftDependUtil() {
    }

    public static void load() {
        isPAPI_ENABLED = Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI");
    }
}
