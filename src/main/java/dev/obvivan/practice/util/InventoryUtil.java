package dev.obvivan.practice.util;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public final class InventoryUtil {

    private InventoryUtil() {
    }

    /**
     * A chest inventory of the given rows with a MiniMessage title.
     */
    public static Inventory createInventory(String title, int rows) {
        return Bukkit.createInventory(null, rows * 9, Common.deserializeMiniMessage(title));
    }
}
