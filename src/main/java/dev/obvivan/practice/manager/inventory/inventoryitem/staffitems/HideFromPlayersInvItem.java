package dev.obvivan.practice.manager.inventory.inventoryitem.staffitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.ToggleInvItem;
import dev.obvivan.practice.util.entityhider.PlayerHider;

import org.bukkit.entity.Player;

/**
 * Staff items HIDE-FROM-PLAYERS-ON (shown while hidden: show me) and HIDE-FROM-PLAYERS-OFF (shown
 * while visible: hide me); PlayerHider places the other after the toggle.
 */
public class HideFromPlayersInvItem extends ToggleInvItem {

    private final boolean on;

    public HideFromPlayersInvItem(boolean on) {
        super(PracticeConfig.inventories().getStaffMode().getNormal().get(on ? "HIDE-FROM-PLAYERS-ON" : "HIDE-FROM-PLAYERS-OFF"));
        this.on = on;
    }

    @Override
    public boolean isShown(Player player) {
        return PlayerHider.getInstance().isStaffHidden(player) == on;
    }

    @Override
    public void handleClickEvent(Player player) {
        PlayerHider.getInstance().toggleStaffVisibility(player);
    }
}
