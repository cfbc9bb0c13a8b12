// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, PLAYER, CRAFTING
}
