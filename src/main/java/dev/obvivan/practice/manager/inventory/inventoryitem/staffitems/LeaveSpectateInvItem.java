package dev.obvivan.practice.manager.inventory.inventoryitem.staffitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.interfaces.Spectatable;

import org.bukkit.entity.Player;

/**
 * Staff item LEAVE-SPECTATE: stops watching the match, event or FFA; staff mode stays.
 */
public class LeaveSpectateInvItem extends InvItem {

    public LeaveSpectateInvItem() {
        super(PracticeConfig.inventories().getStaffMode().getNormal().get("LEAVE-SPECTATE"));
    }

    @Override
    public void handleClickEvent(Player player) {
        Spectatable spectatable = SpectatorManager.getInstance().getSpectatable(player);
        if (spectatable != null) spectatable.removeSpectator(player);
    }
}
