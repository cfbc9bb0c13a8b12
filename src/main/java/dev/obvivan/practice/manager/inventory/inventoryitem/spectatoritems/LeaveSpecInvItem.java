package dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems;

import dev.obvivan.practice.config.inventory.InventoryLayout;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.interfaces.Spectatable;

import org.bukkit.entity.Player;

/**
 * The LEAVE item of a spectator layout (match, event): stops spectating.
 */
public class LeaveSpecInvItem extends InvItem {

    public LeaveSpecInvItem(InventoryLayout layout) {
        super(layout.getNormal().get("LEAVE"));
    }

    @Override
    public void handleClickEvent(Player player) {
        Spectatable spectatable = SpectatorManager.getInstance().getSpectatable(player);
        if (spectatable != null) spectatable.removeSpectator(player);
    }
}
