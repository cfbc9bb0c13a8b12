/*
 * Base type for a hotbar layout: a type and a list of InvItem. Subclasses fill the list in their
 * constructors, InventoryManager appends the layout's EXTRA items, and set() places the items on a
 * player.
 */
package dev.obvivan.practice.manager.inventory;

import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bukkit.entity.Player;

/**
 * A hotbar layout: the items it holds, placed on a player by set().
 */
@Getter
public abstract class Inventory {
    protected final InventoryType type;
    protected final List<InvItem> invItems = new ArrayList<>();

    protected Inventory(InventoryType type) {
        this.type = type;
    }

    protected abstract void set(Player player);

    /**
     * InventoryManager keeps exactly one layout per constant.
     */
    public enum InventoryType {
        LOBBY, PARTY, EVENT_QUEUE, MATCH_QUEUE,
        SPECTATOR_LOBBY, SPECTATOR_MATCH, SPECTATOR_EVENT, SPECTATOR_FFA, STAFF_MODE
    }
}
