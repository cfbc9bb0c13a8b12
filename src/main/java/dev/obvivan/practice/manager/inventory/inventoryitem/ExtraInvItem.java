/*
 * Wraps one EXTRA entry of a layout. of() builds one item per entry of the EXTRA section. A click
 * makes the player perform the entry's COMMAND, and does nothing when no command is set.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem;

import dev.obvivan.practice.config.inventory.InventoryLayout;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * An EXTRA item of a hotbar layout (inventories.yml): runs its COMMAND as the player.
 */
public class ExtraInvItem extends InvItem {
    private final String command;

    public ExtraInvItem(InventoryLayout.ExtraItem item) {
        super(item);
        this.command = item.getCommand();
    }

    /**
     * The layout's EXTRA items; none when the section is left out.
     */
    public static List<InvItem> of(InventoryLayout layout) {
        // The items follow the order of the section map's values.
        return layout.getExtra() == null ? List.of() : layout.getExtra().values().stream().<InvItem>map(ExtraInvItem::new).toList();
    }

    @Override
    public void handleClickEvent(Player player) {
        if (command != null) player.performCommand(command);
    }
}
