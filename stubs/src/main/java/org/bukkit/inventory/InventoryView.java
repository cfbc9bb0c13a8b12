// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

/**
 * Raw slots: a screen's top inventory first, then the player's storage rows (inventory 9-35) and
 * hotbar (0-8). The player's own view (top = crafting grid 0-4) uses 5-8 armour (helmet first),
 * 9-35 storage, 36-44 hotbar, 45 off-hand.
 */
public class InventoryView {
    private final Inventory top;
    private final HumanEntity player;

    public InventoryView(Inventory top, HumanEntity player) {
        this.top = top;
        this.player = player;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public PlayerInventory getBottomInventory() {
        return player.getInventory();
    }

    public HumanEntity getPlayer() {
        return player;
    }

    public InventoryType getType() {
        return top.getType();
    }

    public Component title() {
        return top.standInTitle();
    }

    public String getTitle() {
        return LegacyComponentSerializer.legacySection().serialize(title());
    }

    private boolean own() {
        return top.getType() == InventoryType.CRAFTING;
    }

    public int countSlots() {
        return own() ? 46 : top.getSize() + 36;
    }

    /** Null outside the view. */
    public Inventory getInventory(int rawSlot) {
        if (rawSlot < 0 || rawSlot >= countSlots()) return null;
        return rawSlot < top.getSize() ? top : getBottomInventory();
    }

    public int convertSlot(int rawSlot) {
        if (rawSlot < top.getSize()) return rawSlot;
        if (own()) {
            if (rawSlot <= 8) return PlayerInventory.HELMET - (rawSlot - 5);
            if (rawSlot <= 35) return rawSlot;
            if (rawSlot <= 44) return rawSlot - 36;
            return PlayerInventory.OFF_HAND;
        }
        int r = rawSlot - top.getSize();
        return r < 27 ? r + 9 : r - 27;
    }

    public ItemStack getItem(int rawSlot) {
        Inventory inv = getInventory(rawSlot);
        return inv == null ? null : inv.getItem(convertSlot(rawSlot));
    }

    public void setItem(int rawSlot, ItemStack item) {
        Inventory inv = getInventory(rawSlot);
        if (inv != null) inv.setItem(convertSlot(rawSlot), item);
    }

    public ItemStack getCursor() {
        return player.getItemOnCursor();
    }

    public void setCursor(ItemStack item) {
        player.setItemOnCursor(item);
    }

    public void close() {
        player.closeInventory();
    }
}
