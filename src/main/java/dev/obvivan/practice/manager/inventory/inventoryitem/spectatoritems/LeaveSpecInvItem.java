package dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems;

import dev.obvivan.practice.config.inventory.InventoryLayout;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.interfaces.Spectatable;

import org.bukkit.entity.Player;

/**
 * The LEAVE item of a spectator layout (match, event), and the staff LEAVE-SPECTATE item: stops
 * spectating (staff mode stays).
 */
public class LeaveSpecInvItem extends InvItem {

    public LeaveSpecInvItem(InventoryLayout layout) {
        this(layout.getNormal().get("LEAVE"));
    }

    public LeaveSpecInvItem(InventoryLayout.InventoryItem item) {
        super(item);
    }

    @Override
    public void handleClickEvent(Player player) {
        Spectatable spectatable = SpectatorManager.getInstance().getSpectatable(player);
        if (spectatable != null) spectatable.removeSpectator(player);
    }
}
