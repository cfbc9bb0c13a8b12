// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/** A click on a crafting result; it shares InventoryClickEvent's handler list, as the real one does. */
public class CraftItemEvent extends InventoryClickEvent {
    public CraftItemEvent(InventoryView view, int rawSlot, ClickType click) {
        super(view, rawSlot, click);
    }
}
