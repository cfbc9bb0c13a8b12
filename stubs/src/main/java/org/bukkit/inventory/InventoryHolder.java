// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
